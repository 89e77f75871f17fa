/*
 * Wraps the page list a step returns. The list is stored as given, so steps such as PageNamingStep
 * edit its pages in place.
 */
package reader.paging;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.PageData;

import java.util.List;

public class PagingResult {
    @NonNull
    private final List<PageData> pages;

    public PagingResult(@NonNull List<PageData> pages){
        this.pages = pages;
    }

    @NonNull
    public List<PageData> getPages(){
        return pages;
    }
}
