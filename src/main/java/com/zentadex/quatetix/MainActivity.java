/*
 * Hosts the app's bottom navigation and shows one content fragment per tab in fl_content, using
 * the selectTab and switchFragment helpers from BaseActivity. onCreate restores or builds the
 * discover fragment. It registers a broadcast receiver whose login, logout and go-to-cool actions
 * also switch tabs, and it offers an update when a cached update description names a newer
 * version. onResume refreshes the message count and profile while an auth code is stored, and
 * reloads the last read chapter that the "to read" button opens. The red dot is shown while
 * dotVisible or hasNewMessage is true.
 */
package com.zentadex.quatetix;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Update;
import com.zentadex.quatetix.fragment.CoolFragment;
import com.zentadex.quatetix.fragment.NewSeeFragment;
import com.zentadex.quatetix.fragment.ShequFragment;
import com.zentadex.quatetix.fragment.UserFragment;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UpdateDialog;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity{
	private Fragment userFragment;
	private Fragment findFragment;
	public Fragment coolFragment;
	private Fragment shequFragment;
	
	public boolean hasNewMessage;
	/**
	 * Refreshed on every onResume; null means there is no reading history, and the "to read"
	 * button then only shows a toast.
	 */
	private Chapter lastChapter;
	private BookDao readHistory;
	
	/**
	 * Time of the last back press that showed the exit toast; zero until the first press.
	 */
	private long lastBackPressTime;
	
	public ViewGroup navLayout;
	private View dotView;
	/**
	 * Combined with hasNewMessage in updateDotVisibility; either flag alone keeps the dot visible.
	 */
	boolean dotVisible;
	public Update update;
	
	/**
	 * Starts empty and is read from UserPrefs in onCreate; a logout broadcast resets it to empty.
	 */
	private String channel = "";
	
	public static final String actionReceiveMessage = "action_receive_message";
	public static final String actionRequest = "action_request";
	public static final String actionDelete = "action_delete";
	public static final String actionGoCool = "action_go_cool";
	public static final String actionLogout = "action_logout";
	public static final String actionLogin = "action_login";
	
	private MainActionReceiver actionReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		initNavigation();
		if (savedInstanceState != null) {
			// Reuses the fragment saved under the key mContent if the saved state holds one;
			// otherwise a fresh NewSeeFragment is made just below.
			findFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}
		if (findFragment == null) {
			findFragment = new NewSeeFragment();
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, findFragment).commit();
		// Keeps the inherited currentFragment in step with the fragment just committed, so later
		// switchFragment calls start from it.
		currentFragment = findFragment;
		
		selectTab(R.id.ll_find, navLayout);
		
		channel = UserPrefs.getChannel(this);
		
		readHistory = new BookDao(this);
		
		//登录,注销,请求操作 的广播接受
		IntentFilter intentFilter = new IntentFilter();  
		intentFilter.addAction(actionReceiveMessage);
		intentFilter.addAction(actionRequest);
		intentFilter.addAction(actionDelete);
		intentFilter.addAction(actionGoCool);
		intentFilter.addAction(actionLogout);
		intentFilter.addAction(actionLogin);
		// The receiver is created only once, so this activity never registers a second receiver.
		if (actionReceiver==null) {
			actionReceiver = new MainActionReceiver();
		}
		// Registered here and unregistered in onDestroy, so broadcasts are handled for the
		// activity's whole lifetime.
		registerReceiver(actionReceiver, intentFilter);
		checkUpdate();
	}

	/**
	 * Returns a negative, zero or positive value like compareTo; only the sign is meaningful. Each
	 * dot-separated part is compared as a whole number, and a missing part counts as zero. For
	 * "1.10" against "1.9", the second parts "10" and "9" differ in length, so the method returns
	 * 1. For "1.0" against "1", both second parts reduce to "" and the result is 0.
	 */
	private static int compareVersions(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			// Non-digits are dropped and leading zeros stripped, so "007" becomes "7" and "0"
			// becomes "". Comparing by length first and then by string order therefore matches
			// numeric order for numbers of any size, with no overflow.
			String x = i < pa.length ? pa[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
			String y = i < pb.length ? pb[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
			if (x.length() != y.length()) {
				return x.length() - y.length();
			}
			int c = x.compareTo(y);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	private void checkUpdate() {
		// update stays null when nothing is cached, and then no dialog is shown.
		if (!StringUtils.isEmpty(UserPrefs.getUpdateJson(this))) {
			update = JSON.parseObject(UserPrefs.getUpdateJson(this), Update.class);
		}
		// Components are compared numerically, so the dialog shows only when the installed version
		// name is older than the server's version string.
		if (update != null && compareVersions(DisplayUtils.getVersionName(this, false), update.getVersion()) < 0) {
			// Default minimum version, used when the update has no version_limit; otherwise the
			// "android" entry of the version_limit JSON replaces it.
			String version_limit = "1.0.0";
			if (!StringUtils.isEmpty(update.getVersion_limit())) {
				JSONObject versionLimitJsonObject = JSON.parseObject(update.getVersion_limit());
				version_limit = versionLimitJsonObject.getString("android");
			}
			UpdateDialog updateDialog = new UpdateDialog(this, update.getDownload_link(), update.getMemo(), update.getVersion(), version_limit, navLayout);
			updateDialog.showDialog();
		}
	}
	
	public String getChannel() {
		return channel;
	}
	
	public void setChannel(String channelName) {
		this.channel = channelName;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// With an auth code, both requests run on every resume. Without one, the dot is hidden
		// directly, since there is no account to count messages for.
		if (!StringUtils.isEmpty(UserPrefs.getAuthCode(this))) {
			loadMessageCount();
			loadUserProfile();
		} else {
            dotView.setVisibility(View.GONE);
		}
		// Read on each resume so the "to read" button opens the chapter read most recently,
		// including one read in another activity.
		lastChapter = readHistory.getLastChapter();
		MobclickAgent.onResume(this);
	}
	
	private void loadUserProfile() {
		RequestManager.getInstance().request(this, 0, ApiUrls.profileParams(this), new ProfileCallback(this), false, true);
	}

	private void loadMessageCount() {
		RequestManager.getInstance().request(this, 0, ApiUrls.messageCountParams(this), new MessageCountCallback(this), false, true);
	}
	
	/**
	 * Must run on the UI thread because it changes view visibility.
	 */
	final void updateDotVisibility() {
		if (dotVisible || hasNewMessage) {
			dotView.setVisibility(View.VISIBLE);
		} else {
			dotView.setVisibility(View.GONE);
		}
	}

	private void initNavigation() {
		// ll_nav is looked up inside fr_nav. Every child of it becomes a tab button handled by
		// onClick.
		navLayout = (ViewGroup) findViewById(R.id.fr_nav).findViewById(R.id.ll_nav);
		int count = navLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = navLayout.getChildAt(i);
			child.setOnClickListener(this);
		}
		dotView = findViewById(R.id.v_dot);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The highlight moves to the tapped tab, except for My while logged out (the login screen
		// opens instead) and for ll_toread, which starts an activity rather than showing a tab.
		if (!StringUtils.isEmpty(UserPrefs.getAuthCode(this)) || v.getId() != R.id.ll_my) {
			if (v.getId() != R.id.ll_toread) {
				selectTab(v.getId(), navLayout);
			}
		}
		switch (v.getId()) {
		case R.id.ll_shequ:
			// A fragment is rebuilt when it is null or no longer added. The second argument tells
			// switchFragment whether the fragment is already attached.
			if (shequFragment == null || !shequFragment.isAdded()) {
				shequFragment = new ShequFragment();
			}
			switchFragment(shequFragment, shequFragment.isAdded());
			break;
		case R.id.ll_find:
			if (findFragment == null || !findFragment.isAdded()) {
				findFragment = new NewSeeFragment();
			}
			switchFragment(findFragment, findFragment.isAdded());
			break;
		case R.id.ll_cool:
			if (coolFragment == null || !coolFragment.isAdded()) {
				coolFragment = new CoolFragment();
			}
			switchFragment(coolFragment, coolFragment.isAdded());
			break;
		case R.id.ll_my:
			if (!StringUtils.isEmpty(UserPrefs.getAuthCode(this))) {
				if (userFragment == null || !userFragment.isAdded()) {
					userFragment = new UserFragment();
				}
				switchFragment(userFragment, userFragment.isAdded());
			} else {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_toread:
			// No reading history: a toast is shown and nothing is started.
			if (lastChapter == null) {
				showToast("暂无最近阅读，快去发现", this);
				return;
			}
			intent.setClass(this, NewReadBookActivity.class);
			// The reader gets the book, vbook and chapter of the last read chapter as extras.
			intent.putExtra("book", lastChapter.getBook());
			intent.putExtra("vbook", lastChapter.getV_book());
			intent.putExtra("chapter", lastChapter.getChapter());
			startActivity(intent);
			overridePendingTransition(R.anim.activity_open, 0);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press shows a toast and records the time. A second press within 2000 ms
		// ends the process. For example, presses at t and t+1500 ms exit, while a second press at
		// t+2500 ms only shows the toast again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis()) - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				android.os.Process.killProcess(android.os.Process.myPid());
				finish();
			}
		}
		// Every key event is reported as handled, whatever its code.
		return true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	private class MainActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent filter only admits the six actions added in onCreate, so the action is
			// never null here.
			String index = intent.getAction();
			if (index.equals(actionGoCool)) {
				selectTab(R.id.ll_cool, navLayout);
				if (coolFragment == null || !coolFragment.isAdded()) {
					coolFragment = new CoolFragment();
				}
				switchFragment(coolFragment, coolFragment.isAdded());
			}
			if (index.equals(actionLogout)) {
				// Logout clears the channel and drops an attached cool fragment, so the next visit
				// to that tab builds a new one. The view then returns to the discover tab.
				setChannel("");
				if (coolFragment != null && coolFragment.isAdded()) {
					coolFragment = null;
				}
				selectTab(R.id.ll_find, navLayout);
				if (findFragment == null || !findFragment.isAdded()) {
					findFragment = new NewSeeFragment();
				}
				switchFragment(findFragment, findFragment.isAdded());
			}
			if (index.equals(actionLogin)) {
				selectTab(R.id.ll_my, navLayout);
				if (userFragment == null || !userFragment.isAdded()) {
					userFragment = new UserFragment();
				}
				switchFragment(userFragment, userFragment.isAdded());
			}
		}
	}

	//杀死后台APP进程
	public static void killBackgroundApp(Context mContext, String pkgName) {
		// killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and affects only
		// processes the system treats as background.
		ActivityManager activityMgr = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityMgr.killBackgroundProcesses(pkgName);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, matching the registration in onCreate.
		if(actionReceiver != null)
			unregisterReceiver(actionReceiver);
		super.onDestroy();
	}
}
