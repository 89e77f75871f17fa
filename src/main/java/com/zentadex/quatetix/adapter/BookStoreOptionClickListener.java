package com.zentadex.quatetix.adapter;

import android.view.View;

/** A book's option button tells the adapter's listener which book it is. */
class BookStoreOptionClickListener implements View.OnClickListener {
    private final BookStoreAdapter adapter;
    private final int position;

    BookStoreOptionClickListener(BookStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.optionListener != null) {
            adapter.optionListener.onOptionClick(adapter.data.get(position));
        }
    }
}
