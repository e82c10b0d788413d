/*
 * Shows one book's detail screen. It reads the book id and type from the launching intent and
 * requests the book detail as task -1, and when that response arrives it fills the header,
 * comments, top-fan strip and similar-books grid. bookInfo, voiceBookId, voiceSignType and
 * comicBookId are set only by that response, so most click handlers check bookInfo for null before
 * acting. Scroll and app-bar callbacks switch the head bar between a transparent look and a white
 * bar with the book title. Taps open the reader with a ReadInfo built from local reading history,
 * add the book to the shelf both locally and through the API, show the download, reward or share
 * dialog, or start other screens.
 */
package com.valvovio.fyread.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovio.fyread.R;
import com.valvovio.fyread.adapter.CommentAdapter;
import com.valvovio.fyread.adapter.SimilarBooksAdapter;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.activity.BaseNetActivity;
import com.valvovio.fyread.comment.entity.Instances;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.widgets.ui.CommentScrollView;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.databinding.ActivityBookDetailsBinding;
import com.valvovio.fyread.entity.BaseBookDetail;
import com.valvovio.fyread.entity.BookCommentInfo;
import com.valvovio.fyread.entity.NewBookRewardInfo;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.entity.CommonBookInfo;
import com.valvovio.fyread.lib.ui.CircleImageView;
import com.valvovio.fyread.lib.utils.DateFormatUtils;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.lib.utils.PreferenceUtils;
import com.valvovio.fyread.lib.utils.ScreenUtils;
import com.valvovio.fyread.lib.utils.ToastUtils;
import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.BookInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.TextHistoryDao;
import com.valvovio.fyread.reading.listener.IReadMenuItem;
import com.valvovio.fyread.reading.manager.BookCacheManager;
import com.valvovio.fyread.reading.manager.BookReading;
import com.valvovio.fyread.reading.manager.DefaultReadingFactory;
import com.valvovio.fyread.reading.manager.ReadingManager;
import com.valvovio.fyread.reading.view.menu.BookCommentMenuItem;
import com.valvovio.fyread.reading.view.menu.BookShareMenuItem;
import com.valvovio.fyread.reading.view.menu.ComicBookMenuItem;
import com.valvovio.fyread.reading.view.menu.MarkMenuItem;
import com.valvovio.fyread.reading.view.menu.VoiceBookMenuItem;
import com.valvovio.fyread.reading.view.widget.ReadDownloadDialog;
import com.valvovio.fyread.reading.view.widget.RewardDialog;
import com.valvovio.fyread.share.ShareDialog;
import com.valvovio.fyread.share.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：书籍详情页
 */
public class BookDetailsActivity extends BaseNetActivity<ApiService> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, ApiListener, HeadBar.HeadBarListener {

    ActivityBookDetailsBinding binding;

