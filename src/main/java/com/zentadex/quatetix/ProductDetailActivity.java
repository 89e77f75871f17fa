/*
 * Shows one product's details, picked by the "id" string extra, and lets the user go on to order
 * it. onCreate wires the views, then loadProduct starts a GiftApi request with a
 * ProductDetailCallback. showProduct fills every view from the product field, so that field must
 * be set before it runs. The loading flag is set at each request, and while it is true both a
 * second pull-to-refresh request and the buy action are refused. A buy click passes the product to
 * OrderConfirmActivity, and a result code of 200 from that screen closes this one too.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.ProductImgAdapter;
import com.zentadex.quatetix.entity.Product;
import com.zentadex.quatetix.entity.ProductDetailInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.GiftApi;

public class ProductDetailActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * True from the start of each request; onRefresh and the buy click both refuse to act while it
	 * is set.
	 */
	boolean loading;
	private ViewPager picPager;
	TextView descView;
	TextView postageView;
	TextView discountView;
	TextView priceView;
	TextView stockView;
	TextView originPriceView;
	TextView moneyView;
	private TextView buyButton;
	private String productId;
	WebView introView;
	ProductImgAdapter imgAdapter;
	Product product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.productdetail_activity);
		productId = getIntent().getStringExtra("id");
		initViews();
		loadProduct();
	}

	private void loadProduct() {
		// The flag and the spinner go up before the request, so a swipe during the load cannot
		// issue another call.
		loading = true;
		swipeRefreshLayout.setRefreshing(true);
		GiftApi.getProductDetail(this, productId, new ProductDetailCallback(
				this, ProductDetailInfo.class));
		
	}

	@SuppressWarnings("deprecation")
	protected void showProduct() {
		descView.setText(product.getName());
		priceView.setText(product.getPrice() + "");
		// Beanoff is a string: exactly "0" hides the discount line, and any other value is shown
		// as a percentage, e.g. "15" gives 欢乐豆抵扣15%.
		if (product.getBeanoff().equals("0")) {
			discountView.setVisibility(View.GONE);
		} else {
			discountView.setText("欢乐豆抵扣" + product.getBeanoff() + "%");
			discountView.setVisibility(View.VISIBLE);
		}
		
		postageView.setText(product.getTransport());
		originPriceView.setText(product.getOriginPrice() + "酷币");
		stockView.setText("库存 " + product.getStock());
		moneyView.setText(product.getHaveKubi());
		introView.loadData(product.getIntro(),
				"text/html; charset=UTF-8", null);
		imgAdapter = new ProductImgAdapter(this, product.getImgs());
		picPager.setAdapter(imgAdapter);
		// The stock and sale checks run in order, so when stock is "0" and is_seal is also "0",
		// the later text 未开售 is what stays on the button.
		if (product.getStock().equals("0")) {
			buyButton.setText("已售罄");
			buyButton.setBackgroundColor(this.getResources().getColor(R.color.gray_text));
			buyButton.setClickable(false);
		} 
		if (product.getIs_seal().equals("0")) {
			buyButton.setText("未开售");
			buyButton.setBackgroundColor(this.getResources().getColor(R.color.gray_text));
			buyButton.setClickable(false);
		} 
		
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		setTitleText("商品详情");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);

		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setColorSchemeResources(R.color.blue);
		swipeRefreshLayout.setProgressViewOffset(false, 0,
				DisplayUtils.dp2px(this, 24));
		swipeRefreshLayout.setOnRefreshListener(this);
		buyButton = (TextView) findViewById(R.id.tv_buy);
		descView = (TextView) findViewById(R.id.tv_des);
		discountView = (TextView) findViewById(R.id.tv_discount);
		postageView = (TextView) findViewById(R.id.tv_post);
		priceView = (TextView) findViewById(R.id.tv_price);
		stockView = (TextView) findViewById(R.id.tv_store);
		originPriceView = (TextView) findViewById(R.id.tv_old_price);
		introView = (WebView) findViewById(R.id.wv_intro);
		// strike through the original price
		originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		originPriceView.getPaint().setAntiAlias(true);
		moneyView = (TextView) findViewById(R.id.tv_money);
		buyButton.setOnClickListener(this);
		picPager = (ViewPager) findViewById(R.id.vp_pic);
		findViewById(R.id.tv_charge).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_charge:
			intent.setClass(this, RechargeActivity.class);
			this.startActivity(intent);
			break;
		case R.id.tv_buy:
			// The tap is ignored until a product has been loaded and while a request is running.
			if (!loading && product != null) {
				intent.setClass(ProductDetailActivity.this, OrderConfirmActivity.class);
				intent.putExtra("product", product);
				this.startActivityForResult(intent, 1);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// A refresh gesture during a load is dropped rather than starting a second request.
		if (loading)
			return;
		loadProduct();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 is the order screen. Only result code 200 from it closes this screen; any
		// other result leaves the details open.
		if (requestCode == 1 && resultCode == 200) {
			finish();
		}
	}

}
