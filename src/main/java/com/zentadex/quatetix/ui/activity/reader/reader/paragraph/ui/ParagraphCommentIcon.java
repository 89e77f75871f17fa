/*
 * Draws a small comment-count bubble at the right end of a text line and places a tappable view
 * over the same spot. On each render it fetches the paragraph's count once, then caches it. It
 * draws a rounded bubble with a left-pointing tail and the count in the page background colour. If
 * the line's rectangle has moved, it re-adds the inflated click view to the render container.
 * Tapping posts the paragraph's text and count to the reader's render cache. layout does nothing,
 * because all placement happens in render.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ParagraphIdeaManager;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.AbsBlock;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.ParagraphData;
import com.quatetix.reader.readerlib.support.ReaderPageManager;

import reader.api.RenderContext;

import app.ui.util.DisplayUtils;

/**
 * 点评
 *
 */
public class ParagraphCommentIcon extends AbsBlock {

    private LineText line;
    private View commentView;
    /**
     * Line rectangle the click view was last placed for; render compares it with the current line
     * rectangle to detect a moved line.
     */
    private RectF lastRect = new RectF();
    private ReaderClient readerView;
    private ParagraphIdeaManager commentCounter;
    private String chapterKey;
    /**
     * Null means not fetched yet; render keeps asking the manager until it gets a non-null value,
     * then never asks again.
     */
    private Long commentCount;
    private int paragraphIndex;
    private boolean commentsEnabled;

    public ParagraphCommentIcon(ReaderClient readerView, ParagraphIdeaManager commentCounter, LineText line, String chapterKey) {
        this.readerView = readerView;
        this.commentCounter = commentCounter;
        this.line = line;
        this.chapterKey = chapterKey;
        this.paragraphIndex = line.getParagraphIndex();
        // Read once here, so changing the setting later does not affect icons that already exist.
        this.commentsEnabled = ReaderSettings.getInstance().isIdeaVisible();
        // 添加划线点击
        commentView = LayoutInflater.from(readerView.getContext()).inflate(R.layout.view_paragraph_comment_click, null);
        // The view is only ever added after render has a non-zero count, so commentCount is
        // already set when this fires.
        commentView.setOnClickListener(view -> onCommentClicked(readerView, chapterKey, view));
    }

    /**
     * No-op; bounds are computed in addCommentView from the line's offsets on every re-add.
     */
    @Override
    public void layout(RectF rectF) {

    }

