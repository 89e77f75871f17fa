/*
 * Paging step that, once the rest of the chain returns, marks the last text line among the
 * request's lines with the is_original_last_line tag.
 */
package app.reader.process;

import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.LineText;

import reader.paging.PagingResult;
import reader.paging.PagingStep;

import java.util.List;

public class LastLineTagger implements PagingStep {

    private final TextPaint textPaint;

    public LastLineTagger() {
        textPaint = new TextPaint();
    }

    @NonNull
    @Override
    public PagingResult process(@NonNull PagingStepContext stepContext) throws Exception {
        PagingResult result = stepContext.proceed(stepContext.getRequest());
        List<AbsLine> lines = stepContext.getRequest().getLines();

        // Scans backwards past non-text lines. If the list is empty or holds no text line, nothing
        // is tagged and the result is returned as it is.
        int i = lines.size() - 1;
        while (i >= 0) {
            if (lines.get(i) instanceof LineText) {
                lines.get(i).setTag("is_original_last_line", true);
                break;
            }
            i--;
        }
        return result;
    }
}
