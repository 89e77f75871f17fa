/*
 * Paging step that lets the rest of the chain paginate a chapter first. Then, when enabled and the
 * chapter's title index is 0, it prepends a book cover page and renumbers every page. The addCover
 * flag is fixed at construction, so a processor built with false passes results through unchanged.
 */
package app.reader.process;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.BookCoverLine;
import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.BookCoverPageData;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.PageData;

import reader.paging.PagingRequest;
import reader.paging.PagingResult;
import reader.paging.PagingStep;

import java.util.List;

/**
 * 在第一章的页面前插入书籍封面页
 */
public class BookCoverProcessor implements PagingStep {

    private boolean addCover;
    private Context context;
    public BookCoverProcessor(Context context, boolean addCover) {
        this.context = context;
        this.addCover = addCover;
    }

    @NonNull
    @Override
    public PagingResult process(@NonNull PagingStepContext stepContext) throws Exception {
        PagingRequest pagingRequest = stepContext.getRequest();
        PagingResult result = stepContext.proceed(pagingRequest);
        if(!addCover){
            return result;
        }
        return insertBookCover(pagingRequest, result);
    }

    /**
     * Returns the input result unchanged when the page list is empty or the chapter's title index
     * is not 0. For example, a first chapter with 5 pages gains a cover at position 0. The loop
     * then sets indices 0 to 5 and a count of 6 on every page, including the cover.
     */
    private PagingResult insertBookCover(PagingRequest request, PagingResult result) {
        ReaderClient config = request.getConfig();
        List<PageData> pages = result.getPages();
        if (pages.isEmpty()) {
            return result;
        }
        String chapterId = request.getChapter().getId();
        String chapterName = request.getChapter().getName();
        int index = config.getIndexProvider().indexOfTitle(chapterId);
        if (index == 0) { //插入书籍封面页
            BookCoverLine absLine = new BookCoverLine(context, config.getBookDataProvider().getData().getBookId());
            PageData pageData = new BookCoverPageData(chapterId, 0, chapterName, absLine);
            pageData.setIndex(0);
            pageData.setCount(pages.size() + 1);
            // The insert changes the list taken from the downstream result, and that same list is
            // then wrapped in a new PagingResult.
            pages.add(0,pageData);

            int i = 0;
            for (PageData page: pages) {
                page.setIndex(i);
                page.setCount(pages.size());
                i++;
            }
            return new PagingResult(pages);
        }
        return result;
    }
}
