/*
 * Paging step that appends end-of-chapter extras to the last page after the rest of the chain has
 * paginated the chapter. It measures the free height left on that page and places a comment line,
 * then a reward button, below the last text. An extra that does not fit goes on a new page
 * appended to the chapter, and the is_original_last_page tag moves to that page. The live-room and
 * book-recommendation helpers stack lines up from the bottom of the page bounds, within a given
 * free height.
 */
package app.reader.process;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.ui.util.ListUtils;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.DirectTrainLine;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.BookRecommendLine;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.ChapterEndCommentLine;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.LiveRoomRecommendLine;
import com.zentadex.quatetix.ui.activity.reader.reader.chapterend.RewardButtonLine;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageData;

import reader.paging.PagingRequest;
import reader.paging.PagingResult;
import reader.paging.PagingStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 在章节的最后一个页面添加章末打赏等辅助信息
 */
public class ChapterEndProcessor implements PagingStep {

    private Context context;
    /**
     * Fixed pixel heights, computed from dp values once when the class is initialised.
     */
    private static final int rewardHeight = ScreenUtils.dpToPx(76);
    private static final int liveRoomHeight = ScreenUtils.dpToPx(110);
    private static final int bookRecommendHeight = ScreenUtils.dpToPx(105);
    private static final int commentHeight = ScreenUtils.dpToPx(50);
    private static final int bottomPadding = ScreenUtils.dpToPx(40);

    public ChapterEndProcessor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PagingResult process(@NonNull PagingStepContext stepContext) throws Exception {
        PagingRequest pagingRequest = stepContext.getRequest();
        // Extras are added only after proceed returns, so they are placed on the final pagination.
        // A chapter with no pages is returned untouched.
        PagingResult result = stepContext.proceed(pagingRequest);
        String chapterId = pagingRequest.getChapter().getId();
        List<PageData> pages =  result.getPages();
        PageData endPage = ListUtils.lastOrNull(pages);
        if(endPage != null){
            processLastPage(endPage, pagingRequest.getConfig(), pages, chapterId);
        }
        return result;
    }


    private void processLastPage(PageData endPage, ReaderClient config, List<PageData> pages, String chapterId) {
        Rect rect = config.getChapterDataSource().getBounds();
        // The free height on the last page is the chapter bounds' height minus the page's measured
        // height. The book id is passed on under the parameter name bookName.
        float reserve = rect.height() - endPage.getMeasuredHeight();
        String bookName = config.getBookDataProvider().getData().getBookId();
        processChapterEndComment(reserve, config, endPage, pages, bookName, chapterId);
    }

    private void processChapterEndComment(float reserve, ReaderClient config, PageData endPage, List<PageData> pages, String bookName, String chapterId) {
        // The comment needs commentHeight plus bottomPadding, which is 50 dp plus 40 dp. With 120
        // dp free, the comment fits on this page and the reward gets 30 dp; that is under 76 dp,
        // so the reward goes to a new page. With 60 dp free, the comment itself moves to a new
        // page, and the reward gets the bounds' height minus 90 dp.
        if(reserve < commentHeight + bottomPadding){  //放不下，创建一个新的页面
            LogUtils.debug("ChapterEndProcessor", "processChapterEndComment_最后一页剩余空间放不下，但空白页放的下，添加一页");
            // The new page's line copies the left, top and width of the end page's first line, so
            // that line must be a text line or nothing is added.
            AbsLine lastLineText = ListUtils.firstOrNull(endPage.getLineList());
            if(!(lastLineText instanceof LineText)){
                return;
            }
            List<AbsLine> list = new ArrayList<>();
            RectF lastLineTextRect = lastLineText.getRectF();
            Line chapterEndCommentLine = new ChapterEndCommentLine(context, bookName, chapterId, config);
            chapterEndCommentLine.setLeftTop(lastLineTextRect.left, lastLineTextRect.top, lastLineTextRect.width());
            list.add(chapterEndCommentLine);

            endPage.setTag("is_original_last_page", false);
            // The new page is indexed one past the end page; this step does not update any page
            // count.
            PageData pageData = new PageData(endPage.getIndex() + 1, list);
            pageData.setTag("is_original_last_page", true);

            pages.add(pageData);
            float nextPageReserve = config.getChapterDataSource().getBounds().height() - commentHeight - bottomPadding;
            processReward(nextPageReserve, config, pageData, pages, chapterId);
        }else{  //放的下
            LogUtils.debug("ChapterEndProcessor", "processChapterEndComment_最后一页剩余空间放的下");
            // Places the comment at the bottom edge of the final line, which must be a text line.
            // Otherwise neither the comment nor the reward is added.
            AbsLine absLine2 = endPage.getFinalLine();
            if(!(absLine2 instanceof LineText)){
                return;
            }
            RectF rectF = absLine2.getRectF();
            // Places the comment directly below the last text line.
            float top = rectF.bottom;
            Line chapterEndCommentLine = new ChapterEndCommentLine(context, bookName, chapterId,  config);
            chapterEndCommentLine.setLeftTop(rectF.left, top, rectF.width());
            endPage.getLineList().add(chapterEndCommentLine);
            processReward(reserve-commentHeight-bottomPadding, config, endPage, pages, chapterId);
        }
    }

