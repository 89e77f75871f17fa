/*
 * Declares a chapter's validity flag and its non-null id and name.
 */
package reader.api;

import androidx.annotation.NonNull;

public interface ChapterInfo {

    boolean isValid();

    @NonNull
    String getId();

    @NonNull
    String getName();

}
