/*
 * Fills the recommend page's TV-room block from the reply. The whole list is stored on the page,
 * its first room becomes the featured room with its text and cover, and the remaining rooms become
 * BookDetail rows for a new TvAdapter. A failed or empty reply returns early and leaves the block
 * as it was. It shares the page's pull-to-refresh with the recommend and finished-works callbacks.
 */
package com.zentadex.quatetix.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentadex.quatetix.adapter.TvAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.TvRoom;
import com.zentadex.quatetix.entity.TvRoomInfo;
import com.zentadex.quatetix.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/** The TV room: the first room on its cover and text (a tap opens it), the others listed by book. */
class TvRoomLoadCallback extends RequestListener<TvRoomInfo> {
    private final RecommendFragment fragment;
    private final TextView content;
    private final ImageView cover;

    TvRoomLoadCallback(RecommendFragment fragment, Class<TvRoomInfo> type, TextView content, ImageView cover) {
        super(type);
        this.fragment = fragment;
        this.content = content;
        this.cover = cover;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, TvRoomInfo r) {
        if (code != CODE_OK || r == null || r.getBody() == null || r.getBody().isEmpty()) {
            return;
        }
        fragment.tvRooms = r.getBody();
        fragment.tvRoom = r.getBody().get(0);
        fragment.tvRoomView.setVisibility(android.view.View.VISIBLE);
        content.setText(fragment.tvRoom.getV_book() + " " + fragment.tvRoom.getV_chapter());
        ImageLoader.getInstance().displayImage(fragment.tvRoom.getBook_face(), cover, ImageOptions.getCoverOptions());
        List<BookDetail> books = new ArrayList<>();
        // subList(1, size) skips the featured room: with three rooms the list gets rooms 2 and 3,
        // and with one room it is empty.
        for (TvRoom room : r.getBody().subList(1, r.getBody().size())) {
            BookDetail b = new BookDetail();
            b.setBook(room.getBook());
            b.setV_book(room.getV_book());
            books.add(b);
        }
        fragment.tvAdapter = new TvAdapter(fragment.activity, books);
        fragment.tvListView.setAdapter(fragment.tvAdapter);
    }

    @Override
    public void onPostExecute() {
        fragment.tvRequested = false;
        // The refresh ends here only if the recommend and finished-works requests are finished
        // too.
        if (!fragment.recommendRequested && !fragment.ptworkRequested) {
            fragment.refreshScrollView.onRefreshComplete();
        }
    }
}
