package com.zentadex.quatetix.utils;

import android.content.Context;

import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.local.BookRepository;

/**
 * The book pages' view of the shelf: what the local shelf holds for a book, and what the user is
 * told once the server has added a book to the shelf.
 */
public class CollectBookManager {

    private static final CollectBookManager INSTANCE = new CollectBookManager();

    public static CollectBookManager getInstance() {
        return INSTANCE;
    }

    /**
     * The shelf entry stored on this device for the book, or null when it is not on the shelf.
     */
    public CollectBookBean getCollectBook(String bookId) {
        return BookRepository.getInstance().getCollectBook(bookId);
    }

    /**
     * Called after the server accepted the collect request; the shelf itself reloads on RxBus code 4.
     */
    public void onBookCollected(Context context) {
        ToastUtils.showToast("已加入书架");
    }
}
