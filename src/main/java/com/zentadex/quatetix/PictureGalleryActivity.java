/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the "imgs" extra, opening at
 * the position given by "index" (0 when absent). Taps on pages go to a GalleryPageListener.
 * Lifecycle calls report the page to MobclickAgent.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zentadex.quatetix.adapter.ImageShowAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * 图片预览
 */
public class PictureGalleryActivity extends BaseActivity {
	
	private ViewPager pager;
	private String[] imageUrls;
	private int startIndex;
	private ImageView imageView;
	private String umengPageName = "PictureGalleryActivity";
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picturegallery_activity);
		imageUrls = getIntent().getStringArrayExtra("imgs");
		startIndex = getIntent().getIntExtra("index", 0);
		initViews();
	}

	private void initViews() {
		pager = (ViewPager)findViewById(R.id.vp_gallery);
		ImageShowAdapter adapter = new ImageShowAdapter(this, imageUrls);
		// The click listener is set before the adapter is attached to the pager.
		adapter.setClickListener(new GalleryPageListener(this));
		pager.setAdapter(adapter);
		// Called after setAdapter, because the pager can only move to a page once it has pages.
		pager.setCurrentItem(startIndex);
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
	}
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(umengPageName);
		MobclickAgent.onResume(this);
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(umengPageName);
		MobclickAgent.onPause(this);
	}
}
