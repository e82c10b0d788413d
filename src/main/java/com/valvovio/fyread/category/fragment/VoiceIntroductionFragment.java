/*
 * Shows an audio book's description, its author, up to three recommended books and up to three
 * reward givers, and sends taps to other screens. newInstance packs the book id, the description
 * and three JSON strings into the arguments. initData first decodes them with parseArguments, then
 * bindViews looks up each view in getView() and fills it from the decoded data. onClick opens
 * VoiceDetailActivity for a recommended book, or VCRewardActivity for the fan ranking. Because the
 * views are looked up in initData, the view fields are null until it has run.
 */
package com.valvovio.fyread.category.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.activity.VCRewardActivity;
import com.valvovio.fyread.category.activity.VoiceDetailActivity;
import com.valvovio.fyread.category.entity.VoiceAuthorInfo;
import com.valvovio.fyread.category.entity.VoiceRecommendInfo;
import com.valvovio.fyread.category.entity.VoiceRewardInfo;
import com.valvovio.fyread.comment.base.BaseBindingFragment;
import com.valvovio.fyread.lib.ui.CircleImageView;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.google.gson.Gson;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 描述：听书介绍
 */

public class VoiceIntroductionFragment extends BaseBindingFragment implements View.OnClickListener {
    /**
     * Sent to VCRewardActivity when the fan ranking link is tapped.
     */
    private String bookId;
    private String voiceDescription;
    private VoiceAuthorInfo author;
    /**
     * Both lists are created fresh in each parseArguments call, so they are non-null once it has
     * run, even when the arguments are missing.
     */
    private LinkedList<VoiceRecommendInfo> recommendList;
    private LinkedList<VoiceRewardInfo> rewardList;

    TextView descriptionView;
    View authorLayout;
    ImageView authorPortrait;
    TextView authorNickname;
    TextView authorDescription;
    View fansRankDetailView;            //进入粉丝排行榜界面

    View recommend1Layout;
    ImageView recommend1Cover;
    TextView recommend1Name;
    TextView recommend1Author;

    View recommend2Layout;
    ImageView recommend2Cover;
    TextView recommend2Name;
    TextView recommend2Author;

    View recommend3Layout;
    ImageView recommend3Cover;
    TextView recommend3Name;
    TextView recommend3Author;

    /**
     * Dividers before the second and third recommendation slots; each is made visible only
     * together with its slot.
     */
    View recommendSplit1;
    View recommendSplit2;

    RelativeLayout reward1Layout;
    CircleImageView reward1Cover;
    TextView reward1Name;
    TextView reward1Description;

    RelativeLayout reward2Layout;
    CircleImageView reward2Cover;
    TextView reward2Name;
    TextView reward2Description;

    RelativeLayout reward3Layout;
    CircleImageView reward3Cover;
    TextView reward3Name;
    TextView reward3Description;

    /**
     * Made visible only when the reward list is empty.
     */
    TextView emptyRewardTips;

    /**
     * authorJsonInfo holds one JSON object. recommendJsonInfo and rewardJsonInfo hold JSON arrays
     * of objects, decoded in parseArguments.
     */
    public static VoiceIntroductionFragment newInstance(String bookid, String description, String authorJsonInfo, String recommendJsonInfo, String rewardJsonInfo) {
        Bundle args = new Bundle();
        args.putString("voice_bookid", bookid);
        args.putString("voice_description", description);
        args.putString("voiceauthor_info", authorJsonInfo);
        args.putString("voicerecommend_info", recommendJsonInfo);
        args.putString("voicereward_info", rewardJsonInfo);
        VoiceIntroductionFragment fragment = new VoiceIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voicedeintroduction;
    }

    @Override
    protected void initViews() {
        // Uses fansRankDetailView, which bindViews assigns during initData, so this listener can
        // only be set once initData has run.
        fansRankDetailView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Order matters: bindViews reads author, recommendList and rewardList, which
        // parseArguments fills.
        parseArguments();
        bindViews(getView());
    }

