/*
 * Shows a category screen of twelve category tiles, six girl and six boy, plus an entry to the
 * book depository. Each tile click starts an activity through an implicit intent action, passing a
 * tid, an fid and a display name from string resources. The depository entry starts a different
 * action with no extras. initViews sets the context and click listeners before anything can be
 * clicked.
 */
package com.valvovio.fyread.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.base.BaseBindingFragment;
import com.valvovio.fyread.databinding.FragmentNewbooktypeBinding;

/**
 * 新的分类界面
 */
public class NewBookTypeFragment extends BaseBindingFragment<FragmentNewbooktypeBinding> implements View.OnClickListener {
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newbooktype;
    }

    @Override
    protected void initViews() {
        initContext();
        initExtras();
        bindClickListeners();
        initBanner();
    }

    private void initContext() {
        context = getActivity();
    }

    private void initExtras() {

    }


    private void bindClickListeners() {
        binding.bookDepositoryLayout.setOnClickListener(this);
        binding.firstGirlClassifyLayout.setOnClickListener(this);
        binding.secondGirlClassifyLayout.setOnClickListener(this);
        binding.thirdGirlClassifyLayout.setOnClickListener(this);

        binding.fourthGirlClassifyLayout.setOnClickListener(this);
        binding.fifthGirlClassifyLayout.setOnClickListener(this);
        binding.sixthGirlClassifyLayout.setOnClickListener(this);

        binding.firstBoyClassifyLayout.setOnClickListener(this);
        binding.secondBoyClassifyLayout.setOnClickListener(this);
        binding.thirdBoyClassifyLayout.setOnClickListener(this);

        binding.fourthBoyClassifyLayout.setOnClickListener(this);
        binding.fifthBoyClassifyLayout.setOnClickListener(this);
        binding.sixthBoyClassifyLayout.setOnClickListener(this);
    }

    private void initBanner() {

    }

    @Override
    public void onClick(View v) {
        // Each tile sends either a tid with fid "0" or tid "0" with a nonzero fid. For example,
        // the fourth girl tile sends tid "0" and fid "104", while the first boy tile sends tid "3"
        // and fid "0".
        switch (v.getId()) {
            case R.id.ly_first_girlclassify:
                openCategory("8", "0", getString(R.string.first_girlclassify_name));
                break;
            case R.id.ly_second_girlclassify:
                openCategory("9", "0", getString(R.string.second_girlclassify_name));
                break;
            case R.id.ly_third_girlclassify:
                openCategory("10", "0", getString(R.string.third_girlclassify_name));
                break;
            case R.id.ly_fourth_girlclassify:
                openCategory("0", "104", getString(R.string.fourth_girlclassify_name));
                break;
            case R.id.ly_fifth_girlclassify:
                openCategory("0", "108", getString(R.string.fifth_girlclassify_name));
                break;
            case R.id.ly_sixth_girlclassify:
                openCategory("0", "109", getString(R.string.sixth_girlclassify_name));
                break;
            case R.id.ly_first_boyclassify:
                openCategory("3", "0", getString(R.string.first_boyclassify_name));
                break;
            case R.id.ly_second_boyclassify:
                openCategory("1", "0", getString(R.string.second_boyclassify_name));
                break;
            case R.id.ly_third_boyclassify:
                openCategory("2", "0", getString(R.string.third_boyclassify_name));
                break;
            case R.id.ly_fourth_boyclassify:
                openCategory("4", "0", getString(R.string.fourth_boyclassify_name));
                break;
            case R.id.ly_fifth_boyclassify:
                openCategory("5", "0", getString(R.string.fifth_boyclassify_name));
                break;
            case R.id.ly_sixth_boyclassify:
                openCategory("6", "0", getString(R.string.sixth_boyclassify_name));
                break;
            case R.id.ry_bookdepository:
                startActivity(new Intent("android.intent.action.fyread_book_depository"));
                break;
        }
    }

    /**
     * Packs the name, tid and fid under the extras keys booktypename, booktypetid and booktypefid,
     * then starts the category detail action.
     */
    private void openCategory(String tid, String fid, String name) {
        Intent intent = new Intent("android.intent.action.fyread_category_detail");
        intent.putExtra("booktypename", name);
        intent.putExtra("booktypetid", tid);
        intent.putExtra("booktypefid", fid);
        startActivity(intent);
    }
}
