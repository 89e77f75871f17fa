/*
 * Paging step that inserts full-page interstitial ads into a chapter after the rest of the chain
 * has paginated it. Each insertion is a MiddleAdPageData holding one ad line from AdLineProvider,
 * placed after every intervalPage content pages. All pages are then renumbered. The first chapter
 * that receives ads also triggers a single ad request for this processor instance.
 */
package app.reader.process;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.reader.ad.AdLineProvider;
import app.session.AppConfigManager;
import app.session.UserSession;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.MiddleAdPageData;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;

import reader.paging.PagingRequest;
import reader.paging.PagingResult;
import reader.paging.PagingStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 按间隔页数在章节页面之间插入章间广告
 */
public class MiddleAdProcessor implements PagingStep {

    private static final int MIN_INTERVAL_PAGES = 8; //最小间隔页数
    private boolean enabled = true;
    private boolean adLoaded = false;
    private int intervalPage; //广告间隔页数
    private final AdLineProvider adLineProvider;

    public MiddleAdProcessor() {
        // The configured interval is raised to at least 8 pages. It is read only once, so later
        // config changes do not affect this instance.
        this.intervalPage = Math.max(MIN_INTERVAL_PAGES, AppConfigManager.getInstance().getAdConfig().getReadMiddleAdIntervalPage());
        adLineProvider = new AdLineProvider();
    }

    @NonNull
    @Override
    public PagingResult process(@NonNull PagingStepContext stepContext) throws Exception {
        PagingRequest pagingRequest = stepContext.getRequest();
        PagingResult result = stepContext.proceed(pagingRequest);
        return insertMiddleAds(pagingRequest, result);
    }


    @NonNull
    private PagingResult insertMiddleAds(PagingRequest request, PagingResult result) {
        //免广告，不插入广告
        if (UserSession.getInstance().isMember() || AppConfigManager.getInstance().isRewardFreeActive()) {
            return result;
        }

        if(enabled
                && AppConfigManager.getInstance().getAdConfig().getShowAd()
                && AppConfigManager.getInstance().getAdConfig().isReadMiddleAdShow()){

            String chapterId = request.getChapter().getId();
            ReaderClient config = request.getConfig();
            int chapterIndex = config.getIndexProvider().indexOfTitle(chapterId);
            // 本章内不应该插入广告
            if (ReaderSettings.getInstance().isAudioReadMode()) {
                return result;
            }

            //增加章间广告
            List<PageData> pages = result.getPages();
            // For example, 20 pages with an interval of 8 give (20 - 1) / 8 = 2 ads, inserted at
            // positions 8 and 17 with 8 content pages between them. A chapter of 8 pages or fewer
            // gets no ads.
            int adCount = (pages.size() - 1) / intervalPage;
            List<AbsLine> adLines = new ArrayList<>();
            adLines.addAll(adLineProvider.createLines(adCount, ScreenUtils.getScreenHeight()));
            // Nothing is inserted when no lines come back, which also happens while AdManager has
            // no providers or ad-free time is active. The single ad request below is made only
            // from a chapter that received lines.
            if(adLines.isEmpty()){
                return result;
            }

            int insertIndex = intervalPage;
            Rect rect = config.getChapterDataSource().getBounds();

            Iterator<AbsLine> iterator = adLines.iterator();
            // Stops when the ads run out or the next position falls past the end of the list.
            while ( iterator.hasNext() && insertIndex < pages.size()){
                AbsLine adLine = iterator.next();
                //章间广告是在中心位置
                adLine.setVerticalMargin((rect.height() - adLine.getMeasuredHeight())/2.0F);
                PageData adPage = new MiddleAdPageData(insertIndex, Collections.singletonList(adLine));
                pages.add(insertIndex, adPage);
                insertIndex += (intervalPage+1);
            }

            // Indices are rewritten because every insertion shifts the pages after it.
            for(int i = 0; i < pages.size(); i++){
                pages.get(i).setIndex(i);
            }


            //章间广告只请求一次，防止重复请求
            if(!adLoaded){
                // Set before requesting, so the request is made once per processor even though
                // process runs for every chapter.
                adLoaded = true;
                adLineProvider.refreshAds();
            }

            return new PagingResult(pages);
        }

        return result;
    }


    /**
     * Turning this off skips insertion for chapters paginated afterwards; pages already built keep
     * their ads.
     */
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
