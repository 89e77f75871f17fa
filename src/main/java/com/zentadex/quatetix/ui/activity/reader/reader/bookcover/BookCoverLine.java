/*
 * A page line that fills the whole content area with a book cover. The constructor creates the
 * BookCoverLayout and at once requests the book's details. When they arrive, the cover URL, book
 * name and pen name are packed into a ChapterContentRef and pushed into the layout. Errors are
 * ignored, so the layout stays empty. render attaches the layout to the page's FrameLayout
 * whenever it is not already that container's child, and destroy calls unSubscribe after the base
 * cleanup, pairing with the addDisposable call that holds the request.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.ui.activity.reader.reader.model.ChapterContentRef;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ViewUtils;

import java.util.Map;

import app.session.AppConfigManager;

/**
 * 封面Line
 */
public class BookCoverLine extends Line {
    private static final String TAG = "BookCoverLine";

    private final BookCoverLayout mBookCoverLayout;

    public BookCoverLine(Context context, String book) {
        mBookCoverLayout = new BookCoverLayout(context);

        loadBookDetail(book);
    }

    private void loadBookDetail(String book) {
        BookDetailModel bookDetailModel = new BookDetailModel();

        // Starts from the map parseQueryParams builds for no query string, then adds the book id,
        // the app's sub-site and a reader flag.
        Map<String, String> params = StringUtils.parseQueryParams(null);
        params.put("book", book);

        params.put("subsite", AppConfigManager.getInstance().getSubSuite());
        params.put("isReader", "true");
        // No scheduler is chosen here, yet onBookDetailLoaded updates views, so getBookDetailInfo
        // must deliver its result on the main thread.
        addDisposable(bookDetailModel.getBookDetailInfo(params)
                .subscribe(this::onBookDetailLoaded, BookCoverLine::onLoadError));
    }

    /**
     * Expects getBookinfo() to be non-null. Its three values go into the ChapterContentRef in the
     * order cover URL, name and pen name, the order BookCoverLayout reads them back in.
     */
    private void onBookDetailLoaded(BookDetailBean response) throws Exception {
        String pictureUrl = response.getBookinfo().getCover_img_url();
        String book_name = response.getBookinfo().getV_book();
        String book_writer = response.getBookinfo().getPenname();

        ChapterContentRef data = new ChapterContentRef(pictureUrl, book_name, book_writer);

        if (mBookCoverLayout == null)
            return;

        mBookCoverLayout.setBookCoverData(data);
    }

    private static void onLoadError(Throwable error) throws Exception {
    }

    @Override
    public void destroy() {
        super.destroy();
        unSubscribe();
    }

    /**
     * Reports the full height of the reader's content rectangle, so the cover takes a whole page.
     */
    @Override
    public float getMeasuredHeight() {
        return ReaderSettings.getInstance().getContentRect().height();
    }

    @Nullable
    @Override
    public View getView() {
        return mBookCoverLayout;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, Paint paint) {
        View view = getView();
        if (view == null) {
            return;
        }

        // The cover is shown as a real child view, so the canvas and paint go unused. It is
        // re-parented only when it is not already in this container, so repeated renders of one
        // page never add it twice. Existing FrameLayout params are reused; any other kind is
        // replaced by match-parent params.
        if (view.getParent() != parent) {
            ViewUtils.detachFromParent(view);

            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.LayoutParams params;
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                params = (FrameLayout.LayoutParams) layoutParams;
            } else {
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }

            parent.addView(view, params);
        }

        mBookCoverLayout.refresh();
    }
}
