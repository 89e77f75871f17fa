/*
 * Opens NewBookInfoActivity for the book at this row's position in the adapter's data, passing its
 * book and vbook as extras.
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.NewBookInfoActivity;

/** A book on a person's page opens the book. */
class PersonBookClickListener implements View.OnClickListener {
    private final PersonBookAdapter adapter;
    private final int position;

    PersonBookClickListener(PersonBookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity starts from the adapter's context, and the position was captured when the
        // row was bound.
        Intent intent = new Intent(adapter.context, NewBookInfoActivity.class);
        intent.putExtra("book", adapter.data.get(position).getBook());
        intent.putExtra("vbook", adapter.data.get(position).getV_book());
        adapter.context.startActivity(intent);
    }
}
