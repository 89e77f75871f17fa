/*
 * Holds the lines to paginate, the reader client that supplies the data provider, bounds and
 * render cache, and the chapter being paged, for steps to read.
 */
package reader.paging;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.AbsLine;

import reader.api.ChapterInfo;

import java.util.List;

public class PagingRequest {

    @NonNull
    private final List<AbsLine> lines;
    @NonNull
    private final ReaderClient config;
    @NonNull
    private final ChapterInfo chapter;

    public PagingRequest(@NonNull ReaderClient config,
                         @NonNull List<AbsLine> lines,
                         @NonNull ChapterInfo chapter){

        this.config = config;
        // The list is stored as given, not copied, so later changes by the caller show up in every
        // step.
        this.lines = lines;
        this.chapter = chapter;

    }

    @NonNull
    public ChapterInfo getChapter(){
        return chapter;
    }

    @NonNull
    public List<AbsLine> getLines(){
        return lines;
    }

    @NonNull
    public ReaderClient getConfig(){
        return config;
    }

}
