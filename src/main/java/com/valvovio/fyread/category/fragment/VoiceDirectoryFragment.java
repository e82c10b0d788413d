/*
 * Shows the chapter list of one audio book under a header with three parts: the chapter count, a
 * sort-order toggle and a "continue" link to the chapter stored in the listening history.
 * Arguments from newInstance supply the book id and chapter count, and initData also creates the
 * VoiceHistoryManager that updateHistoryView queries. Each loadData request carries the current
 * sortOrder and page number and refreshes the history link. Each loaded page ends in
 * recyclerView.notifyData. Tapping a chapter or the history link passes a ChapterInfo to the
 * ChapterClickListener set by the host, if one is set.
 */
package com.valvovio.fyread.category.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.category.CategoryApi;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.adapter.VoiceDirectoryAdapter;
import com.valvovio.fyread.category.manager.VoiceHistoryManager;
import com.valvovio.fyread.category.entity.VoiceHistory;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

/**
 * 描述：声音目录
 */

public class VoiceDirectoryFragment extends BaseListFragment<CategoryApi, BaseListEntity, RefreshRecyclerviewBinding> implements View.OnClickListener, ApiListener {
    /**
     * Null until setChapterClickListener is called; until then, chapter taps are dropped without
     * effect.
     */
    private ChapterClickListener chapterClickListener;
    private String bookId;      //音频id
    private String chapterNum;

    private String sortOrder = "0";         //章节排序方式，"0"或"1"
    TextView chapterCountView;              //章节总数view
    TextView chapterOrderView;              //显示章节排序
    TextView historyChapterNameView;        //阅读历史
    private View splitLine;

    private VoiceHistoryManager historyManager;
    /**
     * Holds the last record fetched by updateHistoryView. The history click in onClick reads its
     * chapter id and name from here.
     */
    private VoiceHistory historyChapter;

    @Override
    public void onApiSuccess(int flag, Object data) {
        // Routes each API success into onListLoaded, so the list is redrawn through notifyData
        // after the base handling.
        onListLoaded(flag, (BaseListEntity) data);
    }

