/*
 * A reader component that builds a non-null ChapterPage from a non-null ChapterTitle.
 */
package reader.api;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.ChapterPage;
import com.quatetix.reader.readerlib.model.ChapterTitle;

public interface PageLayouter extends ReaderComponent {

    @NonNull
    ChapterPage createPage(@NonNull ChapterTitle chapterTitle);
}
