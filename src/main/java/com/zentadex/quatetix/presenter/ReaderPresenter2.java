/*
 * Presenter for the reading screen: it loads book, chapter, progress, comment and ad data through
 * four models and passes the results to a ReadPageView. Most load methods register their
 * subscription with addDisposable and deliver through ifViewAttached or onceViewAttached; many of
 * them drop errors silently. loadChapterList tags each chapter with its book id, and
 * downloadChapters fetches only the chapters not already stored, one after another, saving each to
 * a file. Stored reading-time rows are sent as URL-encoded JSON with a hash and cleared once the
 * upload succeeds. A TTS zip is unpacked under TTS_ASSERT_PATH. One shared adListener is handed to
 * the chapter-end and in-page ad managers and set to null in destroy.
 */
package com.zentadex.quatetix.presenter;

import app.contract.ReadPageView;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reader.ad.AdManager;

import com.zentadex.quatetix.model.AdModel;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadBottomAdBean;
import com.zentadex.quatetix.model.bean.ReadProgressBean;
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.zentadex.quatetix.model.bean.ReadTimeBean;
import com.zentadex.quatetix.model.bean.ReadTimeUploadBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.ChapterEndAdManager;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.NetworkUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.quatetix.admanger.base.IFeedAd;
import com.quatetix.admanger.exception.AdError;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.session.AppConfigManager;
import app.session.BookCacheManager;
import app.session.UserSession;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import static com.zentadex.quatetix.config.Constant.TTS_ASSERT_PATH;

