package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.entity.Chapter;

/** Numbers the book's public chapters in catalog order, with their book, as the reader and the downloads keep them. */
class CatalogSortThread extends Thread {
    private final BookInfoFragment f;

    CatalogSortThread(BookInfoFragment f) {
        this.f = f;
    }

    @Override
    public void run() {
        String book = String.valueOf(f.activity.bookId);
        for (int i = 0; i < f.chapters.size(); i++) {
            Chapter chapter = f.chapters.get(i);
            chapter.setBook(book);
            chapter.setIndex(i + 1);
        }
    }
}
