/*
 * Lays out and draws one line of chapter text one character at a time, records the x of every
 * character, and turns x coordinates and touches into marking selections. render picks drawSpanned
 * for Spannable text and drawPlain otherwise; both widen the gaps between characters to fill the
 * available width when the shortfall is under one text size or forcing is on, and both fill
 * offsets, which handleSelection later searches. setText must run before rendering because it
 * sizes offsets and clears the cached spanned width. Marking spans in the text get their drawn
 * rectangles, visibility callbacks and touch feedback from this class.
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.util.DisplayUtils;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.marking.MarkingPosition;
import reader.api.RenderContext;
import text.marking.MarkingCallback;
import text.marking.MarkingSpan;
import text.marking.MarkingStyle;

/**
 * 一行文本
 */

public class LineText extends BaseBlockLine {
    /**
     * Scratch rect reused by drawSpanned to receive text bounds, so no Rect is allocated per span.
     */
    private Rect tempRect = new Rect();
    /**
     * Its runtime type decides the draw path in render and whether dispatchTouchEvent handles
     * anything at all; toSpannable can replace it with a SpannableString copy.
     */
    protected CharSequence text;
    /**
     * 文本内容结束位置，忽略段落头的空格
     */
    private int contentEndIndex = -1;
    /**
     * 文本内容起始位置，忽略段落头的空格
     */
    private int contentStartIndex = -1;
    /**
     * text的文本大小
     */
    private int textSize;
    /**
     * getMeasuredHeight returns descent minus ascent, and both draw paths put the baseline descent
     * above the rect's bottom; for example ascent -30 and descent 8 give a height of 38 with the
     * baseline 8 px above the bottom edge.
     */
    private float ascent;
    private float descent;
    /**
     * 首行缩进间距
     */
    private float indentOffset;
    /**
     * 每个字符的横坐标，最后一位是行尾位置
     */
    private float[] offsets;
    /**
     * 行的类型，框架使用
     */
    private int textType;
    /**
     * 文本内容宽度，忽略段落头的空格
     */
    private float textWidth;
    /**
     * 测量宽度
     */
    private int measureWidth = -1;
    /**
     * 段落内容结束索引
     */
    private int paragraphEndIndex = -1;
    /**
     * 段落id
     */
    private int paragraphId = -1;
    /**
     * 段落索引
     */
    private int paragraphIndex = -1;
    /**
     * 段落内容起始索引
     */
    private int paragraphStartIndex = -1;
    /**
     * 原始页面索引
     */
    private int originalPageIndex;
    /**
     * 是否进行字间距强制两端对齐
     */
    private boolean isForceSpacing;

    /**
     * Draws plain text character by character from getStartX, storing each character's start x in
     * offsets and the final cursor as the line end. The free width is shared over length-1 gaps:
     * with 300 px available, 290 px of text, size 16 and ten characters, the 10 px shortfall is
     * under 16, so every gap grows by 10/9 px.
     */
    private void drawPlain(Canvas canvas, Paint paint, RenderContext context) {
        configPaint(paint, context);
        final int length = text.length();
        float charSpacing = 0;
        final int targetWidth = getAvailableWidth(context.getReaderConfig());
        float textWidth = paint.measureText(text, 0, length);
        if (targetWidth > textWidth) {
            // A line far shorter than the available width keeps its natural spacing, since
            // stretching only happens when the shortfall is below one text size or isForceSpacing
            // is set.
            if (targetWidth - textWidth < textSize || isForceSpacing) {
                charSpacing = (targetWidth - textWidth) * 1.f / (length - 1);
            }
        }
        final float baseLine = getRectF().bottom - getDescent();
        float cursor = getStartX();
        for (int i = 0; i < length; i++) {
            offsets[i] = cursor;
            char ch = text.charAt(i);
            String charStr = String.valueOf(ch);
            canvas.drawText(charStr, cursor, baseLine, paint);
            // Each step uses the single character's measured width, so the final cursor may differ
            // slightly from the whole-string width used to compute the spacing.
            cursor += charSpacing + paint.measureText(charStr);
        }
        offsets[offsets.length - 1] = cursor;// 最后cursor即是
    }

