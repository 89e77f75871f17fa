/*
 * Gives non-null access to a canvas, a FrameLayout container, a TextPaint and, through
 * getReaderConfig, a ReaderClient.
 */
package reader.api;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderClient;

public interface RenderContext {
    @NonNull
    Canvas getCanvas();

    @NonNull
    FrameLayout getContainer();

    @NonNull
    TextPaint getTextPaint();

    @NonNull
    ReaderClient getReaderConfig();
}
