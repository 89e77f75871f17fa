/*
 * Hosts a WebView that loads either a URL passed in the intent or a landing page built from a
 * numeric type, an optional book id and the stored subsite and auth code. The view client sends
 * in-app scheme links to native screens and loads every other link in place. The JavaScript bridge
 * "App" lets the page set four plugin strings, open sharing, recharge or membership screens. The
 * chrome client drives the progress bar and opens an image picker whose result returns through
 * onActivityResult. The plugin strings are cleared at each page start and set again by the page;
 * back handling reads the second string, the option view reads the fourth, and every change posts
 * message 1 to the handler.
 */
package com.zentadex.quatetix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentadex.quatetix.util.ShareHelper;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;

public class EasyWebActivity extends BaseActivity {

	private ProgressBar progressBar;
	private WebView webView;
	/**
	 * Intent extra "book"; 0 means no book, which leaves bookQuery empty.
	 */
	private int bookId;
	private String guild;
	TextView optionView;
	private ShareHelper shareHelper;
	private int type;
	private String target;
	/**
	 * Either "" or "&book=<id>"; for example, bookId 42 gives "&book=42", which is appended after
	 * the target.
	 */
	private String bookQuery;
	private String url;

	private String pageName = "书本公会页面";

	private static final int FILE_CHOOSER_REQUEST = 1;

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gonghui_activity);
		bookId = getIntent().getIntExtra("book", 0);
		url = getIntent().getStringExtra("url");
		guild = getIntent().getStringExtra("guild");
		if (bookId == 0) {
			bookQuery = "";
		} else {
			bookQuery = "&book=" + bookId;
		}
		type = getIntent().getIntExtra("type", 1);
		// Maps type to the landing target, defaulting to 1 when the extra is absent; any other
		// type leaves target null, and concatenation then writes it as "null".
		switch (type) {
		case 1:
			target = "activity_task";
			break;
		case 2:
			target = "continue_sign_bang";
			break;
		case 3:
			target = "bean_help";
			break;
		case 4:
			target = "vip_explain";
			break;
		case 5:
			target = "reward";
			break;
		case 6:
			target = "myguild";
			break;
		case 7:
			target = "authorbooks";
			break;
		case 8:
			target = "sellbill";
			break;
		case 9:
			target = "bookfensi";
			break;
		case 10:
			target = "wajuejilist";
			break;
		case 11:
			// The guild extra is appended as given, so a missing extra becomes the text "null".
			target = "guild_index&guild=" + guild;
			break;
		case 12:
			target = "tuhaobang";
			break;
		case 13:
			target = "book_activity_top_list";
			break;
		case 14:
			target = "devlist";
			break;
		default:
			break;
		}

		initViews();

	}

	private void initViews() {
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_net_problem)).setText("网络错误");
		progressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
		optionView = (TextView) findViewById(R.id.tv_option);
		optionView.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.wv);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webView.setWebViewClient(new ViewClient());
		webView.setWebChromeClient(new ChromeClient());
		webView.setDownloadListener(new DownloadHandler());
		webView.addJavascriptInterface(new AppJsInterface(this), "App");
		// The landing URL is used only without a url extra; for example, type 2 with book 42 gives
		// target=continue_sign_bang&book=42 followed by the auth code and subsite.
		if (StringUtils.isEmpty(url)) {
			// the auth code is left out of the log
			Log.i("wenzi", "https://www.novelapp.example/app/land?target=" + target + bookQuery + "&subsite=" + UserPrefs.getSubsite(this));
			webView.loadUrl("https://www.novelapp.example/app/land?target=" + target + bookQuery + "&auth_code=" + UserPrefs.getAuthCode(this) + "&subsite=" + UserPrefs.getSubsite(this));
		} else {
			webView.loadUrl(url);
		}
	}

	/**
	 * Written by the bridge on a WebView thread and by onPageStarted; empty and the text "null"
	 * both count as unset.
	 */
	String pluginArg0, pluginArg2;
	private String pluginArg1;
	private String pluginArg3;
	/**
	 * Pending picker callbacks, one-URI for openFileChooser and array for onShowFileChooser; each
	 * is answered once in onActivityResult and then cleared.
	 */
	private ValueCallback<Uri> filePathCallback;
	private ValueCallback<Uri[]> filePathsCallback;
	private Handler handler = new EasyWebHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// With history and no pluginArg1, the screen closes instead of stepping back; with
		// pluginArg1 set, the page's own script handles going back, and WebView.goBack is never
		// called.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if (StringUtils.isEmpty(pluginArg1) || pluginArg1.equals("null")) {
				webView.destroy();
				this.finish();
			} else {
				webView.loadUrl("javascript:AppPlugin.page_go_back()");
			}
		} else {
			// Without history, back finishes the screen and still passes the key to super, whose
			// return value is reported.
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
			// The toolbar back button follows the same pluginArg1 rule but does not check
			// canGoBack.
			if (StringUtils.isEmpty(pluginArg1) || pluginArg1.equals("null")) {
				webView.destroy();
				this.finish();
			} else {
				webView.loadUrl("javascript:AppPlugin.page_go_back()");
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FILE_CHOOSER_REQUEST) {
			if (filePathsCallback != null) {
				// The array callback gets null on cancel, missing data or a missing URI; otherwise
				// it gets a one-element array.
				filePathsCallback.onReceiveValue((data == null || resultCode != RESULT_OK || data.getData() == null) ? null : new Uri[] { data.getData() });
				filePathsCallback = null;
			}
			if (this.filePathCallback != null) {
				Uri uri = null;
				// The single-URI callback gets data.getData() only on RESULT_OK with data, and
				// null otherwise.
				if ((data != null) && (resultCode == RESULT_OK)) {
					uri = data.getData();
				}
				this.filePathCallback.onReceiveValue(uri);
				filePathCallback = null;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page timing starts here and ends in onPause, under the same page name.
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
			// Returning false lets the WebView process this scheme itself.
			if (webUrl != null && webUrl.startsWith("tmast://")) {
				// left to the WebView
				return false;
			} else {
				if (webUrl != null && (webUrl.startsWith("novelapp://"))) {
					// in-app links: novelapp://<kind>/<id>[/<chapter>]
					webUrl = webUrl.replace("novelapp://", "");
					// For example, "read/12/345" splits to ["read","12","345"] and opens book info
					// with book 12, chapter 345 and isScheme; "book/12" opens only the book, and
					// "community/7" opens review 7; ids stay strings.
					String[] ids = webUrl.split("/");
					Intent intent = new Intent();
					if (ids[0].equals("book") && ids.length > 1) {
						intent.setClass(EasyWebActivity.this, NewBookInfoActivity.class);
						intent.putExtra("book", ids[1]);
					}
					if (ids[0].equals("read") && ids.length > 2) {
						intent.setClass(EasyWebActivity.this, NewBookInfoActivity.class);
						intent.putExtra("book", ids[1]);
						intent.putExtra("chapter", ids[2]);
						intent.putExtra("isScheme", true);
					}
					if (ids[0].equals("community") && ids.length > 1) {
						intent.setClass(EasyWebActivity.this, TieziActivity.class);
						intent.putExtra("review", ids[1]);
					}
					if (ids[0].equals("url")) {
						intent.setClass(EasyWebActivity.this, EasyWebActivity.class);
						// Everything after the first "url/" is percent-decoded and opened in a new
						// instance of this screen, so encoded addresses can be nested.
						intent.putExtra("url", URLDecoder.decode(webUrl.replaceFirst("url/", "")));
					}
					// Unknown kinds, or too few parts, leave no component set, so nothing starts,
					// yet the link still counts as handled.
					if (intent.getComponent() != null) {
						startActivity(intent);
					}
					return true;
				}
			}
			// Any other URL is loaded in this same WebView.
			webView.loadUrl(webUrl);
			return true;
		}

		@Override
		public void onPageStarted(WebView webView, String webUrl, Bitmap bitmap) {
			// Clearing at page start keeps a previous page's plugin strings from steering back or
			// option clicks on the new page.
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

		@JavascriptInterface
		public void shareFunc(final String title, final String description, final String imgurl, final String url) {
			// Each call replaces the stored helper, and its share window is anchored to the option
			// view.
			shareHelper = new ShareHelper(EasyWebActivity.this, title, description, imgurl, url);
			shareHelper.showShareWindow(optionView);
		}

		@JavascriptInterface
		public void recharge() {
			Intent intent = new Intent(EasyWebActivity.this, RechargeActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void groupChat(final String id, final String name) {

		}

		@JavascriptInterface
		public void buyMember() {
			Intent intent = new Intent(EasyWebActivity.this, VipActivity.class);
			// Opens the membership screen with page extra 6.
			intent.putExtra("page", 6);
			startActivity(intent);
		}

	}

	public class ChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar hides; any lower value shows it again and sets the progress, so a new
			// load brings it back.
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

		/**
		 * Not an override; older WebView versions look this method up by name, and it stores the
		 * callback only when one is given.
		 */
		public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
			if (filePathCallback != null) {
				EasyWebActivity.this.filePathCallback = filePathCallback;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				EasyWebActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_REQUEST);
			}
		}

		@Override
		public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// A still-pending earlier request is answered with null first, so the page is not left
			// waiting; returning true promises a later result.
			if (filePathsCallback != null) {
				filePathsCallback.onReceiveValue(null);
			}
			filePathsCallback = filePathCallback;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			EasyWebActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_REQUEST);
			return true;
		}

	}

	private class DownloadHandler implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			// Downloads are handed to whatever app handles a VIEW intent for the URL.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}

	}

	@Override
	public void finish() {
		// When this is the last activity in its task, MainActivity is started first so that
		// closing returns to the app.
		if (isTaskRoot()) {
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		}
		super.finish();
	}
}