    /**
     * Draws spanned text run by run, a run ending at the next CharacterStyle boundary. Each run
     * starts from configPaint and then applies its own spans, so no style carries over from one
     * run to the next; after a run's characters are drawn, its marking spans get their underline,
     * background and hit rectangle.
     */
    private void drawSpanned(Canvas canvas, TextPaint paint, RenderContext renderContext) {
        Spannable spannable = (Spannable) this.text;
        final int length = spannable.length();
        final float startX = getStartX();
        float cursor = startX;
        final float baseLine = getRectF().bottom - getDescent();
        // The spanned width is measured once and cached until setText resets measureWidth to -1;
        // that cached value, not a plain measure, drives the spacing below.
        if (measureWidth == -1) {
            measureSpannedWidth(paint, renderContext);
        }
        float charSpacing = 0;
        ReaderClient client = renderContext.getReaderConfig();
        final int targetWidth = getAvailableWidth(client);

        // Same stretching rule as drawPlain, applied to the cached spanned width, e.g. 300
        // available and 292 measured at size 16 stretches, 270 measured does not.
        if (targetWidth > measureWidth) {
            if (targetWidth - measureWidth < textSize || isForceSpacing) {//差值小于字体的大小
                charSpacing = (targetWidth - measureWidth) * 1.f / (length - 1);
            }
        }
        for (int i = 0; i < length; ) {
            // Yields the end of the run starting at i, or the text length when no later
            // CharacterStyle boundary exists, which guarantees the outer loop ends.
            int nextTrans = spannable.nextSpanTransition(i, text.length(), CharacterStyle.class);
            CharacterStyle[] spans = spannable.getSpans(i, nextTrans, CharacterStyle.class);

            configPaint(paint, renderContext);  // 先配置paint，再应用span样式
            for (CharacterStyle span : spans) {
                span.updateDrawState(paint);
            }
            while (i < nextTrans) {
                offsets[i] = cursor;
                canvas.drawText(text, i, i + 1, cursor, baseLine, paint);
                cursor += charSpacing + paint.measureText(text, i, i + 1);
                i++;
            }
            //画完以后才划线
            for (CharacterStyle span : spans) {
                // The underline and background start at the line's startX, not at the run's start,
                // and end at the cursor after this run capped at the rect's right edge.
                if (span instanceof MarkingCallback) {
                    //划线
                    MarkingCallback callback = (MarkingCallback) span;
                    int bgColor = callback.getBackgroundColor();
                    int lineColor = callback.getTextColor();

                    float stopX = Math.min(cursor, rectF.right); //不能出去画的一边
                    // A color of -1 means no underline; the line's y is the rect bottom minus the
                    // bounds bottom of characters 0 to nextTrans, drawn one dp thick. The
                    // background, when set, is painted after the text and underline.
                    if (lineColor != -1) {
                        paint.getTextBounds(text.toString(), 0, nextTrans, tempRect);
                        paint.setStrokeWidth(DisplayUtils.dpToPx(renderContext.getContainer().getContext(), 1));
                        float y = getRectF().bottom - tempRect.bottom;
                        paint.setColor(lineColor);
                        canvas.drawLine(startX, y, stopX, y, paint);
                    }

                    if (bgColor != -1) {
                        paint.setColor(bgColor);
                        canvas.drawRect(startX, rectF.top, stopX, rectF.bottom, paint);
                    }
                }

                // Hands the drawn area to the span; findTouchedSpan later asks each span whether a
                // point falls inside it, so hits depend on the last render.
                if (span instanceof MarkingSpan) {
                    ((MarkingSpan) span).addRect(startX, getRectF().top, Math.min(cursor, rectF.right), getRectF().bottom);
                }
            }
        }
        // After the loop the cursor sits past the last character plus its spacing, which becomes
        // the line-end entry used by handleSelection.
        offsets[offsets.length - 1] = cursor;// 最后cursor即是
    }