    @Override
    public void onViewEvent(View view, Object event) {
        ChapterInfo voiceChapterInfo = (ChapterInfo) event;
        onChapterClicked(view, voiceChapterInfo);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getString("voice_bookid");
            chapterNum = bundle.getString("voice_chapternum");
        }
        historyManager = new VoiceHistoryManager(getActivity());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflated without a parent, so the header joins the list only through setHeaderView
        // below.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_voicedirectory_head, null, false);
        chapterCountView = (TextView) headView.findViewById(R.id.tv_chaptercount);
        chapterOrderView = (TextView) headView.findViewById(R.id.tv_chapterorder);
        splitLine=headView.findViewById(R.id.vw_split_line);
        historyChapterNameView = (TextView) headView.findViewById(R.id.historychapter_name);
        historyChapterNameView.setOnClickListener(this);
        // chapterNum is passed as a format argument, so a missing argument appears as "null" in
        // the count text.
        chapterCountView.setText(getActivity().getString(R.string.chaptercount_text, chapterNum));
        recyclerView.setHeaderView(headView);
        chapterOrderView.setOnClickListener(this);
    }

    @Override
    public int getListType() {
        return 0;
    }

    @Override
    public void loadData(int flag, boolean showLoading) {
        int pageSize = 10;
        // Sends sortOrder and the inherited pageNum with a fixed page size of 10. The history link
        // is refreshed right after the request is issued, not after its response.
        request(flag, api.getVoiceChapters(UserSession.getUserId(), UserSession.getToken(), "1", bookId, "1", sortOrder, String.valueOf(pageSize), String.valueOf(pageNum),"4.0"), showLoading);
        updateHistoryView();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        VoiceDirectoryAdapter adapter = new VoiceDirectoryAdapter(getActivity(), dataList);
        adapter.setViewEventListener(this);
        return adapter;
    }

    public void onChapterClicked(View view, ChapterInfo chapterInfo) {
        if (chapterClickListener != null) {
            chapterClickListener.onChapterSelected(chapterInfo);
        }
    }

    public void setChapterClickListener(ChapterClickListener chapterClickListener) {
        this.chapterClickListener = chapterClickListener;
    }


    public static VoiceDirectoryFragment newInstance(String bookid, String chapternum) {
        Bundle args = new Bundle();
        args.putString("voice_bookid", bookid);
        args.putString("voice_chapternum", chapternum);
        VoiceDirectoryFragment fragment = new VoiceDirectoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void onClick(View view) {
        // Each tap flips sortOrder between "0" and "1". With "0" it becomes "1": the order0 icon
        // is shown, pageNum is reset to 1, the list is cleared and page one is reloaded with flag
        // -1. A second tap reverses this with the order1 icon. Clearing first keeps rows of the
        // old order from mixing with the new one.
        if (view == chapterOrderView) {
            if ("0".equals(sortOrder)) {
                sortOrder = "1";
                pageNum = 1;
                Drawable talkOrderImg = ContextCompat.getDrawable(getActivity(), R.mipmap.bookdirectory_order0);
                talkOrderImg.setBounds(0, 0, talkOrderImg.getMinimumWidth(), talkOrderImg.getMinimumHeight());
                chapterOrderView.setCompoundDrawables(null, null, talkOrderImg, null);
                chapterOrderView.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(), 4.0f));
                dataList.clear();
                loadData(-1, false);

            } else if ("1".equals(sortOrder)) {
                sortOrder = "0";
                pageNum = 1;
                Drawable talkOrderImg = ContextCompat.getDrawable(getActivity(), R.mipmap.bookdirectory_order1);
                talkOrderImg.setBounds(0, 0, talkOrderImg.getMinimumWidth(), talkOrderImg.getMinimumHeight());
                chapterOrderView.setCompoundDrawables(null, null, talkOrderImg, null);
                chapterOrderView.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(), 4.0f));
                dataList.clear();
                loadData(-1, false);
            }
        } else if (view == historyChapterNameView) {
            // Builds a ChapterInfo from the stored history record. The history id is a string, so
            // a non-numeric value throws NumberFormatException in Integer.valueOf.
            ChapterInfo voiceChapterInfo = new ChapterInfo();
            voiceChapterInfo.setChapter_id(Integer.valueOf(historyChapter.getHistorychapter_id()));
            voiceChapterInfo.setChapter_name(historyChapter.getExtra());
            if (chapterClickListener != null) {
                chapterClickListener.onChapterSelected(voiceChapterInfo);
            }
        }
    }

    @Override
    public void onListLoaded(int flag, BaseListEntity listEntity) {
        super.onListLoaded(flag, listEntity);
        recyclerView.notifyData();
    }

    /**
     * 刷新指定数据
     */
    public void refresh() {
        recyclerView.notifyData();
        updateHistoryView();
    }

    /**
     * 更新阅读历史view
     */
    public void updateHistoryView() {
        // Guards calls that arrive before initViews has built the header.
        if (historyChapterNameView == null) {
            return;
        }
        historyChapter = historyManager.getHistory(bookId);
        if (historyChapter == null || historyChapter.getHistorychapter_id() == null) {
            return;
        }
        // Example: a stored id of "12" shows the continue text with the saved chapter name and
        // makes the split line visible. An id of "0" hides both. A non-numeric id throws
        // NumberFormatException here.
        int chapterId = Integer.valueOf(historyChapter.getHistorychapter_id());
        if (chapterId != 0) {
            String historyChapterName = historyChapter.getExtra();
            historyChapterNameView.setText(getString(R.string.continue_voice, historyChapterName));
            historyChapterNameView.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.VISIBLE);
        } else {
            historyChapterNameView.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the history each time the fragment resumes, so a history change made while it
        // was in the background appears in the continue link.
        refresh();
    }

    /**
     * 章节点击监听
     */
    public interface ChapterClickListener {
        /**
         * Receives both chapters tapped in the list and the ChapterInfo built from the history
         * record.
         */
        void onChapterSelected(ChapterInfo chapterInfo);
    }
}