    /** 添加有划线view */
    private void addCommentView(ViewGroup container) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The view starts 10dp left of the last character offset and is 23dp wide. It is shifted
        // left so it ends at the screen edge. Example at 3x density with a 1080px screen and last
        // offset 1060: dx=1030 and x1=1099, so it becomes dx=1011 and x1=1080.
        float[] offsets = line.getOffsets();
        float dx = (offsets[offsets.length - 1] - toPx(10));
        int y = (int) (line.getRectF().top);
        float x1 = dx + toPx(23);
        float screeWidth = ScreenUtils.getScreenWidth();
        if (x1 > screeWidth) {
            dx = screeWidth - toPx(23);
            x1 = screeWidth;
        }
        setBounds(dx, y, x1, y + toPx(15));
        layoutParams.leftMargin = (int) getBounds().left;
        // These three lines reduce to topMargin = line centre - 7.5dp, which is half of the 15dp
        // height, so the view is vertically centred on the line whatever its top is.
        float centerY = (getBounds().top + getBounds().bottom + toPx(12)) / 2;
        float baseLine = getBounds().top + (line.getRectF().top + line.getRectF().bottom) / 2 + toPx(6);
        layoutParams.topMargin = (int) (baseLine - centerY);
        layoutParams.height = (int) getBounds().height();
        layoutParams.width = (int) getBounds().width();
        container.addView(commentView, layoutParams);
    }

    /**
     * Converts dp to pixels with the reader's context; all sizes in this class go through it.
     */
    private int toPx(int value) {
        return DisplayUtils.dpToPx(readerView.getContext(), value);
    }

    private void onCommentClicked(ReaderClient readerView, String chapterKey, View view) {
        // Casts the page controller to ReaderPageManager, so any other controller type makes this
        // throw ClassCastException.
        String text = ((ReaderPageManager) readerView.getPageController()).getParagraphText(chapterKey, paragraphIndex);
        ParagraphData data = new ParagraphData(paragraphIndex, 0, text, commentCount, false);
        readerView.getRenderCache().post(data);
    }

    /**
     * Clears whatever size, colour and style the context's paint still carries from earlier
     * drawing before it is set up for the bubble or the text.
     */
    private void resetPaint(Paint paint) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(null);
    }

    @Override
    public void render(@NonNull RenderContext context) {
        if (!commentsEnabled) {
            return;
        }
        // Fetched lazily on first render rather than in the constructor.
        if (commentCount == null) {
            commentCount = commentCounter.getIdeaCount(chapterKey, paragraphIndex);
        }
        if(commentCount == null) {
            return;
        }
        Paint paint = context.getTextPaint();
        Canvas canvas = context.getCanvas();

        // 文本类型为1，或者没有划线，则不画UI
        if (line.getTextType() == 1 || (commentCount == null || commentCount == 0L)) {
            return;
        }
        FrameLayout container = context.getContainer();
        // 行位置变了，重新加view
        if (!lastRect.equals(line.getRectF())) {
            // Removing it here makes the parent check below fail, so the view is re-added at the
            // new position.
            ViewUtils.removeFromParent(commentView);
        }
        // 如果没有添加view，则添加view
        if (commentView.getParent() != container) {
            if (commentView.getParent() != container) {
                lastRect.set(line.getRectF());
                addCommentView(container);
                int visibility = commentCount == 0 ? View.GONE : View.VISIBLE;
                commentView.setVisibility(visibility);
            }
        }
        // Bubble: a filled 20 x 14 dp rounded rect centred 2 dp right of the last character offset
        // (the count is drawn on it in the page colour). It is joined on its left side by a 4 dp
        // tail spanning the middle third of its height.
        resetPaint(paint);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        float[] offsets = line.getOffsets();
        float dx = offsets[offsets.length - 1];
        float width = toPx(10);
        float height = toPx(7);
        dx += toPx(2);
        float dy = line.getRectF().centerY();
        RectF rect = new RectF(dx - width, dy - height, dx + width, dy + height);
        // 2dp corner radius on the 20 x 14 dp body.
        path.addRoundRect(rect, toPx(2), toPx(2), Path.Direction.CW);
        Path cornerPath = new Path();
        cornerPath.moveTo(rect.left, rect.top + rect.height() / 3);
        cornerPath.lineTo(rect.left - toPx(4), rect.centerY());
        cornerPath.lineTo(rect.left, rect.top + rect.height() / 3 * 2);
        cornerPath.close();
        // The union gives one outline, so the single fill has no seam between the body and the
        // tail.
        path.op(cornerPath, Path.Op.UNION);
        canvas.drawPath(path, paint);
        // 划线个数
        float textSize = ScreenUtils.spToPx(9);
        paint.setTextSize(textSize);
        String ideaCountText;
        if (commentCount == 0) {
            ideaCountText = "评"; // 点评
        } else {
            ideaCountText = "" + commentCount;
        }

        // 计算文字大小
        resetPaint(paint);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float width1 = paint.measureText(ideaCountText);
        float height1 = Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);
        paint.setTextSize(toPx(10));
        // Drawing in the page background colour makes the count look cut out of the filled bubble.
        paint.setColor(readerView.getFrameProvider().getBackgroundColor());
        // The x value centres the text on the bubble's centre dx; the y value places the baseline
        // half the font height below the line's vertical centre.
        canvas.drawText(ideaCountText, dx - width1 / 2, dy + height1 / 2, paint);
    }
}
