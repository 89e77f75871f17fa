/*
 * Declares page rendering on a SinglePageView: measuring against screen bounds, attaching, drawing
 * possibly null page data with a canvas and text paint, reacting to a changed LineBlock, and
 * recycling the page.
 */
package reader.api;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.layout.SinglePageView;
import com.quatetix.reader.readerlib.marking.LineBlock;
import com.quatetix.reader.readerlib.model.PageData;

public interface PageDrawer extends ReaderComponent {

    /**
     * Measuring and drawing declare Exception, so every caller must catch it or declare it.
     */
    void measurePage(@NonNull SinglePageView pageView, @NonNull Rect screenBounds) throws Exception;

    void attachPage(@NonNull SinglePageView pageView);
    // 将传递进来的数据绘制到传递进来的画布上
    void drawPage(
            @Nullable PageData pageData,
            @NonNull SinglePageView pageView,
            @NonNull Canvas canvas,
            @NonNull TextPaint textPaint) throws Exception;

    void onMarkingChanged(LineBlock lineBlock);

    void recyclePage(@NonNull SinglePageView pageCache);
}
