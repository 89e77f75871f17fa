/*
 * Drives the reading screen by fetching book detail, the user's relation to the book, the chapter
 * catalogue, chapter text, paragraph comments, read progress and a TTS resource bundle, and
 * handing each result to the IReadView. Most calls go through BookDetailModel or ReadBookModel
 * with an OnHttpResultListener, while the catalogue and chapter text use RxJava streams. Chapter
 * downloads share one Subscription field, so a new batch cancels the one before it. The
 * isDownloading flag lets only one TTS download run at a time. Calls that need an account read the
 * auth code from LoginManager, and getBookUserInfo and getReadProgress return early when no one is
 * logged in.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.config.Constant;
import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.ReadBookModel;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadProgressBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.manager.BookManager;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IReadView;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReadBookPresenter extends BasePresenter<IReadView> {
    /**
     * BookDetailModel serves detail, user info and collecting; ReadBookModel serves the catalogue,
     * chapters, comments, progress, the read box and the TTS download.
     */
    private BookDetailModel bookDetailModel;
    private ReadBookModel readBookModel;

    public ReadBookPresenter(Context context) {
        super(context);
        bookDetailModel = new BookDetailModel(context);
        readBookModel = new ReadBookModel(context);
    }

    /**
     * 加载书籍详情信息
     *
     * @param bookId
     */
    public void getBookDetailInfo(String bookId) {
        // Errors in the detail request are dropped, so the view keeps whatever it showed before.
        bookDetailModel.getBookDetailInfo(bookId, ConfigureManager.getInstance().getSubsuite(), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                BookDetailBean detailBean = (BookDetailBean) result;
                getView().bindBookDetail(detailBean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // getBookUserInfo is started here rather than from the detail callback, so neither result
        // waits for the other and they may reach the view in either order.
        getBookUserInfo(bookId);
    }

    public void getBookUserInfo(String bookId) {
        // Guests make no user-info request and never get bindBookUser.
        if (!LoginManager.sharedInstance().isLogin()) return;

        bookDetailModel.getBookUserInfo(bookId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                BookUserBean userBean = (BookUserBean) result;
                getView().bindBookUser(userBean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 加载目录
     *
     * @param bookId
     */
    public void loadCategory(final String bookId) {
        final String authCode = LoginManager.sharedInstance().getAuthCode();
        // When StringUtils.isEmpty reports the auth code empty, "" is sent instead, so the
        // catalogue is still requested for guests.
        final String code = StringUtils.isEmpty(authCode) ? "" : authCode;

        // Every ChapterListBean is stamped with bookId in doOnSuccess, before toSimpleSingle and
        // subscribe, so showCategory receives entries that already carry their book; a failure
        // anywhere in the chain goes to errorChapter.
        readBookModel.getBookChapters(bookId, code)
                .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                    @Override
                    public void accept(List<ChapterListBean> chapterListBeans) throws Exception {
                        // 设置BookId
                        for (ChapterListBean charter : chapterListBeans) {
                            charter.setBookId(bookId);
                        }
                    }
                })
                .compose(RxUtils::toSimpleSingle)
                .subscribe(chapterListBeans -> getView().showCategory(chapterListBeans),
                        e -> getView().errorChapter());
    }

    /**
     * 加载章节
     *
     * @param bookId
     */
    public void loadChapter(final String bookId, List<ChapterListBean> mChapterList) {
        // Downloads each chapter of mChapterList that BookManager does not report as cached, one
        // after another in list order, saving each into BookRepository and calling finishChapter
        // per chapter.
        int size = mChapterList.size();

        // Cancelling the previous batch stops its remaining chapters from being saved and reported
        // after a new list has been requested; only the latest batch's Subscription is kept.
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }

        List<Single<ChapterBean>> chapters = new ArrayList<>(mChapterList.size());

        for (int i = 0; i < size; i++) {
            ChapterListBean chapterListBean = mChapterList.get(i);
            // 过滤已经缓存的章节
            if (!BookManager.getInstance().isChapterCached(bookId, chapterListBean.getChapter())) {
                // Only uncached chapters get a Single, and they are queued in the order of the
                // list.
                chapters.add(readBookModel.getChapterInfo(bookId, mChapterList.get(i).getChapter()));
            } else {
                // 如果是已经缓存的章节，则直接回调被加载
                if (i == 0) {
                    // Only position 0 is reported, so a cached first chapter gives one immediate
                    // finishChapter, while cached chapters further on give no callback. Example:
                    // for chapters [1 cached, 2, 3], one finishChapter fires now and one more
                    // after each of 2 and 3 downloads.
                    getView().finishChapter();
                }
            }
        }

        // Single.concat subscribes to the next chapter only after the previous one has succeeded;
        // work runs on the io scheduler and callbacks arrive on the main thread. With an empty
        // queue the stream just completes, and onComplete does nothing.
        Single.concat(chapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChapterBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // 设置Int最大值
                        s.request(Integer.MAX_VALUE);
                        // Kept so the next loadChapter call can cancel this batch.
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(ChapterBean value) {
                        // The text is stored under the chapter number as a string, for example
                        // chapter 12 as "12", before the view is told, so code reacting to
                        // finishChapter finds the chapter already saved.
                        BookRepository.getInstance()
                                .saveChapterContent(bookId, "" + value.getChapter(), value);
                        getView().finishChapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed chapter ends the concat stream, so chapters after it in the
                        // queue are not downloaded in this batch.
                        getView().errorChapter();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取段落评论
     *
     * @param bookId
     * @param chapterSn
     */
    public void getParagraphComments(String bookId, Long chapterSn) {
        // The result is forwarded as a raw List; a failure tells the view nothing.
        readBookModel.getParagraphComments(bookId, chapterSn, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                List paragraphCommentBeanList = (List) result;
                getView().finishChapterComment(paragraphCommentBeanList);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 获取段落评论数量
     *
     * @param bookId
     * @param chapterSn
     */
    public void getChapterCommentCount(String bookId, Long chapterSn) {
        // The count arrives as a Long; errors are ignored and the view keeps its previous count.
        readBookModel.getChapterCommentCount(bookId, chapterSn, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                Long count = (Long) result;
                getView().finishChapterCommentCount(count);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 收藏书籍
     *
     * @param bookId
     */
    public void collectBook(String bookId) {
        // There is no login check here: the auth code is sent as LoginManager returns it, and a
        // failure shows the exception message as a toast.
        bookDetailModel.collectBook(bookId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                getView().collectBookSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 获取阅读记录章节
     *
     * @param bookId
     */
    public void getReadProgress(String bookId) {
        // Progress is only looked up for logged-in users, so guests never get showReadProgress.
        if (!LoginManager.sharedInstance().isLogin())
            return;

        readBookModel.getReadProgress(bookId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                ReadProgressBean progressBean = (ReadProgressBean) result;
                getView().showReadProgress(progressBean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 记录阅读进度
     *
     * @param bookId  书籍id
     */
    public void saveReadProgress(String bookId, Long sn) {
        // Both callbacks are empty, so neither the view nor the user learns whether the progress
        // was saved.
        readBookModel.saveReadProgress(bookId, sn, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 是否显示阅读条
     */

    public void isShowReadBox(String bookId) {
        // The Boolean result goes straight to the view; on error the view is not called.
        readBookModel.isShowReadBox(bookId, new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                Boolean isShowReadBox = (Boolean) result;
                getView().isShowReadBox(isShowReadBox);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Set before the request and cleared in both callbacks, so calling downloadTtsFile again while
     * a download is in flight only shows a toast.
     */
    private boolean isDownloading = false;

    public void downloadTtsFile() {
        if (isDownloading) {
            ToastUtils.showToast("正在下载中，请稍后...");
            return;
        }

        isDownloading = true;
        readBookModel.downloadTtsFile(new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                // Cleared before unpacking; if writeResponseBodyToDisk returns false, no toast is
                // shown at all.
                isDownloading = false;
                ResponseBody body = (ResponseBody) result;
                if (writeResponseBodyToDisk(body)) {
                    ToastUtils.showToast("下载完成");
                }
            }

            @Override
            public void onError(Throwable e) {
                isDownloading = false;
                // An exception with an empty message falls back to a generic text, so the toast is
                // never blank.
                String error = StringUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage();
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Reads the response body as a zip stream and unpacks each entry under
     * Constant.TTS_ASSERT_PATH. It returns true once every entry has been read and false on any
     * IOException. Because the finally block can return, a failure while closing the stream also
     * yields false, even after the loop has finished.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(body.byteStream());
            byte[] buf = new byte[1024];
            int len;
            ZipEntry entry = null;
            File baseDir = new File(Constant.TTS_ASSERT_PATH);

            // 遍历zip包里边的每一个文件
            while ((entry = zipInputStream.getNextEntry()) != null) {
                String temp = entry.getName();
                // The entry name is appended as a string to the base path, and the result is
                // checked before anything is written.
                File target = new File(Constant.TTS_ASSERT_PATH + temp);
                // Entries whose resolved path lies outside the base folder, such as names that
                // climb out with "../", are skipped rather than written.
                if (!isInsideFolder(baseDir, target)) {
                    continue;
                }
                // 如果是文件夹则直接新建
                if (entry.isDirectory()) {
                    // Directory entries only create folders. A file entry whose parent folder does
                    // not exist makes FileOutputStream throw, which ends the whole unpack with
                    // false.
                    target.mkdirs();
                    continue;
                }

                // The 1024-byte buffer is reused for every entry, and the stream is closed in
                // finally even when a read fails partway through.
                FileOutputStream fos = new FileOutputStream(target);
                try {
                    while ((len = zipInputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                } finally {
                    fos.close();
                }
                zipInputStream.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;

        } finally {
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * Compares canonical paths, which resolve "." and "..". Example: base /data/tts gives the
     * prefix /data/tts/. Then /data/tts/voice/a.dat passes, /data/tts/../x resolves to /data/x and
     * fails, and /data/ttsx fails because the prefix ends in the separator. A target equal to the
     * base itself passes.
     */
    private static boolean isInsideFolder(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Subscription of the latest chapter batch; it stays null until loadChapter first subscribes.
     */
    private Subscription mChapterSub;
}
