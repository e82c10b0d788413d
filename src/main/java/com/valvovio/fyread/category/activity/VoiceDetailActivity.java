/*
 * Shows an audiobook as two stacked pages, introduction and directory, and plays the episode the
 * user picks. initData fetches the book detail, and its reply builds both fragments and reveals
 * the introduction. Picking an episode writes a listening-history entry, then plays the episode's
 * audio address. When the picked row has no address, the whole directory is fetched as tag 1 and
 * the matching episode is played from that reply. Only one MediaPlayer is kept at a time, and it
 * is released when the screen is destroyed.
 */
package com.valvovio.fyread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvovio.fyread.category.CategoryApi;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.entity.VoiceHistory;
import com.valvovio.fyread.category.fragment.VoiceDirectoryFragment;
import com.valvovio.fyread.category.fragment.VoiceIntroductionFragment;
import com.valvovio.fyread.category.manager.VoiceHistoryManager;
import com.valvovio.fyread.comment.activity.BaseNetActivity;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.ToastUtils;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import java.io.IOException;

/**
 * 听书详情：简介与目录两页；点目录的一集即记为收听历史并用 MediaPlayer 播放
 */
public class VoiceDetailActivity extends BaseNetActivity<CategoryApi> implements View.OnClickListener, VoiceDirectoryFragment.ChapterClickListener {
    private String bookId;
    private String chapterCount;
    private View introTab;
    private View directoryTab;
    private Fragment introFragment;
    private VoiceDirectoryFragment directoryFragment;
    private MediaPlayer player;
    /**
     * Id of the episode awaited from the tag 1 directory reply; it stays set after playback
     * starts.
     */
    private int playingChapterId;

    public static void start(Context context, String bookId) {
        context.startActivity(new Intent(context, VoiceDetailActivity.class).putExtra("bookid", bookId));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_voice_detail);
    }

    @Override
    protected void initViews() {
        introTab = findViewById(R.id.tv_voice_intro);
        directoryTab = findViewById(R.id.tv_voice_directory);
    }

    @Override
    protected void initData() {
        bookId = getIntent().getStringExtra("bookid");
        request(api.getVoiceDetail(UserSession.getUserId(), UserSession.getToken(), bookId, "1"));
    }

    @Override
    protected void initListener() {
        introTab.setOnClickListener(this);
        directoryTab.setOnClickListener(this);
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
        // Tag 1 marks the directory fetched by onChapterSelected; any other tag is read as the
        // detail object.
        if (tag == 1) {
            for (Object chapter : ((BaseListEntity) content).getData()) {
                // Each episode whose id equals playingChapterId is passed to play. If none
                // matches, nothing plays.
                if (((ChapterInfo) chapter).getChapter_id() == playingChapterId) {
                    play(((ChapterInfo) chapter).getVoice_url());
                }
            }
            return;
        }
        JsonObject detail = (JsonObject) content;
        ((HeadBar) findViewById(R.id.headBar)).setTitle(detail.get("book_name").getAsString());
        // description is read as a plain string, while author, recommend and reward go through
        // toString, which hands their JSON text to the fragment, quotes included.
        introFragment = VoiceIntroductionFragment.newInstance(bookId, detail.get("description").getAsString(),
                detail.get("author").toString(), detail.get("recommend").toString(), detail.get("reward").toString());
        // Kept because the fallback directory fetch uses it as the page size.
        chapterCount = detail.get("chapter_count").getAsString();
        directoryFragment = VoiceDirectoryFragment.newInstance(bookId, chapterCount);
        directoryFragment.setChapterClickListener(this);
        // Both pages are added to the same container and the directory is hidden, so the
        // introduction shows first.
        getSupportFragmentManager().beginTransaction().add(R.id.ly_voice_content, introFragment)
                .add(R.id.ly_voice_content, directoryFragment).hide(directoryFragment).commit();
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onClick(View view) {
        // Tab taps before the detail reply arrives are ignored, since neither fragment exists yet.
        if (introFragment == null) {
            return;
        }
        // A tap on the intro tab shows the introduction; any other tap, in practice the directory
        // tab, shows the directory.
        boolean intro = view == introTab;
        getSupportFragmentManager().beginTransaction().show(intro ? introFragment : directoryFragment)
                .hide(intro ? directoryFragment : introFragment).commit();
    }

    @Override
    public void onChapterSelected(ChapterInfo chapterInfo) {
        VoiceHistory history = new VoiceHistory();
        history.setBook_id(bookId);
        history.setHistorychapter_id(String.valueOf(chapterInfo.getChapter_id()));
        history.setExtra(chapterInfo.getChapter_name());
        // History is written before playback starts, so an episode is recorded even if its audio
        // fails to play.
        new VoiceHistoryManager(this).replace(history);
        directoryFragment.updateHistoryView();
        if (chapterInfo.getVoice_url() != null) {
            play(chapterInfo.getVoice_url());
        } else {
            // 继续收听一行只有章节 id 与名字：从目录取该集的音频地址
            playingChapterId = chapterInfo.getChapter_id();
            // Requests page 1 in order "0" (ascending, per CategoryApi) with chapterCount as the
            // page size. For example, 120 episodes arrive as one page of 120, so the awaited id is
            // found in a single reply.
            request(1, api.getVoiceChapters(UserSession.getUserId(), UserSession.getToken(), "1", bookId, "1", "0", chapterCount, "1", "4.0"));
        }
    }

    private void play(String url) {
        // Releasing the old player first stops the previous episode before the next one begins.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        // prepareAsync returns at once; playback starts only when this callback fires.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            // A data source that cannot be opened shows a toast instead of playing.
            ToastUtils.show("播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only after the first play call, hence the null check.
        if (player != null) {
            player.release();
        }
    }
}
