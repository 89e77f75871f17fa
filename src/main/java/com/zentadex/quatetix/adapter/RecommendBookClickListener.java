/*
 * Opens NewBookInfoActivity for a recommended book and passes the row's cover as the "bookcover"
 * extra. The book comes from a Supplier that runs on each tap, so the adapter constructor reads
 * adapter.data at the tap, not when the listener is built.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.NewBookInfoActivity;
import com.zentadex.quatetix.entity.BookDetail;

import java.util.function.Supplier;

/** A recommended book opens its page, with the cover the row showed. */
class RecommendBookClickListener implements View.OnClickListener {
    private final Context context;
    /**
     * SeeListItemClickListener gives its own adapter's lookup through the same constructor.
     */
    private final Supplier<BookDetail> book;
    private final String cover;

    RecommendBookClickListener(NewRecommendAdapter adapter, int position, String cover) {
        // The lambda captures the adapter and the position, so a tap sees any later change to
        // adapter.data.
        this(adapter.context, () -> adapter.data.get(position), cover);
    }

    RecommendBookClickListener(Context context, Supplier<BookDetail> book, String cover) {
        this.context = context;
        this.book = book;
        this.cover = cover;
    }

    @Override
    public void onClick(View v) {
        BookDetail book = this.book.get();
        Intent intent = new Intent(context, NewBookInfoActivity.class);
        intent.putExtra("book", book.getBook());
        intent.putExtra("vbook", book.getV_book());
        intent.putExtra("bookcover", cover);
        context.startActivity(intent);
    }
}
