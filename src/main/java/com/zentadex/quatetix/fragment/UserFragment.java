/*
 * Builds the personal-center tab: the first onCreateView inflates the layout once, tints its
 * header from a stored theme and wires every entry row's clicks to this fragment. Each onResume
 * switches between the logged-out prompt and the logged-in content by whether a user id is stored.
 * It then sends three requests (user info, balance, counts) whose callbacks receive this fragment.
 * onClick maps each row id to the screen it opens. The writer row opens the author screen at once
 * only if the author flag is stored; otherwise a server check's callback decides.
 */
package com.zentadex.quatetix.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.BeanStoreActivity;
import com.zentadex.quatetix.GuardCardActivity;
import com.zentadex.quatetix.ImAuthorActivity;
import com.zentadex.quatetix.KubiActivity;
import com.zentadex.quatetix.LoginActivity;
import com.zentadex.quatetix.MainActivity;
import com.zentadex.quatetix.MissionActivity;
import com.zentadex.quatetix.MyAwardActivity;
import com.zentadex.quatetix.MyDownLoadActivity;
import com.zentadex.quatetix.MyFollowActivity;
import com.zentadex.quatetix.MyGuildActivity;
import com.zentadex.quatetix.MessageActivity;
import com.zentadex.quatetix.PersonDetailActivity;
import com.zentadex.quatetix.ProfileActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.SettingActivity;
import com.zentadex.quatetix.TuisongActivity;
import com.zentadex.quatetix.VipActivity;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.Theme;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.entity.Userinfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人中心
 */