    /**
     * Uses the same fit rule as the comment, with rewardHeight (76 dp) and no padding.
     */
    private void processReward(float reserve, ReaderClient config, PageData endPage, List<PageData> pages, String chapterId) {
        if(reserve < rewardHeight){  //放不下，创建一个新的页面
            LogUtils.debug("ChapterEndProcessor", "processReward_最后一页剩余空间放不下，但空白页放的下，添加一页");
            // A new reward page copies the geometry of endPage's first line and requires that line
            // to be a text line.
            AbsLine lastLineText = ListUtils.firstOrNull(endPage.getLineList());
            if(!(lastLineText instanceof LineText)){
                return;
            }
            List<AbsLine> list = new ArrayList<>();
            RectF lastLineTextRect = lastLineText.getRectF();
            String bookId = config.getBookDataProvider().getData().getBookId();
            Line rewardButtonLine = new RewardButtonLine(context, bookId);
            rewardButtonLine.setLeftTop(lastLineTextRect.left, lastLineTextRect.top,lastLineTextRect.width());
            list.add(rewardButtonLine);

            endPage.setTag("is_original_last_page", false);
            PageData pageData = new PageData(endPage.getIndex() + 1, list);
            pageData.setTag("is_original_last_page", true);

            pages.add(pageData);
            float nextPageReserve = config.getChapterDataSource().getBounds().height();
        }else{  //放的下
            LogUtils.debug("ChapterEndProcessor", "processReward_最后一页剩余空间放的下");
            AbsLine absLine2 = endPage.getFinalLine();
            // On the same page the reward goes directly under the final line. That line is
            // accepted when it is text, a DirectTrainLine or a ChapterEndCommentLine.
            if(!(absLine2 instanceof LineText)
                    && !(absLine2 instanceof DirectTrainLine)
                    && !(absLine2 instanceof ChapterEndCommentLine)){
                return;
            }
            RectF rectF = absLine2.getRectF();
            float top = rectF.bottom;
            Line bookRewardLine = new RewardButtonLine(context, config.getBookDataProvider().getData().getBookId());
            bookRewardLine.setLeftTop(rectF.left, rectF.bottom, rectF.width());
            endPage.getLineList().add(bookRewardLine);
        }
    }

    /**
     * Needs at least liveRoomHeight of free space. The line is pinned to the bottom of the bounds
     * at full width, and the space that remains is offered to addBookRecommend.
     */
    private void addLiveRoomRecommend(float reserve, ReaderClient config, List<AbsLine> lines, String chapterId) {
        int margin = 0;
        if(reserve < liveRoomHeight+margin){
            return;
        }
        Rect rect = config.getChapterDataSource().getBounds();
        AbsLine liveRoomLine = new LiveRoomRecommendLine(context, config.getBookDataProvider().getData().getBookId(), chapterId);
        liveRoomLine.setRect(0, rect.bottom - liveRoomHeight, rect.width());
        lines.add(liveRoomLine);

        float remainReserve = reserve - liveRoomHeight;
        addBookRecommend(remainReserve, config, lines, chapterId);
    }

    private void addBookRecommend(float reserve, ReaderClient config, List<AbsLine> lines, String chapterId) {
        if(reserve < bookRecommendHeight){
            return;
        }
        Rect rect = config.getChapterDataSource().getBounds();
        AbsLine bookRecommendLine = new BookRecommendLine(context, config.getBookDataProvider().getData().getBookId(), chapterId);
        // Placed directly above the live-room line. For example, with 250 dp free, the live-room
        // line uses 110 dp and leaves 140 dp, which covers the 105 dp needed. The recommendation's
        // top then sits 215 dp above the bottom of the bounds.
        bookRecommendLine.setRect(0, rect.bottom - liveRoomHeight - bookRecommendHeight, rect.width());
        lines.add(bookRecommendLine);
    }
}
