/*
 * Feeds a looping banner ViewPager by padding the list with one extra page at each end and mapping
 * every pager position back to a real banner index. Image views are built once per pager position
 * and cached in cachedViews. destroyItem never removes them, so they stay in the container.
 * Returning POSITION_NONE makes a data change re-instantiate every page, and clearCache makes
 * those calls build fresh views. Each view's click listener is bound to its real banner index.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentadex.quatetix.entity.Banner;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentadex.quatetix.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

	List<Banner> banners;
	private List<ImageView> cachedViews;
	Context context;
	private OnBannerClickListener clickListener;
	private int currentPage;

	public List<Banner> getBanners() {
		return banners;
	}

	public void setBanners(List<Banner> banners) {
		this.banners = banners;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public OnBannerClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(OnBannerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public BannerPagerAdapter(Context context, List<Banner> banners) {
		this.context = context;
		this.setBanners(banners);
		cachedViews = new ArrayList<ImageView>();
	}

	@Override
	public int getCount() {
		// Two extra pages: position 0 mirrors the last banner and position size+1 mirrors the
		// first.
		return banners.size() + 2;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	/**
	 * Left empty, so pages stay attached to the container and cached views remain usable.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public void clearCache() {
		cachedViews.clear();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Example with 3 banners (count 5): positions 0 to 4 map to 2, 0, 1, 2, 0. Position 4
		// first gives 3, which equals size and wraps to 0. Position 0 maps to size-1, so at least
		// one banner is assumed.
		int realPosition;
		if (position > 0) {
			realPosition = position - 1;
		} else {
			realPosition = banners.size() - 1;
		}

		if (realPosition == banners.size())
			realPosition = 0;

		// Pads the cache with nulls so that get and set at this position are in range.
		while (cachedViews.size() <= position) {
			cachedViews.add(null);
		}
		ImageView imageView = cachedViews.get(position);
		// A view is created, loaded and added to the container only the first time a position is
		// seen; later calls return the cached view unchanged.
		if (imageView == null) {
			imageView = createImageView(realPosition);
			cachedViews.set(position, imageView);
			ViewGroup view = (ViewGroup) imageView.getParent();
			if (view != null) {
				view.removeView(imageView);
			}
			ImageLoader.getInstance().displayImage(banners.get(realPosition).getImg_url(), imageView, ImageOptions.getDisplayOptions());
			container.addView(imageView);
		}
		return imageView;
	}

	private ImageView createImageView(int position) {
		ImageView bannerCover = new ImageView(context);
		bannerCover.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bannerCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The listener gets the real banner index, not the pager position.
		bannerCover.setOnClickListener(new BannerClickListener(this, position));
		return bannerCover;
	}

	public void setUrl(String url) {
	}

	/**
	 * True only when the whole string parses as a base-10 int; null also gives false, since
	 * parseInt throws NumberFormatException for it.
	 */
	public boolean isNumeric(String str) {
		boolean result = true;
		try {
			Integer.parseInt(str);
		} catch (NumberFormatException e) {
			result = false;
		}
		return result;

	}

	public interface OnBannerClickListener {
		public void onBannerClick(int pos);
	}

}
