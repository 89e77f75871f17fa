/*
 * Drives a chapter-by-chapter comic reader: it fetches book details, the user's state for the book
 * and the chapter list, and loads chapter pages into the view, growing the loaded range by one
 * chapter at a time before or after it. loadInit must run first, because it creates the
 * ChapterManger that loadPrev, loadNext and the chapter moves read. Each load goes through
 * getObservable, which uses the chapter cached in BookRepository when there is one and fetches it
 * otherwise. images then caches the chapter, turns its JSON into page beans and, on success,
 * shifts the manager and clears status. Because of status, loadPrev and loadNext return while
 * another load is in flight.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.BookDetailModel;
import com.zentadex.quatetix.model.ComicModel;
import com.zentadex.quatetix.model.ReadBookModel;
import com.zentadex.quatetix.model.ReadStoryModel;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ReadComicBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IComicView;
import com.zentadex.quatetix.utils.JsonSerializerHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReadComicPresenter extends BasePresenter<IComicView> {
    /**
     * Both flags gate loadPrev and loadNext; while one is false, the matching call returns before
     * it consults the chapter manager.
     */
    private boolean isShowNext = true, isShowPrev = true;

    /**
     * LOAD_NULL marks that no load is in flight. The other three name the load in flight, which
     * chooses both the success branch in images and the chapter position that deserialize stamps
     * on each page.
     */
    private static final int LOAD_NULL = 0;
    private static final int LOAD_INIT = 1;
    private static final int LOAD_PREV = 2;
    private static final int LOAD_NEXT = 3;

    /**
     * Counts failed prev/next loads. It is only ever incremented.
     */
    private int count = 0;
    /**
     * 当前状态至少为1  正常为0
     */
    private int status = LOAD_INIT;

    private ComicModel mComicModel;
    private BookDetailModel mBookDetailModel;
    private ReadBookModel mReadBookModel;
    private ReadStoryModel mReadStoryModel;

    /**
     * Created on the first loadInit. loadPrev, loadNext, toNextChapter and toPrevChapter
     * dereference it, so calling them before loadInit throws a NullPointerException.
     */
    private ChapterManger mChapterManger;

    /**
     * Set only by getBookDetailInfo and read whenever a chapter is fetched or preloaded from the
     * network; until that call, those fetches receive null.
     */
    private String mBookId;

    public ReadComicPresenter(Context context) {
        super(context);
        mComicModel = new ComicModel(context);
        mBookDetailModel = new BookDetailModel(context);
        mReadBookModel = new ReadBookModel(context);
        mReadStoryModel = new ReadStoryModel(context);
    }

    /**
     * A later call keeps the manager's original array and only resets its index, so datas then
     * serves only to pick datas[index]. Example: loadInit(5, arr) on ten chapters gives index 5,
     * prev 4 and next 5.
     */
    public void loadInit(int index, ChapterListBean[] datas) {
        if (mChapterManger == null) mChapterManger = new ChapterManger(datas, index);
        else mChapterManger.setIndex(index);

        // Set without checking for a load in flight, so an init replaces any prev or next state;
        // its success branch later reports the chapter and unlocks prev and next loads.
        status = LOAD_INIT;
        images(getObservable(datas[index]));
    }


    public void getBookDetailInfo(String bookId) {
        this.mBookId = bookId;
        //获取书籍详情
        mBookDetailModel.getBookDetailInfo(bookId, ConfigureManager.getInstance().getSubsuite(), new OnHttpResultListener<BookDetailBean>() {
            @Override
            public void onResult(BookDetailBean detail) {
                getView().bindBookDetail(detail);
            }

            @Override
            public void onError(Throwable msg) {
            }
        });

        // Starts right after the detail request without waiting for it, and returns at once for
        // users who are not logged in.
        getBookUserInfo(bookId);
    }

    /**
     * 获取用户是否收藏,已读章节id
     *
     * @param bookId
     */
    public void getBookUserInfo(String bookId) {
        // Users who are not logged in cause no request and no callback, so the view never gets
        // bindBookUser for them.
        if (!LoginManager.sharedInstance().isLogin()) return;

        mBookDetailModel.getBookUserInfo(bookId, LoginManager.sharedInstance().getAuthCode()
                , new OnHttpResultListener<BookUserBean>() {
                    @Override
                    public void onResult(BookUserBean userBean) {
                        getView().bindBookUser(userBean);
                    }

                    @Override
                    public void onError(Throwable msg) {
                    }
                });
    }

    /**
     * 获取章节目录
     *
     * @param bookId
     */
    public void loadCategory(final String bookId) {
        String authCode = LoginManager.sharedInstance().getAuthCode();
        // A null or empty auth code is sent as an empty string, so the request always carries a
        // non-null code.
        authCode = StringUtils.isEmpty(authCode) ? "" : authCode;
        mReadBookModel.getBookChapters(bookId, authCode)
                .doOnSuccess(new Consumer<List<ChapterListBean>>() {
                    @Override
                    public void accept(List<ChapterListBean> list) throws Exception {
                        // Each entry is tagged with the book id before the list reaches
                        // showCategory; a failure anywhere in the chain goes to errorChapter
                        // instead.
                        for (ChapterListBean bean : list) bean.setBookId(bookId);
                    }
                })
                .compose(RxUtils::toSimpleSingle)
                .subscribe(
                        list -> getView().showCategory(list),
                        e -> getView().errorChapter()
                );
    }


    /**
     * 前一页章节加载
     */
    public void loadPrev() {
        // A running load or a failed init keeps status non-null, so this call does nothing.
        if (status != LOAD_NULL) return;
        if (!isShowPrev) return;
        // prev indexes the chapter just before the loaded range; once it drops below 0, the view
        // is told there is none.
        ChapterListBean prevChapter = mChapterManger.getPrevChapter();
        if (prevChapter != null) {
            // status is set before images runs because deserialize and the success branch read it
            // to place the pages.
            status = LOAD_PREV;
            images(getObservable(prevChapter));
            getView().onPrevLoading();
        } else {
            getView().onPrevLoadNone();
        }
    }

    /**
     * 后一页章节加载
     */
    public void loadNext() {
        if (status != LOAD_NULL) return;
        if (!isShowNext) return;
        // next indexes the chapter just after the loaded range; when it reaches array.length, the
        // view is told there is none.
        ChapterListBean nextChapter = mChapterManger.getNextChapter();
        if (nextChapter != null) {
            status = LOAD_NEXT;
            images(getObservable(nextChapter));
            getView().onNextLoading();
        } else {
            getView().onNextLoadNone();
        }
    }

    /**
     * Steps the index down by one while it stays above prev and reports the new index to the view;
     * at the edge nothing happens. After loadInit(5) succeeds, index is 6 and prev is 4, which
     * allows exactly one step, to 5.
     */
    public void toNextChapter() {
        ChapterListBean next = mChapterManger.moveIndexBackward();
        if (next != null) updateChapter(next, mChapterManger.getIndex());
    }

    /**
     * Steps the index up by one while it stays below next. After the init success in the example,
     * index 6 equals next 6, so this does nothing; after a prev load, index is 3 and it can step
     * up to 4 and then 5.
     */
    public void toPrevChapter() {
        ChapterListBean prev = mChapterManger.moveIndexForward();
        if (prev != null) updateChapter(prev, mChapterManger.getIndex());
    }

    /**
     * 获取章节评论总数
     *
     * @param bookId
     * @param chapterId
     */
    public void getChapterCommentCount(String bookId, Long chapterId) {
        mReadBookModel.getChapterCommentCount(bookId, chapterId, new OnHttpResultListener<Long>() {
            @Override
            public void onResult(Long count) {
                getView().finishChapterCommentCount(count);
            }

            @Override
            public void onError(Throwable msg) {

            }
        });
    }

    /**
     * 添加收藏
     *
     * @param bookId
     */
    public void collectBook(String bookId) {
        mBookDetailModel.collectBook(bookId, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<String>() {
            @Override
            public void onResult(String data) {
                getView().collectBookSuccess();
            }

            @Override
            public void onError(Throwable msg) {
                ToastUtils.showToast(msg.getMessage());
            }
        });
    }

    /**
     * 保存阅读进度
     *
     * @param bookId
     * @param chapterId
     */
    public void saveReadProgress(String bookId, Long chapterId) {
        mReadBookModel.saveReadProgress(bookId, chapterId
                , LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener<String>() {
                    @Override
                    public void onResult(String s) {

                    }

                    @Override
                    public void onError(Throwable msg) {

                    }
                });
    }

    /**
     * 章节处理
     *
     * @param chapter
     */
    private Single<ChapterBean> getObservable(ChapterListBean chapter) {
        // The cache is checked first. A hit becomes a Single that emits the stored chapter at
        // once, and a miss fetches the chapter from the network with mBookId.
        ChapterBean info = BookRepository.getInstance().getChapterInfo(chapter.getChapter());
        // Preloading starts whichever branch is taken. getNext_chapter must parse as a long, or
        // Long.parseLong throws here before any Single is returned.
        preLoadNextChapter(Long.parseLong(chapter.getNext_chapter()));
        if (info != null) {
            return Single.create(
                    emitter -> emitter.onSuccess(info)
            );
        } else {
            return mReadStoryModel.getChapterInfo(mBookId, chapter.getChapter());
        }
    }

    /**
     * 预加载下一章数据
     *
     * @param nextChapterId
     */
    private void preLoadNextChapter(Long nextChapterId) {
        // A chapter that is already cached needs no request. Otherwise it is fetched on the io
        // scheduler and stored asynchronously on the main thread, and failures are dropped because
        // this only warms the cache for a later getObservable.
        ChapterBean nextChapter = BookRepository.getInstance().getChapterInfo(nextChapterId);
        if (nextChapter != null) return;
        mReadStoryModel.getChapterInfo(mBookId, nextChapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> BookRepository.getInstance().saveChapterInfoWithAsync(data),
                        e -> {
                        }
                );
    }

    private List<ReadComicBean> deserialize(ChapterBean data) {
        // Parses the chapter's chat-lines JSON into page beans; the order of entries in the JSON
        // becomes the zero-based page order.
        List<ReadComicBean> list = JsonSerializerHelper.deserializeList(
                data.getChatLinesString(), ReadComicBean.class);
        // 页码只计非空的条目
        int i = 0;
        int total = 0;
        for (ReadComicBean bean : list) if (bean != null) total++;
        // Null entries stay in the list and are skipped. totalPage counts only non-null
        // entries. With 5 entries of which 1 is null, pages run 0 to 3 while totalPage is 4.
        for (ReadComicBean bean : list) {
            if (bean != null) {
                bean.setChapter(data.getChapter());
                bean.setChapterName(data.getV_chapter());
                bean.setLazy(true);
                bean.setPage(i);
                bean.setTotalPage(total);
                // Read before images shifts the manager, so this is the position of the chapter
                // being loaded.
                bean.setChapterPos(status == LOAD_PREV ? mChapterManger.prev
                        : status == LOAD_NEXT ? mChapterManger.next : mChapterManger.getIndex());
                i++;
            }
        }
        return list;
    }

    private Single<List<ReadComicBean>> deserializeList(ChapterBean data) {
        // Wrapping the parse in Single.create keeps it inside the flatMap chain, so any exception
        // it throws reaches the error handler in images.
        return Single.create(
                emitter -> emitter.onSuccess(deserialize(data))
        );
    }

    /**
     * 加载章节图片
     *
     * @param chapter
     */
    private void images(Single<ChapterBean> chapter) {
        // Every loaded chapter, whether fetched or already cached, is saved back to the repository
        // before its pages are parsed.
        chapter.flatMap(bean -> {
            if (bean != null) {
                BookRepository.getInstance().saveChapterInfoWithAsync(bean);
            }
            return deserializeList(bean);
        })
                .compose(
                        RxUtils::toSimpleSingle
                )
                .subscribe(
                        list -> {
                            // status still names the load that just finished, because loadPrev and
                            // loadNext return while it is not LOAD_NULL.
                            switch (status) {
                                case LOAD_INIT: {
                                    getView().onChapterChange(mChapterManger.getIndex());
                                    // Moves next and index past the initial chapter: with index 5
                                    // this gives next 6 and index 6, so the following loadNext
                                    // fetches chapter 6.
                                    mChapterManger.shiftNext();
                                    getView().onInitLoadSuccess(list, 0);
                                }
                                break;
                                case LOAD_PREV: {
                                    // Moves prev down and sets index to it: after chapter 4 loads,
                                    // prev and index both become 3.
                                    mChapterManger.shiftPrev();
                                    getView().onPrevLoadSuccess(list);
                                }
                                break;
                                case LOAD_NEXT: {
                                    mChapterManger.shiftNext();
                                    getView().onNextLoadSuccess(list);
                                }
                                break;
                            }
                            // Clearing status last unlocks loadPrev and loadNext for the next
                            // request.
                            status = LOAD_NULL;
                        },
                        e -> {
                            ToastUtils.showToast("加载失败，请重试");
                            // count only grows on prev/next failures. Each one unlocks loading
                            // again, so the user can try again.
                            if (status != LOAD_INIT) {
                                count++;
                                status = LOAD_NULL;
                            }
                        }
                );
    }

    /**
     * Only the index reaches the view; the chapter argument is not read.
     */
    private void updateChapter(ChapterListBean chapter, int index) {
        getView().onChapterChange(index);
    }


    /**
     * Keeps a window over the chapter array. prev is the chapter to load before the loaded range,
     * next is the chapter to load after it, and index is the position that the chapter moves step
     * from. Each successful load moves one bound outward and sets index to the new bound.
     */
    private class ChapterManger {
        private ChapterListBean[] array;
        private int index;
        private int prev, next;

        ChapterManger(ChapterListBean[] array, int index) {
            this.array = array;
            this.index = index;
            prev = index - 1;
            // next starts at index rather than index + 1 because the init load fetches
            // array[index] itself and shiftNext then moves past it.
            next = index;
        }

        ChapterListBean getPrevChapter() {
            return prev >= 0 ? array[prev] : null;
        }

        ChapterListBean getNextChapter() {
            return next < array.length ? array[next] : null;
        }

        ChapterListBean moveIndexForward() {
            if (index + 1 < next) {
                return array[++index];
            }
            return null;
        }

        ChapterListBean moveIndexBackward() {
            if (index - 1 > prev) {
                return array[--index];
            }
            return null;
        }

        /**
         * prev is decremented first, so after chapter 0 loads, prev becomes -1 and getPrevChapter
         * reports none.
         */
        ChapterListBean shiftPrev() {
            index = --prev;
            if (index < 0) return null;
            return array[index];
        }

        /**
         * next is incremented first; once it reaches array.length, getNextChapter returns null and
         * loadNext reports none.
         */
        ChapterListBean shiftNext() {
            index = ++next;
            if (index >= array.length) return null;
            return array[index];
        }

        public int getIndex() {
            return index;
        }

        /**
         * Rebuilds the window around the new index exactly as the constructor does.
         */
        public void setIndex(int index) {
            this.index = index;
            prev = index - 1;
            next = index;
        }
    }

}