    /**
     * Returns the first MarkingSpan, in getSpans order, whose containsPoint accepts the point, or
     * null for plain text or when none matches.
     */
    @Nullable
    private MarkingSpan findTouchedSpan(PointF pointF) {
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            MarkingSpan[] spans = spannable.getSpans(0, spannable.length(), MarkingSpan.class);
            if (spans.length > 0) {
                for (MarkingSpan span : spans) {
                    if (span.containsPoint(pointF)) {
                        return span;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Width of the chapter data source bounds minus the indent, truncated to int; for example
     * 320.7 wide with a 32 px indent gives 288.
     */
    private int getAvailableWidth(@NonNull ReaderClient client) {
        return (int) (client.getChapterDataSource().getBounds().width() - indentOffset);
    }

    /**
     * 获取起始的X的坐标
     */
    private float getStartX() {
        return getRectF().left + indentOffset;
    }

    /**
     * Sums the measured width of every run with the paint set up exactly as drawSpanned sets it,
     * so the cached width matches the drawn runs before spacing is added; the paint is left
     * holding the last run's style.
     */
    private void measureSpannedWidth(TextPaint paint, RenderContext renderContext) {
        measureWidth = 0;
        Spanned spanned = (Spanned) this.text;
        final int length = spanned.length();
        int nextTrans;
        for (int i = 0; i < length; i = nextTrans) {
            nextTrans = spanned.nextSpanTransition(i, text.length(), CharacterStyle.class);
            CharacterStyle[] spans = spanned.getSpans(i, nextTrans, CharacterStyle.class);

            // Both branches call configPaint; the branch only decides whether span styles are
            // applied on top before measuring.
            if (spans.length != 0) {
                configPaint(paint, renderContext);
                for (CharacterStyle span : spans) {
                    span.updateDrawState(paint);    // need be inside configPaint()
                }
            } else {
                configPaint(paint, renderContext);
            }

            measureWidth += paint.measureText(text, i, nextTrans);
        }
    }

    /**
     * 配置画笔
     */
    public void configPaint(Paint paint, RenderContext readerContext) {
        // Resetting first drops anything a previous span applied, such as color or typeface,
        // before size, anti-aliasing and the frame provider's font color are restored.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(readerContext.getReaderConfig().getFrameProvider().getFontColor());
    }

    /**
     * Plain text never consumes touches. Down on a marking span selects it; up on a span deselects
     * it, redraws and fires its onClick; a move that stays on a span keeps consuming the gesture.
     * Every other case returns false so the event can go elsewhere.
     */
    @Override
    public boolean dispatchTouchEvent(View view, MotionEvent event, PointF xy) {
        if (!(text instanceof Spannable)) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下状态
                if (text instanceof Spannable) {
                    MarkingSpan touchedSpan = findTouchedSpan(xy);
                    if (touchedSpan != null) {
                        touchedSpan.setSelected(true);
                        view.invalidate();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //恢复解除释放状态
                if (text instanceof Spannable) {
                    MarkingSpan touchedSpan = findTouchedSpan(xy);
                    if (touchedSpan != null) {
                        touchedSpan.setSelected(false);
                        view.invalidate();
                        touchedSpan.onClick(view);
                        return true;
                    }
                }
                break;
            // A move that leaves all spans deselects every MarkingSpan in the line, invalidating
            // once per span, and returns false.
            case MotionEvent.ACTION_MOVE: {
                MarkingSpan markingSpan = findTouchedSpan(xy);
                if (markingSpan != null) {
                    return true;
                }
                Spannable spannable = (Spannable) text;
                MarkingSpan[] spans = spannable.getSpans(0, text.length(), MarkingSpan.class);
                if (spans.length > 0) {
                    for (MarkingSpan span : spans) {
                        span.setSelected(false);
                        view.invalidate();
                    }
                }
                break;
            }
        }
        return false;
    }

    public float getAscent() {
        return ascent;
    }

    public int getContentEndIndex() {
        return contentEndIndex;
    }

    public int getContentStartIndex() {
        return contentStartIndex;
    }

    public float getDescent() {
        return descent;
    }

    public float getIndentOffset() {
        return indentOffset;
    }

    /**
     * Height comes only from the font metrics set through setAscent and setDescent, not from the
     * text.
     */
    @Override
    public float getMeasuredHeight() {
        return descent - ascent;
    }

    public float[] getOffsets() {
        return offsets;
    }

    public int getOriginalPageIndex() {
        return originalPageIndex;
    }

    public int getParagraphEndIndex() {
        return paragraphEndIndex;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getParagraphStartIndex() {
        return paragraphStartIndex;
    }

    public CharSequence getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextType() {
        return textType;
    }

    /**
     * 根据横坐标查找所在字符的选择位置
     */
    public MarkingPosition handleSelection(float x) {
        // Maps x to a character boundary using the offsets from the last render: past the line end
        // it snaps to the end (paragraphStartIndex plus length), before the first character to the
        // start, and otherwise to the character whose range from offsets[i] to offsets[i+1] holds
        // x. The loop does not stop early, so an x exactly on a boundary picks the later
        // character. With offsets {10,20,30} and paragraphStartIndex 5, x 25 gives offsetInPara 6
        // at x 20.
        int len = offsets.length;
        MarkingPosition result = null;
        if (x > offsets[offsets.length - 1]) {
            result = new MarkingPosition();
            result.x = offsets[offsets.length - 1];
            result.y = rectF.top;
            result.offsetInPara = paragraphStartIndex + offsets.length - 1;
        }
        if (x < offsets[0]) {
            result = new MarkingPosition();
            result.x = offsets[0];
            result.y = rectF.top;
            result.offsetInPara = paragraphStartIndex;
        }

        for (int i = 0; i < len - 1; i++) { //最后一位是结尾的offset，不用找位置处理
            float offset = offsets[i];
            if (x >= offset && x <= offsets[i + 1]) {
                result = new MarkingPosition();
                result.x = offsets[i];
                result.y = rectF.top;
                result.offsetInPara = paragraphStartIndex + i;
            }
        }
        // x is capped at the rect's right edge, the same cap drawSpanned uses for marking
        // rectangles, and the paragraph index is filled in only when a position was found.
        if (result != null) {
            result.x = Math.min(result.x, rectF.right);
            result.paraIndex = paragraphIndex;
        }
        return result;
    }

    /**
     * True when any MarkingStyle span lies in the text; plain text never counts as a marking line.
     */
    public boolean isMarkingLine() {
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            MarkingStyle[] spans = spannable.getSpans(0, spannable.length(), MarkingStyle.class);
            if (spans.length != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaving view calls onRelease on every MarkingCallback span, the counterpart of onPress in
     * onVisible.
     */
    @Override
    public void onInVisible() {
        super.onInVisible();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            MarkingCallback[] spans = spannable.getSpans(0, text.length(), MarkingCallback.class);
            for (MarkingCallback callback : spans) {
                callback.onRelease();
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            MarkingCallback[] spans = spannable.getSpans(0, text.length(), MarkingCallback.class);
            for (MarkingCallback callback : spans) {
                callback.onPress();
            }
        }
    }

    /**
     * The line's own text is drawn before the base class render runs.
     */
    @Override
    public void render(@NonNull RenderContext context) {
        TextPaint paint = context.getTextPaint();
        Canvas canvas = context.getCanvas();
        if (text instanceof Spannable) {
            drawSpanned(canvas, paint, context);
        } else {
            drawPlain(canvas, paint, context);
        }
        super.render(context);
    }

    public void setAscent(float ascent) {
        this.ascent = ascent;
    }

    public void setContentIndex(int contentStartIndex, int contentEndIndex) {
        this.contentStartIndex = contentStartIndex;
        this.contentEndIndex = contentEndIndex;
    }

    public void setDescent(float descent) {
        this.descent = descent;
    }

    public void setForceSpacing(boolean forceSpacing) {
        isForceSpacing = forceSpacing;
    }

    public void setIndentOffset(float indentOffset) {
        this.indentOffset = indentOffset;
    }

    public void setOriginalPageIndex(int originalPageIndex) {
        this.originalPageIndex = originalPageIndex;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    public void setParagraphInfo(int paragraphIndex, int paragraphStartIndex, int paragraphEndIndex) {
        this.paragraphIndex = paragraphIndex;
        this.paragraphStartIndex = paragraphStartIndex;
        this.paragraphEndIndex = paragraphEndIndex;
    }


    /**
     * After the base class sets the rect, each block in mBlocks is laid out again against the new
     * rectF, so attached blocks follow the line when it moves.
     */
    @Override
    public void setRect(float left, float top, float right) {
        super.setRect(left, top, right);
        for (AbsBlock block : mBlocks) {
            block.layout(rectF);
        }
    }

    /**
     * Changing text clears the cached spanned width and reallocates offsets to length+1; text must
     * be non-null.
     */
    public void setText(CharSequence text) {
        this.text = text;
        measureWidth = -1;
        this.offsets = new float[text.length() + 1];
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public void setTextWidth(float textWidth) {
        this.textWidth = textWidth;
    }

    /**
     * Any text that is not already a SpannableString, other Spannable types included, is replaced
     * in place by a SpannableString copy, so spans added to the returned object show in later
     * renders; the length is unchanged, so offsets still fit.
     */
    public SpannableString toSpannable() {
        if (!(text instanceof SpannableString)) {
            text = new SpannableString(this.text);
        }

        return (SpannableString) this.text;
    }

    @Override
    public String toString() {
        return "LineText{" +
                "text='" + text + '\'' +
                ", textSize=" + textSize +
                '}';
    }
}
