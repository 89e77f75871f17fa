/*
 * Shows a book's review pages from the novel site in a WebView and lets the page drive native UI
 * through a JavaScript bridge exposed as App. The page URL carries the book id from the intent and
 * the user's auth code, and the two tabs switch between the review and cpreview targets by
 * reloading it. Bridge calls store their arguments in activity fields and post message 1 or 2 to
 * the handler; each page start blanks those fields and posts message 1 again. An emoticon popup
 * slides the comment bar up and down by 225 dp, and the back key unwinds the popup, the input bar,
 * web history and then the activity.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentadex.quatetix.util.AuthUtil;
import com.zentadex.quatetix.util.ChannelUtil;
import com.zentadex.quatetix.util.StringUtil;
import com.keyboard.view.EmoticonsEditText;

public class BookCommentActivity extends BaseActivity implements
		com.keyboard.EmoticonsKeyboardPopup.OnKeyboardListener {
	WebView webView;
	ProgressBar progressBar;
	EmoticonsEditText commentInput;
	RelativeLayout inputLayout;
	/** 评论导航 */
	View navLayout;
	TextView optionButton;
	private TextView mengmengdaTab;
	private TextView zhangmengTab;
	/**
	 * Read from the int extra "book", which gives 0 when the extra is absent; it is put into every
	 * page URL.
	 */
	private int bookId;
	private String pageTitle;
	private String pageName = "书本评论";
	private com.keyboard.EmoticonsKeyboardPopup keyboardHelper;
	/**
	 * The four plugin values are written by the bridge and blanked on every page start;
	 * pluginParam4 decides whether the option button does anything.
	 */
	String pluginParam3;
	private String pluginParam2;
	String pluginParam1;
	private String pluginParam4;
	String pendingInput;
	String url = "";

	/**
	 * Built while the activity is constructed on the main thread, so it posts to that thread's
	 * looper; the bridge goes through it because JavaScript interface methods run on a WebView
	 * background thread.
	 */
	private Handler messageHandler = new CommentHandler(this);

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcomment_activity);
		bookId = getIntent().getIntExtra("book", 0);
		// The review target is the default, which matches the tab that initViews marks as
		// selected.
		url = "http://www.novelsite.example/app/land?target=review&book=" + bookId + "&auth_code="
				+ AuthUtil.getAuthCode(this);
		initViews();
		initKeyboard();
	}

	private void initViews() {
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		optionButton = (TextView) findViewById(R.id.tv_option);
		optionButton.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
		webView = (WebView) findViewById(R.id.wv);
		commentInput = (EmoticonsEditText) findViewById(R.id.et_comment);
		inputLayout = (RelativeLayout) findViewById(R.id.rl_input);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new CommentWebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		// A fully transparent background lets the layout behind show through wherever the page
		// draws nothing.
		webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
		// Page scripts reach JsBridge as the global App, for example App.showInput(name).
		webView.addJavascriptInterface(new JsBridge(BookCommentActivity.this),
				"App");
		findViewById(R.id.btn_send).setOnClickListener(
				new SendClickListener(this));
		findViewById(R.id.btn_face).setOnClickListener(this);
		navLayout = findViewById(R.id.ll_change_nav);
		mengmengdaTab = (TextView) findViewById(R.id.btn_mengmengda);
		zhangmengTab = (TextView) findViewById(R.id.btn_zhangmeng);
		mengmengdaTab.setSelected(true);
		mengmengdaTab.setOnClickListener(this);
		zhangmengTab.setOnClickListener(this);
	}

	public void initKeyboard() {
		// Binds the popup to commentInput, so this must run after initViews has looked that view
		// up.
		keyboardHelper = new com.keyboard.EmoticonsKeyboardPopup(this);
		keyboardHelper.setOnKeyboardListener(this);
		keyboardHelper.setConfig(ChannelUtil.getEmoticonsBuilder(this));
		keyboardHelper.setEditText(commentInput);
	}

	/**
	 * plugin and showInput only record values and post a message, while personDetail and
	 * beanStrore open activities directly.
	 */
	public class JsBridge {
		Context context;

		public JsBridge(Context context) {
			super();
			this.context = context;
		}

		@JavascriptInterface
		public void plugin(String param1, String param2, String param3,
				String param4) {
			pluginParam1 = param1;
			pluginParam2 = param2;
			pluginParam3 = param3;
			pluginParam4 = param4;
			messageHandler.sendEmptyMessage(0x1);
		}

		@JavascriptInterface
		public void showInput(String tousername) {
			pendingInput = tousername;
			messageHandler.sendEmptyMessage(0x2);
		}

		@JavascriptInterface
		public void personDetail(int member) {
			Intent intent = new Intent(BookCommentActivity.this,
					PersonDetailActivity.class);
			// The member id is sent as a String extra, so 42 becomes "42".
			intent.putExtra("userId", member + "");
			BookCommentActivity.this.startActivity(intent);
		}

		@JavascriptInterface
		public void beanStrore() {
			com.umeng.analytics.MobclickAgent.onEvent(BookCommentActivity.this, "商城");
			Intent intent = new Intent(BookCommentActivity.this,
					BeanStoreActivity.class);
			BookCommentActivity.this.startActivity(intent);
		}
	}

	public class CommentWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Uri uri = Uri.parse(url);
			// Links on the site's own host stay in this WebView. Anything else, including URIs
			// with no host such as tel:, goes to an external ACTION_VIEW activity.
			if ("www.novelsite.example".equals(uri.getHost())) {
				view.loadUrl(url);
				return true;
			}
			// A link that no app can open is dropped quietly; both branches return true, so the
			// WebView never loads the URL on its own.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException e) {
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Values are blanked before the new page loads, so the option button stays inert until
			// that page calls plugin again.
			pluginParam1 = "";
			pluginParam2 = "";
			pluginParam3 = "";
			pluginParam4 = "";
			messageHandler.sendEmptyMessage(0x1);
			inputLayout.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode,
				String description, String failingUrl) {
			// Stops the failed load and shows the no-network layout.
			BookCommentActivity.this.webView.stopLoading();
			findViewById(R.id.no_net_lay).setVisibility(View.VISIBLE);
		}
	}

	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar is hidden; a lower value, such as 40, shows the bar again if it was
			// hidden and sets its progress to that value.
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Steps back through web history first and closes the activity only when the history is
		// empty.
		case R.id.iv_back:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.btn_mengmengda:
			mengmengdaTab.setSelected(true);
			zhangmengTab.setSelected(false);
			// Each tab rebuilds the URL with a fresh auth code; the two tabs differ only in the
			// target, review or cpreview.
			url = "http://www.novelsite.example/app/land?target=review&book=" + bookId + "&auth_code="
					+ AuthUtil.getAuthCode(this);
			webView.loadUrl(url);
			break;
		case R.id.btn_zhangmeng:
			mengmengdaTab.setSelected(false);
			zhangmengTab.setSelected(true);
			url = "http://www.novelsite.example/app/land?target=cpreview&book=" + bookId
					+ "&auth_code=" + AuthUtil.getAuthCode(this);
			webView.loadUrl(url);
			break;
		case R.id.btn_face:
			keyboardHelper.showKeyboard();
			// Raises the input bar 225 dp over 500 ms to sit above the emoticon panel;
			// onKeyboardClosed runs the reverse animation, so the two distances must match.
			ObjectAnimator
					.ofFloat(
							inputLayout,
							"translationY",
							0,
							-com.keyboard.utils.KeyboardUtils
									.dpToPx(this, 225.0F))
					.setDuration(500).start();
			break;
		case R.id.tv_option:
			// Acts only when the page gave a fourth plugin value that is not null, not empty and
			// not the text "null"; it then calls the page's AppPlugin.page_do_next.
			if (!StringUtil.isEmpty(pluginParam4)
					&& !pluginParam4.equals("null")) {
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
		// The input bar is hidden each time the activity comes back to the foreground.
		inputLayout.setVisibility(View.GONE);
		com.umeng.analytics.c.a(pageName);
		com.umeng.analytics.c.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.c.b(pageName);
		com.umeng.analytics.c.a(this);
	}

	/***
	 * keyboard 插件事件
	 */
	@Override
	public void onKeyboardClosed() {
		ObjectAnimator
				.ofFloat(
						inputLayout,
						"translationY",
						-com.keyboard.utils.KeyboardUtils
								.dpToPx(this, 225.0F), 0)
				.setDuration(500).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean
		handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Any exception from dismissing the popup is ignored, so back handling always goes on.
			try {
				keyboardHelper.dismiss();
			} catch (Exception e) {
			}
			// Back first closes an open input bar and clears its text, then walks web history, and
			// finishes only when neither applies; every back press is consumed.
			if (inputLayout.isShown()) {
				commentInput.setText("");
				inputLayout.setVisibility(View.GONE);
				hideKeyboard();
				handled = true;
			} else {
				if (webView.canGoBack()) {
					webView.goBack();
					handled = true;
				} else {
					finish();
					handled = true;
				}
			}
		}
		return handled == false ? super.onKeyDown(keyCode, event) : handled;
	}

	@Override
	public void finish() {
		com.keyboard.utils.KeyboardUtils.hideSoftKeyboard(this);
		super.finish();
	}
}
