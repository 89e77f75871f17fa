/*
 * Drives a comic reader screen. It loads a book's chapter list and details, fetches chapter
 * content from the local store or the network, and turns each chapter into a list of page beans
 * for the view; it also sends subscribe, progress and collect requests. Chapter loading is a small
 * state machine: initChapters starts a load in STATE_INIT, and loadPrevChapter or loadNextChapter
 * start one only after a finished load has set STATE_IDLE. A private ChapterNavigator tracks which
 * slice of the chapter array is loaded. loadBookInfo stores the bookId that the content, prefetch
 * and subscribe requests use, so it needs to run before them.
 */
package com.zentadex.quatetix.presenter;

import app.contract.ComicReadView;

import android.content.Context;

import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.ChapterContentModel;
import com.zentadex.quatetix.model.ComicModel;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadComicBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.AppConfigManager;
import app.session.UserSession;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ReaderPresenter extends WeakContextPresenter<ComicReadView> {

    /**
     * loadPrevChapter and loadNextChapter start only from STATE_IDLE, while initChapters ignores
     * the current state and always starts a load.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_INIT = 1;
    private static final int STATE_PREV = 2;
    private static final int STATE_NEXT = 3;

    private ComicModel userRepository;
    private BookDetailModel bookRepository;
    private ReadModel chapterRepository;
    private ChapterContentModel chapterContentRepository;

    private String bookId;
    /**
     * Checked together with loadState before a prev or next load starts; this class only ever
     * holds them at true.
     */
    private boolean hasNext = true;
    private boolean hasPrev = true;
    /**
     * Never reset. Counts the failed prev/next loads.
     */
    private int errorCount = 0;
    /**
     * Starts as STATE_INIT, so prev and next requests are ignored until the first initChapters
     * load succeeds and handleChapters sets STATE_IDLE.
     */
    private int loadState = STATE_INIT;
    /**
     * Created by the first initChapters call; showPrevChapter and showNextChapter need that call
     * to have happened first.
     */
    private ChapterNavigator chapterNavigator;

    public ReaderPresenter(Context context) {
        super(context);
        userRepository = new ComicModel();
        bookRepository = new BookDetailModel();
        chapterRepository = new ReadModel();
        chapterContentRepository = new ChapterContentModel();
    }

    // --- Category list ---

    public void loadChapterList(String bookId) {
        // When the session has no auth code, an empty string is sent in its place.
        String authCode = UserSession.getInstance().getAuthCode();
        if (StringUtils.isEmpty(authCode)) authCode = "";
        addDisposable(chapterRepository.getBookChapters(bookId, authCode)
                .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                    @Override
                    public void accept(List<ChapterListBean> list) throws Exception {
                        for (ChapterListBean category : list) {
                            category.setBookId(bookId);
                        }
                    }
                })
                .compose(RxUtils::singleIoToMain)
                .subscribe(this::onCategoriesLoaded, this::onCategoriesError));
    }

    private void onCategoriesLoaded(List<ChapterListBean> categories) throws Exception {
        onceViewPresent(v -> ReaderPresenter.applyCategories(categories, v));
    }

    private void onCategoriesError(Throwable e) throws Exception {
        ifViewPresent(ComicReadView::errorChapter);
    }

    private static void applyCategories(List<ChapterListBean> categories, ComicReadView view) {
        view.showCategory(categories);
    }

    // --- Chapter navigation ---

    public void initChapters(int index, ChapterListBean[] chapters) {
        // The first call builds the navigator over chapters; later calls keep the navigator's
        // existing array and only reset its indexes. Either way the state returns to STATE_INIT
        // and chapters[index] of the argument is fetched, even if another load is still running.
        if (chapterNavigator == null) {
            chapterNavigator = new ChapterNavigator(chapters, index);
        } else {
            chapterNavigator.reset(index);
        }
        loadState = STATE_INIT;
        subscribeChapter(loadChapterSingle(chapters[index]));
    }

    /**
     * Loads the chapter just before the loaded range. Example: after initChapters(5, ...)
     * prevIndex is 4, so chapters[4] is requested, and on success movePrevious lowers prevIndex to
     * 3. At prevIndex -1 the view is told there is nothing earlier and the state stays STATE_IDLE.
     */
    public void loadPrevChapter() {
        if (loadState != STATE_IDLE || !hasPrev) return;

        ChapterListBean chapterBean = chapterNavigator.previousChapter();

        if (chapterBean != null) {
            loadState = STATE_PREV;
            subscribeChapter(loadChapterSingle(chapterBean));
            ifViewPresent(ReaderPresenter::showPrevLoading);
        } else {
            ifViewPresent(ReaderPresenter::showPrevLoadNone);
        }
    }

    /**
     * Loads the chapter at nextIndex, the first slot after the loaded range, which is what
     * currentChapter returns. Example: after initChapters(5, ...) succeeds nextIndex is 6, so
     * chapters[6] is requested and moveNext then advances to 7. Past the array end the view gets
     * onNextLoadNone.
     */
    public void loadNextChapter() {
        if (loadState != STATE_IDLE || !hasNext) return;

        ChapterListBean chapterBean = chapterNavigator.currentChapter();

        if (chapterBean != null) {
            loadState = STATE_NEXT;
            subscribeChapter(loadChapterSingle(chapterBean));
            ifViewPresent(ReaderPresenter::showNextLoading);
        } else {
            ifViewPresent(ReaderPresenter::showNextLoadNone);
        }
    }

    /**
     * Every chapter load, initial or prev/next, passes through here: a non-flagged chapter is
     * saved, the chapter is converted to page beans, and handleChapters or onChaptersError reacts
     * according to loadState at that moment.
     */
    private void subscribeChapter(Single<ChapterBean> chapterObservable) {
        addDisposable(chapterObservable
                .flatMap(this::saveAndCreateComics)
                .compose(RxUtils::singleIoToMain)
                .subscribe(this::handleChapters, this::onChaptersError));
    }

    /**
     * Uses the stored copy only when one exists and is not subscribe-flagged; otherwise the
     * content is fetched for the field bookId. The following chapter is prefetched first in every
     * case, and Long.parseLong throws NumberFormatException if next_chapter is null or not
     * numeric.
     */
    private Single<ChapterBean> loadChapterSingle(ChapterListBean chapterBean) {
        ChapterBean localChapter = BookRepository.getInstance().getChapterById(chapterBean.getChapter());
        prefetchChapter(Long.parseLong(chapterBean.getNext_chapter()));
        if (localChapter != null) {
            if (!localChapter.getIsSubscribe()) {
                return Single.create(emitter -> emitChapter(localChapter, emitter));
            }
        }
        return chapterContentRepository.getChapterContent(bookId, chapterBean.getChapter());
    }

    private static void emitChapter(ChapterBean chapterBean, SingleEmitter emitter) throws Exception {
        emitter.onSuccess(chapterBean);
    }

    private void prefetchChapter(Long chapterId) {
        ChapterBean localChapter = BookRepository.getInstance().getChapterById(chapterId);
        // Fetches and stores the chapter only when there is no stored copy or the stored copy is
        // subscribe-flagged. Failures are dropped and leave nothing behind.
        if (localChapter == null || localChapter.getIsSubscribe()) {
            addDisposable(chapterContentRepository.getChapterContent(bookId, chapterId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReaderPresenter::saveChapter, ReaderPresenter::ignoreSaveError));
        }
    }

    private static void saveChapter(ChapterBean chapterBean) throws Exception {
        BookRepository.getInstance().saveChapter(chapterBean);
    }

    private static void ignoreSaveError(Throwable e) throws Exception {
        // silently ignore prefetch errors
    }

    /**
     * Tracks the loaded window of chapters: slots prevIndex+1 through nextIndex-1 are loaded,
     * prevIndex is the next earlier slot to load and nextIndex the next later one. index is the
     * position that the step methods move within that window.
     */
    private class ChapterNavigator {
        private ChapterListBean[] chapters;
        private int prevIndex;
        private int nextIndex;
        private int index;

        ChapterNavigator(ChapterListBean[] chapters, int index) {
            this.chapters = chapters;
            this.index = index;
            this.prevIndex = index - 1;
            this.nextIndex = index;
        }

        public int getIndex() {
            return index;
        }

        ChapterListBean currentChapter() {
            if (nextIndex < chapters.length) {
                return chapters[nextIndex];
            }
            return null;
        }

        ChapterListBean previousChapter() {
            if (prevIndex >= 0) {
                return chapters[prevIndex];
            }
            return null;
        }

        /**
         * Called after a later load succeeds. It also sets index to the new nextIndex, one past
         * the loaded window, and returns null once nextIndex reaches the array length.
         */
        ChapterListBean moveNext() {
            index = ++nextIndex;
            if (nextIndex >= chapters.length) {
                return null;
            }
            return chapters[nextIndex];
        }

        /**
         * Called after an earlier load succeeds. It also sets index to the new prevIndex, one
         * before the loaded window, and returns null once prevIndex drops below 0.
         */
        ChapterListBean movePrevious() {
            index = --prevIndex;
            if (prevIndex < 0) {
                return null;
            }
            return chapters[prevIndex];
        }

        /**
         * Moves index back one step only while it stays inside the loaded window, so no request is
         * needed. Example: with prevIndex 4 and index 6 it returns chapters[5] and sets index to
         * 5; from index 5 it returns null.
         */
        ChapterListBean stepBackward() {
            if (index - 1 > prevIndex) {
                return chapters[--index];
            }
            return null;
        }

        /**
         * Counterpart of stepBackward: with nextIndex 8 and index 6 it returns chapters[7]; from
         * index 7 it returns null.
         */
        ChapterListBean stepForward() {
            if (index + 1 < nextIndex) {
                return chapters[++index];
            }
            return null;
        }

        /**
         * Restores the constructor's starting point, an empty window just before index.
         */
        public void reset(int index) {
            this.index = index;
            this.prevIndex = index - 1;
            this.nextIndex = index;
        }
    }

    private SingleSource<List<ReadComicBean>> saveAndCreateComics(ChapterBean chapterBean) throws Exception {
        // Subscribe-flagged chapters are not saved on this path; both kinds are then turned into
        // page beans.
        if (chapterBean != null && !chapterBean.getIsSubscribe()) {
            BookRepository.getInstance().saveChapter(chapterBean);
        }
        return createChapterSingle(chapterBean);
    }

    private void handleChapters(List<ReadComicBean> comicBeans) throws Exception {
        // Runs when a load's pages are ready. For STATE_INIT the view gets the chapter index
        // before moveNext advances it, then receives the pages at position 0; prev and next loads
        // update the navigator first and then pass the pages on. Every case ends in STATE_IDLE,
        // which lets the next prev or next request through.
        switch (loadState) {
            case STATE_INIT:
                ifViewPresent(this::notifyChapterChangeNow);
                chapterNavigator.moveNext();
                ifViewPresent(view -> showInitLoad(comicBeans, view));
                break;
            case STATE_PREV:
                chapterNavigator.movePrevious();
                ifViewPresent(view -> showPrevLoad(comicBeans, view));
                break;
            case STATE_NEXT:
                chapterNavigator.moveNext();
                ifViewPresent(view -> showNextLoad(comicBeans, view));
                break;
        }
        loadState = STATE_IDLE;
    }

    private void notifyChapterChangeNow(ComicReadView view) {
        view.onChapterChange(chapterNavigator.getIndex());
    }

    private void onChaptersError(Throwable throwable) throws Exception {
        ToastUtils.show("加载失败，请重试");
        // A failed initial load returns before loadState is reset, so it stays STATE_INIT and
        // prev/next requests remain blocked until initChapters is called again.
        if (loadState == STATE_INIT) {
            return;
        }
        errorCount++;
        // Every prev/next failure re-enables loading, so the user can try again.
        loadState = STATE_IDLE;
    }

    private int loadingIndex() {
        // Slot of the chapter being loaded: prevIndex for a previous-chapter load, and nextIndex
        // for initial and next loads (during an initial load nextIndex still equals the requested
        // index).
        return loadState == STATE_PREV ? chapterNavigator.prevIndex : chapterNavigator.nextIndex;
    }

    private Single<List<ReadComicBean>> createChapterSingle(ChapterBean chapterBean) {
        return Single.create(emitter -> emitComics(chapterBean, emitter));
    }

    private List<ReadComicBean> buildReadComics(ChapterBean chapterBean) {
        // A subscribe-flagged chapter becomes a single lazy placeholder page, page 0 of 1, that
        // carries the whole ChapterBean. Any other chapter becomes one page per parsed entry of
        // its chat lines JSON.
        if (chapterBean.getIsSubscribe()) {
            List<ReadComicBean> comics = new ArrayList<>();
            ReadComicBean comic = new ReadComicBean();
            comic.setChapter(chapterBean.getChapter());
            comic.setChapterName(chapterBean.getV_chapter());
            comic.setLazy(true);
            comic.setSubscribe(true);
            comic.setPage(0);
            comic.setTotalPage(1);
            // chapterPos is the position of the chapter being loaded, read before
            // handleChapters moves the navigator.
            comic.setChapterPos(loadingIndex());
            comic.setChapterBean(chapterBean);
            comics.add(comic);
            return comics;
        }

        // Null entries are dropped. Entries [a, null, b] give pages 0 and 1, each with
        // totalPage 2.
        List<ReadComicBean> comics = JsonUtils.parseList(chapterBean.getChatLinesString(), ReadComicBean.class);
        comics.removeAll(Collections.singleton(null));
        int page = 0;
        for (ReadComicBean comic : comics) {
            if (comic != null) {
                comic.setChapter(chapterBean.getChapter());
                comic.setChapterName(chapterBean.getV_chapter());
                comic.setLazy(true);
                comic.setPage(page);
                comic.setTotalPage(comics.size());
                comic.setChapterPos(loadingIndex());
                page++;
            }
        }
        return comics;
    }

    private void emitComics(ChapterBean chapterBean, SingleEmitter emitter) throws Exception {
        emitter.onSuccess(buildReadComics(chapterBean));
    }

    private static void showInitLoad(List<ReadComicBean> comicBeans, ComicReadView view) {
        view.onInitLoadSuccess(comicBeans, 0);
    }

    private static void showPrevLoading(ComicReadView view) {
        view.onPrevLoading();
    }

    private static void showNextLoading(ComicReadView view) {
        view.onNextLoading();
    }

    private static void showNextLoadNone(ComicReadView view) {
        view.onNextLoadNone();
    }

    private static void showPrevLoadNone(ComicReadView view) {
        view.onPrevLoadNone();
    }

    private static void showPrevLoad(List<ReadComicBean> comicBeans, ComicReadView view) {
        view.onPrevLoadSuccess(comicBeans);
    }

    private static void showNextLoad(List<ReadComicBean> comicBeans, ComicReadView view) {
        view.onNextLoadSuccess(comicBeans);
    }

    // --- Book detail ---

    public void loadBookInfo(String bookId, String query) {
        // Stores bookId for the later content, prefetch and subscribe calls, then builds the
        // detail request from the query string. The fixed keys overwrite any parameters of the
        // same name parsed from query: a query containing book=1 still sends book as the bookId
        // argument. Detail errors are dropped, and user info is requested without waiting for the
        // detail result.
        this.bookId = bookId;
        Map<String, String> map = StringUtils.parseQueryParams(query);
        map.put("book", bookId);
        map.put("subsite", AppConfigManager.getInstance().getSubSuite());
        map.put("from", "reader");
        addDisposable(bookRepository.getBookDetailInfo(map)
                .subscribe(this::onBookDetail, ReaderPresenter::ignoreBookDetailError));
        loadUserInfo(bookId);
    }

    private void onBookDetail(BookDetailBean bookInfoBean) throws Exception {
        ifViewPresent(view -> ReaderPresenter.bindBookDetail(bookInfoBean, view));
    }

    private static void bindBookDetail(BookDetailBean bookInfoBean, ComicReadView view) {
        view.bindBookDetail(bookInfoBean);
    }

    private static void ignoreBookDetailError(Throwable e) throws Exception {
        // ignore
    }

    public void loadUserInfo(String bookId) {
        // Logged-out users get no request and no callback.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        addDisposable(bookRepository.getBookUserInfo(bookId, UserSession.getInstance().getAuthCode())
                .subscribe(this::onBookUser, ReaderPresenter::ignoreBookUserError));
    }

    private void onBookUser(BookUserBean bookUserBean) throws Exception {
        onceViewPresent(view -> ReaderPresenter.bindBookUser(bookUserBean, view));
    }

    private static void bindBookUser(BookUserBean bookUserBean, ComicReadView view) {
        view.bindBookUser(bookUserBean);
    }

    private static void ignoreBookUserError(Throwable e) throws Exception {
        // ignore
    }

    private void onCommentCount(Long chapterId) throws Exception {
        ifViewPresent(view -> ReaderPresenter.notifyCommentCount(chapterId, view));
    }

    private static void notifyCommentCount(Long chapterId, ComicReadView view) {
        view.finishChapterCommentCount(chapterId);
    }

    private static void ignoreCommentCountError(Throwable e) throws Exception {
        // ignore
    }

    // --- Chapter comment count ---

    public void loadChapterCommentCount(String bookId, Long chapterId) {
        // The Long emitted by the request is passed unchanged to finishChapterCommentCount; errors
        // are dropped.
        addDisposable(chapterRepository.getChapterCommentCount(bookId, chapterId)
                .subscribe(this::onCommentCount, ReaderPresenter::ignoreCommentCountError));
    }

    // --- Subscribe / unsubscribe ---

    public void loadUserStatus() {
        // When logged out, the one-click login flow is started and no request is made; otherwise
        // the request uses the bookId stored by loadBookInfo.
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        addDisposable(chapterRepository.subscribeBook(bookId)
                .subscribe(this::onSubscribeResult, ReaderPresenter::showSubscribeError));
    }

    private void onSubscribeResult(Object o) throws Exception {
        ifViewPresent(ReaderPresenter::notifySubscribeSuccess);
    }

    private static void notifySubscribeSuccess(ComicReadView view) {
        view.subscribeSuccess();
    }

    private static void showSubscribeError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }

    public void updateSubscribe(boolean subscribe) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        // true is sent as 1 and false as 0; success is ignored and a failure shows its message.
        addDisposable(chapterRepository.setAutoSubscribe(bookId, subscribe ? 1 : 0)
                .subscribe(ReaderPresenter::ignoreCommentResult, ReaderPresenter::showLoadError));
    }

    private static void ignoreCommentResult(Object o) throws Exception {
        // success
    }

    private static void showLoadError(Throwable t) throws Exception {
        ToastUtils.show(t.getMessage());
    }

    public void markChapterAsRead(Long chapterId) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        // Calls subscribeChapter for this chapter. Success triggers the same subscribeSuccess
        // callback as loadUserStatus.
        addDisposable(chapterRepository.subscribeChapter(bookId, chapterId)
                .subscribe(this::onSubscribeResponse, ReaderPresenter::showUnsubscribeError));
    }

    private void onSubscribeResponse(Object o) throws Exception {
        ifViewPresent(ReaderPresenter::notifySubscribeDone);
    }

    private static void notifySubscribeDone(ComicReadView view) {
        view.subscribeSuccess();
    }

    private static void showUnsubscribeError(Throwable t) throws Exception {
        ToastUtils.show(t.getMessage());
    }

    private void notifyChapterSwitch(ChapterListBean chapterBean, int index) {
        // Only index is forwarded to the view.
        ifViewPresent(view -> ReaderPresenter.notifyChapterChange(index, view));
    }

    private static void notifyChapterChange(int index, ComicReadView view) {
        view.onChapterChange(index);
    }

    public void showPrevChapter() {
        // Moves within chapters that are already loaded, so no request is made; at the edge of the
        // window nothing happens.
        ChapterListBean chapterBean = chapterNavigator.stepBackward();
        if (chapterBean != null) {
            notifyChapterSwitch(chapterBean, chapterNavigator.getIndex());
        }
    }

    public void showNextChapter() {
        ChapterListBean chapterBean = chapterNavigator.stepForward();
        if (chapterBean != null) {
            notifyChapterSwitch(chapterBean, chapterNavigator.getIndex());
        }
    }

    // --- Collect / shelf ---

    public void recordChapterRead(String bookId, Long chapterId) {
        // Results and errors are both dropped, so the caller gets no signal either way.
        addDisposable(chapterRepository.saveReadProgress(bookId, chapterId, UserSession.getInstance().getAuthCode())
                .subscribe(ReaderPresenter::ignoreShelfResult, ReaderPresenter::ignoreShelfError));
    }

    private static void ignoreShelfResult(Object o) throws Exception {
        // success
    }

    private static void ignoreShelfError(Throwable t) throws Exception {
        // ignore
    }

    public void reportReadQuit(String bookId) {
        // Sends a collect request tagged read-quit; success reaches the view as
        // collectBookSuccess, and a failure shows its message.
        addDisposable(bookRepository.collectBook(bookId, UserSession.getInstance().getAuthCode(), "read-quit")
                .subscribe(this::onCollectResult, ReaderPresenter::showCollectError));
    }

    private void onCollectResult(Object o) throws Exception {
        ifViewPresent(ReaderPresenter::notifyCollectSuccess);
    }

    private static void notifyCollectSuccess(ComicReadView view) {
        view.collectBookSuccess();
    }

    private static void showCollectError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }
}
