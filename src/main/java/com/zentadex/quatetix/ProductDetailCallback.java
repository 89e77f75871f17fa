/*
 * Loads a product page. On a good reply with a body, the body is stored as ProductDetailActivity's
 * product before showProduct is called; otherwise the server's message is toasted. onPostExecute
 * clears the loading flag and stops the refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ProductDetailInfo;

/** A piece of merchandise and the user's coins (ProductDetailActivity). */
class ProductDetailCallback extends RequestListener<ProductDetailInfo> {
    private final ProductDetailActivity s;

    ProductDetailCallback(ProductDetailActivity s, Class<ProductDetailInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ProductDetailInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.product = r.getBody();
            s.showProduct();
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
        s.swipeRefreshLayout.setRefreshing(false);
    }
}
