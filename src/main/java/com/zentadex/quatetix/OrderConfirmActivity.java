/*
 * Shows a checkout screen for the product passed in the "product" intent extra, lets the user
 * change the quantity and switch a bean discount on or off, and submits the order through GiftApi.
 * onCreate binds views, then initData parses the stored user and the product's numeric fields,
 * then showProduct fills the screen. updatePrice recomputes every amount from count, unitPrice,
 * maxBeanValue, beanBalance and useBeanDiscount after each change. The delivery address is reread
 * from UserPrefs on every resume, and confirming is blocked while it is empty.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.entity.Product;
import com.zentadex.quatetix.entity.ProductDetailInfo;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.GiftApi;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class OrderConfirmActivity extends BaseActivity {

    private String pageTitle = "确认订单页面";
    private View postInfoLayout;
    private View noPostView;
    private TextView userNameView, userPhoneView, addressView;
    TextView descView, postWayView, beanDiscountView, priceView, dealPriceView, confirmPriceView, countView, buyCountView, dealCountView;
    ImageView productImageView, countMinView, discountButton;
    private Product product;
    /**
     * Whole-number amounts parsed from the product's strings; count starts at 1 and is moved by
     * the plus and minus buttons between 1 and stock.
     */
    private int count, reserved, maxBeanValue, stock, unitPrice;
    /**
     * Beans usable for the current count: the smaller of beanBalance and count * maxBeanValue. Ten
     * beans count as one unit of price in every amount below.
     */
    int beanDiscount;
    String address;
    int beanBalance; //欢乐豆余额
    User user;
    private boolean useBeanDiscount;//是否使用欢乐豆打折
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderconfirm_activity);
        product = (Product) getIntent().getSerializableExtra("product");
        // Order matters: updatePrice, reached from showProduct, writes to the views bound in
        // initViews and reads the numbers set in initData.
        initViews();
        initData();
        showProduct();
    }

    private void initData() {
        // With no stored user info, beanBalance stays 0, so beanDiscount is 0 and the discount row
        // stays hidden.
        if (!StringUtils.isEmpty(UserPrefs.getUserInfo(this))) {
            user = JSON.parseObject(UserPrefs.getUserInfo(this), User.class);
            // Integer.parseInt throws NumberFormatException if the string is not a decimal
            // integer; the same holds for the product fields parsed below.
            beanBalance = Integer.parseInt(user.getBean());
        }
        count = 1;
        unitPrice = Integer.parseInt(product.getPrice());
        // Per-item bean cap, using integer division: beanoff 2 and price 50 give 2 * 50 / 10 = 10
        // beans.
        maxBeanValue = Integer.parseInt(product.getBeanoff()) * unitPrice / 10;
        stock = Integer.parseInt(product.getStock());
    }

    private void showProduct() {
        descView.setText(product.getName());
        priceView.setText(product.getPrice() + "酷币");
        postWayView.setText(product.getTransport());
        ImageLoader.getInstance().displayImage(product.getImg(), productImageView, ImageOptions.defaultOptions());
        updatePrice();
    }

    private void updatePrice() {
        // The minus button is shown selected only when count is above 1, that is, when it can
        // still lower the count.
        if (count == 1) {
            countMinView.setSelected(false);
        } else {
            countMinView.setSelected(true);
        }
        // Example: maxBeanValue 10, count 3 and balance 25 give min(25, 30) = 25 beans.
        beanDiscount = (beanBalance >= count * maxBeanValue) ? count * maxBeanValue : beanBalance;
        countView.setText("x " + count);
        buyCountView.setText(count + "");
        dealCountView.setText("共" + count + "件商品");
        // The row appears only when at least ten beans are usable, because fewer would deduct 0
        // after integer division; 25 beans read as a deduction of 2.
        if (beanDiscount / 10 > 0) {
            findViewById(R.id.rl_discount).setVisibility(View.VISIBLE);
            beanDiscountView.setText("可用" + beanDiscount + "欢乐豆抵扣" + beanDiscount / 10 + "酷币");
        } else {
            findViewById(R.id.rl_discount).setVisibility(View.GONE);
        }
        dealPriceView.setText(count * unitPrice + "酷币");
        // The deduction is subtracted only while the toggle is on: 3 items at 50 with 25 beans
        // give 150 - 2 = 148.
        confirmPriceView.setText((count * unitPrice - (useBeanDiscount ? beanDiscount / 10 : 0)) + " ");
    }

    /**
     * Reads the address stored as name, phone and address joined by commas, and shows either the
     * filled card or the no-address prompt. It also sets the address field that the confirm button
     * and confirmOrder depend on.
     */
    private void loadAddress() {
        address = UserPrefs.getAddress(this);
        if (StringUtils.isEmpty(address)) {
            noPostView.setVisibility(View.VISIBLE);
            postInfoLayout.setVisibility(View.GONE);
        } else {
            noPostView.setVisibility(View.GONE);
            postInfoLayout.setVisibility(View.VISIBLE);
            // Limit 3 keeps any commas inside the third part; the string needs at least two commas
            // for indexes 1 and 2 to exist.
            String[] infos = address.split(",", 3);
            userNameView.setText(infos[0]);
            userPhoneView.setText(infos[1]);
            addressView.setText(infos[2]);
        }
    }

    private void initViews() {
        setTitleText("确认订单");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        postInfoLayout = findViewById(R.id.rl_post_info);
        noPostView = findViewById(R.id.tv_no_post);
        findViewById(R.id.rl_post).setOnClickListener(this);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        userPhoneView = (TextView) findViewById(R.id.tv_user_phone);
        addressView = (TextView) findViewById(R.id.tv_address);
        descView = (TextView) findViewById(R.id.tv_des);
        beanDiscountView = (TextView) findViewById(R.id.tv_bean_discount);
        postWayView = (TextView) findViewById(R.id.tv_post_way);
        priceView = (TextView) findViewById(R.id.tv_price);
        countMinView = (ImageView) findViewById(R.id.iv_count_min);
        countMinView.setOnClickListener(this);
        findViewById(R.id.iv_count_max).setOnClickListener(this);
        productImageView = (ImageView)findViewById(R.id.iv_product);
        dealPriceView = (TextView) findViewById(R.id.tv_deal_price);
        confirmPriceView = (TextView) findViewById(R.id.tv_confirm_price);
        countView = (TextView) findViewById(R.id.tv_count);
        buyCountView = (TextView) findViewById(R.id.tv_buy_count);
        dealCountView = (TextView) findViewById(R.id.tv_deal_count);
        discountButton = (ImageView)findViewById(R.id.iv_discount_btn);
        discountButton.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // address is set by loadAddress in onResume; without one, pressing confirm only
                // shows a toast.
                if (StringUtils.isEmpty(address)) {
                    showToast("请编辑收货地址", this);
                    break;
                }
                confirmOrder();
                break;
            case R.id.rl_post:
                intent.setClass(this, EditAddressActivity.class);
                // The edited address is picked up by loadAddress in onResume when this screen
                // comes back.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_count_max:
                // Clamped to stock at the top and to 1 at the bottom; each change recomputes all
                // amounts.
                count = count < stock ? count + 1 : stock;
                updatePrice();
                break;
            case R.id.iv_count_min:
                count = count > 1 ? count - 1 : 1;
                updatePrice();
                break;
            case R.id.iv_discount_btn:
                // Only flips the flag. beanDiscount is computed either way, and the flag decides
                // whether it is subtracted.
                useBeanDiscount = !useBeanDiscount;
                discountButton.setSelected(useBeanDiscount);
                updatePrice();
                break;
            default:
                break;
        }
    }

    private void confirmOrder() {
        // Passes id, count, total price, price after the deduction, the product's beanoff, the
        // beans spent rounded down to a multiple of ten (25 beans send 20), and the three address
        // parts; the reply goes to OrderSubmitCallback.
        GiftApi.submitOrder(this, product.getId(), count, count * unitPrice, count * unitPrice - (useBeanDiscount ? beanDiscount / 10 : 0), product.getBeanoff(), (useBeanDiscount ? beanDiscount / 10 * 10 : 0), address.split(",", 3), new OrderSubmitCallback(this, ProductDetailInfo.class));
    }

    @Override
    public void onResume() {
        // Runs before super.onResume so an address saved in EditAddressActivity is shown, and used
        // for confirming, as soon as this screen returns.
        loadAddress();
        super.onResume();
        // Umeng page timing starts here and ends in onPause under the same pageTitle.
        MobclickAgent.onPageStart(pageTitle);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTitle);
        MobclickAgent.onPause(this);
    }
}