    /**
     * Without arguments, only the two empty lists are created; bookId, voiceDescription and author
     * stay null.
     */
    protected void parseArguments() {
        recommendList = new LinkedList<VoiceRecommendInfo>();
        rewardList = new LinkedList<VoiceRewardInfo>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getString("voice_bookid");
            voiceDescription = bundle.getString("voice_description");

            String authorJson = bundle.getString("voiceauthor_info");
            String recommendJson = bundle.getString("voicerecommend_info");
            String rewardJson = bundle.getString("voicereward_info");

            Gson gson = new Gson();
            // Gson maps the single author object directly to VoiceAuthorInfo.
            author = gson.fromJson(authorJson, VoiceAuthorInfo.class);
            try {
                // Each array element is turned back into a JSON string and decoded on its own by
                // Gson. Rewards are parsed first and share one try block with the recommendations.
                // A malformed reward array therefore stops parsing before any recommendation is
                // added, leaving recommendList empty while author is already set.
                JSONArray rewardJsonArray = new JSONArray(rewardJson);
                for (int i = 0; i < rewardJsonArray.length(); i++) {
                    VoiceRewardInfo rewardInfo = gson.fromJson(rewardJsonArray.get(i).toString(), VoiceRewardInfo.class);
                    rewardList.add(rewardInfo);
                }
                JSONArray recommendJsonArray = new JSONArray(recommendJson);
                for (int i = 0; i < recommendJsonArray.length(); i++) {
                    VoiceRecommendInfo recommendInfo = gson.fromJson(recommendJsonArray.get(i).toString(), VoiceRecommendInfo.class);
                    recommendList.add(recommendInfo);
                }
            } catch (JSONException e) {
                // A parse failure is only printed. The fragment continues with whatever entries
                // were added before the failure.
                e.printStackTrace();
            }

        }
    }

    /**
     * Looks up views inside the given root, so it needs an already created view; initData passes
     * getView().
     */
    protected void bindViews(View layoutView) {
        descriptionView = (TextView) layoutView.findViewById(R.id.tv_voice_description);
        authorPortrait = (ImageView) layoutView.findViewById(R.id.iv_voiceauthor_portrait);
        authorNickname = (TextView) layoutView.findViewById(R.id.tv_voiceauthor_nickname);
        authorDescription = (TextView) layoutView.findViewById(R.id.tv_voiceauthor_description);
        authorLayout = layoutView.findViewById(R.id.ly_voiceauthor);
        descriptionView = (TextView) layoutView.findViewById(R.id.tv_voice_description);

        recommend1Layout = layoutView.findViewById(R.id.ly_recommendvoice1);
        recommend1Cover = (ImageView) layoutView.findViewById(R.id.iv_recommendvoicecover1);
        recommend1Name = (TextView) layoutView.findViewById(R.id.tv_recommendvoicename1);
        recommend1Author = (TextView) layoutView.findViewById(R.id.tv_recommendvoiceauthor1);

        recommend2Layout = layoutView.findViewById(R.id.ly_recommendvoice2);
        recommend2Cover = (ImageView) layoutView.findViewById(R.id.iv_recommendvoicecover2);
        recommend2Name = (TextView) layoutView.findViewById(R.id.tv_recommendvoicename2);
        recommend2Author = (TextView) layoutView.findViewById(R.id.tv_recommendvoiceauthor2);

        recommend3Layout = layoutView.findViewById(R.id.ly_recommendvoice3);
        recommend3Cover = (ImageView) layoutView.findViewById(R.id.iv_recommendvoicecover3);
        recommend3Name = (TextView) layoutView.findViewById(R.id.tv_recommendvoicename3);
        recommend3Author = (TextView) layoutView.findViewById(R.id.tv_recommendvoiceauthor3);

        recommendSplit1 = layoutView.findViewById(R.id.vw_recommend_split1);
        recommendSplit2 = layoutView.findViewById(R.id.vw_recommend_split2);

        reward1Layout = (RelativeLayout) layoutView.findViewById(R.id.ly_rewarduser1);
        reward1Cover = (CircleImageView) layoutView.findViewById(R.id.iv_rewardusercover1);
        reward1Name = (TextView) layoutView.findViewById(R.id.tv_rewardusername1);
        reward1Description = (TextView) layoutView.findViewById(R.id.tv_rewarddescription1);

        reward2Layout = (RelativeLayout) layoutView.findViewById(R.id.ly_rewarduser2);
        reward2Cover = (CircleImageView) layoutView.findViewById(R.id.iv_rewardusercover2);
        reward2Name = (TextView) layoutView.findViewById(R.id.tv_rewardusername2);
        reward2Description = (TextView) layoutView.findViewById(R.id.tv_rewarddescription2);

        reward3Layout = (RelativeLayout) layoutView.findViewById(R.id.ly_rewarduser3);
        reward3Cover = (CircleImageView) layoutView.findViewById(R.id.iv_rewardusercover3);
        reward3Name = (TextView) layoutView.findViewById(R.id.tv_rewardusername3);
        reward3Description = (TextView) layoutView.findViewById(R.id.tv_rewarddescription3);

        emptyRewardTips = (TextView) layoutView.findViewById(R.id.tv_empty_reward_tips);

        fansRankDetailView = layoutView.findViewById(R.id.tv_fansrankdetail);


        // From here on, views are filled from the decoded data. Each recommendation and reward
        // slot is touched only when its list has an entry at that index. Slots beyond the list
        // size keep the visibility set in the layout.
        descriptionView.setText(this.voiceDescription);

        authorNickname.setText(author.getAuthor_name());
        authorDescription.setText(author.getDescription());
        authorLayout.setOnClickListener(this);
        ImageLoader.loadImage(author.getCover_url(), authorPortrait);

        // Example: with two recommendations, slots 1 and 2 and the first divider become visible
        // and clickable. Slot 3 and the second divider are left as the layout set them.
        if (recommendList.size() > 0) {
            recommend1Layout.setVisibility(View.VISIBLE);
            recommend1Layout.setOnClickListener(this);
            recommend1Author.setText(recommendList.get(0).getAuthor_name());
            recommend1Name.setText(recommendList.get(0).getBook_name());
            ImageLoader.loadImage(recommendList.get(0).getCover_url(), recommend1Cover);
        }
        if (recommendList.size() > 1) {
            recommendSplit1.setVisibility(View.VISIBLE);
            recommend2Layout.setVisibility(View.VISIBLE);
            recommend2Layout.setOnClickListener(this);
            recommend2Author.setText(recommendList.get(1).getAuthor_name());
            recommend2Name.setText(recommendList.get(1).getBook_name());
            ImageLoader.loadImage(recommendList.get(1).getCover_url(), recommend2Cover);
        }
        if (recommendList.size() > 2) {
            recommendSplit2.setVisibility(View.VISIBLE);
            recommend3Layout.setVisibility(View.VISIBLE);
            recommend3Layout.setOnClickListener(this);
            recommend3Author.setText(recommendList.get(2).getAuthor_name());
            recommend3Name.setText(recommendList.get(2).getBook_name());
            ImageLoader.loadImage(recommendList.get(2).getCover_url(), recommend3Cover);
        }

        // Reward slots follow the same rule, except that an empty list reveals the empty-reward
        // tip instead. Example: one reward shows slot 1 with its avatar, its nick name and its
        // score formatted through voice_reward_text.
        if (rewardList.size() > 0) {
            reward1Layout.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(rewardList.get(0).getUser_image(), reward1Cover);
            reward1Name.setText(rewardList.get(0).getNick_name());
            reward1Description.setText(getString(R.string.voice_reward_text, rewardList.get(0).getScore()));
        } else {
            emptyRewardTips.setVisibility(View.VISIBLE);
        }
        if (rewardList.size() > 1) {
            reward2Layout.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(rewardList.get(1).getUser_image(), reward2Cover);
            reward2Name.setText(rewardList.get(1).getNick_name());
            reward2Description.setText(getString(R.string.voice_reward_text, rewardList.get(1).getScore()));
        }
        if (rewardList.size() > 2) {
            reward3Layout.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(rewardList.get(2).getUser_image(), reward3Cover);
            reward3Name.setText(rewardList.get(2).getNick_name());
            reward3Description.setText(rewardList.get(2).getScore());
            reward3Description.setText(getString(R.string.voice_reward_text, rewardList.get(2).getScore()));
        }
    }

    @Override
    public void onClick(View view) {
        // These branches are reachable only from layouts made clickable in bindViews. Each layout
        // was made clickable only when the list had that index, so get(0), get(1) and get(2) stay
        // in range.
        if (view == recommend1Layout) {
            VoiceDetailActivity.start(getActivity(), recommendList.get(0).getBook_id());
        } else if (view == recommend2Layout) {
            VoiceDetailActivity.start(getActivity(), recommendList.get(1).getBook_id());
        } else if (view == recommend3Layout) {
            VoiceDetailActivity.start(getActivity(), recommendList.get(2).getBook_id());
        } else if (view == fansRankDetailView) {
            // The fan ranking screen receives the book id read from the arguments.
            VCRewardActivity.start(getActivity(), bookId);
        }
    }
}
