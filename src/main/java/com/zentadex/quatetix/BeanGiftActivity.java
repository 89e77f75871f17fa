/*
 * Lists the gifts that can be exchanged, page by page, and collects the details needed to claim
 * one. loadGifts requests the current page through RequestManager with GiftDetailCallback2, and
 * showGifts appends a page of results and advances the page. Scrolling to the bottom loads more,
 * and pull-to-refresh starts again from page 1. Tapping a gift's change action stores it in
 * selectedGift and fetches its detail; showAddressPopup shows the fields for its type, and the
 * confirm button sends them through GiftApi.
 */
package com.zentadex.quatetix;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.GiftAdapter;
import com.zentadex.quatetix.entity.BeanGift;
import com.zentadex.quatetix.entity.BeanGiftInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.GiftApi;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BeanGiftActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, GiftAdapter.GiftChangeListener {

	SwipeRefreshLayout refreshLayout;
	private ListView giftList;
	
	/**
	 * 礼物列表适配器
	 */
	GiftAdapter adapter;
	
	/**
	 * 页面名称
	 */
	private String pageName = "全部礼物";
	
	/**
	 * 列表当前页码
	 */
	private int page = 1;
	
	/**
	 * 列表每页分页大小
	 */
	private int pageSize = 20;
	/**
	 * 最后一项的索引
	 */
	private int lastVisibleIndex;
	private int totalItemCount = 0;
	/**
	 * 是否显示完毕
	 */
	private boolean noMoreData = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beangift_activity);
		
		setupViews();
		loadGifts();
		
	}
	private void loadGifts() {
		loading = true;
		refreshLayout.setRefreshing(true);
		RequestManager.getInstance().sendRequest(this, 0, ApiUrls.giftListUrl(this, page), 
                new GiftDetailCallback2(this, BeanGiftInfo.class), false, true); 
	}
	
	List<BeanGift> gifts = new ArrayList<BeanGift>();
	/**
	 * 显示礼物列表
	 * @param books
	 */
	protected void showGifts(List<BeanGift> books) {
		// Page 1 means a fresh start, from onCreate or a refresh, so earlier results are dropped
		// first.
		if (page == 1) {
			gifts.clear();
		}
		gifts.addAll(books);
		
		// The page advances only on a non-empty reply; an empty one also sets noMoreData below.
		if (!books.isEmpty()) {
			page ++;
		}
		
		// The first adapter is built on this reply's list; later calls give it the full gifts
		// list.
		if (adapter == null) {
			adapter = new GiftAdapter(this, books);
			adapter.setChangeclickListener(this);
			giftList.setAdapter(adapter);
		} else {
			adapter.setData(gifts);
			adapter.notifyDataSetChanged();
		}
		handler.sendEmptyMessage(1);
		// A short page marks the end. Example: a reply of 13 gifts is under pageSize 20, so
		// scrolling stops loading; a full 20 lets one more request run.
		if (books.size() < pageSize) {
			noMoreData = true;
			
			
		}
	}
	
	/**
	 * 初始化视图
	 */
	private void setupViews() {
		setTitleText("全部礼物");
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dipToPx(this, 24.0F));
		refreshLayout.setOnRefreshListener(this);
		
		giftList = (ListView)findViewById(R.id.lv_gift);
		giftList.setOnScrollListener(this);
		
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The popup's view and fields are built once here and reused, so text typed into them
		// stays until it is changed.
		popupView = inflater.inflate(R.layout.gift_address_popwindow, null);
		phoneEdit = ((EditText)popupView.findViewById(R.id.et_phone));
		nameEdit = ((EditText)popupView.findViewById(R.id.et_name));
		addressEdit = ((EditText)popupView.findViewById(R.id.et_address));
		mailEdit = ((EditText)popupView.findViewById(R.id.et_mail));
		confirmButton = ((TextView)popupView.findViewById(R.id.tv_confirm));
		confirmButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// super.onClick is not called, so only back and confirm are handled here. Confirm
		// dispatches on the selected gift's type: "0" sends a phone number, "1" a postal address
		// and "3" an email; other types do nothing.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_confirm:
			if (selectedGift.getType().equals("0")) {
				submitPhone();
			}else {
				if (selectedGift.getType().equals("1")) {
					submitAddress();
				}else {
					if (selectedGift.getType().equals("3")) {
						submitMail();
					}
				}
			}
			
			break;
		}
	}
	
	private void submitMail() {
		if (StringUtils.isEmpty(mailEdit.getText().toString())) {
			showToast("邮箱不能为空", this);
		}else {
			GiftApi.exchangeByMail(this, selectedGift.getGift_id(), mailEdit.getText().toString(), new GiftMailCallback2(this));
		}
		
	}

	private void submitAddress() {
		String name = nameEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		String address = addressEdit.getText().toString();
		
		// All three fields are required; an empty one shows a toast and nothing is sent.
		if (StringUtils.isEmpty(address) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(name)) {
			showToast("信息不能为空", this);
		}else {
			GiftApi.exchangeByAddress(this, selectedGift.getGift_id(), phone, name, address, new GiftAddressCallback(this));
		}
	}

	private void submitPhone() {
		if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
			showToast("手机号不能为空", this);
		}else {
			GiftApi.exchangeByPhone(this, selectedGift.getGift_id(), phoneEdit.getText().toString(), new GiftPhoneCallback(this));
		}
	}

	@Override
	public void onResume() {  
        super.onResume();  
        MobclickAgent.onPageStart(pageName); //统计页面
        MobclickAgent.onResume(this);   //统计时长  
    }

	@Override
	public void onPause() {  
        super.onPause();  
        MobclickAgent.onPageEnd(pageName);    //统计页面
           MobclickAgent.onPause(this); 
    } 
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This is the index after the last visible row, so it equals totalItemCount when the last
		// row is on screen. Example: first 15 plus 5 visible is 20, matching 20 items.
		lastVisibleIndex = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// More is loaded only once the list stops at the bottom, more pages may exist and no
		// request is running.
		if ((lastVisibleIndex == totalItemCount) && scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& !noMoreData && !loading) {
			loadGifts();
		}
	}
	
	BeanGift selectedGift;
	@Override
	public void onChangeClick(BeanGift book, int position) {
		// The gift is kept for the confirm button and the popup; its row position goes to
		// GiftExchangeCallback with the detail request.
		this.selectedGift = book;
		loadGiftDetail(position);
	}
	
	private void loadGiftDetail(final int position) {
		RequestManager.getInstance().sendRequest(this, 0, ApiUrls.giftDetailUrl(this, selectedGift.getGift_id()), 
                new GiftExchangeCallback(this,position), false, true); 
	}
	/**
	 * 是否正在加载
	 */
	boolean loading = false;
	PopupWindow popupWindow;
	Handler handler = new GiftHandler(this);
	View popupView;
	private EditText phoneEdit;
	private EditText nameEdit;
	private EditText addressEdit;
	private EditText mailEdit;
	private TextView confirmButton;
	
	@Override
	public void onRefresh() {
		if(!loading){
			// Refresh restarts paging: page 1 makes showGifts drop the old list, and the end flag
			// is cleared.
			noMoreData = false;
			page = 1;
			loadGifts();
		}
	}
	
	final void showAddressPopup() {
		// The popup is built on first use and reused. It is focusable so its fields get input, the
		// background drawable lets taps outside and the back key dismiss it, and ADJUST_RESIZE
		// keeps the keyboard from covering the fields.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(
					popupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true
					);

			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.setAnimationStyle(R.style.popupAnimation);
		}
		
		// Type "0" shows only the phone field, "1" shows phone, name and address, and "3" shows
		// only email; any other type keeps whatever was shown last.
		if (selectedGift.getType().equals("0")) {
			phoneEdit.setVisibility(View.VISIBLE);
			mailEdit.setVisibility(View.GONE);
			nameEdit.setVisibility(View.GONE);
			addressEdit.setVisibility(View.GONE);
		}else {
			if (selectedGift.getType().equals("1")) {
				phoneEdit.setVisibility(View.VISIBLE);
				mailEdit.setVisibility(View.GONE);
				nameEdit.setVisibility(View.VISIBLE);
				addressEdit.setVisibility(View.VISIBLE);
			}else {
				if (selectedGift.getType().equals("3")) {//邮箱
					phoneEdit.setVisibility(View.GONE);
					nameEdit.setVisibility(View.GONE);
					addressEdit.setVisibility(View.GONE);
					mailEdit.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// giftList only supplies the window token; the popup is centered on the screen.
		popupWindow.showAtLocation(giftList, Gravity.CENTER, 0, 0);
		
	}
	
}
