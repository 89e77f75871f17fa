/*
 * Shows a chapter's review web page in a WebView and links it to native input and navigation.
 * onCreate builds the page URL from the intent's book and chapter plus the auth code. initViews
 * loads that URL, installs the web clients and exposes JsBridge as "App"; initKeyboard binds the
 * emoticon popup to the comment box. Page script reports page state and input requests through
 * JsBridge, which posts messages 1 and 2 to the handler. PageWebViewClient resets that state at
 * every page start, and the back key and back button use pageType to decide between history and
 * finishing.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentadex.quatetix.util.AuthUtil;
import com.zentadex.quatetix.util.ChannelUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.keyboard.EmoticonsPopup;
import com.keyboard.utils.KeyboardUtils;
import com.keyboard.view.EmoticonsEditText;
import com.umeng.analytics.MobclickAgent;

public class ChapterCommentActivity extends BaseActivity implements 
EmoticonsPopup.OnCloseListener {

	private String pageName = "章评页面";

	/**
	 * Used both to build the landing URL and to decide which links stay inside the WebView; https
	 * links to any other host are handed to other apps.
	 */
	private static final String PAGE_HOST = "www.quatetix.com";

	private int bookId;
	private String chapterId;
	String pageUrl = "";

	WebView webView;
	ProgressBar progressBar;
	String pageType;
	private String pageSubtype;
	String pageExtra;
	private String nextPage;
	TextView optionView;

	/**
	 * Receives what=1 after the page state fields change and what=2 after the page asks for the
	 * comment input.
	 */
	private Handler handler = new ChapterCommentHandler(this);
	private EmoticonsPopup inputPanel;
	RelativeLayout inputLayout;
	EmoticonsEditText commentInput;
	String commentHint;

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcomment_activity);
		// Missing extras leave bookId at 0 and chapterId null, and both are still written into the
		// query string.
		bookId = getIntent().getIntExtra("book", 0);
		chapterId = getIntent().getStringExtra("chapter");
		pageUrl = "https://" + PAGE_HOST + "/app/land?target=chapter_review&book="
				+ bookId + "&auth_code=" + AuthUtil.getAuthCode(this) + "&chapter="
				+ chapterId;
		initViews();
		initKeyboard();
	}

	private void initViews() {
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.ll_change_nav).setVisibility(View.GONE);
		optionView = (TextView) findViewById(R.id.tv_option);
		optionView.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
		webView = (WebView) findViewById(R.id.wv);
		commentInput = (EmoticonsEditText)findViewById(R.id.et_comment);
		inputLayout = (RelativeLayout) findViewById(R.id.rl_input);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(pageUrl);
		webView.setWebViewClient(new PageWebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
		// Page script reaches the JsBridge methods through the global name "App".
		webView.addJavascriptInterface(new JsBridge(this), "App");
		findViewById(R.id.btn_send).setOnClickListener(new SendCommentListener(this));
		findViewById(R.id.btn_face).setOnClickListener(this);
	}

	public void initKeyboard() {
		inputPanel = new EmoticonsPopup(this);
		inputPanel.setOnCloseListener(this);// 输入面板监听
		inputPanel.setEmoticonsConfig(ChannelUtil.getEmoticonsBuilder(this));
		inputPanel.setEditText(commentInput);// 绑定输入框
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Order matters: dismiss the emoticon popup first, ignoring any exception, then close the
		// input bar if it is showing; only otherwise is history or finish considered.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			try {
				inputPanel.dismiss();
			} catch (Exception ex) {
			}
			if (inputLayout.isShown()) {
				commentInput.setText("");
				inputLayout.setVisibility(View.GONE);
				hideKeyboard();
			} else if (webView.canGoBack()) {
				// On a "本章的萌" page, back destroys the WebView and leaves the activity instead of
				// stepping back in history.
				if (pageType.equals("本章的萌")) {
					webView.destroy();
					finish();
				} else {
					webView.goBack();
				}
			} else {
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}

		// Returning true consumes the back key, so the base class does not also finish the
		// activity.
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			if (webView.canGoBack()) {
				if (pageType.equals("本章的萌")) {
					webView.destroy();
					finish();
				} else {
					webView.goBack();
				}
			} else {
				finish();
			}
			break;
		case R.id.btn_face:
			// 弹出表情
			inputPanel.show();
			// Slides the input bar up 225dp over 500ms to clear the popup; onClose slides it back
			// by the same distance.
			ObjectAnimator.ofFloat(inputLayout, "translationY", 0.0f, 
					-KeyboardUtils.dpToPx(
							this, 225f)).setDuration(500).start();
			break;
		case R.id.tv_option:
			// The page may report nextPage as the literal text "null", so that is treated like
			// empty; otherwise the page's own AppPlugin.page_do_next() is called.
			if (!StringUtil.isEmpty(nextPage)
					&& !nextPage.equals("null")) {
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
		inputLayout.setVisibility(View.GONE);
		MobclickAgent.a(pageName);
		MobclickAgent.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.b(pageName);
		MobclickAgent.a(this);
	}

	@Override
	public void onClose() {
		// Called by EmoticonsPopup when it closes, through the listener set in initKeyboard.
		ObjectAnimator.ofFloat(inputLayout, "translationY"
				, -KeyboardUtils.dpToPx(this, 225f), 0.0f)
				.setDuration(500).start();
	}

	@Override
	public void finish() {
		KeyboardUtils.closeSoftKeyboard(this);
		super.finish();
	}
	
	/**
	 * WebView runs bridge methods on a background thread, not the UI thread, so these methods only
	 * store values and post handler messages.
	 */
	public class JsBridge {
		Context context;

		public JsBridge(Context ctx) {
			context = ctx;
		}

		@JavascriptInterface
		public void plugin(String pageType, String pageSubtype, String pageExtra,
				String nextPage) {
			ChapterCommentActivity.this.pageType = pageType;
			ChapterCommentActivity.this.pageSubtype = pageSubtype;
			ChapterCommentActivity.this.pageExtra = pageExtra;
			ChapterCommentActivity.this.nextPage = nextPage;
			handler.sendEmptyMessage(1);
		}
		
		@JavascriptInterface
		public void showInput(String text) {
			commentHint = text;
			handler.sendEmptyMessage(2);
		}
		
		@JavascriptInterface
		public void personDetail(String userId) {
			Intent intent = new Intent(ChapterCommentActivity.this,
					PersonDetailActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
		}
		
		@JavascriptInterface
		public void beanStrore() {
			MobclickAgent.onEvent(ChapterCommentActivity.this, "商城");
			Intent intent = new Intent(ChapterCommentActivity.this, BeanStoreActivity.class);
			startActivity(intent);
		}
		
	}

	public class PageWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Both branches return true, so the WebView never loads a URL by itself. If no app can
			// open an external link, the link is dropped silently.
			if (isAppPage(url)) {
				view.loadUrl(url);
			} else {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
				}
			}
			return true;
		}

		private boolean isAppPage(String url) {
			Uri uri = Uri.parse(url);
			// Example: "http" on the same host fails the scheme check and opens externally; the
			// host match ignores case.
			return "https".equalsIgnoreCase(uri.getScheme())
					&& PAGE_HOST.equalsIgnoreCase(uri.getHost());
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Clears the previous page's state so a stale nextPage cannot drive tv_option, then
			// posts message 1 and hides the input bar.
			pageType = "";
			pageSubtype = "";
			pageExtra = "";
			nextPage = "";
			handler.sendEmptyMessage(1);
			inputLayout.setVisibility(View.GONE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Stops loading and shows the no_net_lay overlay.
			webView.stopLoading();
			findViewById(R.id.no_net_lay).setVisibility(View.VISIBLE);
		}
	}

	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Hidden at 100; any lower value makes the bar visible again and updates it.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE)
					progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
}
