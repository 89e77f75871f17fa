/*
 * Reads a page's lines to extract text and to locate lines by text type. Only LineText entries
 * count. The other line kinds on the page are skipped.
 */
package app.ui.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageData;

public class PageTextUtils {

    @Nullable
    public static String getPageText(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (AbsLine absLine : pageData.getLineList()) {
            if (absLine instanceof LineText) {
                // Texts are concatenated with no separator. Empty or null texts add nothing, so a
                // page with no text lines yields "" rather than null.
                sb.append(TextUtils.isEmpty(((LineText) absLine).getText())
                        ? "" : ((LineText) absLine).getText());
            }
        }
        return sb.toString();
    }

    @Nullable
    public static LineText findTitleLine(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        for (AbsLine absLine : pageData.getLineList()) {
            if (absLine instanceof LineText
                    && ((LineText) absLine).getTextType() == 2) {
                return (LineText) absLine;
            }
        }
        return null;
    }

    @Nullable
    public static LineText findLastTitleLine(PageData pageData) {
        if (pageData == null) {
            return null;
        }
        // Mirrors findTitleLine but walks backwards, so it returns the last matching line on the
        // page.
        for (int i = pageData.getLineList().size() - 1; i >= 0; i--) {
            AbsLine absLine = pageData.getLineList().get(i);
            if (absLine instanceof LineText
                    && ((LineText) absLine).getTextType() == 2) {
                return (LineText) absLine;
            }
        }
        return null;
    }
}
