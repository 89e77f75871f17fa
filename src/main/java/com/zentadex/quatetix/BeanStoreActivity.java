/*
 * Runs the bean exchange store. It restores the saved user from UserPrefs to decide membership and
 * the bean balance, then loads the daily-gift grid and the gift list. Picking a gift in the list
 * (onChangeClick) stores it in selectedGift and requests its detail. showAddressPopup opens a
 * popup built once in initViews and shows only the fields that the gift type needs. Its confirm
 * button routes to a phone, postal address or email submission by that same type, and
 * swipe-to-refresh repeats both loads.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.adapter.DailyGiftAdapter;
import com.zentadex.quatetix.adapter.GiftAdapter;
import com.zentadex.quatetix.entity.BeanGift;
import com.zentadex.quatetix.entity.BeanGiftInfo;
import com.zentadex.quatetix.entity.DailyGift;
import com.zentadex.quatetix.entity.DailyGiftInfo;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.GiftApi;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GiftChangeListener so that GiftAdapter can report the gift the user wants to exchange
 * through onChangeClick.
 */
public class BeanStoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,GiftAdapter.GiftChangeListener{

	private TextView myGiftView;
	SwipeRefreshLayout refreshLayout;
	private ListView giftListView;
	private GridView dailyGridView;
	private TextView giftLabelView;
	GiftAdapter giftAdapter;
	private DailyGiftAdapter dailyAdapter;
	View seeAllView;
    private String pageName="豆子商城";
    private boolean isMember =false;
	private TextView confirmButton;
	private EditText mailInput;
	private EditText phoneInput;
	/**
	 * Inflated once in initViews and reused by the single PopupWindow, so nothing here clears text
	 * typed into its fields between openings.
	 */
	private View popupContentView;
	PopupWindow addressPopup;
	private EditText nameInput;
	private EditText addressInput;
	List<DailyGift> dailyGifts;
	/**
	 * Set by onChangeClick. showAddressPopup and the confirm handler read its type and gift id, so
	 * a gift must be chosen before either runs.
	 */
	BeanGift selectedGift;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beanstore_activity);
		// `user` is already a new `User` from its field initializer, so the else branch marks a
		// guest as a non-member. This must run before `initViews`, which reads `isMember` and
		// `user.getBean()`.
		if (!StringUtils.isEmpty(UserPrefs.getUserJson(this))) {
			user=JSON.parseObject(UserPrefs.getUserJson(this), User.class);
		}else{
			user.setIs_member("0");
		}
        // Only the exact string "0" counts as not a member, and any other value such as "1" sets
        // isMember true. equals is called on getIs_member, so a saved user whose is_member is null
        // would throw here.
        if (user.getIs_member().equals("0")) {
			isMember=false;
		}else{
			isMember=true;
		}

		// The views, including `refreshLayout`, must exist before the requests below.
		// `loadGifts` turns on the refresh spinner right away.
		initViews();
		loadDailyGifts();
        loadGifts();
	}

    /**
     * Shows the refresh spinner and requests page 1 of the gift list.
     */
    private void loadGifts() {
        refreshLayout.setRefreshing(true);
        RequestManager.getInstance().request(this, 0, ApiUrls.getGiftListUrl(this,1), new GiftListCallback(this,BeanGiftInfo.class), false,true);

    }

    List<BeanGift> gifts =new ArrayList<BeanGift>();
    private User user =new User();

	private void loadDailyGifts() {
		RequestManager.getInstance().request(this, 0, ApiUrls.getDailyGiftUrl(this), new DailyGiftCallback(this,DailyGiftInfo.class), false,true);
	}

	/**
	 * Only the first call builds and attaches the adapter; unlike showGifts, later calls do not
	 * give the grid new data.
	 */
	protected void showDailyGifts(List<DailyGift> dailyGifts) {
		if (dailyAdapter==null) {
			dailyAdapter=new DailyGiftAdapter(this,dailyGifts);
			dailyGridView.setAdapter(dailyAdapter);
		}
	}

	protected void showGifts(List<BeanGift> giftList) {
		if (giftAdapter==null) {
			giftAdapter=new GiftAdapter(this,giftList);
			giftAdapter.setChangeclickListener(this);
			giftListView.setAdapter(giftAdapter);
		}else{
			giftAdapter.setData(giftList);
			giftAdapter.notifyDataSetChanged();
		}
        // Sent on every call, whether the adapter was just created or only given new data.
        handler.sendEmptyMessage(1);
	}

	/**
	 * Built when the field is initialized, with this activity passed to GiftHandler2; showGifts
	 * posts message 1 to it.
	 */
	Handler handler =new GiftHandler2(this);

	private void initViews() {
		setTitleText("豆子兑换商城");
        refreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.blue);
        // Moves the spinner's end position 24dp down, converted to pixels for this screen's
        // density.
        refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dipToPx(this,24.0F));
        refreshLayout.setOnRefreshListener(this);
		giftListView=(ListView)findViewById(R.id.lv_gift);
		dailyGridView=(GridView)findViewById(R.id.gv_daily);
		dailyGridView.setOnItemClickListener(new DailyGiftClickListener(this));
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_howget).setOnClickListener(this);
		findViewById(R.id.tv_checkright).setOnClickListener(this);
		TextView changeView=(TextView) findViewById(R.id.tv_change);
		changeView.setOnClickListener(this);
		// isMember was set in onCreate before this runs. The exchange button shows gray with the
		// member label for members, and blue with the exchange label otherwise.
		if (isMember) {
			changeView.setText("已是会员");
			changeView.setBackgroundColor(getResources().getColor(R.color.gray_line));
		}else{
			changeView.setText("兑换");
			changeView.setBackgroundColor(getResources().getColor(R.color.blue));
		}
		findViewById(R.id.tv_see_all).setOnClickListener(this);

		myGiftView=(TextView) findViewById(R.id.tv_mygift);
		myGiftView.setOnClickListener(this);

		seeAllView=findViewById(R.id.rl_see_all);
		giftLabelView=(TextView)findViewById(R.id.tv_giftlable);
		TextView beanView=(TextView) findViewById(R.id.tv_bean);
		beanView.setOnClickListener(this);
		beanView.setText(user.getBean());

		LayoutInflater layoutInflater  = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because the view becomes the content of a PopupWindow rather
		// than part of this layout.
		this.popupContentView = layoutInflater.inflate(R.layout.gift_address_popwindow, null);
		phoneInput=(EditText) popupContentView.findViewById(R.id.et_phone);
		nameInput=(EditText) popupContentView.findViewById(R.id.et_name);
		addressInput=(EditText) popupContentView.findViewById(R.id.et_address);
		mailInput =(EditText)popupContentView.findViewById(R.id.et_mail);
		confirmButton=(TextView)popupContentView.findViewById(R.id.tv_confirm);
		confirmButton.setOnClickListener(this);
	}

    @Override
    public void onClick(View view) {
		// One Intent serves whichever case runs; the back and confirm cases never start it.
		Intent intent=new Intent();
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_bean:
			intent.setClass(this, BeanRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_howget:
			intent.setClass(this, EasyWebActivity.class);
			// The two web links differ only by the int extra type: 3 here and 4 for tv_checkright.
			intent.putExtra("type", 3);
			startActivity(intent);
			break;
		case R.id.tv_checkright:
			intent.setClass(this, EasyWebActivity.class);
			intent.putExtra("type", 4);
			startActivity(intent);
			break;
		case R.id.tv_mygift:
			intent.setClass(this, MyGiftActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_see_all:
			intent.setClass(this, BeanGiftActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_confirm:
			// The gift type picks the submission: "0" sends phone only, "1" sends name, phone and
			// address, and "3" sends email. Any other type does nothing, which matches the fields
			// showAddressPopup made visible.
			if (selectedGift.getType().equals("0")) {
				submitPhone();
			}else if(selectedGift.getType().equals("1")){
				submitAddress();
			}else if(selectedGift.getType().equals("3")){
				submitMailAddress();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Shows a toast and sends nothing when the email field is empty. Otherwise it passes the gift
	 * id and the typed text to GiftApi.exchangeByMail with a GiftMailCallback2.
	 */
	private void submitMailAddress() {
		if (StringUtils.isEmpty(mailInput.getText().toString())) {
			showToast("邮箱不能为空", this);
		}else{
			GiftApi.exchangeByMail(this, selectedGift.getGift_id(), mailInput.getText().toString(), new GiftMailCallback2(this));
		}
	}

	/**
	 * Checks address, then phone, then name, and stops at the first empty one with a toast. Only
	 * when all three are filled does it call exchangeByAddress, with the arguments ordered phone,
	 * name, address.
	 */
	private void submitAddress() {
		String name=nameInput.getText().toString();
		String phone=phoneInput.getText().toString();
		String address=addressInput.getText().toString();
		if (StringUtils.isEmpty(address)) {
			showToast("手机号不能为空", this);
		}else if(StringUtils.isEmpty(phone)){
			showToast("手机号不能为空", this);
		}else if(StringUtils.isEmpty(name)){
			showToast("手机号不能为空", this);
		}else {
			GiftApi.exchangeByAddress(this,selectedGift.getGift_id(), phone, name, address, new AddressCallback(this));
		}
	}

	/**
	 * Sends the gift id and the phone text through exchangeByPhone only when the phone field is
	 * not empty.
	 */
	private void submitPhone() {
		if (StringUtils.isEmpty(phoneInput.getText().toString())) {
			showToast("手机号不能为空", this);
		}else {
			GiftApi.exchangeByPhone(this,selectedGift.getGift_id(), phoneInput.getText().toString(), new PhoneCallback(this));
		}
	}

	@Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);

    }

	@Override
	public void onChangeClick(BeanGift gift,int position) {
		selectedGift=gift;
		loadGiftDetail(position);
	}
	private void loadGiftDetail(int position) {
		RequestManager.getInstance().request(this, 0, ApiUrls.getGiftDetailUrl(this,selectedGift.getGift_id()), new GiftDetailCallback3(this,position), false,true);

	}


	/**
	 * Creates the PopupWindow on first use and reuses it afterwards. The true argument makes it
	 * focusable so its EditTexts can take input, and ADJUST_RESIZE lets it resize when the
	 * keyboard opens.
	 */
	final void showAddressPopup() {
		if (addressPopup==null) {
	        addressPopup = new PopupWindow(popupContentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
	        //popup的默认背景
	        addressPopup.setBackgroundDrawable(new BitmapDrawable());
	        addressPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	        addressPopup.setAnimationStyle(R.style.popupAnimation);
		}


		// Visibility is set on every call because the same views serve all gift types. A type
		// other than "0", "1" or "3" leaves the fields as the previous gift set them.
		if (selectedGift.getType().equals("0")) {
			phoneInput.setVisibility(View.VISIBLE);
			nameInput.setVisibility(View.GONE);
			addressInput.setVisibility(View.GONE);
			mailInput.setVisibility(View.GONE);
		}else if(selectedGift.getType().equals("1")){
			phoneInput.setVisibility(View.VISIBLE);
			nameInput.setVisibility(View.VISIBLE);
			addressInput.setVisibility(View.VISIBLE);
			mailInput.setVisibility(View.GONE);
		}else if(selectedGift.getType().equals("3")){
			phoneInput.setVisibility(View.GONE);
			nameInput.setVisibility(View.GONE);
			addressInput.setVisibility(View.GONE);
			mailInput.setVisibility(View.VISIBLE);
		}
		// giftListView only supplies the window to attach to; Gravity.CENTER with zero offsets
		// centers the popup on screen.
		addressPopup.showAtLocation(giftListView, Gravity.CENTER, 0, 0);
	}


	@Override
	public void onRefresh() {
		loadDailyGifts();
        loadGifts();
	}


	

}
