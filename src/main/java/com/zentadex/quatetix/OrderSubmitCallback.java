package com.zentadex.quatetix;

import android.content.Intent;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ProductDetailInfo;

/**
 * The order placed: the finished order opens and the product page closes too (result 200). A
 * refusal (too few coins, sold out) is shown and the order stays open.
 */
class OrderSubmitCallback extends RequestListener<ProductDetailInfo> {
    private final OrderConfirmActivity s;

    OrderSubmitCallback(OrderConfirmActivity s, Class<ProductDetailInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ProductDetailInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.startActivity(new Intent(s, OrderDoneActivity.class).putExtra("product", r.getBody()));
            s.setResult(200);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
