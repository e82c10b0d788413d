/*
 * Bottom-anchored dialog for tipping a book. The user picks an amount in a radio group and presses
 * the button, which enqueues rewardBook through ReadingApiService. onCreate inflates the layout
 * and sets amountGroup, which onClick reads, so the dialog must be shown before it can be clicked.
 * On success the amount is applied to the cached balance in UserSession and the dialog closes.
 * Otherwise a toast shows the server message or a fixed fallback text.
 */
package com.valvovio.fyread.reading.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.reading.R;
import com.valvovio.fyread.reading.ReadingAppGlobal;
import com.valvovio.fyread.reading.data.entity.BookInfo;
import com.valvovio.fyread.reading.view.api.ReadingApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打赏书籍：选一个数额，从书币余额中扣除
 */
public class RewardDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Supplies the book name for the title and the id sent with the reward.
     */
    private BookInfo bookInfo;
    /**
     * Assigned in onCreate; onClick reads it.
     */
    private RadioGroup amountGroup;

    public RewardDialog(Context context, BookInfo bookInfo) {
        super(context, R.style.ThirdShareDialog);
        this.bookInfo = bookInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gravity and the full-width layout are set on the window so the dialog sits along the
        // bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_reward);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_reward_title)).setText(getContext().getString(R.string.reward_title, bookInfo.getBook_name()));
        amountGroup = (RadioGroup) findViewById(R.id.rg_reward);
        findViewById(R.id.bt_reward).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int checked = amountGroup.getCheckedRadioButtonId();
        // rb_reward3 gives 1000 and rb_reward2 gives 500; anything else gives 100, including
        // rb_reward1 and no selection at all (-1).
        final int money = checked == R.id.rb_reward3 ? 1000 : checked == R.id.rb_reward2 ? 500 : 100;
        // The user id and token come from ReadingAppGlobal, and devos is always the literal 1.
        Call<HttpResult<Object>> call = ApiFactory.create(ReadingApiService.class).rewardBook(ReadingAppGlobal.getUserId(),
                ReadingAppGlobal.getToken(), String.valueOf(bookInfo.getBook_id()), String.valueOf(money), "1");
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so showing toasts and dismissing are allowed here.
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                HttpResult<Object> result = response.body();
                // Retrofit leaves the body null for non-2xx responses, so null covers HTTP errors;
                // isFlag marks success reported by the server.
                if (result != null && result.isFlag()) {
                    // Applies the same amount that was sent to the cached balance, with false as
                    // the second argument.
                    UserSession.changeUserMoney(money, false);
                    Toast.makeText(getContext(), "打赏成功", Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    // A rejected reward shows the server message; a missing body shows the fixed
                    // failure text.
                    Toast.makeText(getContext(), result == null ? "打赏失败" : result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                // Network and conversion errors end up here; the dialog stays open so the user can
                // try again.
                Toast.makeText(getContext(), "网络不可用，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
