/*
 * Tip-record screen: one PayRecordFragment shows the list, and tapping the title opens
 * PayTypePopup under the head bar. The popup calls back onTextBookClick or onVcBookClick. Both go
 * through show, which closes the popup, retitles the bar and sets the fragment's record type
 * before calling its onComplete.
 */
package com.valvovio.fyread.my.activity;

import android.view.View;
import android.view.ViewGroup;

import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.fragment.PayRecordFragment;
import com.valvovio.fyread.my.popup.PayTypePopup;

/**
 * 打赏记录：点标题弹出 PayTypePopup，选文字作品或有声作品后列表从第一页重新加载
 */
public class PayRecordActivity extends BaseActivity implements PayTypePopup.PayTypeListener {
    private PayRecordFragment fragment = new PayRecordFragment();
    private PayTypePopup popup;
    private HeadBar headBar;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_record);
        headBar = (HeadBar) findViewById(R.id.headBar);
        headBar.setTitle(getString(R.string.my_give_text));
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_content, fragment).commit();
        // Built once at full-screen size and reused on every title tap. It is inflated with a null
        // parent, since a popup has none.
        popup = new PayTypePopup(this, getLayoutInflater().inflate(R.layout.popup_paytype, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setListener(this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tvHeadTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchored below headBar.
                popup.showAsDropDown(headBar);
            }
        });
    }

    @Override
    public void onTextBookClick() {
        show(1, R.string.my_give_text);
    }

    @Override
    public void onVcBookClick() {
        show(2, R.string.my_give_voice);
    }

    /**
     * recordType 1 means text works and 2 means voice works; title is the matching string
     * resource.
     */
    private void show(int recordType, int title) {
        popup.dismiss();
        headBar.setTitle(getString(title));
        // The type goes in before onComplete, so that call already sees the new type.
        fragment.setRecordType(recordType);
        fragment.onComplete();
    }
}
