/*
 * Shows a membership purchase screen. onCreate lays out the membership list, two payment rows and
 * a banner pager, then requests membership info and banners; their callbacks return results
 * through bindVips and showBanners. The PayChannelPicker listener methods start order requests for
 * bookId and initialPage, and the done button redeems bookId as a coupon. The paying flag is
 * shared by all four request paths: each path sets it before sending, and each entry point shows a
 * toast instead of sending while it is true. The banner timer runs on a single-thread scheduler
 * that onStop shuts down and onStart rebuilds once banners exist.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.BannerPagerAdapter;
import com.zentadex.quatetix.adapter.VipAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.Banner;
import com.zentadex.quatetix.entity.BannerInfo;
import com.zentadex.quatetix.entity.Vip;
import com.zentadex.quatetix.entity.VipInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.PayChannelPicker;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.view.BannerTouchLock;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VipActivity extends BasePayActivity implements PayChannelPicker.PayChannelListener {
	ListView vipList;
	VipAdapter vipAdapter;
	private View alipayLayout;
	private View mmpayLayout;
	TextView n2pTextView;
	ViewPager bannerPager;
	private BannerTouchLock bannerTouchLock;
	BannerPagerAdapter bannerAdapter;
	private ScheduledExecutorService bannerScheduler;
	/**
	 * Created in onCreate with this activity as its listener, so the chosen channel arrives in
	 * onPayAlipay, onPayWeixin or onPayBalance.
	 */
	PayChannelPicker payChannelPicker;

	private String umengPageName = "";

	String bookId;
	/**
	 * Read from the "page" intent extra, defaulting to 0, and passed unchanged into every order
	 * URL.
	 */
	private int initialPage;
	public static final int STATE_IDLE = 1;
	public static final int STATE_LOADING = 2;
	public static final int STATE_SUCCESS = 3;
	public static final int STATE_FAILED = 4;
	public static final int STATE_CANCELLED = 5;
	public static final int STATE_TIMEOUT = 6;
	public static final int STATE_LAST = 7;

	/**
	 * Set by each purchase and coupon request just before it is sent; the click and listener
	 * guards read it to block a second request.
	 */
	boolean paying = false;
	private int payType = 1;// 1: alipay, 2: mmpay
	String payUrl;
	List<Vip> vips = new ArrayList<>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_activity);
		initialPage = getIntent().getIntExtra("page", 0);
		payChannelPicker = new PayChannelPicker(this, PayChannelPicker.FOR_VIP);
		payChannelPicker.setListener(this);
		initViews();
		loadVipInfo();
		loadBanners();
	}

	private void loadBanners() {
		String url = ApiUrls.getBannerUrl(VipActivity.this);
		RequestManager.getInstance().request(this, 0, url,
				new BannerCallback(VipActivity.this, BannerInfo.class), false, true);
	}

	private void loadVipInfo() {
		String url =  ApiUrls.getVipInfoUrl(this);
		RequestManager.getInstance().request(this, 0, url,
				new VipInfoCallback(this, VipInfo.class), false, true);
	}

	/**
	 * Only the first call builds and attaches the adapter; later calls with another list leave the
	 * existing adapter and its data in place.
	 */
	protected void bindVips(List<Vip> vipList) {
		if (vipAdapter == null) {
			vipAdapter = new VipAdapter(this, vipList);
			this.vipList.setAdapter(vipAdapter);
		}
	}

	private void initViews() {
		setTitleText("星阅会员");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);

		vipList = (ListView) findViewById(R.id.lv_vip);
		vipList.setOnItemClickListener(new VipItemClickListener(this));

		alipayLayout = findViewById(R.id.ll_alipay);
		mmpayLayout = findViewById(R.id.ll_mmpay);
		alipayLayout.setOnClickListener(this);
		mmpayLayout.setOnClickListener(this);

		alipayLayout.setSelected(true);
		findViewById(R.id.tv_done).setOnClickListener(this);

		bannerPager = (ViewPager) findViewById(R.id.vp_banner);
		ViewGroup.LayoutParams lp = bannerPager.getLayoutParams();
		// The banner height is a fixed fraction of the screen height: 1920 / 2.08 = 923.07, cast
		// down to 923 pixels.
		lp.height = (int) (DisplayUtils.getScreenHeight(this) / 2.08);
		bannerPager.setLayoutParams(lp);

		n2pTextView = (TextView) findViewById(R.id.tv_n2p);
	}

	void showBanners(List<Banner> bannerList) {
		bannerAdapter = new BannerPagerAdapter(this, bannerList);
		bannerPager.setAdapter(bannerAdapter);
		// Using the banner count as the offscreen limit keeps every page built while the timer
		// cycles through them; with 4 banners the limit is 4.
		bannerPager.setOffscreenPageLimit(bannerList.size());
		bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this));

		bannerTouchLock = new BannerTouchLock();
		bannerPager.setOnTouchListener(bannerTouchLock);

		// The null check stops a repeated showBanners call from starting a second timer; the first
		// tick comes after 1 second, then one every 5 seconds.
		if (bannerScheduler == null) {
			bannerScheduler = Executors.newSingleThreadScheduledExecutor();
			bannerScheduler.scheduleAtFixedRate(new BannerTask(), 1, 5,
					TimeUnit.SECONDS);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_done:
			// Nothing happens while bookId is empty; otherwise bookId itself is sent as the coupon
			// code.
			if (!StringUtils.isEmpty(bookId)) {
				if (!paying) {
					redeemCoupon(bookId);
				} else {
					showToast("购买中请稍后", this);
				}
			}
			break;
		case R.id.ll_mmpay:
			alipayLayout.setSelected(false);
			mmpayLayout.setSelected(true);
			payType = 2;
			break;
		case R.id.ll_alipay:
			alipayLayout.setSelected(true);
			mmpayLayout.setSelected(false);
			payType = 1;
			break;
		}
	}

	/**
	 * This method does not check the paying flag, so a caller must test it first, as the done
	 * button does.
	 */
	void redeemCoupon(String code) {
		paying = true;
		String url = ApiUrls.getCouponUrl(this, code);
		RequestManager.getInstance().request(this, 0, url,
				new CouponCallback(this), false, true);
	}

	private void purchaseByAlipay() {
		paying = true;
		String url = ApiUrls.getAlipayOrderUrl(this, bookId, initialPage);
		RequestManager.getInstance().request(this, 0, url,
				new AlipayCallback2(this), false, true);
	}

	private void purchaseByWeixin() {
		paying = true;
		String url = ApiUrls.getWeixinOrderUrl(this, bookId, initialPage);
		RequestManager.getInstance().request(this, 0, url,
				new WeixinCallback(this), false, true);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(umengPageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(umengPageName);
		MobclickAgent.onPause(this);
	}

	private void purchaseByBalance() {
		paying = true;
		String url = ApiUrls.getBalanceOrderUrl(this, bookId, initialPage);
		RequestManager.getInstance().request(this, 0, url,
				new BalanceCallback(this), false, true);
	}

	/**
	 * One PayDialogListener built with bookid handles both buttons; DialogInterface tells it which
	 * button was pressed.
	 */
	private void showConfirmDialog(String bookid, String bookname) {
		DialogInterface.OnClickListener dialogListener = new PayDialogListener(
				this, bookid);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否购买" + bookname);
		builder.setPositiveButton("确认", dialogListener);
		builder.setNegativeButton("取消", dialogListener);
		AlertDialog b = builder.create();
		b.show();
	}

	/**
	 * Built while the activity is constructed on the main thread, so runnables posted from the
	 * scheduler thread run on the main looper, where the pager may be changed.
	 */
	private Handler uiHandler = new VipHandler(this);

	/**
	 * Runs on the scheduler thread and never moves the pager itself; it posts BannerScrollRunnable
	 * to uiHandler instead.
	 */
	class BannerTask implements Runnable {

		@Override
		public void run() {
			// only auto-scroll while the user is not touching the banner
			if (!bannerTouchLock.isTouching()) {
				uiHandler.post(new BannerScrollRunnable(VipActivity.this));
			}
		}

	}

	@Override
	public void onStop() {
		// The scheduler is null until banners have been shown; shutdownNow drops pending ticks so
		// no scroll is posted while the activity is stopped.
		if (bannerScheduler != null) {
			bannerScheduler.shutdownNow();
		}
		super.onStop();
	}

	@Override
	public void onStart() {
		// A shut-down executor cannot restart, so a new one is built with the same 1 s delay and 5
		// s period. No timer starts while banners have not arrived, and showBanners starts the
		// timer later.
		if (bannerScheduler != null) {
			if (!bannerScheduler.isShutdown()) {
				bannerScheduler.shutdownNow();
			}
			bannerScheduler = Executors.newSingleThreadScheduledExecutor();
			bannerScheduler.scheduleAtFixedRate(new BannerTask(), 1000, 5000,
					TimeUnit.MILLISECONDS);
		}
		super.onStart();
	}

	@Override
	public void onPayAlipay() {
		// A new order is refused while paying is true; onPayWeixin and onPayBalance repeat the
		// same guard.
		if (!paying) {
			purchaseByAlipay();
		} else {
			showToast("正在购买，请稍后", this);
		}
	}

	@Override
	public void onPayWeixin() {
		if (!paying) {
			purchaseByWeixin();
		} else {
			showToast("正在购买，请稍后", this);
		}
	}

	@Override
	public void onPayBalance() {
		if (!paying) {
			purchaseByBalance();
		} else {
			showToast("正在购买，请稍后", this);
		}
	}
}
