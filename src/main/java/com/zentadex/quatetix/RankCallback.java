/*
 * Serves two ranking screens through one result path. Each screen-specific constructor binds that
 * screen's showBooks as the consumer of the book list, plus a runnable that clears its loading
 * flag and refresh spinner, and then delegates to the general constructor. onParsedInTime feeds a
 * good reply's body to the consumer or toasts on the screen, and onPostExecute runs the stored
 * runnable.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.BookStoreInfo;

import java.util.List;
import java.util.function.Consumer;

/**
 * A ranking's books, shown on its screen (here a month's devil-nut ranking, DevilNutRankActivity, and a ranking list's
 * books, BiaoShengActivity); the screen stops loading after.
 */
class RankCallback extends RequestListener<BookStoreInfo> {
    private final BaseActivity screen;
    private final Consumer<List<BookDetail>> show;
    private final Runnable loaded;

    RankCallback(DevilNutRankActivity s, Class<BookStoreInfo> type) {
        this(s, type, s::showBooks, () -> {
            s.loading = false;
            s.refreshLayout.setRefreshing(false);
        });
    }

    RankCallback(BiaoShengActivity s, Class<BookStoreInfo> type) {
        this(s, type, s::showBooks, () -> {
            s.loading = false;
            s.refreshLayout.setRefreshing(false);
        });
    }

    /**
     * Another screen can use this constructor directly by supplying its own consumer and finishing
     * runnable; in every case the error toast goes to screen.
     */
    RankCallback(BaseActivity screen, Class<BookStoreInfo> type, Consumer<List<BookDetail>> show, Runnable loaded) {
        super(type);
        this.screen = screen;
        this.show = show;
        this.loaded = loaded;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, BookStoreInfo r) {
        if (code == CODE_OK && r != null) {
            // The body is passed on unchecked, so the consumer may receive null.
            show.accept(r.getBody());
        } else {
            screen.showToast(handledMsg, screen);
        }
    }

    @Override
    public void onPostExecute() {
        loaded.run();
    }
}
