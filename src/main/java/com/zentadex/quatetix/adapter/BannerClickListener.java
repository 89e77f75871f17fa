/*
 * Handles a tap on one page of the banner pager. If the banner at its fixed position names a book,
 * NewBookInfoActivity opens with that book as the "book" extra. The adapter's banner listener,
 * when one is set, is then told the position.
 */
package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

import com.zentadex.quatetix.NewBookInfoActivity;
import com.zentadex.quatetix.entity.Banner;
import com.zentadex.quatetix.util.StringUtils;

/** A tap on a banner opens its book and tells the adapter's click listener which banner it was. */
class BannerClickListener implements View.OnClickListener {
    private final BannerPagerAdapter adapter;
    /**
     * Captured when the page is built; it indexes adapter.banners at tap time.
     */
    private final int position;

    BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Banner banner = adapter.banners.get(position);
        if (!StringUtils.isEmpty(banner.getBook())) {
            Intent intent = new Intent(adapter.context, NewBookInfoActivity.class);
            intent.putExtra("book", banner.getBook());
            adapter.context.startActivity(intent);
        }
        if (adapter.getClickListener() != null) {
            adapter.getClickListener().onBannerClick(position);
        }
    }
}
