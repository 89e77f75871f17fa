/*
 * Shows a finished purchase. Every field comes from the Product passed in the "product" intent
 * extra and is written into views bound by initViews. Apart from leaving, the screen offers no
 * actions, and initViews must run before showOrder because showOrder writes into those views.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.entity.Product;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class OrderDoneActivity extends BaseActivity {

    private String pageTitle = "关于页面";
    private TextView userNameView, userPhoneView, addressView;
    TextView productNameView, postWayView, beanKubiView, finalPriceView, dealPriceView, countView, orderTimeView;
    ImageView productImageView;
    private Product product = new Product();
    private int reserved;
    String postAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderdone_activity);
        // Replaces the empty Product set at declaration; showOrder reads only this object, so
        // every order field must already be in the extra.
        product = (Product) getIntent().getSerializableExtra("product");
        initViews();
        showOrder();
    }

    /**
     * Copies the order fields into the views, then sizes the page label image to screen width /
     * 3.275. For example, 1080 px wide gives 329 px high, which applies at the layout pass that
     * follows.
     */
    private void showOrder() {
        productNameView.setText(product.getProduct_name());
        postWayView.setText(product.getTransport());
        ImageLoader.getInstance().displayImage( product.getImg(), productImageView, ImageOptions.defaultOptions());
        userNameView.setText(product.getUser_name());
        userPhoneView.setText(product.getUser_tel());
        addressView.setText(product.getUser_address());
        // Amounts are shown as stored in the Product with the price suffix; this screen does no
        // arithmetic on them.
        beanKubiView.setText(product.getBean_kubi() + "酷币");
        countView.setText("数量：" + product.getBuy_num());
        dealPriceView.setText(product.getKubi_total() + "酷币");
        finalPriceView.setText(product.getKubi_pay() + "酷币");
        orderTimeView.setText("下单时间：" + product.getCreate_at());
        ((ImageView)findViewById(R.id.iv_page_lable)).getLayoutParams().height = (int)(DisplayUtils.getScreenWidth(this) / 3.275);
    }

    private void initViews() {
        setTitleText("购买完成");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        userPhoneView = (TextView) findViewById(R.id.tv_user_phone);
        addressView = (TextView) findViewById(R.id.tv_address);
        productNameView = (TextView) findViewById(R.id.tv_des);
        beanKubiView = (TextView) findViewById(R.id.tv_bean_discount);
        postWayView = (TextView) findViewById(R.id.tv_post_way);
        productImageView = (ImageView)findViewById(R.id.iv_product);
        finalPriceView = (TextView) findViewById(R.id.tv_final_price);
        dealPriceView = (TextView) findViewById(R.id.tv_deal_price);
        countView = (TextView) findViewById(R.id.tv_count);
        findViewById(R.id.tv_return).setOnClickListener(this);
        orderTimeView = (TextView)findViewById(R.id.tv_order_time);
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the return button both just close this screen.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Umeng page timing starts here and ends in onPause under the same pageTitle.
        super.onResume();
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
