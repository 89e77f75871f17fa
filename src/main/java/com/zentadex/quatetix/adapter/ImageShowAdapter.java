/*
 * Supplies a ViewPager with one full-width image page per URL in the array. instantiateItem builds
 * a fresh view for each page, adds it to the pager and returns that view itself as the page key.
 * isViewFromObject and destroyItem depend on this, comparing and removing that same object. A URL
 * containing "gif" gets a Glide GIF view, and any other URL gets a zoomable TouchImageView loaded
 * through Universal Image Loader. Taps on non-GIF pages go to the listener given to
 * setClickListener.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.view.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageShowAdapter extends PagerAdapter {
	private String[] imageUrls;
	private Context context;

	public ImageShowAdapter(Context context, String[] imageUrls) {
		this.imageUrls = imageUrls;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null URL array counts as zero pages.
		return imageUrls == null ? 0 : imageUrls.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * Receives taps from non-GIF pages, so it must be set before such a page can be tapped,
	 * because the page's handler calls it directly.
	 */
	ImageClickListener clickListener;

	public ImageClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(ImageClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface ImageClickListener {
		public void onImageClick();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = null;
		// GIFs are shown by Glide, other images in a zoomable view
		if (imageUrls[position].contains("gif")) {
			view = new ImageView(context);
			view.setLayoutParams(new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			// DATA caches the original download on disk, so swiping back to a GIF can decode it
			// again without refetching.
			Glide
			.with(context)
			.asGif()
			.load(imageUrls[position])
			.diskCacheStrategy(
					DiskCacheStrategy.DATA).into(view);
			((ViewPager) container).addView(view);
		} else {
			TouchImageView timageview = new TouchImageView(context);
			view = timageview;
			view.setLayoutParams(new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			ImageLoader.getInstance().displayImage(imageUrls[position], view,
					ImageOptions.defaultOptions());
			((ViewPager) container).addView(view);
			timageview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					clickListener.onImageClick();
				}
			});
		}
		return view;
	}

}
