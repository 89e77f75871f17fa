/*
 * Loads a book's download catalog and hands it to the chapter-list view with each entry filled in.
 * loadChapters first hides the loading state, then fetches the catalog. Before the list reaches
 * the view, every bean gets the book's id, name, cover and author, its downloaded flag from
 * DownloadManager, and its position. Success binds the list and shows the content. Any failure,
 * including one thrown while filling the beans, goes to showError through
 * RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import app.contract.ChapterListView;

import android.content.Context;

import com.zentadex.quatetix.model.ListenBookModel;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.RxUtils;
import com.quatetix.downloader.DownloadManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Chapter-list presenter for the download catalog of a book.
 */
public class ListenBookDownloadPresenter extends WeakContextPresenter<ChapterListView> {

    private ListenBookModel chapterApi = new ListenBookModel();

    public ListenBookDownloadPresenter(Context context) {
        super(context);
    }

    public void loadChapters(final String bookId, final String bookName,
                             final String bookCover, final String authorName){

        // showLoading(false) is sent before the request, on every call.
        runOnView(view -> notifyLoadingHidden(view));

        Disposable disposable = chapterApi.getDownloadCatalog(bookId)
                .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                    @Override
                    public void accept(List<ChapterListBean> chapterListBeans) throws Exception {
                        // An exception thrown here, such as one from a DownloadManager lookup,
                        // ends the Single with that error, so it reaches onChaptersError instead
                        // of bindData.
                        int index = 0;
                        for (ChapterListBean bean : chapterListBeans) {
                            // A chapter counts as downloaded if either form of
                            // getDownloadedChapter, true or false, finds it.
                            boolean downloaded = DownloadManager.getInstance().findTrack(bean.getChapter(), true) != null
                                    || DownloadManager.getInstance().findTrack(bean.getChapter(), false) != null;

                            // These four values are copied from loadChapters' arguments, so every
                            // entry of one call carries the same book fields.
                            bean.setBookId(bookId);
                            bean.setBookName(bookName);
                            bean.setBookCover(bookCover);
                            bean.setAuthorName(authorName);
                            bean.setDownload(downloaded);
                            // Zero-based position in the order the server returned: the first
                            // chapter gets 0 and the third gets 2.
                            bean.setOrderPosition(index);
                            index += 1;
                        }
                    }
                })
                .compose(RxUtils::singleIoToMain)
                .subscribe(list -> onChaptersLoaded(list), throwable -> onChaptersError(throwable));

        addDisposable(disposable);
    }

    private static void notifyLoadingHidden(ChapterListView view) {
        view.showLoading(false);
    }

    private void onChaptersLoaded(List list) throws Exception {
        runOnView(view -> notifyChaptersBound(list, view));
    }

    private void onChaptersError(Throwable throwable) throws Exception {
        runOnView(view -> notifyError(throwable, view));
    }

    private static void notifyError(Throwable throwable, ChapterListView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    /**
     * An empty catalog still ends here: bindData gets an empty list and the content state is
     * shown.
     */
    private static void notifyChaptersBound(List list, ChapterListView view) {
        view.bindData(list);
        view.showContent();
    }
}
