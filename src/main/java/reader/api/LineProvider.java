/*
 * A destroyable source of one AbsLine, which may be null.
 */
package reader.api;

import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.model.AbsLine;

public interface LineProvider extends Destroyable {

    @Nullable
    AbsLine getLine();
}
