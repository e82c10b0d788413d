/*
 * A bottom-sheet dialog that shows the user's profile summary and a list of pay types, then routes
 * a tapped type to its next step. onCreate configures the window and inflates the layout.
 * initViews then finds the views, and setupContent fills them from UserSession and attaches
 * PayTypeAdapter. Taps come back through ApiListener.onViewEvent via the Instances object given to
 * the adapter. onPayTypeClicked then opens a RechargeDialog for that type, opens
 * RechargeWebViewActivity for a WAP-status entry, or shows a toast.
 */
package com.valvovio.fyread.recharge.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.Instances;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.ui.CircleImageView;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.adapter.PayTypeAdapter;
import com.valvovio.fyread.recharge.activity.RechargeWebViewActivity;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;
import com.valvovio.fyread.recharge.pay.PayCallback;
import com.valvovio.fyread.recharge.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PayTypeDialog extends AppCompatDialog implements View.OnClickListener, ApiListener {
    private ImageView closeIcon;
    private CircleImageView avatar;
    private TextView userName;
    private TextView userMoney;
    private Context context;
    private RecyclerView recyclerView;
    private PayTypeAdapter adapter;
    /**
     * Handed straight to PayTypeAdapter in setupContent; no copy is made here.
     */
    private ArrayList<RechargeTypeInfo> payTypeList;

    /**
     * The adapter's data must be a RechargeTypeInfo; any other type throws ClassCastException
     * here.
     */
    @Override
    public void onViewEvent(View view, Object data) {
        onPayTypeClicked(view, (RechargeTypeInfo) data);
    }


    public PayTypeDialog(Context context, int themeResId, ArrayList<RechargeTypeInfo> rechargeTypeInfoList) {
        super(context, themeResId);
        this.context = context;
        payTypeList = rechargeTypeInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);


        getWindow().setWindowAnimations(R.style.anim_share_dialog);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        setContentView(R.layout.dialog_recharge);

        // initViews must run before bindListeners, because closeIcon is assigned there; initData
        // runs first, before any view is looked up.
        initData();
        initViews();
        bindListeners();


    }

    /**
     * Empty hook. It runs before initViews, so an override cannot use the view fields yet.
     */
    protected void initData() {

    }

    private void initViews() {
        closeIcon = (ImageView) findViewById(R.id.iv_delete);
        avatar = (CircleImageView) findViewById(R.id.iv_userportrait);
        userName = (TextView) findViewById(R.id.tv_username);
        userMoney = (TextView) findViewById(R.id.tv_usermoney);
        recyclerView = (RecyclerView) findViewById(R.id.ry_recharge);
        // Runs after every findViewById above, because setupContent writes into all of these
        // views.
        setupContent();
    }

    private void bindListeners() {
        closeIcon.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == closeIcon) {
            dismiss();
        }
    }

    /**
     * If the hosting context implements PayCallback, it learns the chosen type before the
     * RechargeDialog opens. This dialog stays open underneath.
     */
    private void showRechargeDialog(String pay_type) {
        if (context instanceof PayCallback) {
            ((PayCallback) context).onResult(pay_type);
        }
        RechargeDialog dialog = new RechargeDialog(context);
        dialog.setRechargeType(pay_type);
        dialog.show();
    }

    public void setupContent() {
        // UserSession.getUserInfo must not be null; every field read in this method goes through
        // it.
        ImageLoader.loadAvatar(UserSession.getUserInfo().getUser_image(), avatar);
        if (UserSession.isLogin()) {
            userName.setText(UserSession.getUserInfo().getUser_name());
        } else {
            // A user who is not logged in sees the name formatted into the temporary_User string.
            userName.setText(context.getString(R.string.temporary_User, UserSession.getUserInfo().getUser_name()));
        }
        // The highlight span starts at index 3 and ends at money length plus 5. For a money value
        // of 120 ("120", length 3), it covers indices 3 to 8. The offsets only fit if
        // recharge_user_money places the number at that position.
        userMoney.setText(NetworkUtils.highlight(ContextCompat.getColor(context, R.color.primary_color),
                context.getString(R.string.recharge_user_money, String.valueOf(UserSession.getUserInfo().getMoney())), 3, String.valueOf(UserSession.getUserInfo().getMoney()).length() + 5));
        // vip_type "1" and "2" choose different badges, and any other value clears the drawables;
        // a null vip_type throws here.
        if (UserSession.getUserInfo().getVip_type().equals("1")) {
            Drawable drawableRight = ContextCompat.getDrawable(context, R.mipmap.month_vip_sign);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to
            // the drawable's minimum size first.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            userName.setCompoundDrawables(null, null, drawableRight, null);
            userName.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 6.0F));
        } else if (UserSession.getUserInfo().getVip_type().equals("2")) {
            Drawable drawableRight = ContextCompat.getDrawable(context, R.mipmap.year_vip_sign);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            userName.setCompoundDrawables(null, null, drawableRight, null);
            userName.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 6.0F));
        } else {
            userName.setCompoundDrawables(null, null, null, null);
        }


        // The Instances object carries this dialog as its click target, which is how taps reach
        // onViewEvent.
        adapter = new PayTypeAdapter(payTypeList);
        Instances<RechargeTypeInfo> instances = new Instances<RechargeTypeInfo>(context);
        instances.setOnclick(this);
        adapter.setInstances(instances);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);


    }
    public void onPayTypeClicked(View view, RechargeTypeInfo data) {
        if (UserSession.isNewUser()) {
            MobclickAgent.onEvent(context, "um_event_new_pay_type");
        } else {
            MobclickAgent.onEvent(context, "um_event_old_pay_type");
        }
        // parseInt throws NumberFormatException for a non-numeric pay_type. Types 15 and 17 go
        // straight to a RechargeDialog, and 19 branches on status. Any other value does nothing
        // beyond the analytics event.
        int type = Integer.parseInt(data.getPay_type());
        if (type == 15) {
            showRechargeDialog(data.getPay_type());
        } else if (type == 19) {
            // A WAP-status entry skips the amount dialog and opens pay_url in the web view under
            // the "linkurl" extra.
            if (RechargeTypeInfo.WAP.equals(data.getStatus())) {
                Intent i = new Intent(context, RechargeWebViewActivity.class);
                i.putExtra("linkurl", data.getPay_url());
                context.startActivity(i);
            } else {
                // Otherwise the dialog opens only if the package com.tencent.mm is installed.
                if (AppUtils.isAppInstalled(context, "com.tencent.mm")) {
                    showRechargeDialog(data.getPay_type());
                } else {
                    Toast.makeText(context, "目前你的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (type == 17) {
            showRechargeDialog(data.getPay_type());
        }

    }

}
