/*
 * Supplies each banner page's view: it inflates the item layout, keeps its ImageView and loads the
 * entry's image URL into it when the banner binds a position.
 */
package com.valvovio.fyread.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.valvovio.fyread.lib.utils.ImageLoader;

public class BannerHolder implements Holder<BannerInfo>{
	/**
	 * Set by createView and reused by UpdateUI, so each page needs its own holder, which the
	 * fragment's factory provides.
	 */
	private ImageView imageView;

	@Override
	public View createView(Context context) {
		View bannerLayout = LayoutInflater.from(context).inflate(R.layout.list_item_banner, null);
		imageView = (ImageView) bannerLayout.findViewById(R.id.iv_banner);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Only the ImageView is returned as the page, not the inflated root, and FIT_XY stretches
		// the image to fill it without keeping its aspect ratio.
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, BannerInfo data) {
		ImageLoader.loadImage(data.getImg_url(), imageView);
	}

}
