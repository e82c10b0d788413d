/*
 * Shows the user's bookshelf as a grid or a list, merging books fetched from the server into a
 * local history database and then displaying the database rows plus a trailing add-book entry. The
 * request type drives the flow. -1 is the first load or the load after a user change. -4 is the
 * reload after queued offline deletions are sent. -3 fetches recommended books when the database
 * is empty. handleResult and onApiFailure both switch on these types. Edit mode shows checkboxes
 * and a delete bar, and the display mode and today's check-in flag are kept in preferences.
 */
package com.valvovio.fyread.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovio.fyread.R;
import com.valvovio.fyread.activity.LoginActivity;
import com.valvovio.fyread.activity.SearchHomeActivity;
import com.valvovio.fyread.adapter.BaseBookShelfAdapter;
import com.valvovio.fyread.adapter.GridBookShelfAdapter;
import com.valvovio.fyread.adapter.ListBookShelfAdapter;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.basic.webview.WebViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.entity.BaseDataEntity;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.custompopupwindow.BookShelfPopupWindow;
import com.valvovio.fyread.database.DatabaseManager;
import com.valvovio.fyread.databinding.FragmentBookshelfBinding;
import com.valvovio.fyread.entity.CheckinInfo;
import com.valvovio.fyread.entity.RBookshelfEntity;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.lib.utils.PreferenceUtils;
import com.valvovio.fyread.lib.utils.ScreenUtils;
import com.valvovio.fyread.lib.utils.ToastUtils;
import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.TextHistoryDao;
import com.valvovio.fyread.reading.manager.BookReading;
import com.valvovio.fyread.reading.manager.ReadingManager;
import com.valvovio.fyread.reading.util.CodecHelper;
import com.valvovio.fyread.reading.util.LoadingDialogUtils;
import com.valvovio.fyread.reading.util.SdBookFactory;
import com.valvovio.fyread.reading.util.SdCacheUtils;
import com.valvovio.fyread.ui.BookShelfMenuPop;
import com.valvovio.fyread.utils.BookShelfConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 书架
 */
public class BookshelfFragment extends BaseListFragment<ApiService, RBookshelfEntity, FragmentBookshelfBinding> implements View.OnClickListener {
    Context context; //上下文
    BookShelfMenuPop menuPop; //书架折叠菜单
    public BaseBookShelfAdapter adapter; //列表adapter
    public boolean isEditMode; //编辑模式
    /**
     * An empty BookData appended as the last row by showBooks. Its null book name makes a tap
     * switch to the bookstore tab and makes a long press return early. refreshBookshelf replaces
     * it on every call.
     */
    BookData addBookItem;    //添加书籍按钮
    private TextHistoryDao textHistoryDao;
    private RelativeLayout deleteLayout;
    private TextView deleteText;
    private boolean isGridLayout = true;
    private Handler handler;
    /**
     * Set in onCreate and after a user change. While true, refreshBookshelf asks the server for
     * type -1 instead of reading the database, and handleResult clears it once the local books
     * have been shown.
     */
    private boolean needsInitialLoad = false;

    @Override
    public void onListLoaded(int type, BaseListEntity baseListEntity) {
        // Both delivery paths funnel into handleResult, which casts the body to RBookshelfEntity
        // whatever the request type.
        handleResult(type, (RBookshelfEntity) baseListEntity);
    }

