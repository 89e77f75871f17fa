/*
 * Hosts a book's info, menu and social fragments under a tab bar, along with a share popup.
 * onCreate shows the info fragment, restoring it from saved state when one is there. Every click
 * passes through one handler, which first updates the tab selection and builds a share intent from
 * the info fragment's BookDetail. Back removes the info fragment's catalog child if it is visible
 * and otherwise finishes; finishing as the task root starts MainActivity.
 */
package com.zentadex.quatetix;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.fragment.BookInfoFragment;
import com.zentadex.quatetix.fragment.BookMenuFragment;
import com.zentadex.quatetix.fragment.BookSocialFragment;

/**
 * 书本信息Activity用于展示书本的简介、书本目录、书本社交
 * 
 */
public class BookInfoActivity extends BaseActivity {
	public int bookId;
	public String bookName;
	public ImageView backButton;
	public ImageView shareButton;

	private BookDetail bookDetail;
	private Fragment infoFragment = null;
	private Fragment menuFragment = null;
	private Fragment socialFragment = null;
	private ViewGroup navGroup;
	private PopupWindow sharePopup;
	private View sharePopupView;
	private String pageName = "BookInfoActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookinfo_activity);
		// The "book" extra must be a decimal integer string, because Integer.parseInt throws on
		// null or on other text.
		bookId = Integer.parseInt(getIntent().getStringExtra("book"));
		bookName = getIntent().getStringExtra("bookname");
		initViews();
		// fragment会在activity被系统kill时生成一份缓存，我们需要在activity销毁前取到这份缓存
		if (savedInstanceState != null) {
			infoFragment = getSupportFragmentManager().getFragment(
					savedInstanceState, "mContent");
		}
		// A new fragment is created when nothing was restored.
		if (infoFragment == null) {
			infoFragment = new BookInfoFragment();
		}
		// 默认显示简介状态
		getSupportFragmentManager().beginTransaction().replace(
				R.id.fl_content,
				infoFragment)
				.commit();
		// Marks the info fragment as current and selects its tab, to match the fragment that was
		// just committed.
		currentFragment = infoFragment;
		selectTab(R.id.rl_info, navGroup);
	}

	private void initViews() {
		setTitleText("作品详情");
		navGroup = (ViewGroup) findViewById(R.id.ll_bookinfo_nav);
		// Each child of the nav bar routes its clicks to this activity, so tab ids are dispatched
		// in onClick.
		for (int i = 0; i < navGroup.getChildCount(); i++) {
			View rl = navGroup.getChildAt(i);
			// 每一个导航项设置监听
			rl.setOnClickListener(this);
		}
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		shareButton = (ImageView) findViewById(R.id.iv_search);
		shareButton.setImageDrawable(getResources().getDrawable(
				R.drawable.bookinfo_share));
		shareButton.setOnClickListener(this);
		// 初始化分享按钮popupwindow
		LayoutInflater inflater = (LayoutInflater) BookInfoActivity.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated once with no parent; the popup built later wraps this same view, so the
		// listeners set here stay in effect.
		sharePopupView = inflater.inflate(R.layout.share_popwindow, null);
		sharePopupView.findViewById(R.id.tv_wechat).setOnClickListener(this);
		sharePopupView.findViewById(R.id.tv_weibo).setOnClickListener(this);
		sharePopupView.findViewById(R.id.tv_pyq).setOnClickListener(this);
		sharePopupView.findViewById(R.id.tv_qq).setOnClickListener(this);
		sharePopupView.findViewById(R.id.tv_qzone).setOnClickListener(this);
		sharePopupView.findViewById(R.id.btn_cancel).setOnClickListener(
				BookInfoActivity.this);
	}

	@Override
	public void onClick(View v) {
		// This runs for every click, including back and the share targets, before the switch.
		selectTab(v.getId(), navGroup);
		// The share intent is built on every click from the info fragment's detail, so
		// infoFragment must be a BookInfoFragment that holds a detail.
		bookDetail = ((BookInfoFragment) infoFragment).getBookDetail();
		Intent intent2Share = new Intent(BookInfoActivity.this,
				ShareActivity.class);
		intent2Share.putExtra("bookCover", bookDetail.getCover_img_url());
		intent2Share.putExtra("bookName", bookName);
		intent2Share.putExtra("bookintro", bookDetail.getIntro());
		intent2Share.putExtra("book", bookId);
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_search:
			showSharePopup();
			break;
		case R.id.rl_info:
			// A tab's fragment is recreated when it is missing or detached; a new one reports
			// isAdded false to switchFragment.
			if (infoFragment == null || !infoFragment.isAdded()) {
				infoFragment = new BookInfoFragment();
			}
			switchFragment(infoFragment, infoFragment.isAdded());
			break;
		case R.id.rl_menu:
			if (menuFragment == null || !menuFragment.isAdded()) {
				menuFragment = new BookMenuFragment();
			}
			switchFragment(menuFragment, menuFragment.isAdded());
			break;
		case R.id.rl_social:
			if (socialFragment == null || !socialFragment.isAdded()) {
				socialFragment = new BookSocialFragment();
			}
			switchFragment(socialFragment, socialFragment.isAdded());
			break;
		case R.id.tv_wechat:
			// Each share target passes its own type number, from 1 to 5, to ShareActivity together
			// with the book's cover, name, intro and id.
			intent2Share.putExtra("type", 1);
			startActivity(intent2Share);
			break;
		case R.id.tv_pyq:
			intent2Share.putExtra("type", 2);
			startActivity(intent2Share);
			break;
		case R.id.tv_weibo:
			intent2Share.putExtra("type", 3);
			startActivity(intent2Share);
			break;
		case R.id.tv_qzone:
			intent2Share.putExtra("type", 4);
			startActivity(intent2Share);
			break;
		case R.id.tv_qq:
			intent2Share.putExtra("type", 5);
			startActivity(intent2Share);
			break;
		case R.id.btn_cancel:
			sharePopup.dismiss();
			break;
		default:
			break;
		}
	}

	/*
	 * 当系统显示目录时，按手机返回键目录fragment消失而不是activity
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event, with repeat count 0, is handled here; repeats from a held key
		// go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (((BookInfoFragment) infoFragment)
					.getCatalogFragment().isVisible()) {
				// The catalog is removed through the info fragment's child manager with open and
				// close animations, and then the back button and the fragment's menuLayout are
				// shown again.
				androidx.fragment.app.FragmentTransaction ft = ((BookInfoFragment) infoFragment)
						.getChildFragmentManager().beginTransaction();
				ft.setCustomAnimations(R.anim.fragment_open, R.anim.fragment_close);
				ft.remove(((BookInfoFragment) infoFragment)
						.getCatalogFragment());
				ft.commit();
				backButton.setVisibility(View.VISIBLE);
				((BookInfoFragment) infoFragment).menuLayout
						.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		// The share popup is closed before pausing so it does not stay on screen.
		if (sharePopup != null)
			sharePopup.dismiss();
		super.onPause();
		com.umeng.analytics.c.b(pageName);
		com.umeng.analytics.c.a(this);
	}

	private void showSharePopup() {
		// Created only on first use, full-screen and focusable, and reused for every later show.
		if (sharePopup == null) {
			LayoutInflater inflater = (LayoutInflater) BookInfoActivity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 屏幕最大尺寸
			sharePopup = new PopupWindow(sharePopupView, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, true);
			sharePopup.setBackgroundDrawable(new BitmapDrawable());
			sharePopup.setAnimationStyle(R.style.popupAnimation);
		}
		sharePopup.showAtLocation(shareButton, Gravity.CENTER, 0, 0);
	}

	@Override
	public void finish() {
		// When this activity is alone in its task, MainActivity is started first, so leaving this
		// screen opens the main screen instead of ending the task.
		if (isTaskRoot()) {
			Intent intent = new Intent();
			intent.setClass(BookInfoActivity.this, MainActivity.class);
			startActivity(intent);
		}
		super.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.c.a(pageName);
		com.umeng.analytics.c.b(this);
	}
}
