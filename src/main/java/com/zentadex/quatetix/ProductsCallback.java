/*
 * Hands a page of the book's merchandise to NewBookInfoActivity.showProducts on success and toasts
 * the server's message otherwise. onPostExecute then clears the productsLoading flag and stops the
 * refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ProductInfo;

/** A page of the book's merchandise. */
class ProductsCallback extends RequestListener<ProductInfo> {
    private final NewBookInfoActivity s;

    ProductsCallback(NewBookInfoActivity s, Class<ProductInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ProductInfo r) {
        if (code == CODE_OK && r != null) {
            s.showProducts(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.productsLoading = false;
        s.refreshLayout.setRefreshing(false);
    }
}
