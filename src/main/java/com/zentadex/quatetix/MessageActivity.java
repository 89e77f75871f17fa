/*
 * Shows the user's messages as a web page in a WebView, loaded with the stored auth code as a URL
 * parameter. A WebChromeClient drives the progress bar. A WebViewClient keeps link navigation
 * inside the view and shows the no-network layout when loading fails. Back steps through the
 * WebView's history before leaving the screen.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

public class MessageActivity extends BaseActivity {
	private WebView webView;
	private ProgressBar progressBar;
	private int bookId;
	private String logTag = "MessageActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_activity);
		bookId = getIntent().getIntExtra("book", 0);
		initViews();
	}
	
	private void initViews() {
		setTitleText("消息");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		
		progressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
		webView = (WebView) findViewById(R.id.wv);
		WebSettings webSetting = webView.getSettings();
		// JavaScript is enabled for the loaded message page.
		webSetting.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ProgressChromeClient());
		String url = "https://app.sample.example/v1/land/message?auth_code="+UserPrefs.getAuthCode(this);
		webView.loadUrl(url);
		webView.setWebViewClient(new MessageWebClient());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves back through pages opened inside the WebView; the activity only handles it
		// when there is no history left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int progress) {
			// At 100 the bar is hidden; any lower value shows it again and sets its progress, so
			// each new page load brings it back.
			if (progress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(progress);
			}
			super.onProgressChanged(view, progress);
		}
	}
	
	public class MessageWebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in this same view and returning true keeps every link inside the
			// WebView rather than passing it to another app.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			// Stops the failed load and reveals no_net_lay over the page.
			webView.stopLoading();
			findViewById(R.id.no_net_lay).setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(logTag);
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(logTag);
		MobclickAgent.onPause(this);
	}
}
