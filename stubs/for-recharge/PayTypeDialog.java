/*
 * Not a stand-in for outside code: the smallest form of [recharge]'s PayTypeDialog, written by
 * [reading] so that BookReading compiles while src/.../recharge/widgets is still excluded (kept out of
 * that package folder so the pom excludes miss it). Delete
 * this file once recharge's own PayTypeDialog compiles.
 */
package com.valvovio.fyread.recharge.widgets;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;

import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;

import java.util.ArrayList;

public class PayTypeDialog extends AppCompatDialog {

    public PayTypeDialog(Context context, int themeResId, ArrayList<RechargeTypeInfo> rechargeTypeInfoList) {
        super(context, themeResId);
    }
}
