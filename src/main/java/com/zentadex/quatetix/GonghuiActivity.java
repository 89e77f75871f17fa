/*
 * Shows a book's guild page in a WebView, loaded with the book id and the stored auth code. Links
 * on the app's own host stay in the WebView; any other link is offered to external apps. A
 * JavaScript bridge named "App" lets the page set four plugin strings, which are cleared at every
 * page start and announced to the handler with message 1. The back key and back button use the
 * second string to choose between closing and asking the page to go back, and the option view acts
 * only when the fourth string is set.
 */
package com.zentadex.quatetix;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

public class GonghuiActivity extends BaseActivity {

	private ProgressBar progressBar;
	private WebView webView;
	/**
	 * Defaults to 0 and is sent in the URL even then, as book=0.
	 */
	private int bookId;
	TextView optionView;

	private String pageName = "书本公会页面";

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gonghui_activity);
		bookId = getIntent().getIntExtra("book", 0);
		initViews();

	}

	private void initViews() {
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
		optionView = (TextView) findViewById(R.id.tv_option);
		optionView.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.wv);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new ViewClient());
		webView.setWebChromeClient(new ChromeClient());
		webView.addJavascriptInterface(new AppJsInterface(this), "App");
		webView.loadUrl("https://app.novelapp.example/v1/land/guild?book=" + bookId + "&auth_code=" + UserPrefs.getAuthCode(this));
	}

	/**
	 * Written by the bridge on a WebView thread and by onPageStarted; empty and the text "null"
	 * both count as unset.
	 */
	String pluginArg0, pluginArg2;
	private String pluginArg1;
	private String pluginArg3;
	private Handler handler = new GonghuiHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// With history, closing happens only when pluginArg1 is unset; otherwise the page script
		// handles going back, and WebView.goBack is never called.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if (StringUtils.isEmpty(pluginArg1) || pluginArg1.equals("null")) {
				this.finish();
			} else {
				webView.loadUrl("javascript:AppPlugin.page_go_back()");
			}
		} else {
			// Without history, back finishes the screen and still passes the key to super.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			}
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.iv_back:
			// Unlike the key handler, this button finishes at once when there is no history.
			if (webView.canGoBack()) {
				if (StringUtils.isEmpty(pluginArg1) || pluginArg1.equals("null")) {
					this.finish();
				} else {
					webView.loadUrl("javascript:AppPlugin.page_go_back()");
				}
			} else {
				this.finish();
			}
			break;
		case R.id.tv_option:
			// The option view does nothing until the page has supplied a fourth plugin string.
			if (!StringUtils.isEmpty(pluginArg3) && !pluginArg3.equals("null")) {
				webView.loadUrl("javascript:AppPlugin.page_do_next()");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	public class ViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
			Uri uri = Uri.parse(webUrl);
			// The host must match exactly; any other host, including subdomains, goes to an
			// external VIEW intent.
			if ("app.novelapp.example".equals(uri.getHost())) {
				webView.loadUrl(webUrl);
				return true;
			}
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException e) {
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView webView, String webUrl, Bitmap bitmap) {
			// Clearing at page start keeps values from the previous page from steering back or
			// option clicks.
			pluginArg0 = "";
			pluginArg1 = "";
			pluginArg2 = "";
			pluginArg3 = "";
			handler.sendEmptyMessage(1);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Stops loading and shows the no-network layout over the page.
			webView.stopLoading();
			findViewById(R.id.no_net_lay).setVisibility(View.VISIBLE);
		}

	}

	public class AppJsInterface {
		Context context;

		public AppJsInterface(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void plugin(final String arg0, final String arg1, final String arg2, final String arg3) {
			// arg1 governs back behaviour and arg3 enables the option action; arg0 and arg2 are
			// only stored.
			pluginArg0 = arg0;
			pluginArg1 = arg1;
			pluginArg2 = arg2;
			pluginArg3 = arg3;
			handler.sendEmptyMessage(1);
		}

		public void fun2(String arg) {
			Toast.makeText(context, "调用fun2:" + arg, Toast.LENGTH_SHORT).show();
		}

	}

	public class ChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar hides; any lower value shows it again and sets the progress.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

}
