/*
 * Shows one image from the "img" extra full screen and closes when it is tapped. ImageLoader loads
 * the image and reports progress to an ImageLoadListener that is given this activity. progressBar
 * is package-private, so that listener can reach it. Lifecycle calls report the page to
 * MobclickAgent.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 图片预览
 */
public class PictureViewerActivity extends BaseActivity {
	
	private String imageUrl;
	private ImageView imageView;
	private String umengPageName = "PictureViewerActivity";
	View progressBar;
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pictureviewer_activity);
		imageUrl = getIntent().getStringExtra("img");
		initViews();
	}

	private void initViews() {
		imageView = (ImageView)findViewById(R.id.iv_viewer);
		progressBar = findViewById(R.id.progressBar1);
		// The listener gets the activity itself rather than the view, so that it can reach the
		// progress bar.
		ImageLoader.getInstance().displayImage(imageUrl, imageView, new ImageLoadListener(this));
		// This activity is the click listener, and onClick closes the screen for this view id.
		imageView.setOnClickListener(this);
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_viewer:
			finish();
			break;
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
