/*
 * Lists the pay methods the server returns for the current user and coin type, and turns a tap on
 * one into the next recharge step. createAdapter gives PayTypeAdapter an Instances object with
 * this fragment as its click listener, and taps arrive in onViewEvent, which passes the item to
 * handlePayClick. initData fills rechargeMoney and rechargeCoinType from the arguments set by
 * newInstance. With both set, a tap starts a payment through DefaultRechargeFactory; otherwise it
 * opens RechargeExchangActivity or the method's web page.
 */
package com.valvovio.fyread.recharge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.entity.Instances;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.activity.RechargeExchangActivity;
import com.valvovio.fyread.recharge.activity.RechargeWebViewActivity;
import com.valvovio.fyread.recharge.adapter.PayTypeAdapter;
import com.valvovio.fyread.recharge.api.RechargeApi;
import com.valvovio.fyread.recharge.pay.DefaultRechargeFactory;
import com.valvovio.fyread.recharge.pay.RechargeFactory;
import com.valvovio.fyread.recharge.pay.RechargePayment;
import com.valvovio.fyread.recharge.util.AppUtils;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

public class RechargeTypeFragment extends BaseListFragment<RechargeApi, BaseListEntity<RechargeTypeInfo>, RefreshRecyclerviewBinding> implements ApiListener {
    /**
     * Empty until initData reads the arguments; an empty value selects the exchange screen path in
     * handlePayClick.
     */
    private String rechargeMoney = "";
    private String rechargeCoinType = "";

    @Override
    public void onViewEvent(View view, Object data) {
        handlePayClick(view, (RechargeTypeInfo) data);
    }

    /**
     * Sets no arguments, so both recharge fields stay empty and taps lead to the exchange screen
     * or the web page.
     */
    public static RechargeTypeFragment newInstance() {
        return new RechargeTypeFragment();
    }

    public static RechargeTypeFragment newInstance(String rechargemoney, String rechargecoinType) {
        Bundle bundle = new Bundle();
        bundle.putString("rechargemoney", rechargemoney);
        bundle.putString("rechargecointype", rechargecoinType);
        RechargeTypeFragment fragment = new RechargeTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // A fragment without arguments keeps the empty defaults.
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.rechargeMoney = bundle.getString("rechargemoney");
            this.rechargeCoinType = bundle.getString("rechargecointype");
        }
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int offset, boolean showProgress) {
        // Passes the user id and token from UserSession, the coin type from the arguments (empty
        // when none were given) and a fixed "1"; offset and showProgress go straight to request.
        request(offset, api.getRechargeTypes(UserSession.getUserId(), UserSession.getToken(), this.rechargeCoinType, "1"), showProgress);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        PayTypeAdapter adapter = new PayTypeAdapter(dataList);
        // The list rows reach this fragment through this Instances object, which the adapter
        // receives.
        Instances<RechargeTypeInfo> instances = new Instances<>(getActivity());
        instances.setOnclick(this);
        adapter.setInstances(instances);
        return adapter;
    }

    public void handlePayClick(View view, RechargeTypeInfo data) {
        String paytype = data.getPay_type();
        // The switch works on the parsed number, but the factory below still receives the original
        // text.
        int type = Integer.parseInt(paytype);
        Intent intent;
        // Either value being empty means no amount has been chosen yet. Example: newInstance()
        // leaves both as "", so a tap on type 15 starts RechargeExchangActivity with rechargetype
        // "15".
        if (this.rechargeMoney.equals("") || this.rechargeCoinType.equals("")) {
            if (type == 19) {
                // Status RechargeTypeInfo.WAP sends the user to the web page at pay_url instead.
                if (RechargeTypeInfo.WAP.equals(data.getStatus())) {
                    intent = new Intent(getActivity(), RechargeWebViewActivity.class);
                    intent.putExtra("linkurl", data.getPay_url());
                    startActivity(intent);
                    Toast.makeText(getActivity(), "正在发起充值请求，请稍等...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A non-WAP type 19 gets the same exchange screen as every other type here; the
                // return keeps the activity from being started a second time below.
                intent = new Intent(getActivity(), RechargeExchangActivity.class);
                intent.putExtra("rechargetype", data.getPay_type());
                startActivity(intent);
                return;
            }
            intent = new Intent(getActivity(), RechargeExchangActivity.class);
            intent.putExtra("rechargetype", data.getPay_type());
            startActivity(intent);
        } else switch (type) {
            case 15:
            case 17:
                // The factory chooses the channel from the pay type text; 17 has none.
                RechargeFactory factory = new DefaultRechargeFactory();
                RechargePayment recharge = factory.createPayment(getActivity(),paytype,this.rechargeMoney,this.rechargeCoinType);
                // A null result, as for 17, shows a failure toast instead of starting a payment.
                if (recharge != null) {
                    recharge.startPay();
                } else {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 19:
                if (RechargeTypeInfo.WAP.equals(data.getStatus())) {
                    intent = new Intent(getActivity(), RechargeWebViewActivity.class);
                    intent.putExtra("linkurl", data.getPay_url());
                    startActivity(intent);
                    Toast.makeText(getActivity(), "正在发起充值请求，请稍等...", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //调用微信支付
                    boolean isInstallWx = AppUtils.isAppInstalled(getActivity(), "com.tencent.mm");
                    // The "19" payment is created only when the package com.tencent.mm is
                    // installed; otherwise a toast is shown and no payment starts.
                    if (isInstallWx) {
                        RechargeFactory wechat = new DefaultRechargeFactory();
                        RechargePayment wehatpay = wechat.createPayment(getActivity(), paytype, this.rechargeMoney, this.rechargeCoinType);
                        wehatpay.startPay();
                    } else {
                        Toast.makeText(getActivity(), "目前你的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
        }
    }
}
