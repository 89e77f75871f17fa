/*
 * A reader component that turns ChapterContent into a LineList; both the argument and the result
 * are non-null.
 */
package reader.api;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.ChapterContent;
import com.quatetix.reader.readerlib.model.LineList;

public interface PageBuilder extends ReaderComponent {

    @NonNull
    LineList buildPage(@NonNull ChapterContent content);
}
