/*
 * Returns a float spacing for line i of lines, given lineHeight.
 */
package reader.api;

import com.quatetix.reader.readerlib.model.AbsLine;

import java.util.List;

public interface LineSpacingMeasurer {

    float calcLineSpacing(int i, List<AbsLine> lines, int lineHeight);
}