    private Context context;
    private String bookId;
    private ArrayList<CommonBookInfo> similarBooks;
    private ArrayList<BookCommentInfo> comments;
    private ArrayList<NewBookRewardInfo> fans;//粉丝
    private BookInfo bookInfo;
    private ShareDialog shareDialog;
    private RewardDialog rewardDialog;
    private TextHistoryDao textHistoryDao;//更新阅读历史对象
    private ReadDownloadDialog readDownloadDialog;
    private CommentAdapter commentAdapter;//评论适配器
    private SimilarBooksAdapter similarBooksAdapter;
    /**
     * voiceSignType picks the screen the voice icon opens: 1 opens the voice detail and 2 opens
     * the voice list. Both it and voiceBookId are set from the task -1 response; type comes from
     * the intent, defaults to 0, and is sent with the detail request.
     */
    private String voiceBookId;
    private int voiceSignType, type;
    private String comicBookId;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookdetails);
        context = this;
        // trackPageEvents reads preferences through context, so it must run after context is
        // assigned on the line above.
        trackPageEvents();
        // setBackground is an API 16 (JELLY_BEAN) call, which is why this method carries @TargetApi.
        binding.headBar.findViewById(R.id.ivHeadBack).setBackground(null);
        binding.headBar.findViewById(R.id.line_headbar).setVisibility(View.GONE);
    }

    /**
     * Each call logs exactly three analytics events: the general detail event, then one of
     * first-visit or repeat-visit based on the "newuser_first" preference, then one of new-user or
     * old-user based on the session.
     */
    private void trackPageEvents() {
        MobclickAgent.onEvent(this, "um_event_bookdetail");
        if (PreferenceUtils.getBoolean(context, "newuser_first")) {
            MobclickAgent.onEvent(context, "um_event_first_bookdetail");
        } else {
            MobclickAgent.onEvent(this, "um_event_times_bookdetail");
        }
        if (UserSession.isNewUser()) {
            MobclickAgent.onEvent(this, "um_event_new_bookdetail");
        } else {
            MobclickAgent.onEvent(this, "um_event_old_bookdetail");
        }
    }

    @Override
    protected void initData() {
        // A missing "bookid" extra gives null, which is passed into the request and later intents
        // unchanged.
        bookId = getIntent().getStringExtra("bookid");
        type = getIntent().getIntExtra("type", 0);
        textHistoryDao = new TextHistoryDao(context);
        // The result comes back through onApiSuccess with task id -1, the only id that
        // renderDetail handles.
        request(-1, api.getBookInfo(UserSession.getUserId(), UserSession.getToken(), bookId, "1", String.valueOf(type)));
        binding.scrollView.setCommentScrollViewListener(new CommentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(CommentScrollView commentScrollView, int x, int y, int oldx, int oldy) {
                // 190dp is converted to pixels for this device; at a density of 2.0 this is 380px.
                // Past it the head bar turns opaque white and shows the title and divider, and at
                // or below it the bar is cleared.
                int limit = DensityUtils.dpToPx(context, 190.0F);
                if (y > limit) {
                    binding.headBar.setBackgroundColor(0xffffffff);
                    // bookInfo is assigned only when the task -1 response arrives; until then no
                    // title is set.
                    if (bookInfo != null)
                        binding.headBar.setTitle(bookInfo.getBook_name());
                    binding.headBar.findViewById(R.id.line_headbar).setVisibility(View.VISIBLE);
                } else {
                    // View.setBackground needs API 16, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        binding.headBar.setBackground(null);
                    binding.headBar.setTitle(null);
                    binding.headBar.findViewById(R.id.line_headbar).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Every listener registered here is this activity, so each tap goes through the id switch
        // in onClick. The month-VIP tip gets its listener later, in bindBookInfo, and only when
        // that tip is shown.
        binding.bookdirectory.setOnClickListener(this);
        binding.ryChange.setOnClickListener(this);
        binding.lyCommentmore.setOnClickListener(this);
        binding.tvReward.setOnClickListener(this);
        binding.lyFans.setOnClickListener(this);
        binding.rbAddbookshelf.setOnClickListener(this);
        binding.rbOfflinedown.setOnClickListener(this);
        binding.rbRead.setOnClickListener(this);
        binding.headBar.setHeadBarListener(this);
        binding.ivVoiceSign.setOnClickListener(this);
    }

    @Override
    public void onApiSuccess(int taskId, Object result) {
        // ApiListener delivers an untyped result, and it is cast here because the only request
        // this screen makes returns BaseBookDetail.
        renderDetail(taskId, (BaseBookDetail) result);
    }

    @Override
    public void onApiFailure(int taskId, int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onViewEvent(View v, Object t) {
        // Comment taps arrive here as untyped payloads and are cast back to the comment they came
        // from.
        onCommentClick(v, (BookCommentInfo) t);
    }

    /**
     * Task ids other than -1 fall through the switch and are ignored.
     */
    public void renderDetail(int taskId, BaseBookDetail result) {
        switch (taskId) {
            case -1:
                // bookInfo must be set before bindBookInfo, which reads it. Integer.parseInt below
                // throws NumberFormatException on a non-numeric voice type, so the screen is then
                // left unfilled.
                bookInfo = result.getData();
                comicBookId = result.getBook_vc().getCartoon().getBook_id();
                voiceSignType = Integer.parseInt(result.getBook_vc().getVoice().getType());
                voiceBookId = result.getBook_vc().getVoice().getBook_id();
                bindBookInfo();
                setupComments(result);
                setupFans(result);
                setupSimilarBooks(result);
                break;
        }
    }

    private void setupSimilarBooks(BaseBookDetail result) {
        if (result != null) {
            // changeSimilarBooks later reorders this same field in place, and the tap handler
            // refreshes the adapter afterwards.
            similarBooks = result.getSimilar_books().getList();
            similarBooksAdapter = new SimilarBooksAdapter(context, similarBooks);
            binding.rvSimilar.setAdapter(similarBooksAdapter);
            binding.rvSimilar.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }

    private void setupComments(BaseBookDetail result) {
        if (result != null) {
            comments = result.getComment().getList();
            // The total count is shown in parentheses, e.g. a count of 12 shows "(12)". The score
            // string is parsed to a float for the star bar, and refresh redraws it.
            binding.tvCommentCount.setText("(" + result.getComment().getCount() + ")");
            binding.starBar.setStarMark(Float.parseFloat(result.getComment().getScore()));
            binding.starBar.refresh();
            binding.tvScore.setText(result.getComment().getScore() + "分");
            // An empty list shows the no-comment text and hides the list. The adapter is only
            // created when there is at least one comment.
            if (comments.size() == 0) {
                binding.tvNoComment.setVisibility(View.VISIBLE);
                binding.rvComment.setVisibility(View.GONE);
            } else {
                binding.tvNoComment.setVisibility(View.GONE);
                binding.rvComment.setVisibility(View.VISIBLE);
                commentAdapter = new CommentAdapter(this, comments, bookId);
                binding.rvComment.setAdapter(commentAdapter);
                binding.rvComment.setLayoutManager(new LinearLayoutManager(this));
                // Instances is given this activity as its click handler, which passes comment taps
                // back through onViewEvent to onCommentClick.
                Instances<BookCommentInfo> instances = new Instances<>(this);
                instances.setOnclick(this);
                commentAdapter.setInstances(instances);
            }
        }
    }

    private void setupFans(BaseBookDetail result) {
        if (result != null) {
            fans = result.getBookfans();
            // Each fan cell is a third of the screen width and 115dp tall, so three cells fill one
            // row. On a 1080px-wide screen each cell is 360px.
            int lpw = ScreenUtils.getScreenWidth(this) / 3;
            int lph = DensityUtils.dpToPx(this, 115.0F);
            binding.tvFansCount.setText("(" + result.getBook_fan_num() + "位粉丝)");
            if (fans.size() == 0) {
                binding.tvNoFans.setVisibility(View.VISIBLE);
            } else {
                binding.tvNoFans.setVisibility(View.GONE);
                // A view is inflated for every fan, but only indices 0, 1 and 2 are added to the
                // strip, with gold, silver and copper crowns and first, second and third badges.
                for (int i = 0; i < fans.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_fans, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(lpw, lph);
                    NewBookRewardInfo info = fans.get(i);
                    ImageLoader.loadAvatar(info.getUser_image(), (CircleImageView) view.findViewById(R.id.circleImageView));
                    // The score is wrapped in a font tag and rendered through Html.fromHtml, so
                    // only the score shows in blue.
                    String sign = "消费<font color='#61b0ff'>" + info.getScore() + "</font>书币";
                    ((TextView) view.findViewById(R.id.month_sign)).setText(Html.fromHtml(sign));
                    switch (i) {
                        case 0:
                            ((ImageView) view.findViewById(R.id.crown)).setImageResource(R.mipmap.ic_gold);
                            ((ImageView) view.findViewById(R.id.underimage)).setImageResource(R.mipmap.icon_first);
                            view.setLayoutParams(layoutParams);
                            binding.lyFansList.addView(view);
                            break;
                        case 1:
                            ((ImageView) view.findViewById(R.id.crown)).setImageResource(R.mipmap.ic_silver);
                            ((ImageView) view.findViewById(R.id.underimage)).setImageResource(R.mipmap.icon_second);
                            view.setLayoutParams(layoutParams);
                            binding.lyFansList.addView(view);
                            break;
                        case 2:
                            ((ImageView) view.findViewById(R.id.crown)).setImageResource(R.mipmap.ic_copper);
                            ((ImageView) view.findViewById(R.id.underimage)).setImageResource(R.mipmap.icon_third);
                            view.setLayoutParams(layoutParams);
                            binding.lyFansList.addView(view);
                            break;
                    }
                }
            }
        }
    }

    private void bindBookInfo() {
        // bindBookInfo copies bookInfo into the header views and then sets up the countdown, the
        // month-VIP marks, the serial status and the shelf button.
        binding.tvBookName.setText(bookInfo.getBook_name());
        binding.tvAuthor.setText(context.getString(R.string.third_bookstatus, bookInfo.getAuthor_name(),bookInfo.getCategory_name()));
        binding.tvWordsCount.setText(bookInfo.getWords_count() + "字");
        binding.tvDescription.setText(bookInfo.getDescription());
        binding.tvReadNum.setText(context.getString(R.string.bookreadnum, bookInfo.getRead_num()));
        ImageLoader.loadImage(bookInfo.getCover_url(), binding.ivCover);
        binding.tvLastChapter.setText(bookInfo.getLast_update_chapter_name());
        binding.headBar.findViewById(R.id.tvHeadRight).setPadding(0, 0, 50, 0);
        // When off_time is 0 only one free countdown can show: is_free is checked first, and
        // nearing_free only when is_free is "false". Each value is a number string scaled by 1000
        // before start, e.g. "3600" starts at 3600000. Long.valueOf throws on any other
        // non-numeric text.
        if (0 == bookInfo.getOff_time()) {
            if (!bookInfo.getIs_free().equals("false")) {
                binding.lyFree.setVisibility(View.VISIBLE);
                binding.freeCountdown.start(Long.valueOf(bookInfo.getIs_free()) * 1000);
            } else if (!bookInfo.getNearing_free().equals("false")) {
                binding.lyNearingFree.setVisibility(View.VISIBLE);
                binding.nearingFreeCountdown.start(Long.valueOf(bookInfo.getNearing_free()) * 1000);
            }
        } else {
            binding.lyFree.setVisibility(View.VISIBLE);
            // A non-zero off_time is passed to the countdown without the ×1000 scaling, and the
            // tip text and its icon are replaced for the takedown case.
            binding.freeCountdown.start(Long.valueOf(bookInfo.getOff_time()));
            binding.tvCountdownTips.setText("距离下架还有");
            binding.tvCountdownTips.setCompoundDrawables(null, null, null, null);
        }
        // For a month-VIP book the badge is always shown. The tip appears only when the user's
        // vip_type is "false", and it is highlighted from index 7 to the end of the string.
        if (bookInfo.getMonth_vip().equals("1")) {
            if (UserSession.getUserInfo().getVip_type().equals("false")) {
                binding.tvMonthviptips.setVisibility(View.VISIBLE);
                binding.tvMonthviptips.setText(NetworkUtils.highlight(getString(R.string.month_vip_book_go), 7, getString(R.string.month_vip_book_go).length()));
                binding.tvMonthviptips.setOnClickListener(this);
            }
            binding.ivMonthVip.setVisibility(View.VISIBLE);
        }
        if (bookInfo.getIs_finish()) {
            binding.tvStatus.setText("已完结");
        } else {
            binding.tvStatus.setText("连载至");
            try {
                // On a ParseException the stack trace is printed and the update-time text stays as
                // it was.
                Date updateDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bookInfo.getLast_update_chapter_date());
                binding.tvUpdateTime.setText(DateFormatUtils.getTimeAgo(context, updateDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // For a book already on the shelf the button is disabled, so addToBookshelf cannot run
        // from it.
        if (bookInfo.getIs_collection()) {
            binding.rbAddbookshelf.setText("已在书架");
            binding.rbAddbookshelf.setEnabled(false);
        } else
            binding.rbAddbookshelf.setText("加入书架");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The title shows only when the app bar is fully collapsed, meaning the absolute offset
        // equals the total scroll range. Until bookInfo arrives the title is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            binding.headBar.findViewById(R.id.ivHeadBack).setBackground(null);
        if (bookInfo != null) {
            if (Math.abs(verticalOffset) == Math.abs(appBarLayout.getTotalScrollRange())) {
                binding.headBar.setTitle(bookInfo.getBook_name());
            } else {
                binding.headBar.setTitle("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ry_change:
                // changeSimilarBooks reads the adapter's count, so nothing changes until
                // setupSimilarBooks has run.
                if (similarBooksAdapter != null) {
                    changeSimilarBooks(similarBooks);
                    similarBooksAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_read:
                MobclickAgent.onEvent(this, "um_event_bookdetail_read");
                openReader();
                break;
            case R.id.rb_addbookshelf:
                MobclickAgent.onEvent(this, "um_event_bookdetail_join_bookshelf");
                addToBookshelf();
                break;
            case R.id.rb_offlinedown:
                if (bookInfo != null) {
                    MobclickAgent.onEvent(this, "um_event_bookdetail_cache");
                    // This changes the shared bookInfo, so later openReader and addToBookshelf
                    // calls read 0 as the first chapter id.
                    bookInfo.setFirst_chapter_id(0);
                    // The dialog is built once, around the bookInfo present at the first tap, and
                    // reused after that.
                    if (readDownloadDialog == null) {
                        readDownloadDialog = new ReadDownloadDialog(context, R.style.ThirdShareDialog, bookInfo);
                    }
                    readDownloadDialog.show();
                }
                break;
            case R.id.bookdirectory://书籍目录
                if (bookInfo != null) {
                    MobclickAgent.onEvent(this, "um_event_bookdetail_catalog");
                    intent = new Intent(this, BookDirectoryActivity.class);
                    // BookDirectoryActivity reads these same four extra keys, with the chapter
                    // count sent as a string.
                    intent.putExtra("chapterInfo", String.valueOf(bookInfo.getChapter_count()));
                    intent.putExtra("bookid", bookId);
                    intent.putExtra("bookname", bookInfo.getBook_name());
                    intent.putExtra("isfinish", bookInfo.getIs_finish());
                    startActivity(intent);
                }
                break;
            case R.id.tv_monthviptips:
                if (UserSession.isLogin()) {
                    // Both screens are started by implicit action strings, and a guest sees a
                    // toast before the login screen opens.
                    startActivity(new Intent("android.intent.action.fyread_mine_month"));
                } else {
                    ToastUtils.show(getString(R.string.must_login_tips2));
                    startActivity(new Intent("android.intent.action.fyread_login"));
                }
                break;
            case R.id.iv_voice_sign:
                // Voice sign types other than 1 and 2, including the 0 it holds before the
                // response, do nothing.
                if (voiceSignType == 1) {
                    startActivity(new Intent("android.intent.action.fyread_voice_datail").putExtra("bookid", voiceBookId));
                } else if (voiceSignType == 2) {
                    startActivity(new Intent("android.intent.action.fyread_voice_more").putExtra("bookid", voiceBookId));
                }
                break;
            case R.id.ly_commentmore:
                intent = new Intent(context, BookCommentActivity.class);
                intent.putExtra("bookid", bookId);
                startActivity(intent);
                break;
            case R.id.ly_fans:
                MobclickAgent.onEvent(this, "um_event_bookdetail_fans");
                startActivity(new Intent(this, CheckBookRewardActivity.class).putExtra("bookid", bookId));
                break;
            case R.id.tv_reward:
                MobclickAgent.onEvent(this, "um_event_bookdetail_reward");
                if (bookInfo != null) {
                    // The reward dialog is created on first use and reused on later taps.
                    if (rewardDialog == null)
                        rewardDialog = new RewardDialog(context, bookInfo);
                    rewardDialog.show();
                }
                break;
        }
    }

    /**
     * 进入阅读界面
     */
    private void openReader() {
        // Nothing happens before the detail response. The local TextHistoryDao below shadows the
        // field of the same name.
        if (bookInfo != null) {
            TextHistoryDao textHistoryDao = new TextHistoryDao(this);
            BookData bookData = textHistoryDao.getTextHistoryInfo(bookId);
            ReadInfo readInfo = new ReadInfo();
            readInfo.setBook_id(bookInfo.getBook_id());
            readInfo.setBook_name(bookInfo.getBook_name());
            readInfo.setCover_url(bookInfo.getCover_url());
            readInfo.setChapter_count(bookInfo.getChapter_count());
            readInfo.setVoiceBookId(voiceBookId);
            readInfo.setVoiceSignType(voiceSignType);
            readInfo.setLast_update_chapter_id(bookInfo.getLast_update_chapter_id());
            //当有书籍阅读记录时，打开上次阅读章节
            if (bookData != null) {
                if (bookData.getLast_read_chapter_id() > 0) {
                    readInfo.setChapter_id(bookData.getLast_read_chapter_id());
                } else {
                    readInfo.setChapter_id(bookInfo.getFirst_chapter_id());
                }
                if (bookData.getStart_word() > 0) {
                    readInfo.setStart_word(bookData.getStart_word());
                } else {
                    readInfo.setStart_word(-1);
                }
            } else {//默认打开第一章
                readInfo.setChapter_id(bookInfo.getFirst_chapter_id());
                readInfo.setChapter_name(bookInfo.getFirst_chapter_name());
                readInfo.setStart_word(-1);
            }
            // The detail screen opens the reader with open_pos 0, while the directory screen uses
            // 1.
            readInfo.setRead_flag(2);
            readInfo.setOpen_pos(0);

            // The reading implementation, factory, ReadInfo and menus are all set on the manager
            // before openBookReading is called last.
            ReadingManager readingManager = new ReadingManager(this);
            readingManager.setiBookReading(new BookReading());
            readingManager.setiReadingManager(new DefaultReadingFactory());
            readingManager.setReadInfo(readInfo);

            ArrayList<IReadMenuItem> menus = new ArrayList<IReadMenuItem>();
            menus.add(new BookShareMenuItem());
            menus.add(new BookCommentMenuItem());
            menus.add(new MarkMenuItem());
            // An empty string means no linked book. A voice book takes priority, and the comic
            // menu item is added only when there is no voice book.
            if (!voiceBookId.equals("")) {
                menus.add(new VoiceBookMenuItem());
            } else if (!comicBookId.equals("")) {
                menus.add(new ComicBookMenuItem());
            }
            readingManager.setMenuItems(menus);
            readingManager.openBookReading();
        }
    }

    /**
     * 添加到书架
     */
    private void addToBookshelf() {
        if (bookInfo == null) {
            return;
        }
        if (bookInfo != null) {
            // The local record starts at the first chapter with start_word -1 and index 0, stamps
            // the current time as the update date, and stores the numeric status as a string in
            // is_finish.
            BookData bean = new BookData();
            bean.setBook_id(bookInfo.getBook_id());
            bean.setBook_name(bookInfo.getBook_name());
            bean.setAuthor_name(bookInfo.getAuthor_name());
            bean.setLast_update_chapter_id(bookInfo.getLast_update_chapter_id());
            bean.setLast_update_chapter_name(bookInfo.getLast_update_chapter_name());
            bean.setCover_url(bookInfo.getCover_url());
            bean.setLast_read_chapter_id(bookInfo.getFirst_chapter_id());
            bean.setStart_word(-1);
            bean.setCindex(0);
            bean.setAll_chapter(bookInfo.getChapter_count());
            bean.setSurplus(0);
            bean.setLast_update_chapter_date(new Date());
            bean.setIs_recommend(bookInfo.getIs_recommend());
            bean.setMonth_vip(bookInfo.getMonth_vip());
            bean.setIs_finish(String.valueOf(bookInfo.getStatus()));
            ArrayList<BookData> books = new ArrayList<>();
            books.add(bean);
            // The local history is written before any network call, so a later request failure
            // does not undo it.
            textHistoryDao.addBookListInfo(books);
            // first_chapter_id is zeroed before cacheBook and before the request below, so the API
            // call sends "0" as the chapter id.
            bookInfo.setFirst_chapter_id(0);
            // The cache manager is initialised with this context before cacheBook is called on it.
            BookCacheManager.getInstance().init(context);
            BookCacheManager.getInstance().cacheBook(bookInfo, 1, null);
        }
        Call<HttpResult<Object>> call = api.addBookshelf(UserSession.getUserId(), UserSession.getToken(),
                bookId, String.valueOf(bookInfo.getFirst_chapter_id()), "1");
        // Any response, whatever its status or body, marks the book as shelved. A failure leaves
        // the button enabled, with the local record already written, and tells the user.
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                binding.rbAddbookshelf.setText(getString(R.string.tv_inbookshelf));
                binding.rbAddbookshelf.setEnabled(false);
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                ToastUtils.show(getString(R.string.network_tips));
            }
        });
    }

    //换一批：把列表前面的书依次移到末尾
    public void changeSimilarBooks(List books) {
        // This moves the adapter's first getItemCount() items to the end, one at a time. For
        // example, if getItemCount() is 3, [A,B,C,D,E,F,G] becomes [D,E,F,G,A,B,C]. When
        // getItemCount() equals the size, the order is unchanged.
        LinkedList<Object> linkBookList = new LinkedList<>();
        for (int i = 0; i < similarBooksAdapter.getItemCount(); i++) {
            // Each pass removes the head of the list and appends it; linkBookList.get(i) is the
            // item just removed on this pass.
            linkBookList.add(books.get(0));
            books.remove(0);
            books.add(linkBookList.get(i));
        }
    }

    @Override
    public void onLeftClick() {//返回按钮
        finish();
    }

    @Override
    public void onRightClick() {//分享
        if (bookInfo == null) {
            return;
        }
        // The share dialog is built once, from the book's id, name and cover formatted into string
        // resources, and reused on later taps.
        if (shareDialog == null) {
            String bookId = String.valueOf(bookInfo.getBook_id());
            String bookName = bookInfo.getBook_name();
            ShareInfo info = new ShareInfo();
            info.setText(getString(R.string.share_bookinfo, bookName, bookId));
            info.setImageUrl(bookInfo.getCover_url());
            info.setTitle(getString(R.string.share_bookname, bookName));
            info.setUrl(getString(R.string.share_bookurl, bookId));
            info.setSite("示例小说");
            info.setSiteUrl("https://m.novelsite.example/");
            info.setShareType(4);
            shareDialog = new ShareDialog(context, info);
        }
        shareDialog.show();
    }

    //跳转评论详情界面
    public void onCommentClick(View view, BookCommentInfo comment) {
        MobclickAgent.onEvent(this, "um_event_detail_comment");
        Intent intent = new Intent(this, BookCommentDetailActivity.class);
        // The comment id travels under the "bookid" extra key.
        intent.putExtra("bookid", comment.getComment_id());
        startActivity(intent);
    }
}
