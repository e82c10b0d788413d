/*
 * Binding for the book details layout that exposes its 36 views with ids as typed final fields.
 * The static block gives each id in the ids array a binding slot equal to its position plus one,
 * which leaves slot 0 for the root. The constructor asks mapBindings for 37 slots and casts each
 * slot back to the type declared for its field. bind first passes the view through checkTag with
 * the activity_bookdetails name.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.widgets.ui.CommentScrollView;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.ui.StarBar;

/**
 * activity_bookdetails 的绑定：书籍详情页。
 */
public class ActivityBookDetailsBinding extends PlainBinding {
    /**
     * Maps a layout id to its binding slot; filled once in the static block before any instance is
     * built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final HeadBar headBar;
    public final CommentScrollView scrollView;
    public final RecyclerView rvSimilar, rvComment;
    public final StarBar starBar;
    public final CountdownView freeCountdown, nearingFreeCountdown;
    public final LinearLayout lyFansList;
    public final ImageView ivCover;
    public final TextView tvCommentCount, tvScore, tvFansCount, tvBookName, tvAuthor, tvWordsCount,
            tvDescription, tvReadNum, tvLastChapter, tvCountdownTips, tvMonthviptips, tvStatus, tvUpdateTime,
            rbAddbookshelf;
    public final View bookdirectory, ryChange, lyCommentmore, tvReward, lyFans, rbOfflinedown, rbRead,
            ivVoiceSign, tvNoComment, tvNoFans, lyFree, lyNearingFree, ivMonthVip;

    static {
        // Order matters: each id's position here plus one must match the index its field reads in
        // the constructor, so add new ids and assignments together.
        int[] ids = {
                R.id.head_bar, R.id.scroll_view, R.id.rv_similar, R.id.rv_comment, R.id.star_bar,
                R.id.free_countdown, R.id.nearing_free_countdown, R.id.ly_fans_list, R.id.iv_cover,
                R.id.tv_comment_count, R.id.tv_score, R.id.tv_fans_count, R.id.tv_book_name, R.id.tv_author,
                R.id.tv_words_count, R.id.tv_description, R.id.tv_read_num, R.id.tv_last_chapter,
                R.id.tv_countdown_tips, R.id.tv_monthviptips, R.id.tv_status, R.id.tv_update_time,
                R.id.rb_addbookshelf, R.id.bookdirectory, R.id.ry_change, R.id.ly_commentmore,
                R.id.tv_reward, R.id.ly_fans, R.id.rb_offlinedown, R.id.rb_read, R.id.iv_voice_sign,
                R.id.tv_no_comment, R.id.tv_no_fans, R.id.ly_free, R.id.ly_nearing_free, R.id.iv_month_vip};
        for (int i = 0; i < ids.length; i++) {
            // Example: R.id.head_bar at position 0 gets slot 1 and is read into headBar;
            // iv_month_vip at position 35 gets slot 36.
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public ActivityBookDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 37 is the 36 mapped ids plus slot 0 for the root; it must grow with the ids array, or
        // reading the last slots goes past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 37, null, sViewsWithIds);
        // Each cast assumes the view in the layout has that type; a mismatch throws
        // ClassCastException here.
        headBar = (HeadBar) bindings[1];
        scrollView = (CommentScrollView) bindings[2];
        rvSimilar = (RecyclerView) bindings[3];
        rvComment = (RecyclerView) bindings[4];
        starBar = (StarBar) bindings[5];
        freeCountdown = (CountdownView) bindings[6];
        nearingFreeCountdown = (CountdownView) bindings[7];
        lyFansList = (LinearLayout) bindings[8];
        ivCover = (ImageView) bindings[9];
        tvCommentCount = (TextView) bindings[10];
        tvScore = (TextView) bindings[11];
        tvFansCount = (TextView) bindings[12];
        tvBookName = (TextView) bindings[13];
        tvAuthor = (TextView) bindings[14];
        tvWordsCount = (TextView) bindings[15];
        tvDescription = (TextView) bindings[16];
        tvReadNum = (TextView) bindings[17];
        tvLastChapter = (TextView) bindings[18];
        tvCountdownTips = (TextView) bindings[19];
        tvMonthviptips = (TextView) bindings[20];
        tvStatus = (TextView) bindings[21];
        tvUpdateTime = (TextView) bindings[22];
        rbAddbookshelf = (TextView) bindings[23];
        // These are typed only as View, so any view class in the layout is accepted for these ids.
        bookdirectory = (View) bindings[24];
        ryChange = (View) bindings[25];
        lyCommentmore = (View) bindings[26];
        tvReward = (View) bindings[27];
        lyFans = (View) bindings[28];
        rbOfflinedown = (View) bindings[29];
        rbRead = (View) bindings[30];
        ivVoiceSign = (View) bindings[31];
        tvNoComment = (View) bindings[32];
        tvNoFans = (View) bindings[33];
        lyFree = (View) bindings[34];
        lyNearingFree = (View) bindings[35];
        ivMonthVip = (View) bindings[36];
    }

    public static ActivityBookDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityBookDetailsBinding(bindingComponent, checkTag(view, "activity_bookdetails"));
    }
}