public class UserFragment extends BaseFragment {
	/**
	 * Reassigned on every onCreateView; onClick, the request methods and openWriterPage use it as
	 * the Context.
	 */
	MainActivity activity;
	ImageView loginHead;
	TextView nameText, moneyText, msgNumText, beanNumText, gonghuiNumText,
			vipDateText;
	private ImageView setButton;
	ImageView vipImage;
	private View rootView;
	private View loginLayout;
	private String userId;
	private View loginScrollView;
	/**
	 * Same string is passed to onPageStart in onResume and onPageEnd in onPause, so the analytics
	 * page start and end match.
	 */
	private String pageName = "个人中心";
	View dotView;
	/**
	 * Reset to false on every onResume before the three requests go out.
	 */
	boolean refreshed = false;
	String pendingText = "";
	private Fragment fragment;
	private Theme theme;
	/**
	 * Default header color, replaced only when the stored theme enables a custom head color.
	 */
	private String headColor = "#08a4df";

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Cast assumes the hosting activity is always MainActivity; any other host throws
		// ClassCastException here.
		activity = (MainActivity) getActivity();
		// The inflated view is kept in rootView, so later calls skip inflation, theming and
		// listener setup and return the same view with its current state.
		if (null == rootView) {
			rootView = inflater.inflate(R.layout.user_fragment, container,
					false);
			if (!StringUtils.isEmpty(UserPrefs.getTheme(getActivity()))) {
				theme = JSON.parseObject(UserPrefs.getTheme(getActivity()),
						Theme.class);
				// The theme color is used only when the theme parses, its start flag equals "1"
				// and head_color is non-empty. Example: start "1", head_color "#ff0000" gives a
				// red header; start "0" keeps "#08a4df".
				if (null != theme && !StringUtils.isEmpty(theme.getStart())
						&& theme.getStart().equals("1")
						&& !StringUtils.isEmpty(theme.getHead_color())) {
					headColor = theme.getHead_color();
				}
			}
			int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
			View head = rootView.findViewById(R.id.rl_head_common);
			if (null != head) {
				// Color.parseColor throws IllegalArgumentException if a stored head_color is not a
				// valid color string.
				head.setBackgroundColor(Color.parseColor(headColor));
				// 透明状态栏下为标题栏留出状态栏的高度
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					head.setPadding(0, statusBarHeight, 0, 0);
				}
			}
			// Must run before the first onResume, which reads loginLayout, loginScrollView and
			// setButton that are assigned here.
			initViews();
		}

		return rootView;
	}

	@Override
	public void onResume() {
		// Read on every resume so a login or logout done on another screen shows when the user
		// comes back.
		userId = UserPrefs.getUserId(getActivity());
		// An empty or missing id shows the login prompt and hides the content and the settings
		// button. Any other id shows the content and the settings button.
		if (StringUtils.isEmpty(userId)) {
			loginLayout.setVisibility(View.VISIBLE);
			loginScrollView.setVisibility(View.GONE);
			setButton.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.GONE);
			loginScrollView.setVisibility(View.VISIBLE);
			setButton.setVisibility(View.VISIBLE);
		}
		// Cleared before the requests below are sent, so each resume starts from these initial
		// values.
		refreshed = false;
		pendingText = "";
		// The three requests are sent one after another without waiting for each other. The order
		// their callbacks arrive in is not set by this code.
		loadUserInfo();
		loadBalance();
		loadCounts();
		super.onResume();
		// Paired with onPageEnd in onPause for analytics page timing.
		MobclickAgent.onPageStart(pageName);
	}

	private void loadBalance() {
		RequestManager.getInstance().request(activity, 0,
				ApiUrls.getBalanceUrl(activity), new BalanceCallback(this),
				false, true);

	}

	private void loadCounts() {
		RequestManager.getInstance().request(activity, 0,
				ApiUrls.getCountsUrl(activity), new CountsCallback(this),
				false, true);

	}

	private void loadUserInfo() {
		RequestManager.getInstance().request(activity, 0,
				ApiUrls.getUserInfoUrl(activity),
				new UserInfoCallback(this, Userinfo.class), false, true);

	}

	/**
	 * Every row that registers this fragment as its listener must have a matching case in onClick,
	 * or its taps do nothing.
	 */
	private void initViews() {

		setTitle("我的", rootView);
		rootView.findViewById(R.id.tv_clicklogin).setOnClickListener(this);

		rootView.findViewById(R.id.rl_myfollow).setOnClickListener(this);

		rootView.findViewById(R.id.rl_download).setOnClickListener(this);
		rootView.findViewById(R.id.rl_recent).setOnClickListener(this);
		rootView.findViewById(R.id.rl_writer).setOnClickListener(this);

		rootView.findViewById(R.id.btn_edit).setOnClickListener(this);

		rootView.findViewById(R.id.rl_renwu).setOnClickListener(this);
		rootView.findViewById(R.id.rl_gonghui).setOnClickListener(this);
		rootView.findViewById(R.id.rl_beanstore).setOnClickListener(this);
		rootView.findViewById(R.id.rl_tuisong).setOnClickListener(this);
		rootView.findViewById(R.id.rl_huiyuan).setOnClickListener(this);
		rootView.findViewById(R.id.rl_guard_card).setOnClickListener(this);

		rootView.findViewById(R.id.rl_jiangpin).setOnClickListener(this);
		vipDateText = (TextView) rootView.findViewById(R.id.tv_vip_date);
		loginLayout = rootView.findViewById(R.id.ll_login);
		loginScrollView = rootView.findViewById(R.id.sv_login);
		loginHead = (ImageView) rootView.findViewById(R.id.iv_loghead);
		vipImage = (ImageView) rootView.findViewById(R.id.iv_vip);
		nameText = (TextView) rootView.findViewById(R.id.tv_name);
		moneyText = (TextView) rootView.findViewById(R.id.tv_money);
		beanNumText = (TextView) rootView.findViewById(R.id.tv_bean_num);
		setButton = (ImageView) rootView.findViewById(R.id.iv_set);
		setButton.setOnClickListener(this);
		rootView.findViewById(R.id.rl_kubi).setOnClickListener(this);
		rootView.findViewById(R.id.rl_message).setOnClickListener(this);
		msgNumText = (TextView) rootView.findViewById(R.id.tv_msgnum);
		gonghuiNumText = (TextView) rootView.findViewById(R.id.tv_gonghui_num);
		loginHead.setOnClickListener(this);
		dotView = rootView.findViewById(R.id.v_dot);
	}

	@Override
	public void onClick(View v) {

		// One empty Intent is filled in by whichever case matches. Ids with no case leave it
		// unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_gonghui:// 我的公会
			intent.setClass(getActivity(), MyGuildActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_recent:// 浏览历史
			intent.setClass(getActivity(), MyFollowActivity.class);
			// Extra type 2 makes this row differ from rl_myfollow, which opens the same activity
			// with no extra.
			intent.putExtra("type", 2);
			startActivity(intent);
			break;

		case R.id.rl_download:
			intent.setClass(getActivity(), MyDownLoadActivity.class);
			startActivity(intent);
			break;

		case R.id.rl_renwu:// 任务中心
			intent.setClass(getActivity(), MissionActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_beanstore:// 酷豆
			intent.setClass(getActivity(), BeanStoreActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_myfollow:// 追更书架
			intent.setClass(getActivity(), MyFollowActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_set:// 设置
			intent.setClass(activity, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_clicklogin:// 点击登录
			intent.setClass(activity, LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_loghead:
			// Rebuilds the stored user from its JSON in preferences and attaches it as an extra.
			// putExtra accepts this only because User is Serializable or Parcelable.
			User user = JSON.parseObject(UserPrefs.getUserJson(activity), User.class);
			intent.setClass(activity, PersonDetailActivity.class);
			intent.putExtra("user", user);
			startActivity(intent);
			break;
		case R.id.btn_edit:// 编辑
			intent.setClass(activity, ProfileActivity.class);
			// Passes the name currently shown, so the edit screen gets whatever the last user-info
			// response put in nameText.
			intent.putExtra("name", nameText.getText().toString());
			startActivity(intent);
			break;
		case R.id.rl_kubi:
			intent.setClass(activity, KubiActivity.class);
			// Passes the balance text as displayed, not a number, so it reflects the last balance
			// response.
			intent.putExtra("money", moneyText.getText().toString());
			startActivity(intent);
			break;
		case R.id.rl_huiyuan:// 会员
			intent.setClass(getActivity(), VipActivity.class);
			intent.putExtra("page", 1);
			startActivity(intent);
			break;
		case R.id.rl_tuisong:// 推送设置
			intent.setClass(getActivity(), TuisongActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_message:// 消息
			intent.setClass(activity, MessageActivity.class);
			startActivity(intent);
			break;

		case R.id.rl_jiangpin:// 奖品
			intent.setClass(getActivity(), MyAwardActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_writer:// 我要写书
			// The target screen depends on author status, so this row has its own method instead
			// of a fixed Intent.
			openWriterPage();

			break;
		case R.id.rl_guard_card://我的守护
			intent.setClass(getActivity(), GuardCardActivity.class);
			startActivity(intent);
			break;
		}
	}

	private void openWriterPage() {
		final Intent intent = new Intent();
		// A stored author flag skips the network check. Otherwise the same Intent is handed to
		// WriterCallback to fill in and start.
		if (UserPrefs.isAuthor(activity)) {
			intent.setClass(activity, ImAuthorActivity.class);
			startActivity(intent);

		} else {
			// 尚未确认作者身份时先请求服务器，由回调决定跳转
			RequestManager.getInstance().request(activity, 0,
					ApiUrls.getAuthorCheckUrl(activity),
					new WriterCallback(this, intent), false, true);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Called after super.onPause, ending the analytics page started in onResume under the same
		// name.
		MobclickAgent.onPageEnd(pageName);
	}
}