/**
 * The adListener field is built with the presenter. It reaches the ChapterEndAdManager and
 * AdManager singletons only when their ad lists arrive, and destroy sets the field to null before
 * the base teardown.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class ReaderPresenter2 extends WeakContextPresenter<ReadPageView> {

    private BookDetailModel readRepository;
    private ReadModel mainRepository;
    private ConsumeProductModel extraRepository;
    private AdModel adRepository;

    public ReaderPresenter2(Context context) {
        super(context);
        readRepository = new BookDetailModel();
        mainRepository = new ReadModel();
        extraRepository = new ConsumeProductModel();
        adRepository = new AdModel();
    }

    /**
     * Also started from onBookUserLoaded, so the bottom ad is requested again each time the user
     * info is bound.
     */
    public void loadReadBottomAd() {
        addDisposable(adRepository.getReadBottomAd()
                .subscribe(this::onReadBottomAdLoaded,
                        ReaderPresenter2::ignoreReadBottomAdError));
    }

    public void loadChapterEndAds() {
        addDisposable(adRepository.getChapterEndAd()
                .subscribe(this::cacheChapterEndAds,
                        ReaderPresenter2::ignoreChapterEndAdError));
    }

    public void loadReadAdList() {
        addDisposable(adRepository.getReadMiddleAd()
                .subscribe(this::cacheReadAdList,
                        ReaderPresenter2::ignoreCacheAdError));
    }

    /**
     * Members skip this request entirely, as they do in loadVideoAd.
     */
    public void loadReadPageAd() {
        if (UserSession.getInstance().isMember()) {
            return;
        }
        addDisposable(adRepository.getReadPageAd()
                .subscribe(this::onReadPageAdLoaded,
                        ReaderPresenter2::ignoreReadPageAdError));
    }

    /**
     * Logged-out users skip the request, since it needs the stored auth code.
     */
    public void loadReadProgress(String bookId) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        addDisposable(mainRepository.getReadProgress(bookId, UserSession.getInstance().getAuthCode())
                .subscribe(this::onReadProgressLoaded,
                        ReaderPresenter2::ignoreReadProgressError));
    }

    public void loadVideoAd() {
        if (UserSession.getInstance().isMember()) {
            return;
        }
        addDisposable(adRepository.getReadPageVideoAd()
                .subscribe(this::onVideoAdLoaded, ReaderPresenter2::ignoreVideoAdError));
    }

    public void loadVideoAdList() {
        // A failed request hands the view a null list, so it can stop its loading state.
        addDisposable(mainRepository.getSubscribeChapterVideoAd()
                .subscribe(this::onVideoAdListLoaded, throwable -> {
                    toastAdError(throwable);
                    onVideoAdListLoaded(null);
                }));
    }

    /**
     * Starts three ad loads as side effects and then returns an unsubscribed Flowable. When the
     * caller subscribes, it emits the book user info and then the bottom ad. Single.concat
     * subscribes to the second source only after the first succeeds, so a failed user-info request
     * also stops the ad.
     */
    public Flowable<Object> loadReadData(String bookId) {
        loadReadAdList();
        loadChapterEndAds();
        loadVideoAd();
        return Single.concat(
                readRepository.getBookUserInfo(bookId, UserSession.getInstance().getAuthCode()),
                adRepository.getReadBottomAd());
    }

    public void loadReadBox(String device) {
        addDisposable(mainRepository.isShowReadBox(device)
                .subscribe(this::onReadBoxStateLoaded,
                        ReaderPresenter2::ignoreReadBoxError));
    }

    /**
     * If StringUtils.isEmpty reports the auth code as empty, an empty string is sent in its place.
     */
    public void loadChapterList(String bookId) {
        String authCode = UserSession.getInstance().getAuthCode();
        if (StringUtils.isEmpty(authCode)) {
            authCode = "";
        }
        addDisposable(mainRepository.getBookChapters(bookId, authCode)
                .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                    @Override
                    public void accept(List<ChapterListBean> chapterListBeans) throws Exception {
                        for (ChapterListBean chapterBean : chapterListBeans) {
                            chapterBean.setBookId(bookId);
                        }
                    }
                })
                .compose(RxUtils::singleIoToMain)
                .subscribe(this::onCategoriesLoaded, this::handleChapterError));
    }

    private Subscription subscription;

    /**
     * Any earlier download is cancelled first. A chapter is skipped when it is both in
     * BookCacheManager and in BookRepository; only a skipped first chapter signals finishChapter
     * at once. For chapters [A stored, B, C] the view gets finishChapter for A immediately and
     * then once each for B and C. An empty or fully stored list subscribes to an empty concat that
     * completes with no callbacks.
     */
    public void downloadChapters(final String bookId, final List<ChapterListBean> chapters) {
        final int chapterCount = chapters.size();
        if (subscription != null) {
            subscription.cancel();
        }
        List<Single<ChapterBean>> bookChapters
                = new ArrayList<>(chapters.size());
        for (int i = 0; i < chapterCount; ++i) {
            ChapterListBean item = chapters.get(i);
            if (BookCacheManager.getInstance().isBookCached(bookId, item.getChapter())
                    && BookRepository.getInstance().getChapterById(item.getChapter()) != null) {
                if (i == 0) {
                    ifViewAttached((view) -> view.finishChapter());
                }
                continue;
            }
            bookChapters.add(mainRepository.getChapterContent(bookId, chapters.get(i).getChapter()));
        }
        // Chapters are fetched one at a time in list order. The first error ends the run, so later
        // chapters are not fetched and the view gets errorChapter once.
        Single.concat(bookChapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChapterBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Demand is requested up front so concat never waits. The subscription is
                        // kept so the next downloadChapters call can cancel it.
                        s.request(Integer.MAX_VALUE);
                        ReaderPresenter2.this.subscription = s;
                    }

                    @Override
                    public void onNext(ChapterBean chapterBean) {
                        // The chapter number is turned into a string to act as the file key.
                        BookRepository.getInstance().saveChapterContentToFile(bookId, chapterBean.getChapter() + "", chapterBean);
                        ifViewAttached((view) -> view.finishChapter());
                    }

                    @Override
                    public void onError(Throwable t) {
                        ifViewAttached((view) -> view.errorChapter());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void receiveMember() {
        addDisposable(readRepository.receiveFreeMember()
                .subscribe(this::onMemberReceived, ReaderPresenter2::toastError));
    }

    public void reportReadTime(String bookId, Long chapter) {
        // Not tied to the presenter: the save on leaving the reader must outlive the closed screen.
        mainRepository.saveReadProgress(bookId, chapter, UserSession.getInstance().getAuthCode())
                .subscribe((r) -> ignoreSaveReadTimeResult(r),
                        ReaderPresenter2::ignoreSaveReadTimeError);
    }

    /**
     * Any outcome reaches the view: no network, no stored rows, an encoding failure and a server
     * error each call uploadReadTimeFailed, and success calls uploadReadTimeSuccess.
     */
    public void uploadReadTime() {
        if (!NetworkUtils.isConnected()) {
            ifViewAttached((view) -> view.uploadReadTimeFailed(new Throwable("网络异常")));
            return;
        }
        List<ReadTimeBean> times = BookRepository.getInstance().getReadTimes();
        if (times != null && times.size() > 0) {
            List<ReadTimeUploadBean> uploadList = new ArrayList<>();
            for (ReadTimeBean bean : times) {
                // Copies each stored row into the upload bean that is serialized for the request.
                ReadTimeUploadBean upload = new ReadTimeUploadBean();
                upload.setBook_id(bean.getBookId());
                upload.setChapter_num(bean.getChapterNum());
                upload.setDate(bean.getDate());
                upload.setChapter_words(bean.getReadWords());
                upload.setSeconds(bean.getSeconds());
                uploadList.add(upload);
            }
            String jsonString = JsonUtils.toJson(uploadList);
            Map<String, Object> param = new HashMap<>();
            String encodeData = null;
            try {
                encodeData = URLEncoder.encode(jsonString, "UTF-8");
                // The check value is String.hashCode of the encoded text, for example "ab" gives
                // 97*31+98 = 3105, so the server can compare it with the data_list it receives.
                int crc = encodeData.hashCode();
                param.put("crc", crc);
                param.put("data_list", encodeData);

                LogUtils.debug("saveReadTime", "upload json: " + jsonString);
                LogUtils.debug("saveReadTime", "upload encode: " + encodeData);
                LogUtils.debug("saveReadTime", "upload crc: " + crc);
                addDisposable(mainRepository.uploadReadTime(param)
                        .subscribe(ReaderPresenter2.this::onReadTimeSaved,
                                ReaderPresenter2.this::onReadTimeUploadError));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                ifViewAttached((view) -> view.uploadReadTimeFailed(new Throwable(e.getMessage())));
            }
        } else {
            // With no stored rows the view still gets a failure callback, here with an empty
            // message.
            ifViewAttached((view) -> view.uploadReadTimeFailed(new Throwable("")));
        }
    }

    public void downloadTts() {
        // The flag blocks a second download while one is running. doFinally clears it after
        // success, error or disposal alike.
        if (downloading) {
            ToastUtils.show("正在下载中，请稍后...");
            return;
        }
        downloading = true;
        addDisposable(mainRepository.downloadTtsFile()
                .doFinally(() -> downloading = false)
                .subscribe(ReaderPresenter2.this::onTtsDownloaded, ReaderPresenter2::toastDownloadError));
    }

    @Override
    public void destroy() {
        adListener = null;
        super.destroy();
    }

    private boolean downloading = false;

    /**
     * The toast and the view callback happen only when extraction returns true; a failed
     * extraction is silent.
     */
    private void onTtsDownloaded(ResponseBody body) throws Exception {
        if (extractZipBody(body)) {
            ToastUtils.show("下载完成");
            ifViewAttached((view) -> view.onDownloadTtsSuccess());
        }
    }

    public void recordReadQuit(String bookId) {
        addDisposable(readRepository.collectBook(bookId, UserSession.getInstance().getAuthCode(), "read-quit")
                .subscribe(this::onReadQuitSaved,
                        ReaderPresenter2::toastQuitError));
    }

    public void reportReadRecord(String action, Long value,
                                 int progress, String patternText, String imgPattern) {
        addDisposable(mainRepository.correctChapter(action, value, progress, patternText, imgPattern)
                .subscribe(ReaderPresenter2::toastUploadSuccess,
                        ReaderPresenter2::toastErrorMessage));
    }

    /**
     * readType is parsed as query parameters first, so book, subsite and isReader overwrite any
     * keys with the same names.
     */
    public void loadBookDetail(String bookId, String readType) {
        Map<String, String> query = StringUtils.parseQueryParams(readType);
        query.put("book", bookId);
        query.put("subsite", AppConfigManager.getInstance().getSubSuite());
        query.put("isReader", "true");
        addDisposable(readRepository.getBookDetailInfo(query)
                .subscribe(this::onBookDetailLoaded, ReaderPresenter2::ignoreBookDetailError));
    }

    public void loadBookUser(String bookId) {
        addDisposable(readRepository.getBookUserInfo(bookId, UserSession.getInstance().getAuthCode())
                .subscribe(this::onBookUserLoaded, ReaderPresenter2::ignoreBookUserError));
    }

    public void loadChapterCommentCount(String bookId, Long chapter) {
        addDisposable(mainRepository.getChapterCommentCount(bookId, chapter)
                .subscribe(this::onChapterCommentCountLoaded,
                        ReaderPresenter2::ignoreChapterCommentCountError));
    }

    public void loadChapterComments(String bookId, Long chapter) {
        addDisposable(mainRepository.getParagraphComments(bookId, chapter)
                .subscribe(this::onChapterCommentsLoaded,
                        ReaderPresenter2::ignoreChapterCommentsError));
    }

    //region action

    private static void ignoreReadBottomAdError(Throwable throwable) throws Exception {
    }

    private void onMemberReceived(Object result) throws Exception {
        ifViewAttached((view) -> {
            ToastUtils.show("领取成功");
            view.receiveMemeberSuccess();
        });
    }

    private static void toastError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    private static void ignoreSaveReadTimeResult(Object o) throws Exception {
    }

    private static void ignoreSaveReadTimeError(Throwable t) throws Exception {
    }

    //region reportReadRecord
    private static void toastUploadSuccess(Object o) throws Exception {
        ToastUtils.show(" 上传信息成功");
    }

    private static void toastErrorMessage(Throwable throwable) throws Exception {
        ToastUtils.show(StringUtils.isEmpty(throwable.getMessage()) ? "未知错误" : throwable.getMessage());
    }
    //endregion

    private static void toastDownloadError(Throwable throwable) throws Exception {
        ToastUtils.show(StringUtils.isEmpty(throwable.getMessage()) ? "未知错误" : throwable.getMessage());
    }

    /**
     * Streams every zip entry into TTS_ASSERT_PATH plus the entry name, creating directories for
     * directory entries and copying file entries through a 1024-byte buffer. It returns true after
     * the last entry and false on any IOException. Because a return in finally takes precedence, a
     * failed close turns an earlier true into false.
     */
    private boolean extractZipBody(ResponseBody body) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(body.byteStream());
            byte[] buffer = new byte[1024];

            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String entryName = zipEntry.getName();
                // skip entries whose path would leave the target directory
                if (!new File(TTS_ASSERT_PATH + entryName).getCanonicalPath()
                        .startsWith(new File(TTS_ASSERT_PATH).getCanonicalPath())) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    new File(TTS_ASSERT_PATH + entryName).mkdirs();
                } else {
                    FileOutputStream fileOutputStream = new FileOutputStream(TTS_ASSERT_PATH + entryName);
                    try {
                        int length;
                        while ((length = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, length);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                    // Closed only after a file entry; getNextEntry moves past directory entries
                    // anyway.
                    zipInputStream.closeEntry();
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    return false;
                }
            }
        }
    }

    /**
     * The bottom ad is requested only after the user info is bound.
     */
    private void onBookUserLoaded(BookUserBean result) throws Exception {
        onceViewAttached((view) -> {
            view.bindBookUser(result);
            loadReadBottomAd();
        });
    }

    private static void ignoreBookUserError(Throwable throwable) throws Exception {

    }

    private void onChapterCommentCountLoaded(Long aLong) throws Exception {
        ifViewAttached((view) -> view.finishChapterCommentCount(aLong));
    }

    private static void ignoreChapterCommentCountError(Throwable throwable) throws Exception {
    }

    private void onChapterCommentsLoaded(List commentBeans) throws Exception {
        ifViewAttached((view) -> view.finishChapterComment(commentBeans));
    }

    private static void ignoreChapterCommentsError(Throwable throwable) throws Exception {
    }

    private void onReadTimeUploadError(Throwable throwable) throws Exception {
        ifViewAttached((view) -> view.uploadReadTimeFailed(throwable));
        LogUtils.debug("saveReadTime", "throwable: " + throwable.getMessage());
    }

    /**
     * Local read times are cleared only after the server accepts them, so rows from a failed
     * upload stay for the next attempt.
     */
    private void onReadTimeSaved(ReadTaskDetailBean result) throws Exception {
        LogUtils.debug("saveReadTime", "result: " + result);
        BookRepository.getInstance().clearReadTimes();
        ifViewAttached((view) -> view.uploadReadTimeSuccess(result));
    }

    private static void toastQuitError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    private void onReadQuitSaved(Object result) throws Exception {
        ifViewAttached((view) -> view.collectBookSuccess());
    }

    private static void ignoreBookDetailError(Throwable throwable) throws Exception {

    }

    private void onBookDetailLoaded(BookDetailBean bookDetailBean) throws Exception {
        onceViewAttached((view) -> view.bindBookDetail(bookDetailBean));
    }

    private void onReadBottomAdLoaded(ReadBottomAdBean readBottomAdBean) throws Exception {
        ifViewAttached((view) -> view.showReadBottomAdV2(readBottomAdBean));
    }

    private void cacheChapterEndAds(List result) throws Exception {
        // The listener is set before the beans, so ads created from these beans can report clicks
        // to this presenter.
        ChapterEndAdManager.getInstance().setFeedAdListener(adListener);
        ChapterEndAdManager.getInstance().setAdBeans(result);
    }

    private static void ignoreChapterEndAdError(Throwable throwable) throws Exception {
    }

    private void cacheReadAdList(List list) throws Exception {
        // Same order as for the chapter-end ads: listener first, then the ad list.
        AdManager.getInstance().setInteractionListener(adListener);
        AdManager.getInstance().setAdBeans(list);
    }

    private static void ignoreCacheAdError(Throwable throwable) throws Exception {
    }

    private void onReadPageAdLoaded(final Map result) throws Exception {
        ifViewAttached((view) -> view.bindReadPageAd(result));
    }

    private static void ignoreReadPageAdError(Throwable throwable) throws Exception {
    }

    private void onReadProgressLoaded(ReadProgressBean readProgressBean) throws Exception {
        ifViewAttached((view) -> view.showReadProgress(readProgressBean));
    }

    private static void ignoreReadProgressError(Throwable throwable) throws Exception {
    }

    private void onVideoAdLoaded(final List result) throws Exception {
        ifViewAttached((view) -> view.bindVideoAd(result));
    }

    private static void ignoreVideoAdError(Throwable throwable) throws Exception {
    }

    private void onVideoAdListLoaded(List result) throws Exception {
        ifViewAttached((view) -> view.bindVideoAd(result));
    }

    private static void toastAdError(Throwable throwable) throws Exception {
        ToastUtils.show(StringUtils.isEmpty(throwable.getMessage()) ? "获取广告数据错误" : throwable.getMessage());
    }

    private void onReadBoxStateLoaded(Object result) throws Exception {
        // The result is cast to Boolean, so any other type throws ClassCastException inside this
        // callback.
        ifViewAttached((view) -> view.isShowReadBox((Boolean) result));
    }

    private static void ignoreReadBoxError(Throwable throwable) throws Exception {
    }

    /**
     * Delivered with onceViewAttached, like the book detail and book user results.
     */
    private void onCategoriesLoaded(List<ChapterListBean> result) throws Exception {
        onceViewAttached((view) -> view.showCategory(result));
    }

    private void handleChapterError(Throwable throwable) throws Exception {
        ifViewAttached((view) -> view.errorChapter());
    }
    //endregion

    //region listener

    private IFeedAd.IFeedAdInteractionListener adListener = new IFeedAd.IFeedAdInteractionListener() {
        @Override
        public void onAdLoad() {

        }

        @Nullable
        @Override
        public View customAdView(@NonNull Object view) {
            return null;
        }

        @Override
        public void onError(AdError error) {

        }

        @Override
        public void onAdClicked(@NonNull String ad, @Nullable String platform, @Nullable String adId) {

        }

        @Override
        public void onAdShow(@Nullable String ad, @Nullable String platform, @Nullable String adId) {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onRemove(int type) {

        }

        private static void openVip(ReadPageView view) {
            view.onOpenVIPClick("");
        }

        // Forwards the VIP click to the view with an empty argument.
        @Override
        public void onOpenVipClick() {
            ifViewAttached((view) -> openVip(view));
        }

        @Override
        public void onWatchVideoClick() {
            // Forwards the watch-video click to the view when one is attached.
            ifViewAttached(ReadPageView::onWatchVideosClick);
        }

        @Override
        public void onReportClick() {

        }
    };
    //endregion
}
