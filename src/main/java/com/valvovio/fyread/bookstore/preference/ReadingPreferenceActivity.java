/*
 * Loads the user's hobby categories as checkboxes, and on save sends the checked ids back and
 * closes with RESULT_OK. The tag passed with each request tells onApiSuccess which reply arrived.
 * TAG_ITEMS builds the checkboxes; any other tag counts as a finished save.
 */
package com.valvovio.fyread.bookstore.preference;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valvovio.fyread.R;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.activity.BaseNetActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.entity.PreferenceData;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.PreferenceUtils;
import com.valvovio.fyread.lib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设置阅读偏好 (fyread_preference)：勾选喜欢的分类后保存，记下 isSettingHoppy+用户 id，返回 RESULT_OK。
 */
public class ReadingPreferenceActivity extends BaseNetActivity<ApiService> implements View.OnClickListener {
    /**
     * Request tags that onApiSuccess branches on.
     */
    private static final int TAG_ITEMS = 1;
    private static final int TAG_SAVE = 2;
    private LinearLayout hobbyLayout;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_reading_preference);
    }

    @Override
    protected void initViews() {
        ((HeadBar) findViewById(R.id.headbar)).setTitle(getString(R.string.preference_title));
        hobbyLayout = (LinearLayout) findViewById(R.id.ly_hobby);
    }

    @Override
    protected void initData() {
        request(TAG_ITEMS, api.getUserHobbyItems(UserSession.getUserId(), UserSession.getToken()));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_save_hobby).setOnClickListener(this);
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
        if (tag == TAG_ITEMS) {
            for (PreferenceData.Hobby hobby : ((PreferenceData) content).getData()) {
                CheckBox box = new CheckBox(this);
                box.setText(hobby.getHobby_name());
                // The box's tag carries the hobby id that onClick later collects.
                box.setTag(hobby.getHobby_id());
                box.setChecked(hobby.isIs_select());
                hobbyLayout.addView(box);
            }
        } else {
            // The flag key is per user; for example, user id 42 gives isSettingHoppy42.
            PreferenceUtils.putBoolean(this, "isSettingHoppy" + UserSession.getUserId(), true);
            ToastUtils.show(R.string.preference_saved);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
        // A failure of either request only shows the server message, and the screen stays open.
        ToastUtils.show(msg);
    }

    @Override
    public void onClick(View v) {
        // Joins the ids of the checked boxes with commas; for example, checked ids 3 and 7 give
        // "3,7". With nothing checked, or before the items have loaded, an empty string is sent.
        StringBuilder hobby = new StringBuilder();
        for (int i = 0; i < hobbyLayout.getChildCount(); i++) {
            CheckBox box = (CheckBox) hobbyLayout.getChildAt(i);
            if (box.isChecked()) {
                // A comma goes in front of every id except the first.
                hobby.append(hobby.length() == 0 ? "" : ",").append(box.getTag());
            }
        }
        // Each field is sent as its own text/plain body.
        MediaType text = MediaType.parse("text/plain");
        request(TAG_SAVE, api.editUserHobby(RequestBody.create(text, UserSession.getUserId()),
                RequestBody.create(text, UserSession.getToken()), RequestBody.create(text, hobby.toString())));
    }
}
