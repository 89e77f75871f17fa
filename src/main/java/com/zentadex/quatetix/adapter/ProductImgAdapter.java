/*
 * Supplies a pager with one full-size, center-cropped ImageView per image URL. instantiateItem
 * builds a new ImageView for each page, starts its image load, adds it to the container and
 * returns the view itself as the page key. isViewFromObject then matches by identity and
 * destroyItem removes that same view, so page views are never reused.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductImgAdapter extends PagerAdapter {
	
	private List<String> images;
	private Context context;

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public ProductImgAdapter(Context context,List<String> images){
		this.context = context;
		this.images = images;
	}
	
	@Override
	public int getCount() {
		// images must be non-null before the pager asks for its count.
		return this.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the view itself, so it can be removed directly.
        container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView =new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // MATCH_PARENT in both directions makes each page fill the pager.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(images.get(position), imageView,ImageOptions.getOptions());
        container.addView(imageView);
		return imageView;
	}

}
