/*
 * Tracks a text selection over one chapter page's laid-out characters and paints it. setChapter
 * supplies the page and clears state. startSelection selects the whole paragraph under a touch and
 * creates the line and text buffers. checkHandleTouch decides which handle a touch grabs, and
 * moveStartHandle or moveEndHandle move a boundary to the character under the finger and recompute
 * reversed. draw rebuilds selectedLines and selectedText from the two boundaries and records the
 * handle hit areas, so getEndPoint and getSelectedText reflect the last draw.
 */
package com.zentadex.quatetix.ui.component.readview.page.annotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterPageBean;
import com.zentadex.quatetix.model.bean.LineBean;
import com.zentadex.quatetix.model.bean.ParagraphBean;
import com.zentadex.quatetix.model.bean.PointCharBean;
import com.zentadex.quatetix.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TextSelectionHelper {
    protected ChapterPageBean chapter;


    /**
     * Boundaries are matched by object identity against chapter.lines, so they must come from that
     * same page.
     */
    protected PointCharBean startChar;
    protected PointCharBean endChar;
    protected List<LineBean> selectedLines;
    protected StringBuilder selectedText;

    protected boolean reversed;         // 结束点是否比起始点小

    protected Context context;
    protected Paint clearPaint;
    protected Paint handlePaint;
    private Paint highlightPaint;
    protected Paint selectionPaint;

    /**
     * Hit areas are set only by drawSelection; until a non-empty selection has been drawn they are
     * null and checkHandleTouch grabs nothing.
     */
    protected RectF startRect;
    protected RectF endRect;

    protected boolean startHandleActive;

    public TextSelectionHelper(Context context) {
        this.context = context;
        clearPaint = new Paint();
        // CLEAR erases pixels and is used to wipe the layer before repainting.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(0xffffff00);

        selectionPaint = new Paint();
        selectionPaint.setAntiAlias(true);
        // SRC writes the translucent blue in place of what is there instead of blending, so
        // overlapping line rectangles do not darken.
        selectionPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        selectionPaint.setColor(Color.parseColor("#772191FD"));
    }

    private void drawSelection(Canvas canvas) {
        // Wiping the whole clip removes the previous selection and handles; anything else drawn on
        // this canvas is erased too.
        canvas.drawRect(canvas.getClipBounds(), clearPaint);

        // 计算每行选择的字符, 绘制选择的字符背景
        collectSelectedLines();
        for (LineBean line : selectedLines) {
            PointCharBean first = line.getCharBeans().get(0);
            PointCharBean last = line.getCharBeans().get(line.getCharBeans().size() - 1);
            RectF r = new RectF(first.topLeft.x, first.topLeft.y, last.bottomRight.x, last.bottomRight.y);
            canvas.drawRect(r, selectionPaint);
        }

        // 绘制左右起始点
        if (selectedLines.size() > 0) {
            LineBean leftTopLine = selectedLines.get(0);
            LineBean rightBottomLine = selectedLines.get(selectedLines.size() - 1);

            Path pathLeft = new Path();
            PointCharBean lt = leftTopLine.getCharBeans().get(0);
            // Start handle: a 10dp circle just above the first character's top-left, plus a 2px
            // stem down to its bottom.
            pathLeft.addOval(new RectF(lt.topLeft.x - ScreenUtils.dpToPx(5), lt.topLeft.y - ScreenUtils.dpToPx(10),
                    lt.topLeft.x + ScreenUtils.dpToPx(5), lt.topLeft.y), Path.Direction.CW);
            pathLeft.addRect(new RectF(lt.topLeft.x - 1, lt.topLeft.y, lt.topLeft.x + 1,
                    lt.bottomLeft.y), Path.Direction.CW);
            canvas.drawPath(pathLeft, handlePaint);
            // The hit area reaches 15dp left, right and above the stem, larger than the drawn
            // circle.
            startRect = new RectF(lt.topLeft.x - ScreenUtils.dpToPx(15), lt.topLeft.y - ScreenUtils.dpToPx(15),
                    lt.topLeft.x + ScreenUtils.dpToPx(15), lt.bottomLeft.y);

            Path pathRight = new Path();
            PointCharBean rb = rightBottomLine.getCharBeans().get(rightBottomLine.getCharBeans().size() - 1);
            pathRight.addOval(new RectF(rb.topRight.x - ScreenUtils.dpToPx(5), rb.bottomRight.y,
                    rb.topRight.x + ScreenUtils.dpToPx(5), rb.bottomRight.y + ScreenUtils.dpToPx(10)), Path.Direction.CW);
            pathRight.addRect(new RectF(rb.topRight.x - 1, rb.topRight.y, rb.topRight.x + 1,
                    rb.bottomRight.y), Path.Direction.CW);
            canvas.drawPath(pathRight, handlePaint);
            endRect = new RectF(rb.topRight.x - ScreenUtils.dpToPx(15), rb.topRight.y,
                    rb.topRight.x + ScreenUtils.dpToPx(15), rb.bottomRight.y + ScreenUtils.dpToPx(15));
        }
    }

    /**
     * Walks chapter.lines in reading order from the earlier boundary to the later one, copying
     * characters into fresh LineBeans so that partial first and last lines are kept. Example:
     * lines "abc" and "def" with start b and end e give lines "bc" and "de" and text "bcde". If
     * the earlier boundary is never met nothing is collected; if the later one is never met
     * collection runs to the page's end.
     */
    private void collectSelectedLines() {
        // 收集所有选择的字符
        selectedLines.clear();
        selectedText.delete(0, selectedText.length());
        PointCharBean current, last;
        if (reversed) {
            current = endChar;
            last = startChar;
        } else {
            current = startChar;
            last = endChar;
        }

        boolean found = false;  // 是否统计完毕
        boolean checking = true;
        for (LineBean line : chapter.lines) {
            LineBean newLine = new LineBean();
            for (PointCharBean chBean : line.getCharBeans()) {
                if (checking && (chBean == current)) {
                    newLine.append(chBean);
                    selectedText.append(chBean.c);
                    checking = false;
                } else if (checking) {
                    continue;
                } else {
                    newLine.append(chBean);
                    selectedText.append(chBean.c);
                }

                if (chBean == last) {
                    found = true;
                    break;
                }
            }
            if (!newLine.getCharBeans().isEmpty()) {
                selectedLines.add(newLine);
            }
            if (found) {
                return;
            }
        }
    }

    /**
     * Returns the first character, in line order, whose bottom edge is at or below y and whose
     * horizontal span contains x. Only the bottom edge is tested, so a y above a line still
     * matches it, and a y below a character's bottom skips the rest of that line.
     */
    private PointCharBean findCharAt(int x, int y) {
        if (chapter == null) {
            return null;
        }
        for (LineBean line : chapter.lines) {
            for (PointCharBean chBean : line.getCharBeans()) {
                if (y > chBean.bottomLeft.y) {
                    break;
                } else if (x < chBean.bottomLeft.x || x > chBean.bottomRight.x) {
                    continue;
                }
                return chBean;
            }
        }
        return null;
    }

    /**
     * Same hit test as findCharAt, run over paragraphBeans, returning the paragraph that owns the
     * matching character; null when the page has no paragraph list.
     */
    private ParagraphBean findParagraphAt(int x, int y) {
        if (chapter == null) {
            return null;
        } else if (chapter.paragraphBeans == null) {
            return null;
        }

        for (ParagraphBean paragraph : chapter.paragraphBeans) {
            for (LineBean line : paragraph.lines) {
                for (PointCharBean chBean : line.getCharBeans()) {
                    if (y > chBean.bottomLeft.y) {
                        break;
                    } else if (x < chBean.bottomLeft.x || x > chBean.bottomRight.x) {
                        continue;
                    }
                    return paragraph;
                }
            }
        }

        return null;
    }

    /**
     * Clears the boundaries and text, keeping the buffers for reuse; hit areas are cleared only
     * once the buffers exist, and passing a canvas also erases the drawn selection.
     */
    public void reset(Canvas canvas) {
        if (selectedLines != null) {
            selectedLines.clear();
            startRect = null;
            endRect = null;
        }
        startChar = null;
        endChar = null;
        if (selectedText != null) {
            selectedText.setLength(0);
        }
        if (canvas != null) {
            canvas.drawRect(canvas.getClipBounds(), clearPaint);
        }
    }

    public void draw(Canvas canvas) {
        if (endChar == null || startChar == null) {
            return;
        }

        drawSelection(canvas);
    }

    /**
     * Midpoint of the last drawn selected line, at its bottom: a first character left of 40 and a
     * last character right of 240 give x 140. Null when nothing has been collected.
     */
    public Point getEndPoint() {
        if (selectedLines == null) return null;
        else if (selectedLines.size() == 0) return null;
        LineBean line = selectedLines.get(selectedLines.size() - 1);
        if (line.getCharBeans() == null) return null;
        else if (line.getCharBeans().size() == 0) return null;

        PointCharBean leftChar = line.getCharBeans().get(0);
        PointCharBean rightChar = line.getCharBeans().get(line.getCharBeans().size() - 1);
        Point point = new Point();
        point.x = leftChar.topLeft.x + (rightChar.topRight.x - leftChar.topLeft.x) / 2;
        point.y = leftChar.bottomLeft.y;
        return point;
    }

    public ParagraphBean getEndParagraph() {
        if (endChar == null) return null;
        return findParagraphAt(endChar.bottomLeft.x, endChar.topLeft.y);
    }

    public String getSelectedText() {
        if (selectedText != null) {
            return selectedText.toString();
        }
        return null;
    }

    /**
     * The start area is checked first, so where the two areas overlap the start handle wins.
     */
    public boolean checkHandleTouch(int x, int y) {
        RectF start = startRect;
        RectF end = endRect;
        if (start != null && end != null) {
            if (start.contains(x, y)) {
                startHandleActive = true;
                return true;
            } else if (end.contains(x, y)) {
                startHandleActive = false;
                return true;
            }
        }
        return false;
    }

    public void moveStartHandle(int x, int y) {
        ChapterPageBean chapterBean = this.chapter;
        // Pages flagged isSeal, isVip or isSubscribe ignore handle drags, just as startSelection
        // refuses them.
        if(chapterBean.isSeal || chapterBean.isVip || chapterBean.isSubscribe){
            return;
        }
        PointCharBean p = findCharAt(x, y);
        if (p == null) return;

        boolean tmpReversed = reversed;
        if (startHandleActive) {
            startChar = p;
            // reversed is true when the end lies earlier in reading order: start to the right on
            // the same or a higher row, or start strictly lower. Start (100,200) with end (50,200)
            // is reversed; start (200,100) with end (50,300) is not, since the end sits on a later
            // row.
            reversed = startChar.topLeft.x > endChar.topLeft.x && startChar.topLeft.y >= endChar.topLeft.y;
            reversed = reversed || (startChar.topLeft.x <= endChar.topLeft.x && startChar.topLeft.y > endChar.topLeft.y);
            if (tmpReversed != reversed && selectedLines != null) {
                selectedLines.clear();
            }
        } else {
            endChar = p;
            reversed = startChar.topLeft.x > endChar.topLeft.x && startChar.topLeft.y >= endChar.topLeft.y;
            reversed = reversed || (startChar.topLeft.x <= endChar.topLeft.x && startChar.topLeft.y > endChar.topLeft.y);
        }
        if (tmpReversed != reversed && selectedLines != null) {
            selectedLines.clear();
        }
    }

    /**
     * Returns false when no chapter is set, the page is flagged, or no paragraph with lines is
     * under the touch. Otherwise start becomes the paragraph's first character that is not a
     * full-width space and end its last line's last character, so the whole paragraph is selected.
     */
    public boolean startSelection(int x, int y) {
        if (this.chapter == null)  return false;

        ChapterPageBean chapterBean = this.chapter;
        if(chapterBean.isSeal || chapterBean.isVip || chapterBean.isSubscribe){
            return false;
        }

        reversed = false;

        ParagraphBean paragraphBean = findParagraphAt(x, y);
        if (paragraphBean == null || paragraphBean.lines.size() <= 0) {
            return false;
        }

        boolean checkFound = false;
        for (LineBean line : paragraphBean.lines) {
            if (line.getCharBeans().size() == 0) {
                continue;
            }
            for (PointCharBean chBean : line.getCharBeans()) {
                if (chBean.c == '\u3000') {
                    continue;       // 跳过全角空格
                }
                startChar = chBean;
                checkFound = true;
                break;
            }
            if (checkFound) {
                break;
            }
        }
        LineBean lastLine = paragraphBean.lines.get(paragraphBean.lines.size() - 1);
        endChar = lastLine.getCharBeans().get(lastLine.getCharBeans().size() - 1);

        // The buffers are created here and nowhere else, so drawing depends on a prior successful
        // startSelection.
        if (selectedLines == null) {
            selectedLines = new ArrayList<>();
        }
        if (selectedText == null) {
            selectedText = new StringBuilder();
        }

        return true;
    }

    public void moveEndHandle(int x, int y) {
        ChapterPageBean chapterBean = this.chapter;
        if(chapterBean.isSeal || chapterBean.isVip || chapterBean.isSubscribe){
            return;
        }
        PointCharBean p = findCharAt(x, y);
        if (p == null) return;
        else {
            endChar = p;
        }

        boolean tmpReversed = reversed;
        // endChar has already been updated even when there is no start; only the direction check
        // is skipped.
        if (startChar == null) return;
        reversed = startChar.topLeft.x > endChar.topLeft.x && startChar.topLeft.y >= endChar.topLeft.y;
        reversed = reversed || (startChar.topLeft.x <= endChar.topLeft.x && startChar.topLeft.y > endChar.topLeft.y);
        if (tmpReversed != reversed && selectedLines != null) {
            selectedLines.clear();
        }
    }

    /**
     * Switching pages drops any selection, since the boundary characters belong to the old page's
     * layout.
     */
    public void setChapter(ChapterPageBean chapter) {
        this.chapter = chapter;
        reset(null);
    }
}
