/*
 * Serves two screens with one generic listener, and the runtime type of the parsed reply picks the
 * target. A BookListInfo goes to BookListFragment and a BookStoreInfo goes to WholeFragment. A
 * failed code or a null reply shows the handled message as a toast, and a good reply with a null
 * body does nothing.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.BookListInfo;
import com.zentadex.quatetix.entity.BookStoreInfo;

/** The find page's book lists (BookListFragment), or a page of the whole library (WholeFragment). */
class BookListCallback<T> extends RequestListener<T> {
    private final BaseFragment fragment;

    BookListCallback(BookListFragment fragment, Class<T> type) {
        super(type);
        this.fragment = fragment;
    }

    BookListCallback(WholeFragment fragment, Class<T> type) {
        super(type);
        this.fragment = fragment;
    }

    /**
     * The casts rely on the constructor used: a BookListInfo must come with a BookListFragment and
     * a BookStoreInfo with a WholeFragment, or the cast throws.
     */
    @Override
    public void onParsedInTime(int code, String handledMsg, T r) {
        if (code != CODE_OK || r == null) {
            fragment.showToast(handledMsg, fragment.getActivity());
        } else if (r instanceof BookListInfo && ((BookListInfo) r).getBody() != null) {
            ((BookListFragment) fragment).showBookList(((BookListInfo) r).getBody());
        } else if (r instanceof BookStoreInfo && ((BookStoreInfo) r).getBody() != null) {
            ((WholeFragment) fragment).onBooksLoaded(((BookStoreInfo) r).getBody());
        }
    }

    @Override
    public void onPostExecute() {
        // Only WholeFragment loads page by page, so only its loading flag is reset, which lets
        // BookScrollListener ask for the next page.
        if (fragment instanceof WholeFragment) {
            ((WholeFragment) fragment).loading = false;
        }
    }
}
