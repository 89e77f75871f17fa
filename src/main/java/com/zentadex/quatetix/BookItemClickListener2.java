package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** A book picked in the card's book panel becomes the one to dress, and the panel closes. */
class BookItemClickListener2 implements AdapterView.OnItemClickListener {
    private final GuardCardDetailActivity s;

    BookItemClickListener2(GuardCardDetailActivity s) {
        this.s = s;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        s.selectedIndex = position;
        GuardDetailCallback.showBook(s, s.books.get(position));
        s.bookPanel.setVisibility(View.GONE);
    }
}
