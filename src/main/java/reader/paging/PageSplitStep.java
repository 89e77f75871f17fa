/*
 * Splits the request's lines into pages sized to the chapter source bounds, tags each page with
 * its original position, lays the pages out and posts them to the render cache under the chapter
 * id. It never calls proceed, so it ends the chain and no step after it runs.
 */
package reader.paging;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageList;

import app.ui.util.Logger2;
import app.ui.util.PageSplitter;

import java.util.List;

public class PageSplitStep implements PagingStep {

    @Override
    @NonNull
    public PagingResult process(@NonNull PagingStepContext context) {

        Logger2.d("begin to process paging, line size = " + context.getRequest().getLines().size());

        PagingRequest request = context.getRequest();

        long start = System.currentTimeMillis();
        Rect rect = request.getConfig().getChapterDataSource().getBounds();
        List<PageData> rst = PageSplitter.paginate(request.getLines(),rect);

        // For 3 pages the indexes are 0, 1 and 2, with index 0 tagged first and index 2 tagged
        // last. A single page gets both tags, and an empty list gets none.
        for (int i = 0; i < rst.size(); i++) {
            PageData page = rst.get(i);
            page.setOriginalIndex(i);
            page.setOriginalPageCount(rst.size());
            page.setTag("is_original_page",true);

            if(i == 0){
                page.setTag("is_original_first_page",true);
            }
            if(i == (rst.size() - 1)){
                page.setTag("is_original_last_page",true);
            }
        }

        PageSplitter.layoutPages(rect,rst);

        request.getConfig().getRenderCache().post(new PageList(request.getChapter().getId(),rst));

        Logger2.logFormat("章节原始内容排版完成, chapterId = %s, page size = %d. 耗时: %dms.",
                request.getChapter().getId(), rst.size(), System.currentTimeMillis()- start);

        return new PagingResult(rst);

    }
}