    @Override
    public void onApiSuccess(int type, Object body) {
        handleResult(type, (RBookshelfEntity) body);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needsInitialLoad = true;
        handler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden, so a hidden shelf skips the reload;
        // onHiddenChanged handles it becoming visible again.
        if (isVisible()) {
            reloadBooks();
            setEditMode(false);
            showNormalToolbar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hidden is not checked, so this reloads and leaves edit mode on both hiding and showing.
        reloadBooks();
        setEditMode(false);
        showNormalToolbar();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Set up before refreshBookshelf can reach handleResult, which compares against the
        // encoding stored here.
        BookShelfConfig.init(getActivity());
        this.context = getActivity();

        // The order matters. initBookshelfState reads the saved display mode that createAdapter
        // uses, and it looks up deleteLayout before bindClickListeners attaches a listener to it.
        initBookshelfState();
        initRecycler();
        bindClickListeners();
        refreshBookshelf();
    }

    @Override
    public void loadData(int type, boolean showLoading) {
        //从接口获取书籍
        request(type, api.getBookshelf(buildParams()), false);
    }

    /**
     * Builds a new adapter over the shared dataList and reattaches every listener, so
     * setGridLayout can call it on each mode switch.
     */
    public BaseBookShelfAdapter createAdapter() {

        if (isGridLayout) {
            adapter = new GridBookShelfAdapter(context, dataList);
        } else {
            adapter = new ListBookShelfAdapter(context, dataList);
        }
        adapter.setOnEmptyClickListener(this);

        adapter.setOnBookItemClickListener(new BaseBookShelfAdapter.OnBookItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The adapter stores each row's BookData in the view tag.
                final BookData book = (BookData) view.getTag();
                // In edit mode a tap does nothing here; selection goes through onCheckedChanged
                // instead.
                if (!isEditMode) {
                    // Records under the key "-1" whether the book being opened is an SD-card file.
                    PreferenceUtils.putBoolean(getActivity(), "-1", book.isFromSD());
                    //sd卡书籍
                    if (book.isFromSD()) {
                        SdBookFactory bookSDFactory = new SdBookFactory(getActivity(), book.getBook_id());
                        if (bookSDFactory.fileExists()) {
                            // When the catalog is not ready, buildCatalog runs first and the
                            // listener is attached afterwards. onStart and onComplete post to the
                            // main-thread handler to show and dismiss the loading dialog, and
                            // onComplete then opens the book.
                            if (!bookSDFactory.isCatalogReady()) {
                                try {
                                    bookSDFactory.buildCatalog();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtils.show("该文件读取失败");
                                }
                                bookSDFactory.setOnCatalogListener(new SdBookFactory.SdBookLoadListener() {
                                    @Override
                                    public void onStart() {
                                        handler.post(showLoadingRunnable);
                                    }

                                    @Override
                                    public void onProgress() {

                                    }

                                    @Override
                                    public void onComplete() {
                                        handler.post(dismissLoadingRunnable);
                                        openSdBook(book);
                                    }
                                });
                            } else {
                                openSdBook(book);
                            }
                        } else {
                            ToastUtils.show("该文件不存在,可能被删除或被移动到其它位置");
                            // The file is gone, so the book is removed from both the database and
                            // the list, and the layout manager is rebuilt for the shorter list.
                            textHistoryDao.deleteBook(book.getBook_id());
                            dataList.remove(book);
                            adapter.notifyDataSetChanged();
                            recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                        }
                    }
                    //网络书籍或本地书籍
                    else {
                        // A null name marks the add-book placeholder, which switches the host to
                        // the bookstore tab.
                        if (book.getBook_name() != null) {
                            MobclickAgent.onEvent(getActivity(), "um_event_bookshelf_book");
                            // When the database has a row for this id, that row is opened instead
                            // of the list item, so openBook reads the stored last-read chapter
                            // fields.
                            BookData dbBook = textHistoryDao.getTextHistoryInfo(String.valueOf(book.getBook_id()));
                            if (dbBook != null) {
                                openBook(dbBook);
                            } else {
                                openBook(book);
                            }
                        } else {
                            getActivity().findViewById(R.id.rbBookstore).performClick();
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view) {
                BookData book = (BookData) view.getTag();
                // Long press does not enter edit mode for the placeholder or for items whose type
                // id is set.
                if (book.getBook_name() == null || book.getType_id() != null) {
                    return;
                }
                adapter.notifyDataSetChanged();
                setEditMode(true);
                showEditToolbar();
                updateDeleteButton();
            }

            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                BookData book = (BookData) view.getTag();
                // Selection is kept on the BookData itself, so getSelectedBooks finds it by
                // scanning dataList; the delete bar count is refreshed after each toggle.
                view.setChecked(isChecked);
                book.setSelected(isChecked);
                adapter.notifyDataSetChanged();
                updateDeleteButton();//更新删除按钮
            }
        });

        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public int getItemOffset() {
        return 0;
    }

    private void initBookshelfState() {
        textHistoryDao = new TextHistoryDao(getActivity());
        // The delete bar belongs to the host activity's layout, not to this fragment's binding.
        deleteLayout = (RelativeLayout) getActivity().findViewById(R.id.ry_delete);
        deleteText = (TextView) getActivity().findViewById(R.id.tv_delete);
        // A missing or unrecognised value leaves isGridLayout at its default of true.
        String displayMode = PreferenceUtils.getString(context, "key_bookshelf_display");//书架展示方式:网格、列表模式
        if ("key_bookshelf_display_gridview".equals(displayMode)) {
            isGridLayout = true;
        } else if ("key_bookshelf_display_listview".equals(displayMode)) {
            isGridLayout = false;
        }
    }

    private void initRecycler() {
        recyclerView.setAdapter(createAdapter());
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        saveDisplayMode();
    }

    private void bindClickListeners() {
        binding.ivBookshelfMenu.setOnClickListener(this);
        binding.ivTitleSearch.setOnClickListener(this);
        binding.tvTitleCancel.setOnClickListener(this);
        binding.tvTitleCertain.setOnClickListener(this);
        binding.ivSignin.setOnClickListener(this);
        binding.ivSignSuccess.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    private HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.getToken());
        params.put("devos", "1");
        return params;
    }

    /**
     * The server is contacted only when online and needsInitialLoad is set; every other case reads
     * the database. The check-in status is requested on every call.
     */
    private void refreshBookshelf() {
        addBookItem = new BookData();
        //显示本地存储书籍和远程获取的书籍
        if (NetworkUtils.isConnected(getActivity())) {
            if (needsInitialLoad) {
                loadData(-1, false);
            } else {
                showLocalBooks();
            }
        } else {
            showLocalBooks();
        }
        loadCheckinStatus();
    }

    private void showLocalBooks() {
        // Shows the rows from getTextHistoryByTime(""). If the database is empty and the device is
        // online, a type -3 request fetches recommended books instead. If it is empty and offline,
        // dataList is left cleared.
        if (dataList.size() > 0) {
            dataList.clear();
        }
        ArrayList<BookData> listdata_from_database = new ArrayList<>();//书籍
        //查询本地存储的书籍
        listdata_from_database.addAll(textHistoryDao.getTextHistoryByTime(""));
        if (listdata_from_database.size() > 0) {
            binding.ivBookshelfMenu.setVisibility(View.VISIBLE);
            binding.headerExtraView.setVisibility(View.VISIBLE);
            showBooks(listdata_from_database);
        } else if (NetworkUtils.isConnected(getActivity())) {
            loadData(-3, false);
        }
    }

    @Override
    protected void onDataRefresh() {

    }

    public void reloadBooks() {
        //切换用户后书架刷新：先清掉上个用户的书，再像首次打开一样加载
        if (PreferenceUtils.getBoolean(getActivity(), "ischangeuser")) {
            DatabaseManager.getInstance(getActivity()).clearUserData();
            dataList.clear();
            needsInitialLoad = true;
            PreferenceUtils.putBoolean(getActivity(), "ischangeuser", false);
        }
        refreshBookshelf();
    }

    public void setEditMode(boolean editMode) {//设置已编辑模式
        isEditMode = editMode;
        adapter.setEditMode(editMode);
        // The layout manager is rebuilt so rows are laid out again for the new mode.
        // Pull-to-refresh is disabled while editing.
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        if (editMode) {
            refreshLayout.setEnabled(false);
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setEnabled(true);
            deleteLayout.setVisibility(View.GONE);
        }
    }

    public void updateDeleteButton() {//更新删除按钮
        // With two books selected the label reads "删除 (2）"; with none, the bar returns to the grey
        // prompt with no icon.
        if (getSelectedBooks().size() != 0) {
            deleteLayout.setBackgroundResource(R.drawable.item_selector_orange);
            // 设置删除按钮的图片
            Drawable drawable = getActivity().getResources().getDrawable(
                    R.mipmap.bookshelf_delete);
            deleteText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            deleteText.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),
                    10.0F));
            deleteText.setTextColor(Color.parseColor("#ffffff"));
            deleteText.setText("删除" + " (" + getSelectedBooks().size() + "）");
        } else {
            deleteLayout.setBackgroundResource(R.drawable.item_selector);
            // 清除删除按钮的图片
            deleteText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            deleteText.setTextColor(Color.parseColor("#666666"));
            deleteText.setText("请选择要删除的书籍");
        }
    }

    public ArrayList<BookData> getSelectedBooks() {
        // Result order follows dataList; the list returned is new, so callers can remove from
        // dataList while iterating it.
        ArrayList<BookData> bookDatas = dataList;
        ArrayList<BookData> selectDatas = new ArrayList<>();
        for (BookData data : bookDatas) {
            if (data.isSelected()) {
                selectDatas.add(data);
            }
        }

        return selectDatas;
    }

    public void showBooks(List<BookData> listdata) {

        dataList.clear();
        dataList.addAll(listdata);
        // The placeholder always goes last, after every real book.
        dataList.add(addBookItem);
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        RecyclerView.LayoutManager layoutManager;
        if (isGridLayout) {
            // Three columns where position 0 takes the full width of 3 spans and every later
            // position takes 1, so three covers share each row below it.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 3 : 1;
                }
            });
            layoutManager = gridLayoutManager;
        } else {
            layoutManager = super.createLayoutManager(context);
        }
        return layoutManager;
    }

    public void handleResult(int type, RBookshelfEntity rBookshelfEntity) {
        ArrayList<BookData> listdata = new ArrayList<>();//书籍

        switch (type) {
            case -4://从服务器获取的网络数据
            case -1:
                // Ids deleted while offline, stored comma-separated by onClick, are sent first and
                // the preference is cleared. A fresh type -4 load then replaces this response,
                // which may still list those books.
                String delete = PreferenceUtils.getString(getActivity(), "bookshelf_nonet_delete");
                if (delete != null) {
                    PreferenceUtils.putString(getActivity(), "bookshelf_nonet_delete", null);
                    deleteBooksRemote(delete);
                    loadData(-4, false);
                    return;
                }

                // Read records come before shelf entries in the combined list. getRead_record is
                // dereferenced without a null check.
                if (rBookshelfEntity.getRead_record().getData() != null && rBookshelfEntity.getRead_record().getData().size() > 0) {
                    listdata.addAll(rBookshelfEntity.getRead_record().getData());
                }
                if (rBookshelfEntity.getData() != null && rBookshelfEntity.getData().size() > 0) {
                    listdata.addAll(rBookshelfEntity.getData());
                }
                if (listdata.size() > 0) {
                    // The book strings are concatenated and encoded through CodecHelper. The
                    // database is rewritten and the list redrawn only when the list is empty or
                    // the encoding differs from the one saved last time.
                    String bookDataList = null;
                    for (int i = 0; i < listdata.size(); i++) {
                        bookDataList += listdata.get(i).getBookStr().toString();
                    }
                    bookDataList = CodecHelper.getInstance().encode(bookDataList);
                    if ((dataList.size() == 0) || (!bookDataList.equals(BookShelfConfig.getBookDataList()))) {

                        BookShelfConfig.setBookDataList(bookDataList);//保存书籍的数据库编码
                        textHistoryDao.addBookListInfo(listdata);
                        listdata.clear(); // 清除上次的数据。
                        //查询本地存储的书籍并展示
                        listdata.addAll(textHistoryDao.getTextHistoryByTime(""));
                        if (listdata.size() > 0) {
                            showBooks(listdata);
                        }
                    }
                }
                // 首次打开时同时需要展示本地的书籍数据。
                if (needsInitialLoad) {
                    needsInitialLoad = false;
                    showLocalBooks();
                }
                break;
            case -3:
                // Recommended books are shown in a grid with the menu icon and header hidden. If
                // there are none, the list shows its error state and a -1 request is made.
                if (rBookshelfEntity.getRbook() != null && rBookshelfEntity.getRbook().size() > 0) {
                    binding.ivBookshelfMenu.setVisibility(View.GONE);
                    binding.headerExtraView.setVisibility(View.GONE);
                    setGridLayout(true);
                    dataList.clear();
                    listdata.addAll(rBookshelfEntity.getRbook());
                    if (listdata.size() > 0) {
                        showBooks(listdata);
                    }
                } else {
                    // 没有书也没有推荐书：显示空书架提示
                    recyclerView.setState(BaseRecyclerAdapter.STATE_ERROR);
                    loadData(-1, false);
                }
                break;
        }

        // Every handled type ends the pull-to-refresh spinner.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onApiFailure(int type, int code, String msg) {
        super.onApiFailure(type, code, msg);
        // 获取书籍信息失败时，从本地取出书籍
        switch (type) {
            case -4:
            case -1:
                showLocalBooks();
                break;
        }
        refreshLayout.setRefreshing(false);
    }

    private void openBookDetail(int bookid) {
        startActivity(new Intent("android.intent.action.fyread_bookdetail").putExtra("bookid", String.valueOf(bookid)));
    }

    private void openBook(BookData bookData) {
        // A negative last-read chapter id opens the book detail page instead of the reader.
        // Otherwise the reader opens at that chapter with read flag 2 and open position 0.
        if (bookData.getLast_read_chapter_id() >= 0) {
            ReadInfo readInfo = new ReadInfo();
            readInfo.setBook_id(bookData.getBook_id());
            readInfo.setBook_name(bookData.getBook_name());
            readInfo.setChapter_id(bookData.getLast_read_chapter_id());
            readInfo.setChapter_name(bookData.getLast_read_chapter_name());
            readInfo.setCover_url(bookData.getCover_url());
            readInfo.setStart_word(bookData.getStart_word());
            readInfo.setRead_flag(2);
            readInfo.setOpen_pos(0);
            readInfo.setLast_update_chapter_id(bookData.getLast_update_chapter_id());
            ReadingManager.bookshelfGoReading(getActivity(), readInfo, new BookReading());
        } else
            openBookDetail(bookData.getBook_id());
    }

    private void openSdBook(BookData book) {
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(book.getBook_id());
        readInfo.setBook_name(book.getBook_name());
        readInfo.setFromSD(true);
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(0);
        ReadingManager.goSDReading(getActivity(), readInfo);
    }

    /**
     * Posted through the handler created in onCreate, so the dialog is changed on the main thread
     * whatever thread the catalog callbacks run on.
     */
    Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (LoadingDialogUtils.canShow(getActivity()))
                LoadingDialogUtils.show(getActivity(), "获取目录中...");
        }
    };

    Runnable dismissLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingDialogUtils.dismiss(getActivity());
        }
    };

    public void saveDisplayMode() {
        // 保存书架展示状态
        if (isGridLayout) {
            PreferenceUtils.putString(context, "key_bookshelf_display", "key_bookshelf_display_gridview");
        } else {
            PreferenceUtils.putString(context, "key_bookshelf_display", "key_bookshelf_display_listview");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_search:
                SearchHomeActivity.start(context);
                break;
            case R.id.ry_delete://删除行
                // Builds a comma-separated id list. Ids 12 and 40 give "12,40," which is trimmed
                // to "12,40"; no selection leaves it empty.
                String bookids = "";
                for (BookData data : getSelectedBooks()) {
                    bookids += data.getBook_id() + ",";
                }
                if (bookids.length() > 1) {
                    bookids = bookids.substring(0, bookids.length() - 1);
                }

                // When offline, the ids are appended to the pending list that handleResult sends
                // on the next -1 or -4 result. The remote delete below is still attempted.
                if (!NetworkUtils.isConnected(getActivity()) && bookids.length() > 0) {
                    String pending = PreferenceUtils.getString(getActivity(), "bookshelf_nonet_delete");
                    PreferenceUtils.putString(getActivity(), "bookshelf_nonet_delete", pending == null ? bookids : pending + "," + bookids);
                }

                // SD books also have their cache cleared, and init must run before clearCache.
                // Each book is then removed from the database and dataList.
                for (BookData data : getSelectedBooks()) {
                    if (data.isFromSD()) {
                        SdCacheUtils.init(getActivity(), String.valueOf(data.getBook_id()));
                        SdCacheUtils.clearCache();
                    }
                    //删除本地数据库
                    textHistoryDao.deleteBook(data.getBook_id());
                    dataList.remove(data);
                }
                //删除服务器数据
                deleteBooksRemote(bookids);

                updateDeleteButton();
                adapter.notifyDataSetChanged();
                recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                break;
            // Keeps the adapter in edit mode and redraws with the current selection count.
            case R.id.tv_title_certain:
                updateDeleteButton();
                adapter.setEditMode(true);
                recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                break;
            case R.id.tv_title_cancel:
                cancelEdit();
                break;
            case R.id.iv_bookshelf_menu:
                if (NetworkUtils.isConnected(context)) {
                    // The menu popup is created once and reused; without network only a toast is
                    // shown.
                    if (menuPop == null) {
                        View contentview = LayoutInflater.from(context).inflate(R.layout.menu_bookshelf, null);
                        menuPop = new BookShelfMenuPop(context, contentview, ScreenUtils.getScreenWidth(context) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true, this);
                        menuPop.showAsDropDown(binding.ivBookshelfMenu);
                    } else {
                        menuPop.showAsDropDown(binding.ivBookshelfMenu);
                    }
                } else {
                    ToastUtils.show(getString(R.string.bookshelf_no_newwork_tips));
                }
                break;
            case R.id.tv_empty_tips:
                getActivity().findViewById(R.id.rbBookstore).performClick();
                break;
            case R.id.iv_sign_success:
            case R.id.iv_signin:
                MobclickAgent.onEvent(getActivity(), "um_event_bookshelf_sign");
                if (UserSession.isLogin()) {
                    // user_sign is an MD5 hash computed from the user id; a user who is not logged
                    // in is sent to login instead.
                    String url = "https://m.reader.example/other/qiandao.html?user_id=" + UserSession.getUserId() + "&user_sign="
                            + NetworkUtils.md5(UserSession.getUserId() + "SIGN_SALT_PLACEHOLDER");
                    WebViewActivity.start(context, url);
                } else {
                    ToastUtils.show(getString(R.string.must_login_tips5));
                    LoginActivity.start(context);
                }
                break;
            // These ids come from the menu popup's content view, which was given this fragment as
            // its listener, so menuPop exists when they are clicked.
            case R.id.ly_pack_bookshelf:
                setEditMode(true);
                menuPop.dismiss();
                showEditToolbar();
                updateDeleteButton();
                break;
            case R.id.ly_add_book:
                BookShelfPopupWindow bookShelfPopupWindow = new BookShelfPopupWindow(getActivity());
                bookShelfPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.ly_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                menuPop.dismiss();
                break;
            case R.id.ly_grid_bookshelf:
                setGridLayout(true);
                menuPop.dismiss();
                break;
            case R.id.ly_list_bookshelf:
                setGridLayout(false);
                menuPop.dismiss();
                break;
        }
    }

    /**
     * Replaces both adapter and layout manager, because the adapter class and the span setup
     * depend on the mode, then saves the choice.
     */
    private void setGridLayout(boolean gridLayout) {
        isGridLayout = gridLayout;
        recyclerView.setAdapter(createAdapter());
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        saveDisplayMode();
    }

    //普通模式Toolbar
    public void showNormalToolbar() {
        binding.ivBookshelfMenu.setVisibility(View.VISIBLE);
        binding.tvTitleCertain.setVisibility(View.INVISIBLE);
        binding.tvTitleCancel.setVisibility(View.GONE);
        binding.ivTitleSearch.setVisibility(View.VISIBLE);
        binding.headerExtraView.setVisibility(View.INVISIBLE);
        // The check-in icon is only ever shown here, never hidden; the sign-in icon keeps whatever
        // state loadCheckinStatus gave it.
        if (PreferenceUtils.getBoolean(context, "bookshelf_checkin_today")) {
            binding.ivSignSuccess.setVisibility(View.VISIBLE);
        }
    }

    //编辑模式Toolbar
    public void showEditToolbar() {
        binding.ivBookshelfMenu.setVisibility(View.GONE);
        binding.ivSignSuccess.setVisibility(View.GONE);
        binding.tvTitleCertain.setVisibility(View.VISIBLE);
        binding.tvTitleCancel.setVisibility(View.VISIBLE);
        binding.ivTitleSearch.setVisibility(View.GONE);
        binding.headerExtraView.setVisibility(View.GONE);
    }

    public void cancelEdit() {
        setEditMode(false);
        adapter.setEditMode(false);
        showNormalToolbar();
    }

    public void deleteBooksRemote(String bookidlist) {
        Call<HttpResult<Object>> call = api.deleteBookshelf(UserSession.getUserId(), UserSession.getToken(), bookidlist, "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                //完成删除后只剩添加书籍一项。
                if (dataList.size() == 1) {
                    setGridLayout(true);
                    loadData(-3, false);
                    showNormalToolbar();
                    setEditMode(false);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }

    private void loadCheckinStatus() {
        Call<HttpResult<BaseDataEntity<CheckinInfo>>> call = api.getCheckinInfo(
                UserSession.getUserId(), UserSession.getToken(), "1");
        call.enqueue(new Callback<HttpResult<BaseDataEntity<CheckinInfo>>>() {
            @Override
            public void onResponse(
                    Call<HttpResult<BaseDataEntity<CheckinInfo>>> call,
                    Response<HttpResult<BaseDataEntity<CheckinInfo>>> response) {
                // A missing body or content leaves the icons and the stored flag unchanged; the
                // stored flag later drives showNormalToolbar.
                if (response.body() == null
                        || response.body().getContent() == null) {
                    return;
                }

                CheckinInfo checkinInfo = response.body().getContent().getData();
                PreferenceUtils.putBoolean(context,
                        "bookshelf_checkin_today",
                        checkinInfo.is_sign());

                if (!checkinInfo.is_sign()) {
                    binding.ivSignin.setVisibility(View.VISIBLE);
                    binding.ivSignSuccess.setVisibility(View.GONE);
                } else {
                    binding.ivSignin.setVisibility(View.GONE);
                    binding.ivSignSuccess.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BaseDataEntity<CheckinInfo>>> call, Throwable t) {

            }
        });
    }

}
