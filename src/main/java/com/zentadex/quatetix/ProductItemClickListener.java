/*
 * Opens ProductDetailActivity for the tapped row of NewBookInfoActivity's product list, passing
 * that product's id as the "id" extra.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.Product;

/** A piece of merchandise opens its page (ProductDetailActivity, by id). */
class ProductItemClickListener implements AdapterView.OnItemClickListener {
    private final NewBookInfoActivity activity;

    ProductItemClickListener(NewBookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes products directly, so the adapter's rows must match that list
        // in order, with no header rows shifting positions.
        Product product = activity.products.get(position);
        activity.startActivity(new Intent().setClassName(activity, "com.zentadex.quatetix.ProductDetailActivity")
                .putExtra("id", product.getId()));
    }
}
