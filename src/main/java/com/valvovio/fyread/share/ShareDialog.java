/*
 * Bottom-anchored dialog that shows the share title. Send builds a plain-text ACTION_SEND with the
 * title as subject and the text plus url as body, wraps it in the system chooser and then closes.
 * Cancel only closes. The ShareInfo given at construction is read in onCreate and on click.
 */
package com.valvovio.fyread.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvovio.fyread.R;

/**
 * 底部分享框：把文字和链接交给系统的分享选择器
 */
public class ShareDialog extends AppCompatDialog implements View.OnClickListener {
    private ShareInfo info;

    public ShareDialog(Context context, ShareInfo info) {
        super(context, R.style.ThirdShareDialog);
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width at the bottom and only as tall as the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_share_title)).setText(info.getTitle());
        findViewById(R.id.tv_share_send).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share_send) {
            // Body example: text "读《山海行》" and a url ending in /book/101 give the text, one space,
            // then the url. A null text or url shows up as "null", because Java string
            // concatenation writes null that way.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, info.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, info.getText() + " " + info.getUrl());
            getContext().startActivity(Intent.createChooser(send, getContext().getString(R.string.share_to)));
        }
        // Runs for both buttons, so the dialog also closes after the chooser has been started.
        dismiss();
    }
}
