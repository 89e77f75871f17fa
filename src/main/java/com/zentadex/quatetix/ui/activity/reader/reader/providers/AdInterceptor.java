/*
 * A reader component that may splice a chapter-end ad page into the three-page window passed on
 * each page change. With flip index 1 on a chapter's last page it replaces the third slot; with
 * any other non-zero index on a chapter's first page it replaces the first slot. An ad needs
 * adEnabled, the config's show flag, at least intervalMillis since the last ad, and a chapter
 * countdown at or below zero. onReaderSet must run first, because it seeds the countdown, the
 * interval and the timer from config.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.providers;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.session.AppConfigManager;

import com.zentadex.quatetix.ui.activity.reader.reader.ad.ReaderAdPageData;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.ChapterEndAdManager;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.ui.activity.reader.reader.model.TextSpan;
import com.zentadex.quatetix.utils.LogUtils;
import com.quatetix.reader.readerlib.ReaderConst;
import com.quatetix.reader.readerlib.model.InterceptPageData;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageFlipArgs;
import com.quatetix.reader.readerlib.support.BaseReaderComponent;

public class AdInterceptor extends BaseReaderComponent {
    /**
     * Overwritten in onReaderSet with max(8, configured chapters), so 5 only holds before the
     * reader is set.
     */
    private int chaptersUntilAd = 5; //默认必须阅读章节数后才能显示广告
    private boolean adEnabled = false; //是否允许广告
    /**
     * elapsedRealtime of the last inserted ad, or of onReaderSet, so no ad shows within the first
     * interval.
     */
    private long lastAdTime = 0;
    private int intervalMillis; //读取配置的广告间隔时间

    @Override
    public void destroy() {
        // Clears the shared ChapterEndAdManager singleton along with this component.
        super.destroy();
        ChapterEndAdManager.getInstance().reset();
    }

    @NonNull
    @Override
    public void onPageData(PageFlipArgs args) {
        // Runs for every change type; only page changes reach the ad logic.
        reportReaderError(args);
        ReaderConst.FrameChangeType changeType = args.getChangeType();
        if (changeType == ReaderConst.FrameChangeType.TYPE_PAGE_CHANGE) {
            handleAdInterceptor(args);
        }
    }

    private void reportReaderError(PageFlipArgs args) {
        Context context = args.getContext().getContext();
        Activity activity = app.ui.util.ViewUtils.getActivity(context);
        if (activity == null) {
            return;
        }

        PageData[] pages = args.getPages();
        if (pages.length <= 1) {
            return;
        }

        // Slot 1 of the page array is the current page.
        PageData currentPageData = pages[1];
        Throwable throwable = (Throwable) currentPageData.getTag("key_reader_error_throwable");
    }

    /**
     * 广告拦截器
     *
     * @param args flipData
     */
    private void handleAdInterceptor(PageFlipArgs args) {
        //阅读器为自动翻页模式时，不展示章节底部广告
        if (reader.getFrameProvider().isAudioReadMode()) {
            return;
        }
        // Expects at least three slots; a shorter array throws ArrayIndexOutOfBoundsException.
        PageData[] flipData = args.getPages();
        PageData p0 = flipData[0];
        PageData p1 = flipData[1];
        PageData p2 = flipData[2];

        if (args.getIndex() == 0) {
            return;
        } else if (isInterceptPage(p1) || isInterceptPage(p0) || isInterceptPage(p2)) {
            //某个页面已是广告页
            return;
        }


        if (!adEnabled) {
            return;
        }
        String currentChapterId = args.getContext().getPageController().getCurrentPage().getChapterId();
        // Used only for logging.
        int index = args.getContext().getIndexProvider().indexOfTitle(currentChapterId);
        LogUtils.debug("handleAdInterceptor", "handleAdInterceptor " + index);
        if (args.getIndex() == 1) {
            // 如果当前页不是本章最后一页, 就不需要再加载广告数据
            if (!p1.isLastOriginalPage()) {
                return;
            }
            // The countdown drops at every qualifying chapter boundary, whether or not an ad ends
            // up available. If getAdLine returns null, the countdown stays at or below zero and
            // the next boundary tries again.
            chaptersUntilAd--;
            LogUtils.debug("handleAdInterceptor", "handleAdInterceptor " + index + "===" + chaptersUntilAd + "===" + !isAdAvailable());
            if (!isAdAvailable()) {
                return;
            }
            LogUtils.debug("handleAdInterceptor", "adLine isAvailable");
            TextSpan pageData = new TextSpan(p1.getChapterId(), p1.getOriginalIndex(), p1.getOriginalPageCount());
            Line adLine = ChapterEndAdManager.getInstance().getAdLine(pageData);
            LogUtils.debug("handleAdInterceptor", "adLine: " + adLine);
            if (adLine != null) {
                lastAdTime = SystemClock.elapsedRealtime();
                // Resets the countdown; a configured interval of 3 chapters becomes 8 because of
                // the floor.
                chaptersUntilAd = Math.max(MIN_CHAPTER_INTERVAL,
                        AppConfigManager.getInstance().getAdConfig().getReadEndAdIntervalChapter());
                // The ad page copies the current page's index, name and chapter id, so it reports
                // the chapter it follows.
                PageData pageData1 = new ReaderAdPageData(adLine, p1, p2);
                pageData1.setIndex(p1.getIndex());
                pageData1.setName(p1.getName());
                pageData1.setChapterId(p1.getChapterId());
                flipData[2] = pageData1;
            }
        } else {
            if (!p1.isFirstOriginalPage()) {
                return;
            } else if (p0 == null) {
                return;
            }
            chaptersUntilAd--;
            if (!isAdAvailable()) {
                return;
            }
            LogUtils.debug("adLine isAvailable");
            TextSpan pageData = new TextSpan(p0.getChapterId(), p0.getOriginalIndex(), p0.getOriginalPageCount());
            Line adLine = ChapterEndAdManager.getInstance().getAdLine(pageData);
            if (adLine != null) {
                lastAdTime = SystemClock.elapsedRealtime();
                chaptersUntilAd = Math.max(MIN_CHAPTER_INTERVAL,
                        AppConfigManager.getInstance().getAdConfig().getReadEndAdIntervalChapter());
                PageData pageData1 = new ReaderAdPageData(adLine, p0, p1);
                pageData1.setIndex(p0.getIndex());
                pageData1.setName(p0.getName());
                pageData1.setChapterId(p0.getChapterId());
                flipData[0] = pageData1;
            }
        }
    }

    @Override
    protected void onReaderSet() {
        super.onReaderSet();
        chaptersUntilAd = Math.max(MIN_CHAPTER_INTERVAL,
                AppConfigManager.getInstance().getAdConfig().getReadEndAdIntervalChapter());
        // The configured value is in minutes and is floored at 8: 15 gives 900000 ms, and 5 gives
        // 480000 ms.
        intervalMillis = Math.max(MIN_TIME_INTERVAL,
                AppConfigManager.getInstance().getAdConfig().getReadEndAdIntervalTime()) * 60 * 1000;
        lastAdTime = SystemClock.elapsedRealtime();

    }

    /**
     * The checks run in order: config flag, then elapsed time, then countdown. Example: with a
     * 480000 ms interval and 300000 ms since the last ad, it returns false even if the countdown
     * is zero.
     */
    private boolean isAdAvailable() {
        boolean ret = AppConfigManager.getInstance().getAdConfig().isReadEndAdShow();
        if (!ret) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        long lastAdTimeToNow = now - lastAdTime;
        if (lastAdTimeToNow < intervalMillis) {
            return false;
        }
        return chaptersUntilAd <= 0;
    }

    private boolean isInterceptPage(PageData p) {
        return p instanceof InterceptPageData;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    /**
     * Floor for the time interval, in minutes.
     */
    private static final int MIN_TIME_INTERVAL = 8; //最小广告间隔时间
    /**
     * Floor for the chapter interval.
     */
    private static final int MIN_CHAPTER_INTERVAL = 8; //最小广告间隔章节数
}
