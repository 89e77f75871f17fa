/*
 * Runs the later steps first via proceed, then labels every returned page with the chapter id and
 * the total page count. The page at index 0 gets the book name and the others get the chapter
 * name, so with 3 pages each gets count 3 and only index 0 shows the book name.
 */
package reader.paging;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.PageData;

import reader.api.DataSource2;

public class PageNamingStep implements PagingStep {

    @Override
    @NonNull
    public PagingResult process(@NonNull PagingStepContext context) throws Exception {

        PagingRequest request = context.getRequest();

        PagingResult result = context.proceed(request);

        DataSource2 dataSource = request.getConfig().getBookDataProvider();

        int size = result.getPages().size();

        for (PageData data : result.getPages()){

            data.setChapterId(request.getChapter().getId());
            data.setCount(size);

            if(data.getIndex() == 0){
                data.setName(dataSource.getData().getBookName());
            }else{
                data.setName(request.getChapter().getName());
            }
        }

        return result;
    }
}
