/*
 * Base for the app's screens: it themes the window and handles the bottom tab bar, fragment
 * switching, the inline search panel, the progress overlay and the keyboard. onCreate reads a
 * cached theme JSON from UserPrefs and, when its start flag is "1", takes its colors; onStart
 * applies the head color to the common header, and the selected tabs use the theme color.
 * Subclasses call setContentView in their own onCreate, then initSearchViews if their layout has
 * the search panel. onPause stores the pause time, and onResume opens WelcomeActivity after more
 * than ten minutes away.
 */
package com.zentadex.quatetix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.adapter.SearchAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Theme;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.view.ClearEditText;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
	public Fragment currentFragment;

	ListView searchList;
	SearchAdapter searchAdapter = null;

	/**
	 * The four icon arrays run in parallel: index i is the icon of the i-th child of the bottom
	 * bar, in day, day selected, night and night selected form.
	 */
	private int[] tabIcons = {R.drawable.home_zhuishu, R.drawable.home_kankan, R.drawable.home_read, R.drawable.home_shequ, R.drawable.home_wode};
	private int[] tabSelectedIcons = {R.drawable.home_zhuishu_s, R.drawable.home_kankan_s, R.drawable.home_read_s, R.drawable.home_shequ_s, R.drawable.home_wode_s};
	private int[] tabNightIcons = {R.drawable.home_zhuishu_c, R.drawable.home_kankan_c, R.drawable.home_read_c, R.drawable.home_shequ_c, R.drawable.home_wode_c};
	private int[] tabNightSelectedIcons = {R.drawable.home_zhuishu_c_s, R.drawable.home_kankan_c_s, R.drawable.home_read_c_s, R.drawable.home_shequ_c_s, R.drawable.home_wode_c_s};
	private int[] currentTabIcons;
	private int[] currentTabSelectedIcons;
	private String headColor = "#08a4df";
	private String themeColor = "#08a4df";
	private Theme theme;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From KitKat the status bar is translucent, so the layout draws under it;
		// applyStatusBarPadding pads the header down by the bar's height to make up for that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
    		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    		
    	}
		
		// Theme colors are taken only when start is "1"; the head color also stays at its default
		// when the theme leaves it empty.
		if (!StringUtils.isEmpty(UserPrefs.getThemeJson(this))){//如果主题本地有缓存，则使用缓存数据
			theme = JSON.parseObject(UserPrefs.getThemeJson(this), Theme.class);
			if (null != theme && !StringUtils.isEmpty(theme.getStart())) {
				if (theme.getStart().equals("1")) {
					themeColor = theme.getColor();
					if(!StringUtils.isEmpty(theme.getHead_color())){
						headColor = theme.getHead_color();
					}
				}
			}
		}
	}

	private void applyStatusBarPadding() {
    	int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        View statusBar = findViewById(R.id.rl_head_common);
		if (null != statusBar) {
			statusBar.setBackgroundColor(Color.parseColor(headColor));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				statusBar.setPadding(0, statusBarHeight, 0, 0);
			}
		}
    }
	
	/**
	 * Runs after the subclass's onCreate has set its layout, so rl_head_common can be found;
	 * screens without that view are left unpadded.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		applyStatusBarPadding();
	}
	/**
	 * 初始化视图
	 */
	public void initSearchViews() {
		// Needs a layout holding rl_search, et_search, lv_search, iv_search and tv_cancel;
		// closeSearch and showSearchResults use the fields set here, so this must run first.
		searchLayout = findViewById(R.id.rl_search);
		searchEdit = (ClearEditText) findViewById(R.id.et_search);
		searchList = (ListView) findViewById(R.id.lv_search);
		
		findViewById(R.id.iv_search).setOnClickListener(this);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		
		bindSearchListeners();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			Intent intent = new Intent();
			intent.setClass(this, SearchActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_cancel:
			closeSearch();
			break;
		}
	}
	/**
	 * With forceUpdate false, f is added to fl_content as a new fragment; with true, f must
	 * already be added and is only shown. currentFragment must be set before the first call, since
	 * it is hidden in both cases.
	 */
	public void switchFragment(Fragment f, boolean forceUpdate) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (!forceUpdate) {
			ft.hide(currentFragment).add(R.id.fl_content, f).commitAllowingStateLoss();
		} else {
			ft.hide(currentFragment).show(f).commitAllowingStateLoss();
		}
		
		currentFragment = f;
	}
	
	public void selectTab(int id, ViewGroup bottomBar) {
		if (UserPrefs.getSkinType(this).equals("c")) {
			currentTabIcons = tabNightIcons;
			currentTabSelectedIcons = tabNightSelectedIcons;
		}else {
			currentTabIcons = tabIcons;
			currentTabSelectedIcons = tabSelectedIcons;
		}
		
		// Each child's index picks its icon, so the bar must list its tabs in icon-array order.
		// Example: if the third child has the given id, it gets currentTabSelectedIcons[2] and the
		// others get their plain icons.
		for (int i = 0; i < bottomBar.getChildCount(); i++) {
			View v = bottomBar.getChildAt(i);
			if (v.getId() == id) {
				setTabState(i, true, v);
			}
			else {
				setTabState(i, false, v);
			}
		}
	}

	/**
	 * Each tab must be a ViewGroup with its icon at child 0 and its label at child 1. With the
	 * theme on, the icon URL comes from the theme's is_click or not_click array at the same
	 * position; an exception is printed and skips the rest of that tab's update.
	 */
	private void setTabState(int pos, boolean state, View v) {
		if (state) {
			try {
				if (theme == null || StringUtils.isEmpty(theme.getStart()) || !theme.getStart().equals("1")){//如果主题数据为空，或者功能没打开则显示本地数据
					ImageView img = (ImageView) ((ViewGroup) v).getChildAt(0);
					img.setImageDrawable(getResources().getDrawable(currentTabSelectedIcons[pos]));
				}else{
					ImageView img = (ImageView) ((ViewGroup) v).getChildAt(0);
					ImageLoader.getInstance().displayImage(theme.getIs_click()[pos],img,ImageOptions.getDefaultOptions());
				}
				
				TextView tv = (TextView) ((ViewGroup) v).getChildAt(1);
				tv.setTextColor(Color.parseColor(themeColor));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
			try {
				if (theme == null || StringUtils.isEmpty(theme.getStart()) || !theme.getStart().equals("1")){//如果主题数据为空，或者功能没打开则显示本地数据
					ImageView img = (ImageView) ((ViewGroup) v).getChildAt(0);
					img.setImageDrawable(getResources().getDrawable(currentTabIcons[pos]));
				}else{
					ImageView img = (ImageView) ((ViewGroup) v).getChildAt(0);
					ImageLoader.getInstance().displayImage(theme.getNot_click()[pos],img,ImageOptions.getDefaultOptions());
				}
				
				TextView tv = (TextView) ((ViewGroup) v).getChildAt(1);
				tv.setTextColor(Color.parseColor("#999999"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The title is parsed as HTML, so markup in it is rendered; a null title leaves the current
	 * text as it is.
	 */
	protected void setTitleText(String Str) {
        TextView textView = (TextView)findViewById(R.id.tv_title);
        if(Str != null){
            textView.setText(Html.fromHtml(Str));
        }
    }
	/**
	 * 显示进度
	 */
	public void showProgress() {
		findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
	}
	
	/**
	 * 隐藏进度
	 */
	public void hideProgress() {
		findViewById(R.id.rl_progress).setVisibility(View.GONE);
	}

	/** The names some screens use for showProgress, hideProgress and setTitleText. */
	public void showLoading() {
		showProgress();
	}

	public void hideLoading() {
		hideProgress();
	}

	protected void setHeaderTitle(String title) {
		setTitleText(title);
	}

	
	
	public void showToast(String message, Context context) {
		Toast toast = Toast.makeText(context, message, 2000);
		toast.show();
	}
	
///////////////////////////搜索/////////////////////////////////////////
	
	protected View searchLayout;
	private ClearEditText searchEdit;
	
	/**
	 * 绑定搜索监听器
	 */
	private void bindSearchListeners() {
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
	}
	
	/**
	 * 显示搜索结果
	 * @param books
	 */
	protected void showSearchResults(List<BookDetail> books) {
		// The first call builds the adapter with the application context, and later calls swap the
		// data in. The list is made visible and its item listener is set again on each call.
		if (searchAdapter == null) {
			searchAdapter = new SearchAdapter(getApplicationContext(), books);
			searchList.setAdapter(searchAdapter);
		} else {
			searchAdapter.setData(books);
			searchAdapter.notifyDataSetChanged();
		}
		searchList.setVisibility(View.VISIBLE);
		searchList.setOnItemClickListener(new SearchItemClickListener(this));
	}
	
	/**
	 * Hides the panel, clears the query and hides the keyboard; initSearchViews must have run
	 * first, or the fields are null.
	 */
	public void closeSearch() {
		searchLayout.setVisibility(View.GONE);
		searchEdit.setText("");
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}
	
	
	/**
	 * 600000 ms is ten minutes, the longest gap since the stored pause time that onResume lets
	 * pass without opening WelcomeActivity.
	 */
	private final static long IDLE_TIMEOUT_MS = 600000;
	private boolean active = true;
	
	
	@Override
	protected void onPause() {
		UserPrefs.setLastPauseTime(this, System.currentTimeMillis());
		active = false;
		super.onPause();
		hideKeyboard();
	}
	
	@Override
	protected void onResume() {
		// active starts true, so the first resume of a new instance skips the check. Example: a
		// pause stored at 1000 and a resume at 601001 gives 600001, over the limit, so
		// WelcomeActivity is started on top of this screen.
		if (!active) {
			long lastTime = UserPrefs.getLastPauseTime(this);
			if (System.currentTimeMillis() - lastTime > IDLE_TIMEOUT_MS) {
				Intent intent = new Intent(this, WelcomeActivity.class);
				startActivity(intent);
			}
		}
		
		super.onResume();
	}
	
	public void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}
	public void toggleKeyboard() {
		// toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown;
		// HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED from being hidden.
		InputMethodManager mDirtyInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (mDirtyInputMethodManager != null)
			mDirtyInputMethodManager.toggleSoftInput(
				0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
