/*
 * Drives an audiobook screen. loadBookDetail fetches the book's detail and hands it to the view,
 * then chains into fetching the chapter list, which convertToTracks turns into an ordered list of
 * Track objects shown as the playlist. When the book info marks the book as free, audio ads are
 * also fetched and kept in adList, and nextAd hands them out one at a time. The bookId saved by
 * loadBookDetail is reused by setFavorite, subscribeBook and sendReward, so loadBookDetail has to
 * run before them. Every request's subscription is passed to addDisposable, and view updates go
 * through withView or withViewSafe.
 */
package com.zentadex.quatetix.presenter;

import app.contract.BookAudioView;

import android.content.Context;

import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.ChapterContentModel;
import com.zentadex.quatetix.model.ListenBookModel;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

import app.session.AppConfigManager;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookAudioPresenter extends WeakContextPresenter<BookAudioView> {
    private BookDetailModel bookModel = new BookDetailModel();
    private ReadModel bookUserModel = new ReadModel();
    private ChapterContentModel trackModel = new ChapterContentModel();
    private ListenBookModel adModel = new ListenBookModel();
    /**
     * Set by loadBookDetail and read by setFavorite, subscribeBook and sendReward, which take no
     * book argument of their own.
     */
    private String bookId;
    /**
     * Audio ads from the last successful loadAudioAds. It stays null until then, and nextAd
     * returns null while it is null.
     */
    private List<AdBean> adList;
    /**
     * Index of the ad nextAd returns next. It is wrapped to 0 only when nextAd finds it at or past
     * the list size, so it stays usable after adList is replaced by a shorter list.
     */
    private int adIndex;

    public BookAudioPresenter(Context context) {
        super(context);
    }

    /**
     * params is parsed into a map first, and book and subsite are put afterwards, so they override
     * any keys of the same name in params.
     */
    public void loadBookDetail(String bookId, String params) {
        this.bookId = bookId;
        Map<String, String> map = StringUtils.parseQueryParams(params);
        map.put("book", bookId);
        map.put("subsite", AppConfigManager.getInstance().getSubSuite());

        // Detail and chapters load as one chain: flatMap starts the chapter request only after the
        // detail arrives, and only the resulting track list reaches onTracksLoaded. A failure at
        // either step ends in ignoreBookError, so no playlist is shown.
        addDisposable(bookModel.getBookDetailInfo(map)
                .flatMap(bookDetailBean -> onBookDetailLoaded(bookId, bookDetailBean))
                .subscribe(
                        this::onTracksLoaded,
                        BookAudioPresenter::ignoreBookError
                )
        );
        // The user-specific book state is requested on its own, alongside the detail chain rather
        // than after it.
        loadBookUser(bookId);
    }

    private static void showBookDetail(BookDetailBean data, BookAudioView view) {
        view.bindBookDetail(data);
    }

    /**
     * Runs inside flatMap. It shows the detail, starts the ad request only for free books, and
     * returns the chapter Single for the chain to subscribe to. Paid books never trigger
     * loadAudioAds here, so nextAd keeps returning null for them.
     */
    private SingleSource<List<Track>> onBookDetailLoaded(String bookId, BookDetailBean data) throws Exception {
        withView(view -> showBookDetail(data, view));
        if (data.getBookinfo().isBook_free()) {
            loadAudioAds();
        }
        return loadChapterTracks(bookId, data);
    }

    private static void showTracks(List data, BookAudioView view) {
        view.showTracks(data);
    }

    private void onTracksLoaded(List playList) throws Exception {
        withView(view -> showTracks(playList, view));
    }

    private static void ignoreBookError(Throwable throwable) throws Exception {
    }

    public void loadBookUser(String bookId) {
        addDisposable(bookModel.getBookUserInfo(bookId, UserSession.getInstance().getAuthCode())
                .subscribe(
                        this::onBookUserLoaded,
                        BookAudioPresenter::ignoreBookUserError
                )
        );
    }

    private static void showBookUser(BookUserBean data, BookAudioView view) {
        view.bindBookUser(data);
    }

    private void onBookUserLoaded(BookUserBean bookUserBean) throws Exception {
        withViewSafe(view -> showBookUser(bookUserBean, view));
    }

    private static void ignoreBookUserError(Throwable throwable) throws Exception {
    }

    public void loadChapterInfo(String bookId, Long chapterId) {
        addDisposable(bookUserModel.getChapterCommentCount(bookId, chapterId)
                .subscribe(
                        this::onChapterSubscribed,
                        BookAudioPresenter::ignoreSubscribeChapterError
                )
        );
    }

    private static void refreshChapterView(BookAudioView view) {
    }

    private void onChapterSubscribed(Long aLong) throws Exception {
        withView(BookAudioPresenter::refreshChapterView);
    }

    private static void ignoreSubscribeChapterError(Throwable throwable) throws Exception {
    }

    /**
     * The auth code is read when this is called, so the chapter list reflects the session's
     * current login. The returned Single sends nothing until it is subscribed, which the flatMap
     * in loadBookDetail does.
     */
    public Single<List<Track>> loadChapterTracks(String bookId, BookDetailBean bookDetailBean) {
        String authCode = UserSession.getInstance().getAuthCode();
        return bookUserModel.getBookChapters(bookId, authCode)
                .map(chapters -> convertToTracks(bookId, bookDetailBean, chapters))
                .compose(RxUtils::singleIoToMain);
    }

    /**
     * Maps chapters to tracks one to one in list order, so each track's order position equals its
     * chapter's index: the third chapter gets position 2. Book name, cover and author come from
     * the shared book info, and each chapter bean is also stamped with bookId. An empty chapter
     * list yields an empty playlist.
     */
    private static List<Track> convertToTracks(String bookId, BookDetailBean bookDetailBean, List<ChapterListBean> chapters) throws Exception {
        List<Track> trackList = new ArrayList<>();
        for (int i = 0; i < chapters.size(); i++) {
            ChapterListBean chapterListBean = chapters.get(i);
            chapterListBean.setBookId(bookId);
            Track track = new Track();
            track.setBookId(bookId);
            track.setBookName(bookDetailBean.getBookinfo().getV_book());
            track.setBookCover(bookDetailBean.getBookinfo().getCover_img_url());
            track.setAuthorName(bookDetailBean.getBookinfo().getPenname());
            track.setDataId(chapterListBean.getChapter());
            track.setOrderPositon(i);
            track.setTrackTitle(chapterListBean.getV_chapter());
            // A chapter is VIP only when isvip is exactly 1. Any other value maps to false.
            track.setVip(chapterListBean.getIsvip() == 1);
            track.setVisitCount(chapterListBean.getVisitbuy());
            track.setDuration(chapterListBean.getDuration());
            trackList.add(track);
        }
        return trackList;
    }

    public void loadAudioAds() {
        // On success the new list replaces adList as a whole, and adIndex is not reset, so nextAd
        // continues from its old position and wraps if that is past the new size. Failures leave
        // any earlier list in place.
        addDisposable(adModel.getBookAudioAd()
                .subscribe(new Consumer<List<AdBean>>() {
                    private static void showAudioAds(BookAudioView view) {
                        view.bindBookAudioAd();
                    }

                    @Override
                    public void accept(List<AdBean> list) throws Exception {
                        adList = list;
                        withView(view -> showAudioAds(view));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
        );
    }

    // 循环返回已加载的音频广告
    public AdBean nextAd() {
        // Covers both the not-yet-loaded case and an empty response, so callers must handle null.
        if (adList == null || adList.isEmpty()) {
            return null;
        }
        // With three ads, successive calls return indices 0, 1 and 2. On the fourth call adIndex
        // is 3 and is reset before the lookup, so ad 0 comes back.
        if (adIndex >= adList.size()) {
            adIndex = 0;
        }
        AdBean ad = adList.get(adIndex);
        adIndex++;
        return ad;
    }

    /**
     * Sends bookId and chapter with the current auth code through saveReadProgress. Neither
     * success nor failure is reported to the view.
     */
    public void buyChapter(String bookId, Long chapter) {
        addDisposable(bookUserModel.saveReadProgress(bookId, chapter, UserSession.getInstance().getAuthCode())
                .subscribe(
                        BookAudioPresenter::onBuyResponse,
                        BookAudioPresenter::showBuyError
                )
        );
    }

    private static void onBuyResponse(Object o) throws Exception {
    }

    private static void showBuyError(Throwable throwable) throws Exception {
    }

    /**
     * Collects the book with the fixed "read-quit" argument. Success calls the view's
     * collectBookSuccess, and failure shows the error message as a toast.
     */
    public void collectBook(String bookId) {
        addDisposable(bookModel.collectBook(bookId, UserSession.getInstance().getAuthCode(), "read-quit")
                .subscribe(
                        this::onCollectSuccess,
                        BookAudioPresenter::onCollectError
                )
        );
    }

    private static void showCollectSuccess(BookAudioView view) {
        view.collectBookSuccess();
    }

    private void onCollectSuccess(Object o) throws Exception {
        withView(BookAudioPresenter::showCollectSuccess);
    }

    private static void onCollectError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * Without a login it starts one-click login and returns without sending anything, so the
     * caller has to repeat the action after logging in. isFav is sent to setAutoSubscribe as 1 or
     * 0 for the stored bookId.
     */
    public void setFavorite(boolean isFav) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        addDisposable(bookUserModel.setAutoSubscribe(bookId, isFav ? 1 : 0)
                .subscribe(
                        BookAudioPresenter::onFavoriteResponse,
                        BookAudioPresenter::showFavoriteError
                )
        );
    }

    private static void onFavoriteResponse(Object o) throws Exception {
    }

    private static void showFavoriteError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * Same login gate as setFavorite. On success the view's subscribeSuccess is called.
     */
    public void subscribeBook() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        addDisposable(bookUserModel.subscribeBook(bookId)
                .subscribe(
                        this::onSubscribeResponse,
                        BookAudioPresenter::showSubscribeError
                )
        );
    }

    private static void showSubscribeSuccess(BookAudioView view) {
        view.subscribeSuccess();
    }

    private void onSubscribeResponse(Object o) throws Exception {
        withView(BookAudioPresenter::showSubscribeSuccess);
    }

    private static void showSubscribeError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * After the same login gate, sends the given chapter of the stored bookId through
     * subscribeChapter. Success reuses the view's subscribeSuccess callback, so the view gets the
     * same signal as from subscribeBook.
     */
    public void sendReward(Long chapterId) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        addDisposable(bookUserModel.subscribeChapter(bookId, chapterId)
                .subscribe(
                        this::onRewardResponse,
                        BookAudioPresenter::showRewardError
                )
        );
    }

    private static void showRewardSuccess(BookAudioView view) {
        view.subscribeSuccess();
    }

    private void onRewardResponse(Object o) throws Exception {
        withView(BookAudioPresenter::showRewardSuccess);
    }

    private static void showRewardError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }

}
