/*
 * Implements long-press text selection for the reader pager. dispatchTouch watches every gesture
 * and posts a delayed long-press message; when it fires, the whole paragraph under the finger is
 * highlighted and start and end handles are created. Once the finger lifts, the mode becomes
 * modify. handleTouch then lets a later gesture grab a handle on down and drag it: extendSelection
 * finds the line, moveEndpoint moves the handle, normalizeHandles keeps start before end, and
 * refreshMarkedText rebuilds the highlight spans and text. Dragging near the content edges turns
 * pages, by a delayed message in paged modes or by a repeating animator that scrolls in scroll
 * mode. The mode, the three handle references, markingInfo and the reused scratch objects are
 * shared by all of these paths, and the listener can veto both starting a selection and turning a
 * page.
 */
package com.quatetix.reader.readerlib.marking;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import app.ui.util.DisplayUtils;
import app.ui.util.InvalidateUtils;
import app.ui.util.Logger2;
import app.ui.util.PageTextUtils;


import com.quatetix.reader.readerlib.layout.SinglePageView;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageHolder;
import com.quatetix.reader.readerlib.model.TextHolder;
import com.quatetix.reader.readerlib.pager.PageController;
import com.quatetix.reader.readerlib.pager.ReaderPager;
import com.quatetix.reader.readerlib.receiver.DataListener;
import com.quatetix.reader.readerlib.support.ReaderPageManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 文本划线
 */
public class MarkingHelper implements LineBlock {
    private static final String TAG = "MarkingHelper";
    /**
     * System long-press delay, used as the delay for MSG_LONG_PRESS in dispatchTouch.
     */
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private static final int MSG_LONG_PRESS = 1001;
    private static final int MSG_AUTO_TURN = 1002;
    // 未划线
    private static final int SELECTION_IDLE = 0;
    // 长按选中段落，手指尚未抬起
    private static final int SELECTION_LONG_PRESS = 1;
    // 正在拖动指针
    private static final int SELECTION_DRAGGING = 2;
    // 选中完成，等待拖动指针
    private static final int SELECTION_MODIFY = 3;
    /**
     * Distance in pixels, scaled for the display, that a finger must move from downPoint before
     * checkMoved latches hasMoved.
     */
    private final int touchSlop;
    /**
     * 15dp converted to pixels. It is the half-width of a handle's hit box in pickHandle, and
     * twice this value is cut from each side of the content bounds to find the edge-turn zones.
     */
    private final int hitPadding;
    /**
     * Position of the current gesture's ACTION_DOWN, the reference point for checkMoved.
     */
    private PointF downPoint = new PointF();
    /**
     * Last position seen by dispatchTouch. The long-press message reads it, so the selection
     * starts where the finger is when the timer fires, not where it went down.
     */
    private PointF lastPoint = new PointF();
    /**
     * Shared temporary rectangle for hit tests and edge zones; its contents only mean something
     * inside the call that just set them.
     */
    private RectF scratchRect = new RectF();
    private Rect visibleRect = new Rect();
    /**
     * Working copy of the touch. pageAt may shift its y into page-local coordinates, and
     * moveEndpoint reads its x.
     */
    private PointF touchPoint = new PointF();
    /**
     * Raw, unshifted last touch from handleTouch; each animation frame copies it back into
     * touchPoint before hit-testing again.
     */
    private PointF lastTouch = new PointF();
    /**
     * Set while a paged-mode auto turn waits for the new page, so scheduleEdgeTurn ignores the
     * edges meanwhile; cleared by the render callback or on finger up.
     */
    private boolean pageTurning;
    /**
     * Latched true once movement passes touchSlop, and stays true until the next ACTION_DOWN.
     */
    private boolean hasMoved;
    @SelectionMode
    private int mode = SELECTION_IDLE;
    private MarkingListener listener;
    private MarkingStyle style;
    private MarkingPointer startHandle;
    private MarkingPointer endHandle;
    /**
     * Always the same object as startHandle or endHandle while dragging; isDraggingStart compares
     * by identity.
     */
    private MarkingPointer draggingHandle;
    private MarkingInfo markingInfo = new MarkingInfo();
    /**
     * Set when the finger that long-pressed lifts, so handleTouch's up branch returns early
     * instead of treating that lift as the end of a drag.
     */
    private boolean pendingCancel;
    /**
     * Created lazily by startEdgeAnimation and dropped by stopAnimation, so each edge scroll gets
     * a fresh animator.
     */
    private ValueAnimator animator;
    private boolean animating;

