/*
 * Shows a paged, auto-scrolling image banner built from a list of BannerInfo passed in the
 * fragment arguments. initData reads the list and configures the pages, the dot indicator and
 * looping. initListener opens a tapped entry through BannerManager after logging two analytics
 * events. The resume and pause callbacks start and stop automatic paging, so the banner only turns
 * while the fragment is active.
 */
package com.valvovio.fyread.banner;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valvovio.fyread.banner.binding.FragmentBannerBinding;
import com.valvovio.fyread.banner.manager.BannerManager;
import com.valvovio.fyread.comment.base.BaseBindingFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BannerFragment extends BaseBindingFragment<FragmentBannerBinding> {
	
	private ConvenientBanner convenientBanner;
	private ArrayList<BannerInfo> bannerList;

	@Override
	protected void initData() {
		convenientBanner = binding.banner;
		// The fragment must be created with arguments holding the parcelable list under
		// BANNER_KEY, and this one list backs both the pages and the click lookup by position.
		bannerList = getArguments().getParcelableArrayList("BANNER_KEY");
		initBanner();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_banner;
	}

	@Override
	protected void initListener() {
		// Relies on convenientBanner having been assigned in initData, so initData has to run
		// before this.
		convenientBanner.setOnItemClickListener(new OnItemClickListener() {
			/**
			 * 点击事件
			 */
			@Override
			public void onItemClick(int position) {
				// Any failure here, such as a link_type that is not a number or a position outside
				// the list, is printed and the tap is dropped instead of crashing the screen.
				try {
					MobclickAgent.onEvent(getActivity(), "um_event_bookstore_recomment_banner");
					MobclickAgent.onEvent(getActivity(), "um_event_bookstore_banner");
					final BannerInfo bannerInfo = bannerList.get(position);
					int type = Integer.parseInt(bannerInfo.getLink_type());
					BannerManager.open(type, getActivity(), bannerInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 设置推荐图片滚动和导航
	 */
	private void initBanner() {
		convenientBanner.setPages(new CBViewHolderCreator() {
			@Override
			public BannerHolder createHolder() {
				return new BannerHolder();
			}
		}, bannerList)
				.setPageIndicator(new int[] { R.mipmap.banner_dot__unselected, R.mipmap.banner_dot_selected })
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
		// With only one image, looping is switched off so the single page is not cycled onto
		// itself.
		if (bannerList.size() == 1) {
			convenientBanner.setCanLoop(false);
		}
	}

	/**
	 * The 3000L passed below is the delay in milliseconds between automatic page turns.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 开始自动翻页
		convenientBanner.startTurning(3000L);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 停止翻页
		convenientBanner.stopTurning();
	}

}
