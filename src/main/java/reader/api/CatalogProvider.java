/*
 * Declares a provider of a list of IndexData entries with lookups by title, chapter name, id and
 * position. It also exposes a PageProgress layout value that can be read and replaced.
 */
package reader.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.model.IndexData;
import com.quatetix.reader.readerlib.model.PageProgress;

import java.util.List;

public interface CatalogProvider extends DataProvider<List<IndexData>> {

    /**
     * Annotated as possibly null, unlike getChapterTitleAt, which must return non-null.
     */
    @Nullable
    IndexData findIndexByTitle(@NonNull String title);

    @NonNull
    PageProgress getLayoutInfo();

    @NonNull
    String getChapterTitleAt(int index);

    void setLayoutInfo(@NonNull PageProgress layoutInfo);

    int indexOfTitle(@NonNull String chapterName);

    int getIndexCount();

    String getChapterNameAt(int index);

    String getChapterUrl(@NonNull String id);

    List<IndexData> getIndexList();

    @Nullable
    IndexData getIndexAt(int index);

    String getChapterId(@NonNull String name);
}
