/*
 * Paging step that, once the rest of the chain returns, stamps every page with the chapter id and
 * the final page count. It names the page at index 0 with the book name and the other pages with
 * the chapter name.
 */
package app.reader.process;

import androidx.annotation.NonNull;

import com.zentadex.quatetix.ui.activity.reader.reader.bookcover.ReadSealLine;
import com.quatetix.reader.readerlib.model.PageData;

import reader.api.DataSource2;
import reader.paging.PageNamingStep;
import reader.paging.PagingRequest;
import reader.paging.PagingResult;
import reader.paging.PagingStep;

/**
 * 设置章节各页面的章节id、页数与名称
 */
public class PageNameProcessor extends PageNamingStep {

    @NonNull
    @Override
    public PagingResult process(@NonNull PagingStep.PagingStepContext stepContext) throws Exception {
        PagingRequest pagingRequest = stepContext.getRequest();
        PagingResult result = stepContext.proceed(pagingRequest);
        DataSource2 dataSource = pagingRequest.getConfig().getBookDataProvider();
        // Counted after the downstream steps, so pages those steps inserted are included.
        int pageCount = result.getPages().size();

        for (PageData pageData : result.getPages()) {
            //设置页面所在章
            pageData.setChapterId(pagingRequest.getChapter().getId());
            pageData.setCount(pageCount);

            //设置页面名称
            if (pageData.getIndex() == 0) {
                pageData.setName(dataSource.getData().getBookName());
            } else {
                pageData.setName(pagingRequest.getChapter().getName());
            }

            //数量为1且第一行是ReadSealLine时，名称使用章节名
            if(pageCount == 1 && pageData.getFirstLine() instanceof ReadSealLine){
                pageData.setName(pagingRequest.getChapter().getName());
            }
        }
        return result;
    }
}
