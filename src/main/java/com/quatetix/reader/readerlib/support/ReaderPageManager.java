/*
 * Keeps the reader's three-page window (previous, current, next) and a per-chapter cache of
 * laid-out lines and pages that feeds it. A page turn rotates the three views and calls
 * setCurrentPage. That fills the neighbours from the cache, pushes the views to the model
 * listener, then calls loadCurrentPage. loadCurrentPage loads the current page on the io
 * scheduler, steps back to a ready page, preloads neighbouring chapters, and on the main thread
 * installs the result and hands the window to the event handler. Missing chapters are fetched from
 * the data provider, split into lines by the book loader and paginated by a plugin chain ending in
 * PageSplitStep. The views and the LruCache keyed by chapter id are created in attach, so it must
 * run before any loading.
 */
package com.quatetix.reader.readerlib.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.ReaderConst;
import com.quatetix.reader.readerlib.ReaderException;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.ChapterContent;
import com.quatetix.reader.readerlib.model.ChapterPage;
import com.quatetix.reader.readerlib.model.ChapterTitle;
import com.quatetix.reader.readerlib.model.ClearArgs;
import com.quatetix.reader.readerlib.model.InterceptPageData;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageFlipArgs;
import com.quatetix.reader.readerlib.model.PageHolder;
import com.quatetix.reader.readerlib.model.PageIndex;
import com.quatetix.reader.readerlib.model.PageList;
import com.quatetix.reader.readerlib.model.PageView;
import com.quatetix.reader.readerlib.model.Result;
import com.quatetix.reader.readerlib.model.TextHolder;
import com.quatetix.reader.readerlib.pager.PageController;
import com.quatetix.reader.readerlib.receiver.DataListener;
import reader.api.ChapterInfo;
import reader.api.CatalogProvider;
import reader.api.ModelUpdateListener;
import reader.api.ReaderSettings;
import reader.paging.PagingChainLink;
import reader.paging.PagingRequest;
import reader.paging.PagingResult;
import reader.paging.PageSplitStep;
import app.ui.util.Logger2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReaderPageManager extends PageController {

    protected final PageData[] pageDatas = new PageData[3]; //pre,cur,next
    /**
     * Three views parallel to pageDatas. rotateViews reorders them on a turn so views are reused,
     * and updateViewVisibility shows only the one in slot 1.
     */
    protected ReaderPageView[] pageViews;
    /**
     * Latest current-page load. loadCurrentPage and destroy dispose it, so a superseded load does
     * not deliver its result.
     */
    protected Disposable loadDisposable = null;
    /**
     * Chapter id mapped to its lines, laid-out pages and original pages. It is created in
     * initCacheAndReceiver, so it is null until attach.
     */
    private LruCache<String, ChapterCache> chapterCache;
    /**
     * Held while a chapter is laid out and while releaseCache clears the cache, so a release
     * cannot drop lines between their reuse and the caching of pages built from them.
     */
    private final Object layoutLock = new Object();

    @Override
    public PageData findPreviousPage(PageData pd) {
        // An intercept page carries its own neighbours. A neighbour with no lines is swapped for
        // the cached page at the same chapter and index. The result is written back, so later
        // calls reuse it.
        if (pd instanceof InterceptPageData) {
            InterceptPageData ipd = (InterceptPageData) pd;
            ipd.setPrevious(resolveIntercepted(ipd.getPrevious()));
            return ipd.getPrevious();
        } else {
            // 向前遍历找到最近就绪的一页
            PageData prev = getPrevPageCandidate(pd);
            // A candidate whose isReady is false sends the walk one more step back. The walk ends
            // at null once no previous chapter exists.
            while(prev != null && !prev.isReady()) {
                prev = getPrevPageCandidate(prev);
            }
            return prev;
        }
    }

    @Override
    public boolean hasNext() {
        // Slot 2 is null only when findNextPage found nothing, because updatePages copies the
        // value unchanged.
        return pageDatas[2] != null;
    }

    @Override
    public boolean hasPrev() {
        return pageDatas[0] != null;
    }

    @Override
    @CallSuper
    public void notifyCurrentPage() {
        PageData cp = pageDatas[1];
        if (cp != null) {
            // Only the slot 1 view is made visible before the current page is posted to the render
            // cache.
            updateViewVisibility();
            context.getRenderCache().post(new PageHolder(cp));
        }
    }

    @Override
    public boolean isCurrentPageBlocked() {
        PageData cp = pageDatas[1];
        if (cp != null) {
            // Blocking is decided by the page's final line alone. A page without one, or no
            // current page, counts as not blocked.
            AbsLine finalLine = cp.getFinalLine();
            if (finalLine != null) {
                return finalLine.isBlocked();
            }
        }

        return false;
    }

    @Override
    public boolean isOperationBlocked(int x, int y) {
        PageData cp = pageDatas[1];
        if (cp != null) {
            AbsLine finalLine = cp.getFinalLine();
            if (finalLine != null) {
                // The hit test at (x, y) is delegated to the final line, so only that line can
                // block touches.
                return finalLine.isOperationBlocked(x, y);
            }
        }

        return false;
    }

    @Override
    public void onTurnNext() {
        // rotateViews(1, 2, 0) makes the old current view the previous one and the old next view
        // current, and reuses the old previous view as next. The data slots are not rotated here;
        // setCurrentPage rebuilds all three around the old next page.
        rotateViews(1, 2, 0);
        //当前页面已经更新完成，开始异步加载后续的内容
        setCurrentPage(pageDatas[2], ReaderConst.FrameChangeType.TYPE_PAGE_CHANGE, 1);
    }

    @Override
    public View getNextView() {
        return pageViews[2];
    }

    @Override
    public void loadCurrentPage(ReaderConst.FrameChangeType type, int turnMode) {
        //  cancel the loading task
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            Logger2.debug("新的任务启动的时候，上一个加载任务还没结束");
            loadDisposable.dispose();
        }

        // Starts from whatever page slot 1 holds after setCurrentPage. Loading and findReadyPage
        // run on the io scheduler, which may block in preloadAdjacent; onPageLoaded runs on the
        // main thread. Load errors arrive wrapped as an error Result by getNeighborSingle.
        loadDisposable = getNeighborSingle(pageDatas[1])
                .map(result -> findReadyPage(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPageLoaded(type, turnMode, result));
    }

    /**
     * Picks the page to show: the loaded page if loading succeeded with real data, otherwise
     * EMPTY. It then steps back with findPreviousPage until a ready page is found, falling back to
     * EMPTY if the walk runs out. The original throwable is kept in the new Result so
     * applyLoadedPage can still tag the error. Neighbours are preloaded before returning.
     */
    private Result findReadyPage(Result result) throws Exception {
        PageData pd;
        if (result.isSuccess() && result.data != PageData.EMPTY) {
            pd = (PageData) result.data;
        } else {
            pd = PageData.EMPTY;
        }

        while (pd != null && !pd.isReady()) {
            Logger2.debug("页面数据还没有准备好: %s", pd);
            pd = findPreviousPage(pd);
        }

        if (pd == null) {
            pd = PageData.EMPTY;
        }

        result = new Result<>(pd, result.getThrowable());
        pd.setTag("reader_lib_source", pd.getTag("reader_lib_source"));

        // Runs on the io thread. In scroll mode, for single-page chapters and for intercept pages,
        // this blocks until the neighbouring chapters are loaded.
        preloadAdjacent(pd);
        return result;
    }

    private void onPageLoaded(ReaderConst.FrameChangeType type, int turnMode, Result result) throws Exception {
        // Order matters: slots are filled first, then the views are pushed to the listener, then
        // the turn mode is posted to the render cache.
        applyLoadedPage(result, type, turnMode);
        syncFrameViews();
        context.getRenderCache().post(new PageIndex(turnMode));
    }

    @Override
    public void onTurnPrevious() {
        // rotateViews(2, 0, 1) makes the old previous view current and the old current view next,
        // and reuses the old next view as previous, mirroring onTurnNext.
        rotateViews(2, 0, 1);
        setCurrentPage(pageDatas[0], ReaderConst.FrameChangeType.TYPE_PAGE_CHANGE, -1);
    }

    @Override
    public View getPrevView() {
        return pageViews[0];
    }

    @Override
    public void releaseCache() {
        // Uses the same lock as typesetChapter, so the cache is not cleared while a chapter is
        // being laid out.
        synchronized (layoutLock) {
            clearCache(new ClearArgs());
        }
    }

    @Override
    public PageData getCurrentPage() {
        return pageDatas[1];
    }

    @Override
    public PageData getNextPage() {
        return pageDatas[2];
    }

    @Override
    public PageData findNextPage(PageData pd) {
        // Mirror of findPreviousPage. An intercept page's stored next is resolved from the cache;
        // otherwise candidates are walked forward until one is ready or none remain.
        if (pd instanceof InterceptPageData) {
            InterceptPageData ipd = (InterceptPageData) pd;
            ipd.setNext(resolveIntercepted(ipd.getNext()));
            return ipd.getNext();
        } else {
            PageData next = getNextPageCandidate(pd);
            while(next != null && !next.isReady()) {
                next = getNextPageCandidate(next);
            }
            return next;
        }
    }

    @Override
    public PageData getPrevPage() {
        return pageDatas[0];
    }

    /**
     * Because getCachedPage clamps the index, this is true for any index once the target's chapter
     * has at least one cached page. For example, index 9 of a 5-page chapter is answered with page
     * 4.
     */
    public boolean hasCachedPage(PageData target) {
        if (target == null) {
            return false;
        }

        return getCachedPage(target.getChapterId(), target.getIndex()) != null;
    }

    private void preloadAdjacent(PageData args) {
        // Built first; it completes at once when neither neighbour needs loading.
        Completable completable = buildPreloadCompletable(args);
        int turnMode = getReaderSettings().getPageTurnMode();
        boolean headerHidden = getReaderSettings().isHeaderHidden();
        boolean singlePage = args.getCount() <= 1;

        // Scroll mode (header hidden), single-page chapters and intercept pages wait for their neighbours before
        // the load result is delivered. The wait happens on the io scheduler that runs
        // findReadyPage, not the main thread. Interruptions are logged and the page is still
        // returned.
        if (headerHidden || singlePage || (args instanceof InterceptPageData)) {
            try {
                completable.blockingAwait();
            } catch (Exception e) {
                Logger2.debug("准备附近数据 current = %s 被中断了，turnMode = %s, error = %s", args, turnMode, Log.getStackTraceString(e));
            }
        } else {
            // Otherwise the preload is started and not awaited. Errors become a logged completion,
            // so nothing reaches an error handler.
            completable.observeOn(Schedulers.io())
                    .onErrorResumeNext(throwable -> onPreloadInterrupted(args, turnMode, throwable))
                    .subscribe();
        }
    }

    /**
     * Decides which neighbouring chapters to preload. A non-intercept page is replaced by a
     * line-less page 0 of its chapter, so the candidate lookups start at the previous and next
     * chapters rather than at adjacent pages of the same chapter. An intercept page uses its
     * stored neighbours, which mergeNeighbors later overwrites with the loaded results.
     */
    public Completable buildPreloadCompletable(@NonNull PageData current) {
        PageData prev, next;
        if (current instanceof InterceptPageData) {
            prev = ((InterceptPageData) current).getPrevious();
            next = ((InterceptPageData) current).getNext();
        } else {
            PageData sibling = new PageData(current.getChapterId(), 0, current.getName(), Collections.emptyList());
            prev = findPreviousPage(sibling);
            next = findNextPage(sibling);
        }

        // A neighbour counts as loaded when its chapter has any cached page, because of the
        // clamping in getCachedPage.
        boolean noNeedNextPageLoad = next == null || hasCachedPage(next);
        boolean noNeedPrevPageLoad = prev == null || hasCachedPage(prev);

        if (noNeedNextPageLoad && noNeedPrevPageLoad) {
            return Completable.complete();
        } else {
            // Both neighbours load in parallel. getNeighborSingle wraps load errors, and
            // onErrorReturn logs anything else, so an error ends as a normal completion.
            return Single.zip(getNeighborSingle(prev), getNeighborSingle(next),
                    (p, n) -> mergeNeighbors(current, p, n))
                    .onErrorReturn(throwable -> logPreloadError(throwable))
                    .flatMapCompletable(data -> completeAfterZip(data));
        }
    }

    /**
     * Null becomes a successful EMPTY result, and an intercept page passes through unchanged.
     * Other targets are loaded, and any error is folded into an error Result.
     */
    private Single<Result<PageData>> getNeighborSingle(PageData target) {
        if (target == null) {
            return Single.just(new Result<>(PageData.EMPTY, null));
        }

        if (target instanceof InterceptPageData) {
            return Single.just(new Result<>(target, null));
        }

        return loadPageSingle(target.getChapterId(), target.getIndex())
                .map(pageData -> wrapSuccess(pageData))
                .onErrorReturn(throwable -> wrapError(throwable));
    }

    /**
     * An empty chapter id yields EMPTY without scheduling any work on the io scheduler.
     */
    private Single<PageData> loadPageSingle(String id, int pageNumber) {
        if (TextUtils.isEmpty(id)) {
            return Single.just(PageData.EMPTY);
        } else {
            // In RxJava 2, fromCallable signals an error when loadPage returns null, and
            // getNeighborSingle then wraps that error.
            return Single.fromCallable(() -> loadPage(id, pageNumber)).subscribeOn(Schedulers.io());
        }
    }

    /**
     * Checks the cache first; on a miss the chapter is fetched and laid out. For a valid chapter,
     * typesetChapter has cached the pages, so the page is re-read from the cache, clamped to the
     * chapter's range, and only an empty page list raises ReaderException -6. An invalid chapter
     * is not cached, and its first page, or null, is returned whatever pageNumber was asked for.
     */
    private PageData loadPage(String id, int pageNumber) throws Exception {
        PageData pd = getCachedPage(id, pageNumber);

        if (pd == null) {
            try {
                // 获取章节内容
                ChapterPage chapter = fetchChapterContent(id);
                // 排版
                List<PageData> pages;
                pages = typesetChapter(chapter);

                // 缓存
                if (chapter.getChapter().isValid()) {
                    pd = getCachedPage(id, pageNumber);
                    if (pd == null) {
                        throw new ReaderException(-6, String.format("获取数据失败,size = %s, chapterId = %s,pageNumber=%s",pages.size(), id, pageNumber));
                    } else {
                        return pd;
                    }
                } else {
                    return pages.size() > 0 ? pages.get(0) : null;
                }
            } catch (Exception e) {
                throw e;
            }
        } else {
            return pd;
        }
    }

    private ChapterPage fetchChapterContent(String id) {
        long startTime = System.currentTimeMillis();
        try {
            ChapterPage chapter = context.getDataProvider().createPage(new ChapterTitle(context, id));
            Logger2.info("获取章节内容, chapterId = %s, 耗时: %dms.", id, System.currentTimeMillis() - startTime);
            return chapter;
        } catch (Exception e) {
            throw e;
        }
    }

    private List<PageData> typesetChapter(ChapterPage chapter) {
        // The line cache is keyed by the chapter's id, which the paragraph comment marks also
        // take as their chapter key. Both kinds of entry share one LruCache.
        String id = chapter.getChapter().getId();
        long matchStart = System.currentTimeMillis();
        List<AbsLine> lines;
        // One chapter is laid out at a time and the cache is not released meanwhile, so the pages
        // cached are made of the lines cached, the ones the marking looks a pressed line up in.
        synchronized (layoutLock) {
            ChapterCache chapterCache = this.chapterCache.get(id);

            // Cached lines are reused only when non-empty; an empty list forces a new layout
            // through the book loader.
            if (chapterCache != null && chapterCache.lines != null && !chapterCache.lines.isEmpty()) {
                Logger2.info("使用缓存分行数据, chapterId = %s.", id);
                lines = chapterCache.lines;
            } else {
                ChapterContent chapterContent = new ChapterContent(context, id, chapter.getLines());
                lines = context.getBookLoader().buildPage(chapterContent).getLines();

                // Only valid chapters are cached, both for the lines here and for the pages below.
                if (chapter.getChapter().isValid()) {
                    cacheLines(id, lines);
                }
            }

            Logger2.info("排版分行完成，chapterId = %s, 耗时: %dms, 行数: %d.", id, System.currentTimeMillis() - matchStart, lines.size());

            // Pages are recomputed from the lines every time, even when the lines came from the
            // cache.
            List<PageData> pages = typesetLines(context, lines, chapter.getChapter());
            if (chapter.getChapter().isValid()) {
                cachePages(id, pages);
            }
            return pages;
        }
    }

    private static Result<PageData> wrapSuccess(PageData pageData) throws Exception {
        return new Result<>(pageData, null);
    }

    private static Result<PageData> wrapError(Throwable throwable) throws Exception {
        Logger2.info("章节加载出错了，error = %s", Log.getStackTraceString(throwable));
        return Result.error(throwable);
    }

    /**
     * Serves as the zip combiner. For an intercept page it stores the loaded neighbours; the
     * returned Object.class only fills the zip's value and is ignored by completeAfterZip.
     */
    private static Object mergeNeighbors(PageData current, Result p, Result n) throws Exception {
        if (current instanceof InterceptPageData) {
            InterceptPageData tmp = (InterceptPageData) current;
            tmp.setPrevious((PageData) p.data);
            tmp.setNext((PageData) n.data);
        }

        return Object.class;
    }

    private static Object logPreloadError(Throwable throwable) throws Exception {
        Logger2.info("预加载数据异常，error = %s", Log.getStackTraceString(throwable));
        return Object.class;
    }

    private static CompletableSource completeAfterZip(Object data) throws Exception {
        return Completable.complete();
    }

    private static CompletableSource onPreloadInterrupted(PageData current, int turnMode, Throwable throwable) throws Exception {
        Logger2.debug("准备附近数据 current = %s 被中断了，turnMode = %s, error = %s", current, turnMode, Log.getStackTraceString(throwable));
        return Completable.complete();
    }

    /**
     * Lays the chapter out again on the io scheduler and emits on the main thread. Cached lines
     * are reused if present, since typesetChapter checks them first.
     */
    public Single<PageData> reloadChapterAsync(String id) {
        Logger2.info("重新加载章节数据: %s.", id);
        return Single.<PageData>create(emitter -> reloadChapter(id, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike loadPage, this also caches the pages of an invalid chapter. The emitted page is the
     * current page re-read from the cache at its chapter and index, or the intercept page itself,
     * so the caller gets the newly laid-out version of what is on screen.
     */
    private void reloadChapter(String id, SingleEmitter emitter) throws Exception {
        ChapterPage chapter = fetchChapterContent(id);
        List<PageData> pages = typesetChapter(chapter);
        Logger2.info("重新加载章节数据成功: %s", id);
        if (!chapter.getChapter().isValid()) {
            cachePages(id, pages);
        }

        PageData pageData = getCurrentPage();
        if (pageData instanceof InterceptPageData) {
            emitter.onSuccess(pageData);
        } else {
            PageData ret = getCachedPage(pageData.getChapterId(), pageData.getIndex());
            emitter.onSuccess(ret);
        }
    }

    /**
     * Builds a new window around the load result. A failed load keeps the current page and tags it
     * with the throwable. A successful non-EMPTY result replaces the page and clears the tag,
     * while a successful EMPTY leaves it as is. Neighbours are then recomputed, and updatePages is
     * told to run the event handler, unlike the pass in setCurrentPage.
     */
    private void applyLoadedPage(Result<PageData> result, ReaderConst.FrameChangeType type, int turnMode) {
        PageData[] pds = new PageData[3];
        pds[1] = pageDatas[1];

        if (!result.isSuccess()) {
            pds[1].setTag("key_reader_error_throwable", result.getThrowable());
            Logger2.info("章节加载有错：error = %s", result.toString());
        } else if (result.data != PageData.EMPTY) {
            pds[1] = result.data;
            pds[1].setTag("key_reader_error_throwable", null);
        }

        pds[0] = findPreviousPage(pds[1]);
        pds[2] = findNextPage(pds[1]);
        updatePages(pds, type, true, turnMode);

        context.getRenderCache().post(new PageHolder(pds[1]));
    }

    /**
     * Runs the extra plugins first and PageSplitStep last, starting the chain at index 0, so the
     * plugins see the request before the lines are split into pages.
     */
    private List<PageData> typesetLines(ReaderClient context, List<AbsLine> lines, ChapterInfo chapter) {
        PagingRequest request = new PagingRequest(context, lines, chapter);

        List chains = new ArrayList<>(context.getExtraPlugins());
        // 分页组件放在最后，真正排版分页
        chains.add(new PageSplitStep());

        int index = 0;
        PagingChainLink chain = new PagingChainLink(request, chains, index);
        long startTime = System.currentTimeMillis();

        PagingResult pagingResult = null;
        try {
            pagingResult = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger2.info("最终排版完成. chapterId = %s, page size = %d. 耗时: %dms.", chapter.getName(),
                pagingResult.getPages().size(), System.currentTimeMillis() - startTime);
        return pagingResult.getPages();
    }

    /**
     * Hides any view whose slot receives a different page, then copies the three new pages in.
     * When intercept is set, the event handler then sees the new window.
     */
    private void updatePages(@NonNull PageData[] pageData,
                             ReaderConst.FrameChangeType type,
                             boolean intercept, int direct) {
        for (int i = 0; i < pageData.length; i++) {
            if (!isSamePage(pageDatas[i], pageData[i])) {
                pageViews[i].dispatchVisibility(false);
            }

            pageDatas[i] = pageData[i];
        }

        if (intercept) {
            interceptPage(type, direct);
        }
    }

    /**
     * Pages match by identity, or by equal chapter id, index and line count with the same final
     * line object. Two nulls match; one null does not.
     */
    private boolean isSamePage(PageData old, PageData later) {
        if (old == later) return true;
        if (old == null || later == null) return false;

        return TextUtils.equals(old.getChapterId(), later.getChapterId()) &&
                old.getIndex() == later.getIndex() &&
                old.getLineList().size() == later.getLineList().size() &&
                old.getFinalLine() == later.getFinalLine();
    }

    /**
     * A neighbour with no lines is replaced by the cached page at its chapter and index when one
     * exists. Because of the clamping, index -1 yields the chapter's last page.
     */
    @Nullable
    private PageData resolveIntercepted(PageData pd) {
        // 页面尚未排版时，尝试取得缓存的页面
        if (pd != null && pd.getLineList().isEmpty()) {
            PageData cached = getCachedPage(pd.getChapterId(), pd.getIndex());

            if (cached != null) {
                pd = cached;
            }
        }

        return pd;
    }

    /**
     * Reorders the views in place: each argument names the old slot whose view moves to slot 0, 1
     * and 2 in turn. It is synchronized on this, the same monitor that guards the cache's page and
     * line lists.
     */
    private synchronized void rotateViews(int prev, int curr, int next) {
        ReaderPageView prevV = pageViews[prev];
        ReaderPageView currV = pageViews[curr];
        ReaderPageView nextV = pageViews[next];

        pageViews[0] = prevV;
        pageViews[1] = currV;
        pageViews[2] = nextV;
    }

    @Override
    public void updateViewVisibility() {
        for (ReaderPageView v : pageViews) {
            if (v == pageViews[1]) {
                v.dispatchVisibility(true);
            } else {
                v.dispatchVisibility(false);
            }
        }
    }

    @Override
    public View getCurrentView() {
        return pageViews[1];
    }

    /**
     * With lines, index - 1 stays in the chapter when it is at least 0. Below 0 it takes the
     * previous chapter's cached page -1, which clamps to its last page, or a new line-less page -1
     * of that chapter. Without lines it goes to page 0 of the previous chapter. Null means there
     * is no previous chapter or no catalog.
     */
    private PageData getPrevPageCandidate(PageData pd) {
        CatalogProvider chapter = getChapterProvider();
        if (chapter == null) return null;

        // The catalog's getChapterId result serves as the previous chapter's id; an empty value
        // means pd is in the first chapter.
        String prev = chapter.getChapterId(pd.getChapterId());

        if (!pd.getLineList().isEmpty()) {
            int pageNum = pd.getIndex() - 1;

            if (pageNum < 0) {
                PageData cp = getCachedPage(prev, pageNum);

                if (cp != null) {
                    return cp;
                }

                return TextUtils.isEmpty(prev) ? null : new PageData(prev, -1, "", Collections.emptyList());
            } else {
                PageData cp = getCachedPage(pd.getChapterId(), pageNum);
                return cp != null ? cp : new PageData(pd.getChapterId(), pageNum, "", Collections.emptyList());
            }
        } else {
            // 如果上一章为空，说明已经是第一章了
            return TextUtils.isEmpty(prev) ? null : new PageData(prev, 0, "", Collections.emptyList());
        }
    }

    /**
     * The chapter's page count comes from the cache, so for an uncached chapter it is 0 and the
     * lookup moves to the next chapter. Example: index 4 in a 5-page chapter gives pageNum 5,
     * which is not below 5, so the next chapter's cached page 0, or a new line-less page 0, is
     * used. Index 2 gives cached page 3, or a new page 3 carrying pd's count.
     */
    private PageData getNextPageCandidate(PageData pd) {
        CatalogProvider chapter = getChapterProvider();
        if (chapter == null) return null;

        // The getChapterUrl result serves as the next chapter's id; empty means pd is in the last
        // chapter.
        String next = chapter.getChapterUrl(pd.getChapterId());

        if (!pd.getLineList().isEmpty()) {
            // 尝试取得缓存的临近页
            int pageNum = pd.getIndex() + 1;
            final int count = getPageCount(pd.getChapterId());

            if (pageNum >= count) {
                PageData cp = getCachedPage(next, 0);

                if (cp != null) {
                    return cp;
                }

                return TextUtils.isEmpty(next) ? null : new PageData(next, 0, "", Collections.emptyList());
            } else {
                PageData cp = getCachedPage(pd.getChapterId(), pageNum);
                if (cp != null) {
                    return cp;
                }
                PageData placeholder = new PageData(pd.getChapterId(), pageNum, "", Collections.emptyList());
                placeholder.setCount(pd.getCount());
                return placeholder;
            }
        } else {
            // 如果下一章为空，说明已经是最后一章了
            return TextUtils.isEmpty(next) ? null : new PageData(next, 0, "", Collections.emptyList());
        }
    }

    // 获取某一章所拥有的页数
    private int getPageCount(String chapterId) {
        final List<PageData> pds = getCachedPages(chapterId);
        return pds != null ? pds.size() : 0;
    }

    /**
     * Creates the three views and the chapter cache, and registers for PageList posts on the
     * render cache so original pages are stored per chapter.
     */
    private void initCacheAndReceiver() {
        pageViews = createPageViews(context.getContext());

        // LruCache counts each entry as 1 unless sizeOf is overridden, so the reader's level count
        // caps the number of cached chapters.
        chapterCache = new LruCache<String, ChapterCache>(getReaderSettings().getMaxLevel()) {

            @Override
            protected void entryRemoved(boolean evicted, String key, ChapterCache oldValue, ChapterCache newValue) {
                Logger2.info("移除章节缓存: %s", key);
                context.getRenderCache().post(new TextHolder(key));
            }
        };

        context.getRenderCache().registerReceiver(new DataListener<PageList>() {
            @Override
            public void accept(@NonNull PageList pageList) {
                // Creates the chapter entry if it is missing, which may evict another chapter.
                cacheOriginalPages(pageList.getTitle(), pageList.getPages());
            }
        });
    }

    /**
     * All three views share the client's page renderer and the configured background colour.
     */
    private ReaderPageView[] createPageViews(Context ctx) {
        ReaderPageView[] pageViews = new ReaderPageView[3];
        for (int i = 0; i < 3; i++) {
            pageViews[i] = new ReaderPageView(ctx);
            pageViews[i].setDrawHelper(context.getPageRenderer());
            pageViews[i].setBackgroundColor(getReaderSettings().getBackgroundColor());
        }

        return pageViews;
    }

    @Override
    public void attach(ReaderClient context) {
        // The views and the cache exist only after this call; any loading before attach finds them
        // null.
        super.attach(context);
        initCacheAndReceiver();
    }

    /**
     * With no exclude ids, every chapter is evicted. Otherwise each chapter not listed is removed,
     * iterating a snapshot so removals do not disturb the loop. Each removal reaches entryRemoved.
     */
    public void clearCache(@NonNull ClearArgs args) {
        Logger2.debug("clear cache: %s.", args);
        if (args.getExcludeIds().length == 0) {
            chapterCache.evictAll();
        } else {
            Set<String> ids = new HashSet<>(args.getExcludeIds().length);
            Collections.addAll(ids, args.getExcludeIds());
            for (Map.Entry<String, ChapterCache> entry : chapterCache.snapshot().entrySet()) {
                if (!ids.contains(entry.getKey())) {
                    chapterCache.remove(entry.getKey());
                }
            }

            // 尝试主动回收
            System.gc();
        }
    }

    /**
     * Hands the whole window to the event handler. Its errors are logged and not rethrown, so a
     * failing handler does not stop the page from being shown.
     */
    private void interceptPage(ReaderConst.FrameChangeType type, int turnMode) {
        long timeLast = System.currentTimeMillis();
        try {
            context.getEventHandler().onPageData(new PageFlipArgs(context, pageDatas, type, turnMode));
            Logger2.debug("处理拦截页面耗时: %dms.", (System.currentTimeMillis() - timeLast));
        } catch (Exception e) {
            Logger2.debug("拦截页面数据出错: " + Log.getStackTraceString(e));
        }
    }

    @Nullable
    private PageData getCachedPage(String id, int pageNumber) {
        if (id == null) return null;
        ChapterCache chapterCache = this.chapterCache.get(id);
        if (chapterCache == null) {
            return null;
        }

        List<PageData> pages = chapterCache.pages;
        synchronized (this) {
        if (pages != null && !pages.isEmpty()) {
            pageNumber = pageNumber >= 0 && pageNumber < pages.size() ? pageNumber : pages.size() - 1;
            return pages.get(pageNumber);
        }
        }

        return null;
    }

    @Nullable
    public List<PageData> getCachedPages(String id) {
        ChapterCache chapterCache = this.chapterCache.get(id);
        return chapterCache != null ? chapterCache.pages : null;
    }

    @Nullable
    public List<PageData> getOriginalPages(String id) {
        ChapterCache chapterCache = this.chapterCache.get(id);
        return chapterCache != null ? chapterCache.originalPages : null;
    }

    @Nullable
    public List<AbsLine> getCachedLines(String chapterId) {
        ChapterCache chapterCache = this.chapterCache.get(chapterId);
        return chapterCache != null ? chapterCache.lines : null;
    }

    /**
     * A new list of the ids, taken from a snapshot of the cache.
     */
    public List<String> getCachedChapterIds() {
        return new ArrayList<>(chapterCache.snapshot().keySet());
    }

    /**
     * Gets or creates the chapter entry, then replaces the list contents under this lock; anyone
     * holding the list sees the new pages.
     */
    private void cachePages(String chapterId, List<PageData> pages) {
        ChapterCache chapterCache = this.chapterCache.get(chapterId);

        if (chapterCache == null) {
            chapterCache = new ChapterCache();
            this.chapterCache.put(chapterId, chapterCache);
        }

        synchronized (this) {
            chapterCache.pages.clear();
            chapterCache.pages.addAll(pages);
            Logger2.info("缓存章节排版数据, chapterId = %s, pageSize = %d", chapterId, chapterCache.pages.size());
        }
    }

    /**
     * Same get-or-create and in-place replacement as cachePages, for the pages delivered by the
     * PageList receiver.
     */
    private void cacheOriginalPages(String chapterId, List<PageData> pages) {
        ChapterCache chapterCache = this.chapterCache.get(chapterId);

        if (chapterCache == null) {
            chapterCache = new ChapterCache();
            this.chapterCache.put(chapterId, chapterCache);
        }

        synchronized (this) {
            chapterCache.originalPages.clear();
            chapterCache.originalPages.addAll(pages);
            Logger2.info("缓存章节原始数据, chapterId = %s, originalPageSize = %d", chapterId, chapterCache.originalPages.size());
        }
    }

    /**
     * Same pattern for lines. getParagraphLines and the layout reuse in typesetChapter read this
     * list.
     */
    private void cacheLines(String chapterId, List<AbsLine> lines) {
        ChapterCache chapterCache = this.chapterCache.get(chapterId);

        if (chapterCache == null) {
            chapterCache = new ChapterCache();
            this.chapterCache.put(chapterId, chapterCache);
        }

        synchronized (this) {
            chapterCache.lines.clear();
            chapterCache.lines.addAll(lines);
            Logger2.info("缓存章节分行数据, chapterId = %s, lineSize = %d", chapterId, chapterCache.lines.size());
        }
    }

    /**
     * Returns null after destroy clears context; the candidate lookups then return null as well.
     */
    public CatalogProvider getChapterProvider() {
        if (context == null) return null;
        return context.getIndexProvider();
    }

    @NonNull
    public ReaderSettings getReaderSettings() {
        return context.getFrameProvider();
    }

    /**
     * Sends each slot's view and page to the model listener, then shows only slot 1. Does nothing
     * after destroy.
     */
    public void syncFrameViews() {
        if (context == null) return;

        ModelUpdateListener listener = context.getReaderListener();

        for (int i = 0; i < pageDatas.length; i++) {
            listener.onModelUpdate(new PageView(pageViews[i], pageDatas[i]));
        }

        updateViewVisibility();
    }

    /**
     * A previous view showing an intercept page is left alone. A different page replaces slot 0
     * and is sent to the listener; the same page is only redrawn.
     */
    public void refreshPrevPage(PageData page) {
        ReaderPageView view = (ReaderPageView) getPrevView();

        if (view != null) {
            PageData pd = view.getPageData();
            if (pd instanceof InterceptPageData) {
                Logger2.debug("拦截页面不刷新， previous: %s.", pd);
                return;
            }

            if (!isSamePage(pd, page)) {
                pageDatas[0] = page;
                context.getReaderListener().onModelUpdate(new PageView(pageViews[0], pageDatas[0]));
            } else {
                view.invalidate();
            }
        }
    }

    /**
     * Works like refreshPrevPage, except that a page that is not ready goes through setCurrentPage
     * with turn mode 0. That recomputes the neighbours and starts a load.
     */
    public void refreshCurrentPage(PageData page) {
        ReaderPageView view = (ReaderPageView) getCurrentView();

        if (view != null) {
            PageData pd = view.getPageData();
            if (pd instanceof InterceptPageData) {
                Logger2.debug("拦截页面不刷新， current: %s.", pd);
                return;
            }

            if (!isSamePage(pd, page)) {
                if (page.isReady()) {
                    pageDatas[1] = page;
                    context.getReaderListener().onModelUpdate(new PageView(pageViews[1], pageDatas[1]));
                } else {
                    setCurrentPage(page, ReaderConst.FrameChangeType.TYPE_PAGE_CHANGE, 0);
                }

            } else {
                if (page.isReady()) {
                    view.invalidate();
                } else {
                    setCurrentPage(page, ReaderConst.FrameChangeType.TYPE_PAGE_CHANGE, 0);
                }
            }
        }
    }

    /**
     * Same rules as refreshPrevPage, applied to slot 2 and the next view.
     */
    public void refreshNextPage(PageData page) {
        ReaderPageView view = (ReaderPageView) getNextView();

        if (view != null) {
            PageData pd = view.getPageData();
            if (pd instanceof InterceptPageData) {
                Logger2.debug("拦截页面不刷新， next: %s.", pd);
                return;
            }

            if (!isSamePage(pd, page)) {
                pageDatas[2] = page;
                context.getReaderListener().onModelUpdate(new PageView(pageViews[2], pageDatas[2]));
            } else {
                view.invalidate();
            }
        }
    }

    /**
     * Joins the text of the chapter's cached lines for that paragraph; an uncached chapter gives
     * an empty string.
     */
    public String getParagraphText(String chapterId, int paragraphIndex) {
        StringBuilder sb = new StringBuilder();
        List<AbsLine> lines = getParagraphLines(chapterId, paragraphIndex);

        for (AbsLine l : lines) {
            if (l instanceof LineText) {
                LineText lt = (LineText) l;
                if (lt.getParagraphIndex() == paragraphIndex) {
                    sb.append(lt.getText());
                }
            }
        }

        return sb.toString();
    }

    @NonNull
    public List<AbsLine> getParagraphLines(String chapterId, int paragraphIndex) {
        List<AbsLine> lines = new ArrayList<>();
        List<AbsLine> lines2 = getCachedLines(chapterId);

        if (lines2 != null) {
            for (AbsLine l : lines2) {
                if (l instanceof LineText) {
                    LineText lt = (LineText) l;
                    if (lt.getParagraphIndex() == paragraphIndex) {
                        lines.add(lt);
                    }
                }
            }
        }

        return lines;
    }

    /**
     * One chapter's cache entry. This class creates the three lists once and afterwards only
     * clears and refills them.
     */
    private static class ChapterCache {
        List<PageData> pages = new ArrayList<>();

        // 原始分页数据
        List<PageData> originalPages = new ArrayList<>();

        List<AbsLine> lines = new ArrayList<>();
    }

    @Override
    public void setCurrentPage(PageData page, ReaderConst.FrameChangeType type, int turnMode) {
        // With the header hidden (scroll mode), a chapter change puts the current view back at its full measured
        // height.
        if (type == ReaderConst.FrameChangeType.TYPE_CHAPTER_CHANGE) {
            if (getReaderSettings().isHeaderHidden()) {
                getCurrentView().setTop(0);
                getCurrentView().setBottom(getCurrentView().getMeasuredHeight());
            }
        }

        // A null page changes nothing. Otherwise the neighbours come from the cache or are created
        // without lines, and the window is set without running the event handler and shown.
        // loadCurrentPage then loads the real page and runs the handler.
        if (page != null) {
            PageData last = findPreviousPage(page);
            PageData next = findNextPage(page);
            updatePages(new PageData[]{last, page, next}, type, false, turnMode);
            syncFrameViews();
            loadCurrentPage(type, turnMode);
        }
    }

    /**
     * Removal triggers entryRemoved, which posts a TextHolder for the id.
     */
    public void removeChapterCache(String chapterId) {
        if (this.chapterCache.get(chapterId) != null) {
            this.chapterCache.remove(chapterId);
        }
    }

    @Override
    public void destroy() {
        // The cache is cleared before context is dropped, since entryRemoved posts through
        // context.
        clearCache(new ClearArgs());
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            Logger2.debug("有任务还在执行，直接取消");
            loadDisposable.dispose();
        }
        context = null;
    }
}
