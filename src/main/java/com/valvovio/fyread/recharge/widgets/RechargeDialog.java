/*
 * A bottom dialog that lists top-up amounts for one pay type and starts payment for the amount the
 * user taps. The caller must call setRechargeType before show(), because onCreate requests the
 * amount list with that value straight away. A successful response fills moneyList, attaches
 * RechargeExchangAdapter in a two-column grid, and adds a touch listener. A tap passes that item's
 * pay_money to createRecharge, which gets a RechargePayment from DefaultRechargeFactory and starts
 * it.
 */
package com.valvovio.fyread.recharge.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.listener.RecyclerItemClickListener;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.api.RechargeApi;
import com.valvovio.fyread.recharge.pay.DefaultRechargeFactory;
import com.valvovio.fyread.recharge.pay.RechargeFactory;
import com.valvovio.fyread.recharge.pay.RechargePayment;
import com.valvovio.fyread.recharge.adapter.RechargeExchangAdapter;
import com.valvovio.fyread.recharge.entity.RechargeExchangInfo;
import com.valvovio.fyread.recharge.entity.RechargeMoney;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeDialog extends AppCompatDialog implements View.OnClickListener {
    private ImageView closeIcon;
    private ArrayList<RechargeExchangInfo> moneyList;
    private String rechargeType;
    private Context context;
    /**
     * Set only once the amount list has loaded; until then the grid has no adapter.
     */
    RechargeExchangAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Must be called before show(), since onCreate sends this value in the amount request; if it
     * is never set, null is sent.
     */
    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public RechargeDialog(Context context) {
        this(context, R.style.ThirdShareDialog);
    }

    /**
     * The analytics event is logged on construction, even if the dialog is never shown.
     */
    public RechargeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        MobclickAgent.onEvent(context, "um_event_reading_recharge");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.anim_share_dialog);
        setContentView(R.layout.dialog_rechargedetail);
        initViews();
        bindListeners();
        // Must follow initViews, because the response callback writes into moneyList and
        // recyclerView.
        loadMoneyList();
    }

    private void initViews() {
        // Created fresh in each onCreate, so items from an earlier load are not carried over.
        moneyList = new ArrayList<>();
        closeIcon = (ImageView) findViewById(R.id.iv_delete);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }


    private void bindListeners() {
        closeIcon.setOnClickListener(this);
    }

    protected void loadMoneyList() {
        RechargeApi api = ApiFactory.create(RechargeApi.class);
        Call<HttpResult<RechargeMoney>> call = api.getRechargeExchange(UserSession.getUserId(), UserSession.getToken(), rechargeType, "1");
        call.enqueue(new Callback<HttpResult<RechargeMoney>>() {
            @Override
            public void onResponse(Call<HttpResult<RechargeMoney>> call, Response<HttpResult<RechargeMoney>> response) {
                HttpResult<RechargeMoney> result = response.body();
                // A null body or a false flag leaves the grid empty without any toast.
                if (result != null && result.isFlag()) {
                    // getContent and getData must both be non-null here, or this line throws.
                    moneyList.addAll(result.getContent().getData());
                    adapter = new RechargeExchangAdapter(context, moneyList);
                    // The tap position is used as an index into moneyList, which matches the
                    // adapter's order because both share the same list.
                    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            MobclickAgent.onEvent(context, "um_event_window_recharge_moeny");
                            if (UserSession.isNewUser()) {
                                MobclickAgent.onEvent(context, "um_event_new_pay_money");
                            } else {
                                MobclickAgent.onEvent(context, "um_event_old_pay_money");
                            }
                            // Each tap starts a new order; nothing here stops repeated taps from
                            // starting several payments.
                            createRecharge(moneyList.get(position).getPay_money());
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }));
                    recyclerView.setAdapter(adapter);
                    // Two columns. The layout manager is set after the adapter, which RecyclerView
                    // accepts before the first layout pass.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                }
            }

            // On failure the grid stays empty and the failure is shown.
            @Override
            public void onFailure(Call<HttpResult<RechargeMoney>> call, Throwable t) {
                Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void createRecharge(String rechargeMoney) {
        RechargeFactory factory = new DefaultRechargeFactory();
        // rechargeType chooses the channel, and the fixed "0" is passed as the coin-type argument.
        RechargePayment recharge = factory.createPayment(context, rechargeType, rechargeMoney, "0");
        // For the channels shown, startPay only enqueues an order request, so this toast appears
        // before any order result. A pay type with no channel gives no payment.
        if (recharge != null) {
            recharge.startPay();
            Toast.makeText(context, "正在发起充值请求，请稍等...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Closing does not cancel a payment already started; its callbacks still use the stored
        // context.
        if (v == closeIcon) {
            dismiss();
        }
    }
}