    /**
     * Only dispatchTouch checks this flag, so turning it off stops new long presses but leaves
     * handleTouch working on an existing selection.
     */
    private boolean enabled = true;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LONG_PRESS:
                    onLongPress(lastPoint);
                    break;
                case MSG_AUTO_TURN:
                    // msg.obj is the Boolean direction put in by scheduleEdgeTurn: true for the
                    // next page, false for the previous.
                    turnPageAndReselect((boolean) msg.obj);
                    break;
            }
        }
    };
    /**
     * When true, the next animation frame stops the edge scroll; stopAnimation sets it back to
     * false.
     */
    public boolean paused = false;
    public ReaderPager pager;

    // 拖动到内容区边缘时自动翻页
    private void scheduleEdgeTurn(@NonNull PageData page, float x, float y) {
        if (pageTurning) {
            return;
        }
        PageController controller = pager.getController();
        if (controller == null || controller.context == null) {
            return;
        }
        // Copies the bounds into scratchRect so that the inset below leaves the data source's own
        // rectangle unchanged. Example: bounds 0..1080 by 0..1920 with hitPadding 45 become
        // 90..990 by 90..1830.
        scratchRect.set(controller.context.getChapterDataSource().getBounds());

        // 向内收缩边缘区域
        scratchRect.inset(hitPadding * 2, hitPadding * 2);

        // 滚动模式下，超出底部或顶部需要往后或往前滚动
        if (isScrollMode()) {
            // In scroll mode only y matters. With the example bounds, y at or above 1830 scrolls
            // forward, y at or below 90 scrolls back, and anything between stops a running scroll.
            if (y >= scratchRect.bottom) {
                turnPage(page, true);
            } else if (y <= scratchRect.top) {
                turnPage(page, false);
            } else {
                // 未超出，需要停止动画
                stopAnimation();
            }

            return;
        }
        // 非滚动模式下，拖到右下角，1s后自动翻到下一页
        if (x >= scratchRect.right && y >= scratchRect.bottom) {
            // The hasMessages check keeps a finger resting in the corner from restarting the
            // one-second timer on every move event.
            if (!handler.hasMessages(MSG_AUTO_TURN)) {
                Message msg = Message.obtain();
                msg.what = MSG_AUTO_TURN;
                msg.obj = true;
                handler.sendMessageDelayed(msg, 1000);
            }
        }
        // 拖到左上角，1s后自动翻到上一页
        else if (x <= scratchRect.left && y <= scratchRect.top) {
            if (!handler.hasMessages(MSG_AUTO_TURN)) {
                Message msg = Message.obtain();
                msg.what = MSG_AUTO_TURN;
                msg.obj = false;
                handler.sendMessageDelayed(msg, 1000);
            }
        } else {
            // Leaving both corners cancels a pending auto turn, so the page turns only if the
            // finger stays in the corner for the full second.
            if (handler.hasMessages(MSG_AUTO_TURN)) {
                handler.removeMessages(MSG_AUTO_TURN);
            }
        }
    }

    /**
     * Runs from MSG_AUTO_TURN. It checks the target page and the listener's veto, turns the page,
     * and registers a one-shot render-cache receiver. When the new PageHolder arrives and the user
     * is still dragging, the receiver moves the dragging handle onto the line from
     * PageTextUtils.findLastTitleLine going forward or findTitleLine going back.
     */
    private void turnPageAndReselect(boolean isNext) {
        PageController controller = pager.getController();
        if (controller == null || controller.context == null) {
            return;
        }
        PageData curPage = controller.getCurrentPage();
        PageData nextPage = isNext ? controller.getNextPage() : controller.getPrevPage();

        // 没有目标页或业务不允许翻页时不处理
        if (nextPage == null
                || (listener != null && !listener.allowPageTurn(markingInfo, curPage, nextPage))) {
            return;
        }
        // Set before the scroll starts, so scheduleEdgeTurn cannot queue a second turn until the
        // callback clears it.
        pageTurning = true;
        DataListener<PageHolder> listener = new DataListener<PageHolder>() {
            @Override
            public void accept(@NonNull PageHolder v) {

                pageTurning = false;
                // Unregisters itself on the first delivery, so one turn produces exactly one
                // reselection.
                controller.context.getRenderCache().unregisterReceiver(this);

                // The finger may have lifted while the page was turning, which sets the mode to
                // modify; in that case the selection is left where it was.
                if (mode != SELECTION_DRAGGING) {
                    Logger2.info(TAG, "不是拖动状态了，跨页后停止划线");
                    return;
                }

                PageData page = v.getPage();
                // 只在原文页继续选择
                if (page.isOriginalPage()) {
                    LineText line;
                    if (isNext) {
                        line = PageTextUtils.findLastTitleLine(page);
                    } else {
                        line = PageTextUtils.findTitleLine(page);
                    }
                    moveEndpoint(page, line);
                }
            }
        };
        // The receiver is registered before the scroll is started.
        controller.context.getRenderCache().registerReceiver(listener);

        if (isNext) {
            pager.scrollToNext(true);
        } else {
            pager.scrollToPrev(true);
        }
    }

    // 启动拖动边缘到上一页/下一页
    private void startEdgeAnimation(boolean next) {
        // Guards against stacking update listeners while a scroll is already running.
        if (animating) {
            return;
        }
        animating = true;
        if (animator == null) {
            // The 0..1 values are never read; the repeating animator serves only as a per-frame
            // tick that keeps scrolling while the finger stays in the edge zone.
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ReaderPageManager controller = (ReaderPageManager) pager.getController();
                // Each frame checks again that the user is still dragging and not paused, because
                // the touch stream can end between frames.
                if (controller == null || controller.context == null || mode != SELECTION_DRAGGING || paused) {
                    stopAnimation();
                    return;
                }

                // touchPoint may have been shifted to page-local y by an earlier pageAt, so it is
                // reset to the raw touch first.
                touchPoint.set(lastTouch);
                PageData page = controller.getCurrentPage();
                View pageCenter = controller.getCurrentView();
                if (next) {
                    // 滚动模式下，要继续滚动，出现居中显示上一页或下一页
                    if (pageCenter.getTop() <= 0) {
                        page = controller.getNextPage();
                    }
                } else {
                    if (pageCenter.getTop() >= 0) {
                        page = controller.getPrevPage();
                    }
                }

                if (page == null) {
                    stopAnimation();
                    return;
                }

                if (listener != null && !listener.allowPageTurn(markingInfo, controller.getCurrentPage(), page)) {
                    stopAnimation();
                    return;
                }
                extendSelection(page, touchPoint);
                // 3dp per frame. At density 3 this is 9px, passed to scrollVertical as -9 for
                // forward and 9 for backward.
                int distancePx = DisplayUtils.dpToPx(pager.getContext(), 3);
                if (next) {
                    distancePx = -distancePx;
                }
                pager.scrollVertical(distancePx);
            }
        });

        animator.start();
    }

    private void stopAnimation() {
        // Clearing the flag first lets a later startEdgeAnimation run even if the animator was
        // already null.
        animating = false;

        if (animator != null) {
            Logger2.info(TAG, "停止动画");
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
        paused = false;
    }

    /**
     * The result is latched. Example with touchSlop 24: a move of 10px in x and 30px in y sets
     * hasMoved, and later moves back inside the slop still return true.
     */
    private boolean checkMoved(MotionEvent event) {
        if (!hasMoved) {
            float dx = Math.abs(event.getX() - downPoint.x);
            float dy = Math.abs(event.getY() - downPoint.y);
            hasMoved = dx > touchSlop || dy > touchSlop;
        }
        return hasMoved;
    }

    private boolean isScrollMode() {
        // Page-turn modes 3 and 5 are handled as continuous vertical scrolling; every other mode
        // is treated as paged.
        return pager.getPageTurnMode() == 3 || pager.getPageTurnMode() == 5;
    }

    // 长按触发划线
    private void onLongPress(PointF point) {
        // If the user is already dragging when the timer fires, the mode drops to idle and no new
        // selection starts.
        if (mode == SELECTION_DRAGGING) {
            mode = SELECTION_IDLE;
            return;
        }
        PageController controller = pager.getController();
        if (controller == null || controller.context == null) {
            return;
        }
        // 业务不允许划线
        if (listener != null && !listener.isLineAllowed(controller.getCurrentPage())) {
            Logger2.debug("业务不允许划线");
            return;
        }
        // 开始选中
        if (tryStartSelection(point)) {
            mode = SELECTION_LONG_PRESS;
            controller.context.getPageRenderer().onMarkingChanged(this);
            notifyModeChanged(mode);
        }
    }

    /**
     * Finds the first line whose rectangle, widened by its top and bottom margins, contains the
     * point, and selects that whole paragraph. It returns false when no LineText contains the
     * point, when that line has text type 1, or when no marked lines are visible afterwards.
     */
    private boolean tryStartSelection(PointF point) {
        PageController controller = pager.getController();
        if (controller == null) {
            return false;
        }
        PageData page = pageAt(controller, point);
        if (page == null) {
            return false;
        }
        for (AbsLine line : page.getLineList()) {
            RectF rectF = line.getRectF();
            // 扩大范围，防止行距过高，识别不到划线
            scratchRect.set(rectF.left, rectF.top - line.getMarginTop(), rectF.right, rectF.bottom + line.getMarginBottom());
            if (!scratchRect.contains(point.x, point.y)) {
                continue;
            }

            if (!(line instanceof LineText)) {
                continue;
            }

            LineText firstLine = (LineText) line;
            if (firstLine.getTextType() == 1) {
                // 该类型的行不可划线
                return false;
            }

            // getParagraphLines also applies the highlight spans and fills markingInfo's selected
            // lines and text for the whole paragraph.
            List<LineText> paraLines = getParagraphLines(page, firstLine);
            if (paraLines.isEmpty()) {
                return false;
            }

            firstLine = paraLines.get(0);
            // The start handle sits at the paragraph's first line, at its first character offset,
            // with x at that line's first glyph offset.
            startHandle = new MarkingPointer(pager.getContext(), style, firstLine, firstLine.getParagraphStartIndex(),
                    firstLine.getOffsets()[0], firstLine.getRectF().top, firstLine.getMeasuredHeight());
            LineText lastLine = paraLines.get(paraLines.size() - 1);
            // The end offset is paragraphEndIndex + 1, an exclusive end, and x is clamped to the
            // line's right edge in case the last glyph offset lies past it.
            endHandle = new MarkingPointer(pager.getContext(), style, lastLine, lastLine.getParagraphEndIndex() + 1,
                    Math.min(lastLine.getOffsets()[lastLine.getOffsets().length - 1], lastLine.getRectF().right),
                    lastLine.getRectF().top, lastLine.getMeasuredHeight());
            // 记录划线信息
            markingInfo.sourceText = page.getChapterId();
            markingInfo.startPointer = startHandle;
            markingInfo.endPointer = endHandle;

            // 初始跨页
            List<LineText> endLines = getMarkedLines();
            if (endLines.isEmpty()) {
                return false;
            }
            markingInfo.endLines = endLines;
            LineText firstMarked = endLines.get(0);
            // 选中段落，向前跨页
            if (firstMarked != null && firstMarked.getParagraphIndex() == firstLine.getParagraphIndex()
                    && firstMarked.getParagraphStartIndex() > firstLine.getParagraphEndIndex()) {
                Logger2.info(TAG, "选中段落，向前跨页");
                startHandle.setCurrentLine(firstMarked);
                startHandle.setPosition(firstMarked.getOffsets()[0], firstMarked.getRectF().top);
            }
            LineText lastMarked = endLines.get(endLines.size() - 1);
            // 选中段落，向后跨页
            if (lastMarked != null && lastMarked.getParagraphIndex() == lastLine.getParagraphIndex()
                    && lastMarked.getParagraphEndIndex() < lastLine.getParagraphStartIndex()) {
                Logger2.info(TAG, "选中段落，向后跨页");
                endHandle.setCurrentLine(lastMarked);
                endHandle.setPosition(lastMarked.getOffsets()[lastMarked.getOffsets().length - 1], lastMarked.getRectF().top);
            }
            invalidatePages();
            return true;
        }
        return false;
    }

    private void invalidatePages() {
        PageController controller = pager.getController();
        if (controller == null) {
            return;
        }

        // In scroll mode the pager itself is invalidated too, along with the three page views.
        if (isScrollMode()) {
            pager.invalidate();
        }
        // 刷新上一页、当前页、下一页
        InvalidateUtils.invalidateView(controller.getPrevView());
        InvalidateUtils.invalidateView(controller.getCurrentView());
        InvalidateUtils.invalidateView(controller.getNextView());
    }

    private boolean isMarkingLine(AbsLine line) {
        if (line instanceof LineText) {
            return ((LineText) line).isMarkingLine();
        }
        return false;
    }

    // 拖动指针，进行扩选
    private void extendSelection(PageData page, PointF point) {
        // Only long-press and dragging modes extend the selection. A move while in modify mode
        // without a grabbed handle dismisses the selection.
        if (!isSelecting()) {
            // 选中完成后没有拖动指针，要取消
            if (isPendingDrag()) {
                Logger2.info(TAG, "没有拖动指针，取消划线模式");
                reset();
            }
            return;
        }
        PageController controller = pager.getController();
        if (draggingHandle == null || controller == null || controller.context == null) {
            return;
        }

        // 遍历页面中的每一行
        List<AbsLine> lines = page.getLineList();
        LineText matchedLine = null;
        boolean isFirstTextLine = true;

        // Scans the page for the target line. Lines that are not LineText, or whose text type is
        // not 2, are skipped. The loop stops when the point is above the first type-2 line, below
        // the last line, or inside a line's full-width band. If none of these happens, matchedLine
        // is the last LineText visited, so the handle snaps to the end of the page.
        for (int i = 0; i < lines.size(); i++) {
            AbsLine line = lines.get(i);
            if (!(line instanceof LineText)) {
                continue;
            }

            matchedLine = (LineText) line;
            if (matchedLine.getTextType() != 2) {
                continue;
            }

            // 只对第一行文本判断
            if (isFirstTextLine) {
                // 在第一行文本之上
                if (point.y < matchedLine.getRectF().top) {
                    break;
                }
                isFirstTextLine = false;
            }

            // 本页最后一行
            if (i == lines.size() - 1 && point.y > matchedLine.getRectF().bottom) {
                break;
            }

            RectF rectF = matchedLine.getRectF();
            // 扩大范围，防止行距过高，识别不到划线
            scratchRect.set(0, rectF.top - matchedLine.getMarginTop(), pager.getWidth(), rectF.bottom + matchedLine.getMarginBottom());
            if (scratchRect.contains(point.x, point.y)) {
                break;
            }
        }
        moveEndpoint(page, matchedLine);
    }

    private boolean isDraggingStart() {
        return draggingHandle == startHandle;
    }

    private boolean isSelecting() {
        return mode == SELECTION_LONG_PRESS || mode == SELECTION_DRAGGING;
    }

    private PageData pageAt(PageController controller, PointF point) {
        // Paged modes return the current page and leave the point untouched. Scroll mode tries the
        // current, next and previous views in turn and returns null for the gap between pages.
        if (!isScrollMode()) {
            return controller.getCurrentPage();
        }
        if (hitTestView(controller.getCurrentView(), point)) {
            return controller.getCurrentPage();
        } else if (hitTestView(controller.getNextView(), point)) {
            return controller.getNextPage();
        } else if (hitTestView(controller.getPrevView(), point)) {
            return controller.getPrevPage();
        }
        return null;
    }

    private boolean hitTestView(View view, PointF point) {
        view.getGlobalVisibleRect(visibleRect);
        if (!visibleRect.contains((int) point.x, (int) point.y)) {
            return false;
        }
        // Side effect: on a hit the point becomes view-local. Example: view top -300 and y 200
        // gives y 500, a position within the page's own line layout.
        point.y = point.y - view.getTop();
        return true;
    }

    /**
     * Keeps the start handle before the end handle, ordered by paragraph index and then by offset
     * within the paragraph. It then clamps each handle to its anchor line so that the spans built
     * later stay inside that line.
     */
    private void normalizeHandles() {
        if (startHandle == null || endHandle == null) {
            return;
        }

        int startPara = startHandle.getAnchorLine().getParagraphIndex();
        int endPara = endHandle.getAnchorLine().getParagraphIndex();
        boolean needSwap = startPara > endPara;
        if (!needSwap && startPara == endPara) {
            needSwap = startHandle.getOffsetInPara() > endHandle.getOffsetInPara();
        }
        // 逆序时交换起止指针
        if (needSwap) {
            // If the start handle was dragged past the end, the two role fields are swapped.
            // draggingHandle still refers to the object under the finger, which now serves as the
            // end handle; the other branch mirrors this.
            if (isDraggingStart()) {
                startHandle = endHandle;

                endHandle = draggingHandle;
                draggingHandle = endHandle;
            } else {
                endHandle = startHandle;

                startHandle = draggingHandle;
                draggingHandle = startHandle;
            }
            markingInfo.startPointer = startHandle;
            markingInfo.endPointer = endHandle;
        }
        // 修正越出所在行的偏移
        LineText startLine = startHandle.getAnchorLine();
        // Example: the anchor line covers paragraph offsets 20..35 and the start offset is 36. It
        // is clamped to 35, and x becomes offsets[15].
        if (startHandle.getOffsetInPara() > startLine.getParagraphEndIndex()) {
            startHandle.setOffsetInPara(startLine.getParagraphEndIndex());
            startHandle.setX(startLine.getOffsets()[Math.max(0, startHandle.getOffsetInPara() - startLine.getParagraphStartIndex())]);
        }

        LineText endLine = endHandle.getAnchorLine();
        // An end handle at or before its line's first offset is moved one character in, so the end
        // line keeps at least one highlighted character. Example: line start 20 and end offset 20
        // become 21, with x at offsets[1].
        if (endHandle.getOffsetInPara() <= endLine.getParagraphStartIndex()
                && endLine.getText().length() > 0) {
            endHandle.setOffsetInPara(endLine.getParagraphStartIndex() + 1);
            endHandle.setX(endLine.getOffsets()[1]);
        }
    }

    /**
     * 移除指定的Spans
     *
     * @param textView  行文本
     * @param spanClass Span的Class
     * @param <T>       泛型
     */
    public static <T> void removeSpans(LineText textView, Class<T> spanClass) {
        CharSequence text = textView.getText();
        // Text that is not Spannable is left as is, since it cannot carry spans.
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        T[] spans = spannable.getSpans(0, text.length(), spanClass);
        for (T span : spans) {
            spannable.removeSpan(span);
        }
    }

    /**
     * Removes the spans from the previously selected lines, then rebuilds the spans and the
     * selected text between the two handles' anchor lines using the chapter's cached line list.
     */
    private void refreshMarkedText(String chapterId) {
        for (LineText lineText : markingInfo.selectedLines) {
            removeSpans(lineText, text.marking.MarkingStyle.class);
        }

        List<LineText> lines = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // 取本章缓存的行
        ReaderPageManager controller = (ReaderPageManager) pager.getController();
        if (controller == null) {
            return;
        }
        List<AbsLine> cacheLines = controller.getCachedLines(chapterId);
        if (cacheLines == null) {
            Logger2.error("line list is null, chapterId is %s", chapterId);
            return;
        }
        LineText startLine = startHandle.getAnchorLine();
        LineText endLine = endHandle.getAnchorLine();
        int startIndex = cacheLines.indexOf(startLine);
        int endIndex = cacheLines.indexOf(endLine);
        if (startIndex == endIndex) {
            // Handle offsets are paragraph positions, so subtracting the line's
            // paragraphStartIndex gives line-local indexes. Example: line start 10 and handle
            // offset 14 give index 4.
            int startOffset = startHandle.getOffsetInPara() - startLine.getParagraphStartIndex();
            int endOffset = endHandle.getOffsetInPara() - endLine.getParagraphStartIndex();

            applySpan(startLine, startOffset, endOffset);

            lines.add(startLine);
            appendSubText(sb, startLine.getText(), startOffset, endOffset);
        }
        // 跨多行
        else {
            int startOffset = startHandle.getOffsetInPara() - startLine.getParagraphStartIndex();
            int endOffset = startLine.getText().length();
            applySpan(startLine, startOffset, endOffset);

            lines.add(startLine);
            appendSubText(sb, startLine.getText(), startOffset, endOffset);
            // Lines between the two anchors are highlighted in full. Entries that are not LineText
            // are skipped and add no text.
            for (int i = startIndex + 1; i < endIndex; i++) {
                AbsLine line = cacheLines.get(i);
                if (line instanceof LineText) {
                    LineText lineText = (LineText) line;
                    lines.add(lineText);

                    applySpan(lineText, 0, lineText.getText().length());
                    // A line whose paragraphStartIndex is 0 begins a paragraph, so a newline is
                    // put before it in the selected text.
                    if (lineText.getParagraphStartIndex() == 0) {
                        sb.append("\n");
                    }
                    sb.append(lineText.getText());
                }
            }

            lines.add(endLine);
            endOffset = endHandle.getOffsetInPara() - endLine.getParagraphStartIndex();
            applySpan(endLine, 0, endOffset);
            if (endLine.getParagraphStartIndex() == 0) {
                sb.append("\n");
            }
            appendSubText(sb, endLine.getText(), 0, endOffset);
        }
        markingInfo.selectedLines = lines;
        markingInfo.selectedText = sb.toString();
    }

    private void applySpan(LineText lineText, int start, int end) {
        // Rejects empty, reversed or out-of-range spans with a log instead of passing them to
        // setSpan. Each call attaches a new span built from the current style.
        if (start < 0 || end > lineText.getText().length() || start >= end) {
            Logger2.error(TAG, "invalid span(%d, %d): %s", start, end, lineText.getText().toString());
            return;
        }
        lineText.toSpannable().setSpan(new text.marking.MarkingStyle(pager.getContext(), style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void appendSubText(StringBuilder sb, CharSequence text, int start, int end) {
        // Same bounds check as applySpan, so the text and the highlight reject the same invalid
        // ranges.
        if (start < 0 || end > text.length() || start >= end) {
            Logger2.error(TAG, "invalid text(%d, %d): %s", start, end, text);
            return;
        }
        sb.append(text.subSequence(start, end));
    }

    // 选中完成，等待拖动指针
    private boolean isPendingDrag() {
        return mode == SELECTION_MODIFY;
    }

    /**
     * Grabs a handle only while in modify mode. The start handle is tested first, so where the two
     * hit boxes overlap, the start handle wins.
     */
    private void pickHandle(PointF point) {
        if (mode != SELECTION_MODIFY || startHandle == null || endHandle == null) {
            return;
        }

        // The hit box covers the line and the handle's knob below it. Example: x 300, y 500,
        // height 60, radius 12 and hitPadding 45 give 255..345 by 455..629.
        scratchRect.set(startHandle.getX() - hitPadding, startHandle.getY() - hitPadding,
                startHandle.getX() + hitPadding, startHandle.getY() + startHandle.getHeight() + startHandle.getRadius() * 2 + hitPadding);
        if (scratchRect.contains(point.x, point.y)) {
            Logger2.info(TAG, "拖动起始点");
            draggingHandle = startHandle;
            mode = SELECTION_DRAGGING;
        } else {
            scratchRect.set(endHandle.getX() - hitPadding, endHandle.getY() - hitPadding,
                    endHandle.getX() + hitPadding, endHandle.getY() + endHandle.getHeight() + startHandle.getRadius() * 2 + hitPadding);
            if (scratchRect.contains(point.x, point.y)) {
                Logger2.info(TAG, "拖动结束点");
                draggingHandle = endHandle;
                mode = SELECTION_DRAGGING;
            }
        }

        if (mode == SELECTION_DRAGGING) {
            // 跨页后 current 可能已是另一页的行，以它作为新的 anchor
            if (startHandle.getAnchorLine() != startHandle.getCurrentLine()) {
                startHandle.setAnchorLine(startHandle.getCurrentLine());
                startHandle.setOffsetInPara(startHandle.getCurrentLine().getParagraphStartIndex());
            }
            if (endHandle.getAnchorLine() != endHandle.getCurrentLine()) {
                endHandle.setAnchorLine(endHandle.getCurrentLine());
                endHandle.setOffsetInPara(endHandle.getCurrentLine().getParagraphEndIndex() + 1);
            }

            if (listener != null) {
                listener.onEndpointDragStart(draggingHandle);
            }
        }
    }


    private void notifyModeChanged(@SelectionMode int mode) {
        Logger2.info(TAG, "当前选中信息为: %s, selectionMode = %d.", markingInfo, mode);
        if (listener != null) {
            listener.onModeChanged(markingInfo, mode);
        }
    }

    /**
     * Called only in scroll mode. A listener veto stops any running scroll; otherwise the
     * per-frame scroll starts, or keeps running if it already is.
     */
    private void turnPage(PageData toPage, boolean turnNext) {
        PageController controller = pager.getController();
        if (controller == null || controller.context == null) {
            return;
        }

        if (listener != null && !listener.allowPageTurn(markingInfo, controller.getCurrentPage(), toPage)) {
            stopAnimation();
            return;
        }
        startEdgeAnimation(turnNext);
    }

    /**
     * Supplies the colors used when handles are created in tryStartSelection; setStyle must be
     * called before the first long press.
     */
    public static abstract class MarkingStyle {
        public abstract int getColor();

        public abstract int getTextColor();
    }

    private void moveEndpoint(PageData curPage, LineText line) {
        if (startHandle == null || endHandle == null || draggingHandle == null || line == null) {
            return;
        }

        // line.handleSelection maps the touch x to a paragraph index, an offset within the
        // paragraph and a drawing position.
        MarkingPosition xy = line.handleSelection(touchPoint.x);
        if (xy != null) {
            // 判断是否与另一个指针在同一位置
            if (isDraggingStart()) {
                // Moves that would put both handles at the same paragraph and offset are rejected,
                // so the selection never becomes empty.
                if (xy.paraIndex == endHandle.getParagraphIndex() && xy.offsetInPara == endHandle.getOffsetInPara()) {
                    Logger2.warn("指针不能选中同一个位置");
                    return;
                }
            } else {
                if (xy.paraIndex == startHandle.getParagraphIndex() && xy.offsetInPara == startHandle.getOffsetInPara()) {
                    Logger2.warn("指针不能选中同一个位置");
                    return;
                }
            }

            draggingHandle.setAnchorLine(line);
            draggingHandle.setPosition(xy.x, xy.y);
            draggingHandle.setOffsetInPara(xy.offsetInPara);
            // Normalizing must come before the refresh, because refreshMarkedText reads
            // startHandle and endHandle by role.
            normalizeHandles();
            refreshMarkedText(curPage.getChapterId());
        }
        // Invalidates even when no position came back, so the current handle drawing is repainted.
        invalidatePages();
    }


    public boolean isIdle() {
        return mode == SELECTION_IDLE;
    }

    /**
     * isLineAllowed vetoes starting a selection and allowPageTurn vetoes every kind of edge turn.
     * onModeChanged fires on entering long-press mode and on each drag release, and onMarkingReset
     * fires on every reset.
     */
    public interface MarkingListener {

        boolean isLineAllowed(PageData page);

        void onEndpointDragStart(MarkingPointer pointerEntity);

        void onModeChanged(MarkingInfo selectionInfo, int mode);

        void onMarkingReset();

        boolean allowPageTurn(MarkingInfo selectionInfo, PageData from, PageData target);

    }

    /**
     * Source-only annotation that tags ints holding the SELECTION_ values; it is not kept in class
     * files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectionMode {
    }

    public MarkingHelper(Context context, ReaderPager pager) {
        this.pager = pager;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Example: at density 3 this is 45px.
        hitPadding = DisplayUtils.dpToPx(context, 15);
    }

    public boolean isMarkingActive(MotionEvent event) {
        // The event is not read; this is true whenever a selection is in progress in any non-idle
        // mode.
        return mode != SELECTION_IDLE;
    }

    /**
     * Acts only while a selection exists. It returns true, consuming the event, only while in
     * long-press or dragging mode, and returns false for touches in the gap between scrolled
     * pages.
     */
    public boolean handleTouch(MotionEvent event) {
        if (mode == SELECTION_IDLE) {
            return false;
        }
        // 找出手指所在的页
        PageController controller = pager.getController();
        if (controller == null) {
            return false;
        }

        lastTouch.set(event.getX(), event.getY());
        touchPoint.set(event.getX(), event.getY());
        PageData page = pageAt(controller, touchPoint);

        // 间隔区域
        if (page == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pickHandle(touchPoint);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopAnimation();
                // 长按选中后抬起，已转为选中状态
                if (pendingCancel) {
                    return true;
                }
                if (mode == SELECTION_DRAGGING) {
                    // 只允许正文选中
                    if (!page.isOriginalPage()) {
                        reset();
                        return true;
                    }
                    mode = SELECTION_MODIFY;
                    // Recomputes the visible marked lines and their vertical extent for the
                    // listener's onModeChanged call.
                    markingInfo.endLines = getMarkedLines();
                    notifyModeChanged(mode);
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (checkMoved(event)) {
                    // 只允许同章划线
                    if (!TextUtils.equals(markingInfo.sourceText, page.getChapterId())) {
                        Logger2.info(TAG, "不支持跨段划线, page chapter id = %s, marking id = %s",
                                page.getChapterId(), markingInfo.sourceText);
                        break;
                    }
                    extendSelection(page, touchPoint);
                    // 靠近边缘时翻页
                    scheduleEdgeTurn(page, event.getX(), event.getY());
                }
                break;
        }

        return isSelecting();
    }

    @Override
    public void draw(Canvas canvas, SinglePageView singlePageView, PageData page, Paint paint) {
        if (isIdle()) {
            return;
        }
        if (startHandle != null && endHandle != null) {
            startHandle.drawHandle(page, canvas, paint, true);
            endHandle.drawHandle(page, canvas, paint, false);
        }
    }

    public void reset() {
        Logger2.info(TAG, "重置划线状态");
        // The animation stops first so no later frame extends a selection whose handles are being
        // cleared.
        stopAnimation();
        mode = SELECTION_IDLE;
        draggingHandle = null;
        startHandle = null;
        endHandle = null;
        // Spans are removed while markingInfo still lists the highlighted lines, before
        // markingInfo.reset.
        for (LineText lineText : markingInfo.selectedLines) {
            removeSpans(lineText, text.marking.MarkingStyle.class);
        }
        markingInfo.reset();

        if (listener != null) {
            listener.onMarkingReset();
        }
        invalidatePages();
    }

    /**
     * Dismisses only a finished selection; the return value tells the caller whether one was
     * dismissed.
     */
    public boolean clearPending() {
        if (mode != SELECTION_MODIFY) {
            return false;
        }
        reset();
        return true;
    }

    /**
     * 章节内容缓存被移除时，重置该章节的划线
     */
    public void listenCacheRemoval(PageController controller) {
        if (controller == null || controller.context == null) {
            return;
        }

        // When the cache reports a TextHolder whose text equals the selection's chapter id, the
        // selection is reset.
        controller.context.getRenderCache().registerReceiver(new DataListener<TextHolder>() {
            @Override
            public void accept(@NonNull TextHolder v) {
                if (isIdle()) {
                    return;
                }
                // 该章节划线有被清除，取消
                if (TextUtils.equals(markingInfo.sourceText, v.text)) {
                    Logger2.info(TAG, "章节内容缓存被移除，当前的划线也需要重置: %s", markingInfo.sourceText);
                    // Posted to the handler, so reset runs later on the handler's looper instead
                    // of inside the cache callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            reset();
                        }
                    });

                }
            }
        });
    }

    /**
     * Detects long presses from raw events and must receive every event of a gesture. It updates
     * lastPoint after each one.
     */
    public void dispatchTouch(MotionEvent event) {
        if (!enabled) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hasMoved = false;
                pendingCancel = false;

                downPoint.set(event.getX(), event.getY());
                // The long-press timer starts only from idle; any earlier timer is removed first
                // so only one is pending.
                if (isIdle()) {
                    handler.removeMessages(MSG_LONG_PRESS);
                    handler.sendEmptyMessageDelayed(MSG_LONG_PRESS, longPressTimeout);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pageTurning = false;
                // Drops every pending message and callback on this handler, including any
                // long-press timer and auto turn.
                handler.removeCallbacksAndMessages(null);

                // A long press whose finger lifts becomes a finished selection waiting for a
                // handle drag.
                if (mode == SELECTION_LONG_PRESS) {
                    // 转为划线成功状态
                    mode = SELECTION_MODIFY;
                    pendingCancel = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isIdle()) {
                    // 移动超过阈值，取消长按
                    if (checkMoved(event)) {
                        handler.removeMessages(MSG_LONG_PRESS);
                    }
                }
                break;
        }
        lastPoint.set(event.getX(), event.getY());
    }

    public void setEnableMarking(boolean enable) {

        Logger2.info(TAG, "setEnableMarking: %s", enable);
        this.enabled = enable;
    }

    public void setStyle(MarkingStyle style) {
        this.style = style;
    }

    public void setListener(MarkingListener listener) {
        this.listener = listener;
    }

    /**
     * Same as draw, but with a vertical offset (animTop) and no idle check; it draws whenever both
     * handles exist.
     */
    public void drawWithOffset(Canvas canvas, PageData pageData, Paint paint, int animTop) {
        if (startHandle != null && endHandle != null) {
            startHandle.drawHandleAt(pageData, canvas, paint, true, animTop);
            endHandle.drawHandleAt(pageData, canvas, paint, false, animTop);
        }
    }

    @NonNull
    public List<LineText> getMarkedLines() {
        List<LineText> selection = new ArrayList<>();
        if (markingInfo == null || markingInfo.selectedLines == null || markingInfo.selectedLines.isEmpty()) {
            return selection;
        }
        PageController controller = pager.getController();
        if (controller == null) {
            return selection;
        }
        markingInfo.touchX = -1;
        markingInfo.touchY = -1;

        View currentPager = controller.getCurrentView();
        int top = currentPager.getTop();
        if (!isScrollMode() || top == 0) {
            for (AbsLine line : controller.getCurrentPage().getLineList()) {
                if (isMarkingLine(line)) {
                    selection.add((LineText) line);
                }
            }
            if (!selection.isEmpty()) {
                AbsLine firstLine = selection.get(0);
                markingInfo.touchX = firstLine.getRectF().top;
                AbsLine lastLine = selection.get(selection.size() - 1);
                markingInfo.touchY = lastLine.getRectF().bottom;
            }
        } else {
            // top < 0 means the current view is scrolled up by absTop, so its lines whose bottom
            // is at or below absTop are visible. Example: top -400 excludes a line ending at 350,
            // and a line from 600 to 650 gives touchX 200.
            int absTop = Math.abs(top);
            if (top < 0) {
                // current page
                for (AbsLine line : controller.getCurrentPage().getLineList()) {
                    // visible part of current page
                    if (line.getRectF().bottom >= absTop && isMarkingLine(line)) {
                        selection.add((LineText) line);
                    }
                }
                if (!selection.isEmpty()) {
                    AbsLine firstLine = selection.get(0);
                    markingInfo.touchX = firstLine.getRectF().top - absTop;
                    AbsLine lastLine = selection.get(selection.size() - 1);
                    markingInfo.touchY = lastLine.getRectF().bottom - absTop;
                }

                // next page
                PageData nextPage = controller.getNextPage();
                if (nextPage != null) {
                    for (AbsLine line : nextPage.getLineList()) {
                        // Next-page lines whose top is within its visible slice are added, and
                        // touchY is cleared so the bottom is taken from the next page. Example:
                        // height 2000, absTop 400, line top 100 gives 100 + 1600 = 1700.
                        if (line.getRectF().top <= absTop && isMarkingLine(line)) {
                            selection.add((LineText) line);
                            markingInfo.touchY = -1;
                        }
                    }
                    if (!selection.isEmpty()) {
                        if (markingInfo.touchX == -1) {
                            AbsLine firstLine = selection.get(0);
                            markingInfo.touchX = firstLine.getRectF().top + (currentPager.getHeight() - absTop);
                        }
                        if (markingInfo.touchY == -1) {
                            AbsLine lastLine = selection.get(selection.size() - 1);
                            markingInfo.touchY = lastLine.getRectF().bottom + (currentPager.getHeight() - absTop);
                        }
                    }
                }
            } else {
                // current page
                for (AbsLine line : controller.getCurrentPage().getLineList()) {
                    // visible part of current page
                    if (line.getRectF().top <= currentPager.getHeight() - absTop && isMarkingLine(line)) {
                        markingInfo.touchY = -1;
                        selection.add((LineText) line);
                    }
                }
                if (!selection.isEmpty()) {
                    if (markingInfo.touchX == -1) {
                        AbsLine firstLine = selection.get(0);
                        markingInfo.touchX = firstLine.getRectF().top + absTop;
                    }
                    if (markingInfo.touchY == -1) {
                        AbsLine lastLine = selection.get(selection.size() - 1);
                        markingInfo.touchY = lastLine.getRectF().bottom + absTop;
                    }
                }

                // previous page
                int prevStart = selection.size();
                PageData prevPage = controller.getPrevPage();
                if (prevPage != null) {
                    for (AbsLine line : prevPage.getLineList()) {
                        if (line.getRectF().bottom >= currentPager.getHeight() - absTop && isMarkingLine(line)) {
                            selection.add((LineText) line);
                        }
                    }
                }
                if (selection.size() > prevStart) {
                    AbsLine firstLine = selection.get(prevStart);
                    markingInfo.touchX = firstLine.getRectF().top - (currentPager.getHeight() - absTop);
                    if (markingInfo.touchY == -1) {
                        AbsLine lastLine = selection.get(selection.size() - 1);
                        markingInfo.touchY = lastLine.getRectF().bottom - (currentPager.getHeight() - absTop);
                    }
                }
            }
        }
        Logger2.info(TAG, "y range is (" + markingInfo.touchX + ", " + markingInfo.touchY + ")");
        return selection;
    }

    /**
     * Highlights a whole paragraph: the given line, then every LineText in the chapter cache with
     * the same paragraph index, searching backward and then forward from the line's index.
     * Backward matches are prepended, so the list and text keep reading order. Example: paragraph
     * lines at cache indexes 40 to 42, starting from 41, give 40, 41, 42. If the controller or
     * cache is missing, only the given line is returned and markingInfo is not updated.
     */
    public List<LineText> getParagraphLines(PageData page, LineText line) {
        List<LineText> lines = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        applySpan(line, 0, line.getText().length());
        lines.add(line);
        sb.append(line.getText());

        // 在本章缓存的行中查找同一段落的其他行
        ReaderPageManager controller = (ReaderPageManager) pager.getController();
        if (controller == null) {
            return lines;
        }
        List<AbsLine> cacheLines = controller.getCachedLines(page.getChapterId());
        if (cacheLines == null) {
            Logger2.info("line list is null, chapterId is %s", page.getChapterId());
            return lines;
        }
        int firstIndex = cacheLines.indexOf(line);
        int paragraphIndex = line.getParagraphIndex();

        // 向前取
        for (int i = firstIndex - 1; i >= 0; i--) {
            AbsLine lineItem = cacheLines.get(i);
            if (!(lineItem instanceof LineText)) {
                continue;
            }

            LineText lineText = (LineText) lineItem;
            if (lineText.getParagraphIndex() != paragraphIndex) {
                continue;
            }

            applySpan(lineText, 0, lineText.getText().length());
            lines.add(0, lineText);
            // 插到头部
            sb.insert(0, lineText.getText());
        }

        // 向后取
        for (int i = firstIndex + 1; i < cacheLines.size(); i++) {
            AbsLine lineItem = cacheLines.get(i);
            if (!(lineItem instanceof LineText)) {
                continue;
            }

            LineText lineText = (LineText) lineItem;
            if (lineText.getParagraphIndex() != paragraphIndex) {
                continue;
            }

            applySpan(lineText, 0, lineText.getText().length());
            lines.add(lineText);
            sb.append(lineText.getText());
        }
        // The selected lines and text from this paragraph replace whatever markingInfo held
        // before.
        markingInfo.selectedLines = lines;
        markingInfo.selectedText = sb.toString();

        Logger2.warn("选中段落: %d, 总共%d行.", paragraphIndex, lines.size());
        return lines;
    }
}
