package com.zentadex.quatetix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.NewBookInfoActivity;
import com.zentadex.quatetix.entity.Follow;

/**
 * A followed book opens its page (unless books are being chosen for deletion); the page's result
 * comes back to CoolFragment for this book (currentBook).
 */
class FollowItemClickListener implements AdapterView.OnItemClickListener {
    private final CoolFragment fragment;

    FollowItemClickListener(CoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selecting || position >= fragment.followList.size()) {
            return;
        }
        Follow follow = fragment.followList.get(position);
        fragment.currentBook = position;
        Intent intent = new Intent(fragment.activity, NewBookInfoActivity.class);
        intent.putExtra("book", follow.getBook());
        intent.putExtra("vbook", follow.getV_book());
        intent.putExtra("bookcover", follow.getImg_url());
        fragment.startActivityForResult(intent, CoolFragment.REQUEST_CODE);
    }
}
