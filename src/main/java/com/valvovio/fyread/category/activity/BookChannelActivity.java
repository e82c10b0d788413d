/*
 * Picks a title and a list fragment from the last dot-separated part of the launching intent's
 * action and its extras, then places the fragment in ly_category_content. One screen therefore
 * serves categories, ranks, channels, free and finished books, audio lists and the book
 * depository.
 */
package com.valvovio.fyread.category.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.fragment.BookChannelFragment;
import com.valvovio.fyread.category.fragment.BookRankFragment;
import com.valvovio.fyread.category.fragment.VoiceChannelFragment;
import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;

/**
 * 分类、榜单、频道与听书列表：按启动的 action 选择列表 Fragment
 */
public class BookChannelActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_category_host);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // String.valueOf turns a missing action into "null", which falls to the default branch
        // instead of throwing.
        String action = String.valueOf(intent.getAction());
        String title;
        Fragment fragment;
        // Only the text after the last dot is compared; for example,
        // android.intent.action.fyread_morefilm gives fyread_morefilm. With no dot, lastIndexOf
        // returns -1 and the whole string is compared.
        switch (action.substring(action.lastIndexOf('.') + 1)) {
            case "fyread_category_detail":
                title = intent.getStringExtra("booktypename");
                fragment = BookRankFragment.newInstance("1", intent.getStringExtra("booktypetid"), intent.getStringExtra("booktypefid"));
                break;
            case "fyread_rank_detail":
                title = intent.getStringExtra("bookranktypename");
                // Reads the extras RankActivity puts on its fyread_rank_detail intent.
                fragment = BookRankFragment.newInstance(intent.getStringExtra("bookrankid"), "0", "0");
                break;
            case "fyread_voice_more":
                title = getString(R.string.voice_more_title);
                fragment = VoiceChannelFragment.newInstance(intent.getStringExtra("bookid"));
                break;
            case "fyread_morefilm":
                title = intent.getStringExtra("typename");
                // Reads the typename and typeid extras that BannerManager sends for link_type 3.
                fragment = BookChannelFragment.newInstance(intent.getStringExtra("typeid"));
                break;
            case "fyread_man_channel":
                // type 0 女生频道，1 男生频道
                int type = intent.getIntExtra("type", 1);
                // A missing type extra defaults to 1, which gives the boy channel title.
                title = getString(type == 0 ? R.string.girl_channel : R.string.boy_channel);
                fragment = BookChannelFragment.newInstance(String.valueOf(type));
                break;
            case "fyread_finish_channel":
                title = getString(R.string.finish_channel);
                fragment = BookChannelFragment.newInstance("finish");
                break;
            case "fyread_free_book":
                title = getString(R.string.free_book);
                fragment = BookChannelFragment.newInstance("free");
                break;
            default:
                // fyread_book_depository，带 monthvipcategory 时为包月书库
                boolean month = intent.getStringExtra("monthvipcategory") != null;
                // Any value of monthvipcategory selects the monthly depository; only its absence
                // selects the full one.
                title = getString(month ? R.string.month_depository : R.string.book_depository);
                fragment = BookChannelFragment.newInstance(month ? "month" : "all");
                break;
        }
        ((HeadBar) findViewById(R.id.headBar)).setTitle(title);
        // replace swaps out whatever fragment the container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_category_content, fragment).commit();
    }
}
