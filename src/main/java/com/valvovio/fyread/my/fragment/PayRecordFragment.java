/*
 * Shows the user's paged reward records for text books or audio books and opens the matching
 * reward-detail screen when a row is tapped. recordType chooses the endpoint in loadData. Both
 * endpoints receive the same form map from buildParams, which is filled from the session and the
 * current pageNum and has type fixed at "2". onComplete resets to page one and reloads. Every tap
 * opens a detail screen, with separate actions for text books and audio books.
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
import com.valvovio.fyread.my.adapter.GiveRecordAdapter;
import com.valvovio.fyread.my.api.IMyApi;
import com.valvovio.fyread.my.entity.GiveRecordInfo;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayRecordFragment extends BaseListFragment<IMyApi, BaseListEntity<GiveRecordInfo>, RefreshRecyclerviewBinding> implements ApiListener, OnCompleteListener {
    /*书籍类型1.网络小说 2.语音*/
    private int recordType = 1;

    @Override
    public void onViewEvent(View v, Object data) {
        openDetail(v, (GiveRecordInfo) data);
    }

    @Override
    public int getLoadingLayoutRes() {
        return 0;
    }

    /**
     * <p>
     * 设置打赏记录类型
     * </p>
     */
    public void setRecordType(int recordType) {
        // Read on every loadData and openDetail call. Values other than 1 or 2 stop loadData from
        // sending a request, but openDetail still uses the audio action for them.
        this.recordType = recordType;
    }

    /**
     * Reloads from the first page with the spinner showing. pageNum is reset before loadData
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
        // recordType 1 loads text-book records and 2 loads audio records. Any other value issues
        // no request.
        switch (recordType) {
            case 1:
                request(flag, api.payRecordsOfWritting(buildParams()), more);
                break;
            case 2:
                request(flag, api.payRecordsOfSound(buildParams()), more);
                break;
            default:

                break;
        }
    }

    private HashMap<String, RequestBody> buildParams() {
        // The user id and token come from UserSession each time the map is built, not when the
        // fragment is created.
        RequestBody userId = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody userSign = RequestBody.create(MultipartBody.FORM, UserSession.getToken());
        RequestBody devos = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody version = RequestBody.create(MultipartBody.FORM, "4.0");
        // page_now is read when the map is built, so pageNum must be set before loadData runs.
        RequestBody pageNow = RequestBody.create(MultipartBody.FORM, String.valueOf(pageNum));
        // type is fixed at "2" in this fragment, whatever recordType is.
        RequestBody type = RequestBody.create(MultipartBody.FORM, "2");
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
        GiveRecordAdapter adapter = new GiveRecordAdapter(dataList);
        // Row taps come back to onViewEvent, where the data is cast to GiveRecordInfo.
        adapter.setViewEventListener(this);
        return adapter;
    }

    /**
     * <p/>
     * 打开书籍详情
     * </p>
     */
    public void openDetail(View view, GiveRecordInfo data) {
        // recordType 1 opens the text-book reward detail. Every other value, not just 2, opens the
        // audio one. Both pass the book id under "bookid".
        if (recordType == 1) {
            Intent intent = new Intent("android.intent.action.fyread_give_detail");
            intent.putExtra("bookid", data.getBook_id());
            // Launched through the host activity, so the fragment must be attached when a row is
            // tapped.
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent("android.intent.action.fyread_vc_give_detail");
            intent.putExtra("bookid", data.getBook_id());
            getActivity().startActivity(intent);
        }
    }
}
