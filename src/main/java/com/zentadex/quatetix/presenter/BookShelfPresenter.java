/*
 * Drives the bookshelf screen: each public method starts one network request through FollowModel
 * or BookDetailModel, registers its Disposable with addDisposable, and routes the result to the
 * BookshelfView through runOnView or the error to a toast or log. Loading the shelf is a two-step
 * chain: loadAdList first fills the weighted ad picker adRandom, then calls itself again to reach
 * loadBookShelf. loadBookShelf merges the server shelf into the locally stored books, saves the
 * merge to BookRepository and has the view rebind from that store. Signing actions need a
 * logged-in UserSession and otherwise start one-click login instead of sending a request.
 */
package com.zentadex.quatetix.presenter;

import app.contract.BookshelfView;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.FollowModel;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean;
import com.zentadex.quatetix.model.bean.WeightRandom;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.UserSession;

import com.quatetix.mvp.base.ViewAction;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookShelfPresenter extends BasePresenter<BookshelfView> {

    private FollowModel shelfApi = new FollowModel();
    private BookDetailModel collectionApi = new BookDetailModel();

    /**
     * Weighted ad picker that stays null until onAdListLoaded succeeds, so until then getRandomAd
     * returns null and each loadAdList call asks the server for ads again.
     */
    private WeightRandom<AdBean, Integer> adRandom;

    public BookShelfPresenter(Context context) {
        super(context);
    }

    /**
     * Deletes one shelf entry by its book id with the flag "N" and the session auth code; on
     * success the view gets the same bean back so it knows which entry went, and on failure only
     * the error message is toasted.
     */
    public void deleteBook(final CollectBookBean bean) {
        Disposable disposable = shelfApi.deleteBooks(bean.getBook(), "N",
                UserSession.getInstance().getAuthCode())
                .subscribe(o -> onDeleteBookSuccess(bean, o),
                        throwable -> onDeleteBookError(throwable));

        addDisposable(disposable);
    }

    private void onDeleteBookSuccess(CollectBookBean bean, Object o) throws Exception {
        runOnView(view -> notifyDeleteBookSuccess(bean, view));
    }

    private static void notifyDeleteBookSuccess(CollectBookBean bean, BookshelfView view) {
        view.deleteBookSuccess(bean);
    }

    private static void onDeleteBookError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Joins all book ids into one comma list and sends them in a single request with the flag "Y";
     * for ids 12, 34 and 56 the string is "12,34,56".
     */
    public void deleteBooks(List<CollectBookBean> beans){
        String book = "";
        for(CollectBookBean bean : beans){
            // The test is on the accumulated string, not the loop position, so the first non-empty
            // id starts the list without a leading comma; an empty list sends the empty string.
            if(StringUtils.isEmpty(book)){
                book = bean.getBook();
            }
            else{
                book += ("," + bean.getBook());
            }
        }

        Disposable disposable = shelfApi.deleteBooks(book, "Y",
                UserSession.getInstance().getAuthCode())
                .subscribe(o -> onDeleteBooksSuccess(o),
                        throwable -> onDeleteBooksError(throwable));

        addDisposable(disposable);
    }

    private void onDeleteBooksSuccess(Object o) throws Exception {
        runOnView(view -> {
            view.deleteBooksSuccess();
        });
    }

    private static void onDeleteBooksError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Returns null until ads have loaded; otherwise lets adRandom pick one ad from the pairs of ad
     * and getAdWeight value.
     */
    public AdBean getRandomAd() {
        if (adRandom == null) {
            return null;
        }

        return adRandom.random();
    }

    /**
     * The first call only fetches the ads. onAdListLoaded then calls back in, and with adRandom
     * set, the shelf is loaded. If the ad request fails, the shelf is loaded without ads.
     */
    public void loadAdList() {
        LogUtils.debug("getBookShelfData", "获取书架书籍............");
        if (adRandom == null) {
            Disposable disposable = shelfApi.getBookShelfAds()
                    .subscribe(list -> onAdListLoaded(list),
                            throwable -> {
                                // The shelf still loads without ads, but adRandom stays null, so
                                // the next loadAdList call requests the ads again.
                                onAdListError(throwable);
                                loadBookShelf();
                            });

            addDisposable(disposable);
        } else {
            loadBookShelf();
        }
    }

    /**
     * Pairs each ad with its getAdWeight value and builds adRandom, then re-enters loadAdList;
     * because adRandom is now set, that second call goes straight to loadBookShelf instead of
     * fetching ads again.
     */
    private void onAdListLoaded(List list) throws Exception {
        List<Pair<AdBean, Integer>> data = new ArrayList<>();
        for (Object o : list) {
            AdBean bean = (AdBean) o;

            data.add(new Pair<AdBean, Integer>(bean, bean.getAdWeight()));
        }

        adRandom = new WeightRandom<>(data);

        loadAdList();
    }

    private static void onAdListError(Throwable throwable) throws Exception {
        LogUtils.log("getBookShelfAd: " + throwable.getMessage());
    }

    /**
     * Success passes the server map to showFloating; failure passes null to the same method.
     */
    public void loadFloating() {
        Disposable disposable = shelfApi.getFloatingInfo()
                .subscribe(map -> onFloatingLoaded(map),
                        throwable -> onFloatingError(throwable));

        addDisposable(disposable);
    }

    private void onFloatingLoaded(Map map) throws Exception {
        runOnView(view -> notifyFloatingShown(map, view));
    }

    private void onFloatingError(Throwable throwable) throws Exception {
        //请求失败时让View隐藏浮层
        runOnView(view -> notifyFloatingHidden(view));
    }

    private static void notifyFloatingShown(Map map, BookshelfView view) {
        view.showFloating(map);
    }

    private static void notifyFloatingHidden(BookshelfView view) {
        view.showFloating(null);
    }

    /**
     * Binds the read-task status on success; failures are only written to the debug log.
     */
    public void loadReadTaskDetail() {
        Disposable disposable = shelfApi.getReadTaskStatus()
                .subscribe(new Consumer<ReadTaskStatusBean>() {
                    @Override
                    public void accept(final ReadTaskStatusBean bean) throws Exception {

                        LogUtils.debug("getReadTaskDetail", "getReadTaskDetail: " + bean);

                        runOnView(new ViewAction<BookshelfView>() {
                            @Override
                            public void call(@NonNull BookshelfView view) {
                                view.bindReadTaskStatus(bean);
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.debug("getReadTaskDetail", "throwable: " + throwable.getMessage());
                    }
                });

        addDisposable(disposable);
    }

    /**
     * Reads the local books before the request starts, so the merge compares against the store as
     * it was at call time.
     */
    private void loadBookShelf() {

        final List localBooks = BookRepository.getInstance().getCollectBooks();

        Log.d("getBookShelfData", "获取书架书籍............start");

        // The order matters: map merges, doOnSuccess saves the merged list, and only after that
        // does onBookShelfLoaded run and read the store back.
        Disposable disposable = shelfApi.getFollowBooks()
                .map(nwkBooks -> mergeBookShelf(localBooks, nwkBooks))
                .doOnSuccess(list -> saveBookShelf(list))
                .compose(RxUtils::singleIoToMain)
                .subscribe(list -> onBookShelfLoaded(list),
                        throwable -> onBookShelfError(throwable));

        addDisposable(disposable);
    }

    /**
     * For each server book, scans the local list for the same id; on a match it copies the local
     * lastRead and sets isUpdate when the local copy was already flagged or the server update_time
     * is newer. For example, server 200 against local 100 gives true, while 100 against 100 with a
     * local flag of false gives false.
     */
    private static List mergeBookShelf(List localBooks, List nwkBooks) throws Exception {
        Log.d("getBookShelfData", "获取书架书籍............success");

        // Only the list is copied; the beans are the server's own objects and are changed in
        // place.
        List<CollectBookBean> collectBeans = new ArrayList<>(nwkBooks);

        CollectBookBean nwkBook;
        for (Object collectBean : collectBeans) {
            nwkBook = (CollectBookBean) collectBean;

            for (int i = 0; i < localBooks.size(); i++) {
                CollectBookBean localBook = (CollectBookBean) localBooks.get(i);

                if (nwkBook.getBook().equals(localBook.getBook())) {
                    if (localBook.getIsUpdate() || nwkBook.getUpdate_time() > localBook.getUpdate_time()) {
                        nwkBook.setIsUpdate(true);
                    } else {
                        nwkBook.setIsUpdate(false);
                    }
                    nwkBook.setLastRead(localBook.getLastRead());
                    break;
                } else {
                    // Each local book with a different id met before a match gives a null lastRead
                    // the current time as yyyy/MM/dd HH:mm:ss, and a later match overwrites it;
                    // with no local books this loop never runs and lastRead stays as received.
                    if (nwkBook.getLastRead() == null)
                        nwkBook.setLastRead(DateUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
                    continue;
                }
            }
        }

        return collectBeans;
    }

    private static void saveBookShelf(List beans) throws Exception {
        Log.d("getBookShelfData", "获取书架书籍............save");
        BookRepository.getInstance().saveCollectBooks(beans);
    }

    /**
     * Ignores the emitted list and rebinds from BookRepository, which saveBookShelf has already
     * written, then shows the content state.
     */
    private void onBookShelfLoaded(List list) throws Exception {
        Log.d("getBookShelfData", "获取书架书籍............complate");
        bindLocalBookShelf();
        runOnView(BookshelfView::showContent);
    }

    private void onBookShelfError(Throwable throwable) throws Exception {
        Log.d("getBookShelfData", "throwable............" + throwable.getMessage());
        // A logged-out user gets no error state; the failure is only logged.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        runOnView(view -> notifyBookShelfError(throwable, view));
    }

    private static void notifyBookShelfError(Throwable throwable, BookshelfView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    /**
     * Maps the stored gender preference to the request code: "2" gives "f", and any other stored
     * value gives "m".
     */
    public void loadFollowData() {
        String gender = PreferenceHelper.getInstance().getString("READ_PREFERENCE_GENDER");
        if ("2".equals(gender)) {
            gender = "f";
        } else {
            gender = "m";
        }

        Disposable disposable = shelfApi.getFollowRecommendBooks(gender)
                .subscribe(list -> onFollowDataLoaded(list),
                        throwable -> onFollowDataError(throwable));

        addDisposable(disposable);
    }

    private void onFollowDataLoaded(List list) throws Exception {
        runOnView(view -> notifyBookShelfData(list, view));
    }

    private static void notifyBookShelfData(List list, BookshelfView view) {
        view.bindData(list);
    }

    /**
     * Failures of the recommendation request get no view or toast feedback.
     */
    private static void onFollowDataError(Throwable throwable) throws Exception {
    }

    /**
     * Rebinds the shelf from the local store without a network call; onBookShelfLoaded also calls
     * it as the last step of a shelf load.
     */
    public void bindLocalBookShelf() {
        List list = BookRepository.getInstance().getCollectBooks();
        runOnView(view -> notifyFollowData(list, view));
    }

    private static void notifyFollowData(List list, BookshelfView view) {
        view.bindFollowData(list);
    }

    /**
     * Without a login, starts one-click login and sends nothing; on success a fixed message is
     * toasted before the view is told.
     */
    public void signAllBooks() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        Disposable disposable = shelfApi.signAllBook()
                .subscribe(o -> onSignAllSuccess(o),
                        throwable -> onSignAllError(throwable));

        addDisposable(disposable);
    }

    private void onSignAllSuccess(Object o) throws Exception {
        runOnView(view -> notifySignAllSuccess(view));
    }

    private static void onSignAllError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    private static void notifySignAllSuccess(BookshelfView view) {
        ToastUtils.show("签到成功！");
        view.signAllBookSuccess();
    }

    /**
     * Signs one book through BookDetailModel with the source "collection" and the auth code; like
     * signAllBooks it needs a login first, and on success it hands both the response and the
     * original bean to the view.
     */
    public void signBook(final CollectBookBean bean) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        Disposable disposable = collectionApi
                .signBook(bean.getBook(), UserSession.getInstance().getAuthCode(), "collection")
                .subscribe(bookSignBean -> onSignBookSuccess(bean, bookSignBean),
                        throwable -> onSignBookError(throwable));

        addDisposable(disposable);
    }

    private void onSignBookSuccess(CollectBookBean bean, BookSignBean bookSignBean) throws Exception {
        runOnView(view -> notifySignBookSuccess(bookSignBean, bean, view));
    }

    private static void notifySignBookSuccess(BookSignBean bookSignBean, CollectBookBean bean, BookshelfView view) {
        view.signBookSuccess(bookSignBean, bean);
    }

    private static void onSignBookError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

}
