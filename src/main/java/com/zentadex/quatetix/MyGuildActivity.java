/*
 * Shows the user's guilds in a swipe-menu list and, once bindGuild is given a guild, drives
 * overlay panels for crowdfunding, coin donations, renaming and buying guard packages. Startup
 * parses the stored user, builds every view, then requests the guild list. Most submit actions
 * read an input field and the bound guild, set a busy flag and the refresh spinner, and send one
 * RequestManager request whose result goes to a callback object. Shared state is the bound guild,
 * the guard sublists and the busy flags, which turn repeat taps into a toast. Tab, option and
 * guard actions read guild and currentPanel, so bindGuild must run before them.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.adapter.DashangAdapter;
import com.zentadex.quatetix.adapter.MyGuildAdapter;
import com.zentadex.quatetix.entity.Dashang;
import com.zentadex.quatetix.entity.DashangInfo;
import com.zentadex.quatetix.entity.Guard;
import com.zentadex.quatetix.entity.GuardInfo;
import com.zentadex.quatetix.entity.Guild;
import com.zentadex.quatetix.entity.GuildInfo;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.PayChannelPicker;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.view.VpSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pull-to-refresh listener and the pay-channel listener, so payTypeSelector reports
 * the chosen channel back to this activity.
 */
public class MyGuildActivity extends BasePayActivity implements SwipeRefreshLayout.OnRefreshListener,
		PayChannelPicker.PayChannelListener {

	/**
	 * Used as the analytics page name in both onResume and onPause, so the start and end events
	 * are paired under the same name.
	 */
	private String title = "我的公会";
	private SwipeMenuListView guildListView;
	MyGuildAdapter guildAdapter;
	private TextView zcTab; // 众筹标签
	private TextView moreTab; // 更多
	private View zcPanel; // 众筹面板
	View zmView; // 改名字面板
	private View userPanel; // 会员面板
	private View hzPanel; // 会长面板
	private View optionPanel; // 选项面板
	/**
	 * Stays null until the first bindGuild call; the tv_zc and tv_more clicks toggle whichever
	 * panel it holds.
	 */
	private View currentPanel; // 当前面板（会长面板或会员面板）

	/**
	 * zcIds and zcAmounts are parallel: the option at index i fills the input with the amount at
	 * index i.
	 */
	private int[] zcIds = { R.id.rl_zc1, R.id.rl_zc2, R.id.rl_zc3, R.id.rl_zc4 }; // 众筹ID
	private String[] zcAmounts = { "200", "500", "1000", "2000" }; // 众筹金额
	EditText zcInput; // 众筹输入框
	private EditText rewardInput; // 积分打赏输入框
	private EditText donateInput; // 打赏输入框
	private EditText nameInput; // 改名字输入框
	GridView dashangGrid; // 打赏类型
	DashangAdapter dashangAdapter; // 打赏类型
	private TextView optionText; // 选项面板公会名称
	private TextView spendText; // 捐赠面板公会名称
	private TextView zmText; // 改名字面板公会名称
	private TextView rewardInfoText; // 工会打赏信息

	/**
	 * Parallel arrays: selectTab shows the panel at index i when the tab at index i is chosen, and
	 * hides every other panel.
	 */
	private int[] tabIds = { R.id.tv_ds, R.id.tv_sf }; // 卡币捐赠页面标签ID
	private int[] tabPanelIds = { R.id.ds_v, R.id.guard_v }; // 标签面板对应关系
	List<Dashang> dashangs = new ArrayList<Dashang>(); // 公会打赏类型

	private View goldPanel; // 金色面板
	private View ptPanel; // 白金面板
	private View qtPanel; // 青铜面板
	private TextView goldButton; // 金色
	private TextView ptButton; // 白金
	private TextView qtButton; // 青铜
	private List<Guard> goldGuards; // 金色列表
	private List<Guard> ptGuards; // 白金列表
	private List<Guard> qtGuards; // 青铜列表

	/**
	 * For each tier, the time, price, old-price and row id arrays are indexed like that tier's
	 * three-entry guard sublist, so row i displays and selects guard i.
	 */
	private int[] goldTimeIds = { R.id.tv_gold_time1, R.id.tv_gold_time2,
			R.id.tv_gold_time3 };
	private int[] goldPriceIds = { R.id.tv_gold_price1, R.id.tv_gold_price2,
			R.id.tv_gold_price3 };
	private int[] goldOldPriceIds = { R.id.tv_gold_old_price1,
			R.id.tv_gold_old_price2, R.id.tv_gold_old_price3 };
	private int[] ptTimeIds = { R.id.tv_pt_time1, R.id.tv_pt_time2,
			R.id.tv_pt_time3 };
	private int[] ptPriceIds = { R.id.tv_pt_price1, R.id.tv_pt_price2,
			R.id.tv_pt_price3 };
	private int[] ptOldPriceIds = { R.id.tv_pt_old_price1,
			R.id.tv_pt_old_price2, R.id.tv_pt_old_price3 };
	private int[] qtTimeIds = { R.id.tv_qt_time1, R.id.tv_qt_time2,
			R.id.tv_qt_time3 };
	private int[] qtPriceIds = { R.id.tv_qt_price1, R.id.tv_qt_price2,
			R.id.tv_qt_price3 };
	private int[] qtOldPriceIds = { R.id.tv_qt_old_price1,
			R.id.tv_qt_old_price2, R.id.tv_qt_old_price3 };
	private int[] goldRowIds = { R.id.rl_gold_1, R.id.rl_gold_2, R.id.rl_gold_3 };
	private int[] ptRowIds = { R.id.rl_pt_1, R.id.rl_pt_2, R.id.rl_pt_3 };
	private int[] qtRowIds = { R.id.rl_qt_1, R.id.rl_qt_2, R.id.rl_qt_3 };
	private Dialog guardDialog; // 守护对话框
	private LinearLayout guardDialogView; // 守护对话框视图
	private TextView guardObjectText; // 守护对象
	private TextView guardTypeText; // 守护类型
	private TextView guardPriceText; // 守护价格
	/**
	 * Set by selectGuard when a row is tapped, then read by buyGuard after the user confirms in
	 * the dialog.
	 */
	private Guard selectedGuard; // 选择的守护类型
	TextView rechargeText; // 充值按钮

	Guild guild; // 工会对象
	VpSwipeRefreshLayout refreshLayout;

	private View spendView; // 捐赠视图

	User user; // 用户对象

	// 各种耗时任务标识
	boolean guildLoaded; // 工会加载标识
	/**
	 * While a flag is true, onClick answers taps on the matching button with a toast instead of
	 * sending the request again.
	 */
	boolean zcBusy; // 投递标识
	boolean donateBusy; // 打赏标识
	boolean buyBusy; // 购买守护标识
	private boolean rewardBusy; // 积分打赏标识

	PayChannelPicker payTypeSelector; // 支付选择器
	String payType; // 支付方式
	boolean payBusy; // 支付标识

	/**
	 * Index into dashangs for the donation type; it starts at 0, so submitDashang needs dashangs
	 * to be non-empty.
	 */
	int selectedIndex; // 选择打赏类型索引
	
	/**
	 * The user must be parsed before initViews, which reads user.getAmount(). loadGuild must come
	 * after initViews, because it needs refreshLayout.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myguild_activity);

		if (!StringUtils.isEmpty(UserPrefs.getUserJson(this))) {
			user = JSON.parseObject(UserPrefs.getUserJson(this), User.class);
		}
		// Created once and reused: each showGuardDialog call shows this same dialog with the same
		// inflated view.
		guardDialog = new AlertDialog.Builder(this).create();
		payTypeSelector = new PayChannelPicker(this, PayChannelPicker.FOR_GUILD);
		payTypeSelector.setListener(this);
		initViews();

		loadGuild();

	}

	/**
	 * 加载工会
	 */
	private void loadGuild() {
		// The spinner is started and guildLoaded is set before the request goes out, so onRefresh
		// skips a second load while this flag is true.
		refreshLayout.setRefreshing(true);
		guildLoaded = true;
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getMyGuildsUrl(this),
				new GuildInfoCallback(this, GuildInfo.class), false, true);
	}

	/**
	 * 显示我的工会列表
	 * @param guilds
	 */
	protected void showGuilds(List<Guild> guilds) {
		// A new adapter is built on every call, so the list is replaced by the given guilds rather
		// than appended to.
		guildAdapter = new MyGuildAdapter(this, guilds);
		guildListView.setAdapter(guildAdapter);
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		setTitleText("我的公会");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_close_option).setOnClickListener(this);
		findViewById(R.id.iv_close_spend).setOnClickListener(this);
		findViewById(R.id.iv_close_zm).setOnClickListener(this);
		findViewById(R.id.ll_hkb).setOnClickListener(this);
		findViewById(R.id.ll_zmcy).setOnClickListener(this);
		findViewById(R.id.ll_kbjl_hz).setOnClickListener(this);
		findViewById(R.id.ll_kbjl).setOnClickListener(this);
		findViewById(R.id.ll_cylb).setOnClickListener(this);
		findViewById(R.id.ll_cylb_hz).setOnClickListener(this);
		findViewById(R.id.ll_ckdj).setOnClickListener(this);
		findViewById(R.id.ll_ckdj_hz).setOnClickListener(this);

		guildListView = (SwipeMenuListView) findViewById(R.id.lv);
		// 创建侧滑工员菜单
		GuildMenuCreator creator = new GuildMenuCreator(this);
		// Swipe menu items and plain row taps each get their own listener object, which holds this
		// activity.
		guildListView.setMenuCreator(creator);
		guildListView
				.setOnMenuItemClickListener(new GuildMenuItemClickListener(this));
		guildListView.setOnItemClickListener(new GuildItemClickListener(this));

		zcTab = (TextView) findViewById(R.id.tv_zc);
		moreTab = (TextView) findViewById(R.id.tv_more);
		// The crowdfunding tab starts selected, which matches the state that bindGuild restores
		// each time.
		zcTab.setSelected(true);
		zcTab.setOnClickListener(this);
		moreTab.setOnClickListener(this);
		// 底部面板
		zcPanel = findViewById(R.id.v_zc);
		optionPanel = findViewById(R.id.v_option);
		zmView = findViewById(R.id.v_zm);
		zmView.setOnClickListener(this);
		optionPanel.setOnClickListener(this);
		userPanel = findViewById(R.id.v_user);
		hzPanel = findViewById(R.id.v_hz);
		// 众筹
		for (int id : zcIds) {
			findViewById(id).setOnClickListener(this);// 众筹金额
		}
		// Starts on the first amount option, the same option bindGuild selects through
		// selectZcAmount.
		findViewById(R.id.rl_zc1).setSelected(true);// 默认选项
		// 捐赠
		for (int id : tabIds) {
			findViewById(id).setOnClickListener(this);
		}
		spendView = findViewById(R.id.v_spend);
		spendView.setOnClickListener(this);
		rechargeText = (TextView) findViewById(R.id.tv_recharge);

		// Builds the balance line as HTML with two colored spans, so user must be non-null by this
		// point.
		String htmlStr = "您的酷币余额为<font color='#f25252'>"
				+ user.getAmount() + "</font>," + "点击<font color='#54c4f2'>去充值"
				+ "</font>";
		rechargeText.setText(Html.fromHtml(htmlStr));
		rechargeText.setOnClickListener(this);
		optionText = (TextView) findViewById(R.id.tv_guild_option);// 工会名称
		spendText = (TextView) findViewById(R.id.tv_guild_spend);
		zmText = (TextView) findViewById(R.id.tv_guild_zm);
		zcInput = (EditText) findViewById(R.id.et_zc);// 集资输入框
		rewardInput = (EditText) findViewById(R.id.et_jf);
		donateInput = (EditText) findViewById(R.id.et_ds);
		nameInput = (EditText) findViewById(R.id.et_zm);

		findViewById(R.id.tv_zc_btn).setOnClickListener(this);// 集资
		findViewById(R.id.tv_jf_btn).setOnClickListener(this);// 积分
		findViewById(R.id.tv_ds_btn).setOnClickListener(this);// 打赏
		findViewById(R.id.tv_zm_btn).setOnClickListener(this);// 改名字

		dashangGrid = (GridView) findViewById(R.id.gv_dashang);// 打赏类型
		dashangGrid
				.setOnItemClickListener(new DashangItemClickListener(this));
		rewardInfoText = (TextView) findViewById(R.id.tv_jf_info); // 打赏信息
		// 守护

		goldPanel = findViewById(R.id.rl_gold);
		ptPanel = findViewById(R.id.rl_pt);
		qtPanel = findViewById(R.id.rl_qt);
		goldButton = (TextView) findViewById(R.id.btn_gold);
		ptButton = (TextView) findViewById(R.id.btn_pt);
		qtButton = (TextView) findViewById(R.id.btn_qt);
		// The bronze tier button starts selected.
		qtButton.setSelected(true);
		goldButton.setOnClickListener(this);// 金色
		ptButton.setOnClickListener(this);// 白金
		qtButton.setOnClickListener(this);// 青铜

		// Inflated once with no parent. The cancel and done clicks inside it are routed to this
		// activity's onClick.
		guardDialogView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.buy_guard_tips, null);
		guardObjectText = (TextView) guardDialogView
				.findViewById(R.id.tv_guard_object);
		guardTypeText = (TextView) guardDialogView
				.findViewById(R.id.tv_guard_type);
		guardPriceText = (TextView) guardDialogView
				.findViewById(R.id.tv_guard_price);
		guardDialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
		guardDialogView.findViewById(R.id.tv_done).setOnClickListener(this);

		// Assigned last in initViews; loadGuild and every submit action call setRefreshing on it.
		refreshLayout = (VpSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

		refreshLayout.setColorSchemeResources(R.color.blue);// 设置刷新颜色
		// Offsets the spinner's end position by 24dp, converted to pixels for the current screen
		// density.
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dip2px(this, 24.0F));
		refreshLayout.setOnRefreshListener(this);
	}

	/**
	 * 显示确认对话框
	 * 
	 * @param action
	 */
	protected void showConfirmDialog(final String action) {
		// The action text goes into the "确认…吗?" message and is also handed to the positive-button
		// listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认" + action + "吗?");
		builder.setPositiveButton("确认", new ConfirmDialogListener(this,action));
		builder.setNegativeButton("取消",new CancelDialogListener(this));
		builder.create().show();
	}

	/**
	 * 按当前公会发起请求
	 */
	protected void loadGuildInfo() {
		// Requests rank information for the bound guild, so guild must already be set.
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getGuildInfoUrl(this, guild.getGuild()),
				new GuildRankCallback(this), false, true);
	}

	/**
	 * 按当前公会的书籍发起请求
	 */
	protected void loadGuildBook() {
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.getGuildBookUrl(this, guild.getBook(),
						guild.getGuild()),
				new GuildBookCallback(this), false, true);
	}

	/**
	 * 单击事件处理
	 * @param v
	 */
	public void onClick(View v) {
		// A single Intent is reused by every navigation case; only the branches that call setClass
		// actually start an activity.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back: // 返回
			finish();
			break;
		case R.id.tv_zc: // 集资
			zcTab.setSelected(true);
			moreTab.setSelected(false);
			zcPanel.setVisibility(View.VISIBLE);
			// Needs currentPanel to be non-null, which holds only after bindGuild has run.
			currentPanel.setVisibility(View.GONE);
			break;
		case R.id.tv_more: // 更多
			zcTab.setSelected(false);
			moreTab.setSelected(true);
			zcPanel.setVisibility(View.GONE);
			currentPanel.setVisibility(View.VISIBLE);
			break;
		case R.id.rl_zc1:// 众筹
		case R.id.rl_zc2:
		case R.id.rl_zc3:
		case R.id.rl_zc4:
			selectZcAmount(v.getId());
			break;
		case R.id.tv_ds: // 打赏
		case R.id.tv_sf: // 守护
		case R.id.tv_jf:// 积分
			selectTab(v.getId());
			break;
		case R.id.tv_zc_btn:// 提交集资
			if (!zcBusy) {
				submitInvest();
			} else {
				showToast("投递中，请稍后", this);
			}
			break;
		case R.id.tv_ds_btn:
			if (!donateBusy) {
				submitDashang();
			} else {
				showToast("打赏中，请稍后", this);
			}
			break;
		case R.id.tv_jf_btn:
			if (!rewardBusy) {
				submitReward();
			} else {
				showToast("打赏中，请稍后", this);
			}
			break;
		case R.id.tv_zm_btn:
			// No busy flag guards renaming, so each tap with a non-empty name sends another
			// request.
			submitName();
			break;
		case R.id.iv_close_zm:
			zmView.setVisibility(View.GONE);
			break;
		case R.id.tv_recharge: // 充值
			intent.setClass(this, RechargeActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_close_spend:
			spendView.setVisibility(View.GONE);
			break;
		case R.id.ll_hkb: // 卡币捐赠
			optionPanel.setVisibility(View.GONE);
			spendView.setVisibility(View.VISIBLE);
			selectTab(R.id.tv_ds);
			break;
		case R.id.ll_zmcy: // 修改用户名
			optionPanel.setVisibility(View.GONE);
			zmView.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_close_option: // 关闭选项面板
			optionPanel.setVisibility(View.GONE);
			break;
		case R.id.tv_cancel: // 取消购买守护
			guardDialog.dismiss();
			break;
		case R.id.tv_done: // 购买守护
			if (!buyBusy) {
				buyGuard();
			} else {
				showToast("购买中，请稍后", this);
			}
			// The dialog closes whether the purchase was sent or refused as busy.
			guardDialog.dismiss();
			break;
		case R.id.ll_ckdj:
		case R.id.ll_ckdj_hz: // 查看等级
			intent.setClass(this, EasyWebActivity.class);
			// The rank page and member list open in a web activity, using URLs taken from the
			// bound guild.
			intent.putExtra("url", guild.getRank_url());
			startActivity(intent);
			break;
		case R.id.ll_cylb:
		case R.id.ll_cylb_hz: // 成员列表
			Log.i("MyGuild", guild.getMember_user());
			intent.setClass(this, EasyWebActivity.class);
			intent.putExtra("url", guild.getMember_user());
			startActivity(intent);
			break;
		case R.id.ll_kbjl:
		case R.id.ll_kbjl_hz:
			intent.setClass(this, GuildKubiRecordActivity.class);
			intent.putExtra("guild", guild.getGuild());
			startActivity(intent);
			break;
		case R.id.rl_gold_1: // 守护
		case R.id.rl_gold_2:
		case R.id.rl_gold_3:
		case R.id.rl_pt_1:
		case R.id.rl_pt_2:
		case R.id.rl_pt_3:
		case R.id.rl_qt_1:
		case R.id.rl_qt_2:
		case R.id.rl_qt_3:
			// selectGuard has to run before the dialog is shown, because it fills the dialog's
			// text views with the tapped guard's details.
			selectGuard(v.getId());
			showGuardDialog();
			break;
		case R.id.btn_gold: // 点击金色
			// Each tier button shows only its own panel and marks only itself selected, so exactly
			// one tier is visible at a time.
			goldPanel.setVisibility(View.VISIBLE);
			ptPanel.setVisibility(View.GONE);
			qtPanel.setVisibility(View.GONE);
			goldButton.setSelected(true);
			ptButton.setSelected(false);
			qtButton.setSelected(false);
			break;
		case R.id.btn_pt:
			goldPanel.setVisibility(View.GONE);
			ptPanel.setVisibility(View.VISIBLE);
			qtPanel.setVisibility(View.GONE);
			goldButton.setSelected(false);
			ptButton.setSelected(true);
			qtButton.setSelected(false);
			break;
		case R.id.btn_qt:
			goldPanel.setVisibility(View.GONE);
			ptPanel.setVisibility(View.GONE);
			qtPanel.setVisibility(View.VISIBLE);
			goldButton.setSelected(false);
			ptButton.setSelected(false);
			qtButton.setSelected(true);
			break;
		default:
			break;
		}
	}

	/**
	 * 提交改名
	 */
	private void submitName() {
		// The rename request carries the bound guild's id and the raw name text.
		String name = nameInput.getText().toString();
		if (StringUtils.isEmpty(name)) {
			showToast("请填写姓名", this);
		} else {
			RequestManager.getInstance().request(
					this,
					0,
					ApiUrls.getRenameUrl(this,
							guild.getGuild(), name),
					new NameSubmitCallback(this), false, true);
		}
	}

	/**
	 * 提交积分打赏
	 */
	private void submitReward() {
		// Checks only that the input is non-empty, then marks rewardBusy and shows the spinner;
		// while rewardBusy is true, further taps get a toast.
		String amount = rewardInput.getText().toString();
		if (StringUtils.isEmpty(amount)) {
			showToast("打赏数目不能为空", this);
		} else {
			refreshLayout.setRefreshing(true);
			rewardBusy = true;
		}
	}

	/**
	 * 提交打赏请求
	 */
	private void submitDashang() {
		String donate = donateInput.getText().toString();
		if (StringUtils.isEmpty(donate)) {
			showToast("打赏数目不能为空", this);
		} else {
			refreshLayout.setRefreshing(true);
			donateBusy = true;
			// The donation type comes from dashangs at selectedIndex, and the amount is sent as
			// the raw input text.
			RequestManager.getInstance().request(this, 0,
					ApiUrls.getDashangUrl(
							this,
							guild.getGuild(),
							dashangs.get(selectedIndex).getType(),
							guild.getBook(), donate),
					new DashangSubmitCallback(this), false, true);
		}
	}

	/**
	 * 提交众筹请求
	 */
	private void submitInvest() {
		String toubi = zcInput.getText().toString();
		if (StringUtils.isEmpty(toubi)) {
			showToast("众筹酷币不能为空", this);
		} else {
			refreshLayout.setRefreshing(true);
			zcBusy = true;
			// Sends the crowdfunding amount as the input text exactly as typed, together with the
			// guild and book ids.
			RequestManager.getInstance().request(
					this,
					0,
					ApiUrls.getCrowdfundUrl(this,
							guild.getGuild(), zcInput.getText()
									.toString(), guild.getBook()),
					new ZcSubmitCallback(this), false, true);
		}
	}

	/**
	 * 购买守护
	 */
	private void buyGuard() {
		refreshLayout.setRefreshing(true);
		buyBusy = true;
		// The selected guard's code and count go into the URL; the count is turned into a string
		// by concatenating it with "".
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.getBuyGuardUrl(this,
						guild.getGuild(),
						selectedGuard.getProg_code(),
						guild.getBook(),
						selectedGuard.getProg_count() + ""),
				new BuyGuardCallback(this), false, true);
	}

	/**
	 * 选择标签
	 * @param id
	 */
	private void selectTab(int id) {
		// For example, with tabIds {tv_ds, tv_sf}, choosing tv_sf deselects tv_ds, hides ds_v,
		// selects tv_sf and shows guard_v.
		for (int i = 0; i < tabIds.length; i++) {
			if (id == tabIds[i]) {
				findViewById(id).setSelected(true);
				findViewById(tabPanelIds[i]).setVisibility(View.VISIBLE);
			} else {
				findViewById(tabIds[i]).setSelected(false);
				findViewById(tabPanelIds[i]).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 选择众筹金额
	 * @param id
	 */
	private void selectZcAmount(int id) {
		// For example, tapping rl_zc3 (index 2) selects that option, deselects the other three and
		// puts "1000" into zcInput.
		for (int i = 0; i < zcIds.length; i++) {
			if (id == zcIds[i]) {
				findViewById(id).setSelected(true);
				zcInput.setText(zcAmounts[i]);
			} else {
				findViewById(zcIds[i]).setSelected(false);
			}
		}
	}

	public void onResume() {
		super.onResume();
		// The page-start and page-end calls in onResume and onPause bracket the time this screen
		// is visible.
		MobclickAgent.onPageStart(title);
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(title);
		MobclickAgent.onPause(this);
	}

	/**
	 * Binds the guild the later actions use, opens the option panel and resets the crowdfunding
	 * tab and amount to their defaults.
	 */
	public void bindGuild(Guild guild) {
		this.guild = guild;
		optionPanel.setVisibility(View.VISIBLE);
		zcTab.setSelected(true);
		moreTab.setSelected(false);
		zcPanel.setVisibility(View.VISIBLE);
		optionText.setText(guild.getV_guild());
		zmText.setText(guild.getV_guild());
		spendText.setText(guild.getV_guild());
		selectZcAmount(R.id.rl_zc1);

		// Only a chairman loads donation types. Guards are fetched once and are fetched again only
		// if the gold or platinum list is still null.
		if (guild.getIs_chairman().equals("1")) { // 如果用户是会长
			loadDashangs(guild.getBook());
			onBookSelected(guild.getBook());
			if (goldGuards == null || ptGuards == null) {
				loadGuards();
			}
		}
		// The previous panel is hidden before currentPanel is reassigned, so switching guilds
		// leaves no stale panel showing.
		if (currentPanel != null) {
			currentPanel.setVisibility(View.GONE);
		}

		// Any value other than "0" picks the chairman panel.
		if (guild.getIs_chairman().equals("0")) {// 如果不是会长
			currentPanel = userPanel;
		} else {
			currentPanel = hzPanel;
		}

	}

	/**
	 * 加载守护
	 */
	private void loadGuards() {
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.getGuardListUrl(this),
				new GuardInfoCallback(this, GuardInfo.class),
				false, true);
	}

	/**
	 * 显示守护
	 * @param guards
	 */
	protected void showGuards(List<Guard> guards) {
		// The list needs at least six entries: 0–2 become gold and 3–5 become platinum.
		goldGuards = guards.subList(0, 3);
		ptGuards = guards.subList(3, 6);
		// Only a list of exactly nine fills the bronze tier, with entries 6–8.
		if (guards.size() == 9) {
			qtGuards = guards.subList(6, 9);
		}
		for (int i = 0; i < goldGuards.size(); i++) {
			((TextView) findViewById(goldTimeIds[i])).setText(goldGuards.get(i)
					.getLabel_name());
			((TextView) findViewById(goldPriceIds[i])).setText("￥"
					+ goldGuards.get(i).getLabel_guild_price());
			((TextView) findViewById(goldOldPriceIds[i])).setText("￥"
					+ goldGuards.get(i).getLabel_guild_original_price());
			((TextView) findViewById(goldOldPriceIds[i]))
					.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中间横线
		}

		for (int i = 0; i < ptGuards.size(); i++) {
			((TextView) findViewById(ptTimeIds[i])).setText(ptGuards.get(i)
					.getLabel_name());
			((TextView) findViewById(ptPriceIds[i])).setText("￥"
					+ ptGuards.get(i).getLabel_guild_price());
			((TextView) findViewById(ptOldPriceIds[i])).setText("￥"
					+ ptGuards.get(i).getLabel_guild_original_price());
			((TextView) findViewById(ptOldPriceIds[i]))
					.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中间横线
		}

		// Row listeners are attached only after the lists exist, because selectGuard reads them.
		for (int id : goldRowIds) {
			findViewById(id).setOnClickListener(this);
		}

		for (int id : ptRowIds) {
			findViewById(id).setOnClickListener(this);
		}

		// The bronze button row is shown only when a bronze list is present; otherwise it is
		// hidden.
		if (qtGuards != null) {
			findViewById(R.id.rl_qt_btn).setVisibility(View.VISIBLE);
			for (int i = 0; i < qtGuards.size(); i++) {
				((TextView) findViewById(qtTimeIds[i])).setText(qtGuards
						.get(i).getLabel_name());
				((TextView) findViewById(qtPriceIds[i])).setText("￥"
						+ qtGuards.get(i).getLabel_price());
				((TextView) findViewById(qtOldPriceIds[i])).setText("￥"
						+ qtGuards.get(i).getLabel_original_price());
				((TextView) findViewById(qtOldPriceIds[i]))
						.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中间横线
			}
			for (int id : qtRowIds) {
				findViewById(id).setOnClickListener(this);
			}
		} else {
			findViewById(R.id.rl_qt_btn).setVisibility(View.GONE);
		}
	}

	/**
	 * 加载公会打赏类型
	 * @param book
	 */
	private void loadDashangs(final String book) {
		// The donation-type request is keyed by the guild's book; its result goes to
		// DashangInfoCallback.
		RequestManager
				.getInstance()
				.request(this,
						0,
						ApiUrls.getDashangTypesUrl(this,
								book),
						new DashangInfoCallback(this, DashangInfo.class), false,
						true);
	}

	/**
	 * 选择守护类型
	 * @param id
	 */
	private void selectGuard(int id) {
		// Scans all three tiers against the row ids. Row ids are distinct, so at most one guard
		// matches; if none matches, selectedGuard keeps its previous value.
		for (int i = 0; i < goldGuards.size(); i++) {
			if (goldRowIds[i] == id) {
				selectedGuard = goldGuards.get(i);
			}
		}
		for (int i = 0; i < ptGuards.size(); i++) {
			if (ptRowIds[i] == id) {
				selectedGuard = ptGuards.get(i);
			}
		}
		if (qtGuards != null) {
			for (int i = 0; i < qtGuards.size(); i++) {
				if (qtRowIds[i] == id) {
					selectedGuard = qtGuards.get(i);
				}
			}
		}
		guardObjectText.setText("守护对象:" + guild.getV_book());
		guardTypeText.setText("守护类型:" + selectedGuard.getLabel_type()
				+ selectedGuard.getLabel_month() + "个月");
		// "00" is appended to the guild price, so a price of "5" displays as "价格:500酷币".
		guardPriceText.setText("价格:" + selectedGuard.getLabel_guild_price()
				+ "00酷币");
	}

	/**
	 * 书籍相关处理，目前为空
	 * @param book
	 */
	private void onBookSelected(String book) {
	}

	/**
	 * 显示守护类型
	 */
	private void showGuardDialog() {
		// The content is set after show(), so it replaces the layout that AlertDialog installs
		// when it is first shown.
		guardDialog.show();
		guardDialog.setContentView(guardDialogView);
	}

	/**
	 * 点击系统按退出键后事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses repeated by a held key are ignored. The first back press closes any open
		// overlay panel and only finishes the activity when none is open.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

			if (optionPanel.isShown() || spendView.isShown()
					|| zmView.isShown()) {
				optionPanel.setVisibility(View.GONE);
				spendView.setVisibility(View.GONE);
				zmView.setVisibility(View.GONE);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRefresh() {
		// Reloads the guild list only while guildLoaded is false.
		if (!guildLoaded) {
			loadGuild();
		}
	}

	/**
	 * 微信选择后
	 */
	@Override
	public void onWeixinPaySelected() {
		// Each channel callback stores its channel string in payType and then calls submitPay.
		payType = "weixin";
		submitPay();
	}

	/**
	 * 支付宝点击后
	 */
	@Override
	public void onAlipaySelected() {
		payType = "alipay";
		submitPay();
	}

	/**
	 * 提交支付
	 */
	private void submitPay() {
		// While payBusy is true, a further selection only shows a toast. Otherwise it sends the
		// crowdfunding amount, guild, book and channel as a single payment request.
		if (payBusy) {
			showToast("支付中，请稍后", this);
		} else {
			payBusy = true;
			RequestManager.getInstance().request(
					this,
					0,
					ApiUrls.getCrowdfundPayUrl(this,
							guild.getGuild(), zcInput
									.getText().toString(), guild
									.getBook(), payType),
					new PayCallback(this), false, true);
		}
	}

	@Override
	public void onQpaySelected() {
		payType = "qpay";
		submitPay();
	}

}
