/*
 * Shows the user's paged purchase or subscription records and opens a detail screen for a purchase
 * entry when it is tapped. recordType, set through setRecordType, chooses which API loadData
 * calls. Both calls send the same multipart form, which buildParams fills from the session and the
 * current pageNum. onComplete resets to page one and reloads, and the adapter reports row taps to
 * onViewEvent.
 */
package com.valvovio.fyread.my.fragment;

import android.content.Intent;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.my.OnCompleteListener;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.adapter.OrderRecordAdapter;
import com.valvovio.fyread.my.api.IMyApi;
import com.valvovio.fyread.my.entity.OrderRecodInfo;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderRecordFragment extends BaseListFragment<IMyApi, BaseListEntity<OrderRecodInfo>, RefreshRecyclerviewBinding> implements ApiListener, OnCompleteListener {
    /*记录类型 1.消费记录 2.订阅记录*/
    private int recordType = 1;

    @Override
    public void onViewEvent(View v, Object data) {
        openDetail(v, (OrderRecodInfo) data);
    }

    @Override
    public int getLoadingLayoutRes() {
        return 0;
    }

    /**
     * <p>
     * 设置记录类型
     * </p>
     */
    public void setRecordType(int recordType) {
        // Takes effect on the next loadData or openDetail call. Values other than 1 or 2 make
        // loadData send no request.
        this.recordType = recordType;
    }

    /**
     * Reloads from the first page with the spinner showing. pageNum is set before loadData
     * because buildParams reads it.
     */
    @Override
    public void onComplete() {
        refreshLayout.setRefreshing(true);
        pageNum = 1;
        loadData(-4, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int flag, boolean more) {
        // Any other recordType reaches default, which issues no request, so the list stays as it
        // is.
        switch (recordType) {
            case 1:
                request(flag, api.myBuys(buildParams()), more);
                break;
            case 2:
                request(flag, api.subscribeRecords(buildParams()), more);
                break;
            default:

                break;
        }
    }

    private HashMap<String, RequestBody> buildParams() {
        // Each value becomes a RequestBody with the multipart/form-data media type. The user id
        // and token are read from UserSession each time the map is built, so the next load picks
        // up a session change.
        RequestBody userId = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody userSign = RequestBody.create(MultipartBody.FORM, UserSession.getToken());
        RequestBody devos = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody version = RequestBody.create(MultipartBody.FORM, "4.0");
        // page_now comes from pageNum at the moment the map is built.
        RequestBody pageNow = RequestBody.create(MultipartBody.FORM, String.valueOf(pageNum));
        // type is fixed at "1" whatever recordType is, so only the chosen endpoint tells the two
        // record kinds apart.
        RequestBody type = RequestBody.create(MultipartBody.FORM, "1");
        HashMap<String, RequestBody> paramMap = new HashMap<>();
        paramMap.put("user_id", userId);
        paramMap.put("user_sign", userSign);
        paramMap.put("devos", devos);
        paramMap.put("type", type);
        paramMap.put("page_now", pageNow);
        paramMap.put("version", version);
        return paramMap;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        OrderRecordAdapter adapter = new OrderRecordAdapter(dataList);
        // Registers this fragment for the adapter's view events, so row taps reach onViewEvent.
        adapter.setViewEventListener(this);
        return adapter;
    }

    /**
     * <p/>
     * 打开书籍详情
     * </p>
     */
    public void openDetail(View view, OrderRecodInfo data) {
        // Only purchase records (recordType 1) open a detail screen. Taps on subscription records
        // do nothing.
        if (recordType == 1) {
            Intent intent = new Intent("android.intent.action.fyread_order_detail");
            intent.putExtra("bookid", data.getBook_id());
            startActivity(intent);
        }
    }
}
