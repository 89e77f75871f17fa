/*
 * Hosts three page views (previous, current, next) supplied by a PageController and turns pages in
 * five modes: a simulated paper curl, a cover slide, a horizontal swipe and two vertical scroll
 * modes that behave the same. Touches pass through dispatchTouchEvent, onInterceptTouchEvent and
 * onTouchEvent. Moves go to handleMoveEvent, which offsets or curls the pages, and a lift goes to
 * dispatchFlingOnUp, which starts a PageScroller2 animation and records the target page in
 * scrollDestination. computeScroll advances that animation each frame, and when it ends,
 * notifyScrollFinished turns the controller and lays the pages out again. Text marking, per-line
 * touch targets, automatic page turning and a title bar for the vertical modes sit on top of this
 * flow.
 */
package com.quatetix.reader.readerlib.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.layout.SinglePageView;
import com.quatetix.reader.readerlib.marking.MarkingHelper;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;

import reader.api.AutoChangedListener;
import reader.api.Destroyable;

import app.ui.util.BitmapUtil;
import app.ui.util.DisplayUtils;
import app.ui.util.InvalidateUtils;
import app.ui.util.Logger2;
import app.ui.util.ViewUtils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * ReaderPager
 * 翻页容器
 */
public class ReaderPager extends ViewGroup implements Destroyable {

    /**
     * Tag passed to Logger2 by logDebug and by the detach log.
     */
    private static final String TAG = "ReaderPager";

    // 翻页模式
    private static final int TURN_SIMULATION = 1; // 仿真翻页
    private static final int TURN_COVER = 2;      // 覆盖翻页
    /**
     * Values for pageTurnMode. TURN_LIST and TURN_ROLLING take the same branch in every mode check
     * in this class.
     */
    private static final int TURN_LIST = 3;       // 上下滚动
    private static final int TURN_SWIPE = 4;      // 平移翻页
    private static final int TURN_ROLLING = 5;    // 上下滚动

    // 页面控制器（负责管理Current/Next/Prev三个页面）
    protected PageController controller;

    /**
     * Page the running animation will land on. The fling handlers set it when a gesture will
     * complete a turn. notifyScrollFinished reads it once, resets it to MSG_TYPE_NONE and then
     * turns the controller.
     */
    private int scrollDestination = MSG_TYPE_NONE;

    // 手势监听器（处理点击、滑动等事件）
    private TouchListener gestureListener;

    // 首页/末页监听器（在第一页或最后一页继续滑动时回调）
    private FlipListener firstFinalListener;
    /**
     * Values of scrollDestination: no pending turn, turn forward, or turn back.
     */
    private static final int MSG_TYPE_NONE = 0;
    private static final int MSG_TYPE_NEXT = 1;
    private static final int MSG_TYPE_PREV = 2;

    // 滚动状态监听器（通知外部容器滚动状态变化）
    private ScrollStateListener scrollStateListener;

    // 滚动状态（idle/dragging/settling）
    private static final int SCROLL_STATE_IDLE = 0;
    /**
     * Shared state values. outerScrollState is reported to scrollStateListener and drives
     * auto-turn pause and resume. innerScrollState only records this view's own drag decision.
     */
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;
    /**
     * Changed only through setOuterScrollState, which notifies the listener only on a real change.
     */
    private int outerScrollState = SCROLL_STATE_IDLE;

    // 翻页滚动器
    private final PageScroller2 scroller;

    // 快速滑动速度阈值（dp转px）
    private final int minScrollVelocity;

    // 最大滑动速度（用于惯性滚动）
    private final int maxScrollVelocity;

    /** 是否为语音朗读模式 */
    protected boolean audioMode;

    // 页面点击监听器（将子视图点击转发为父级事件）
    private final OnClickListener childClickListener;
    /**
     * DRAGGING once shouldStartDrag passes the slop test. While it holds, onInterceptTouchEvent
     * keeps stealing events. resetTouchState and resetChildren return it to IDLE.
     */
    private int innerScrollState = SCROLL_STATE_IDLE;
    // 触摸事件状态标记
    private boolean isTouchSessionReady = false;  // 本次触摸会话是否就绪
    /**
     * Latched to true once movement passes touchSlop, or when a touch lands during an animation.
     * While true, handleClick ignores the lift. Cleared in resetTouchState.
     */
    private boolean touchEventMoved = false;      // 手指是否已移动（过滤误操作）
    /**
     * Set only by handleVerticalFling. computeScroll clears it and reports IDLE once the vertical
     * fling has run out.
     */
    private boolean isFlinging;                   // 是否在惯性滚动中

    /**
     * Obtained lazily by addVelocityMovement for each gesture and recycled in resetTouchState, so
     * the velocities cover one gesture only.
     */
    private VelocityTracker velocityTracker; // 速度追踪器
    /**
     * Last pointer position used to compute move deltas. Before a drag starts it still holds the
     * DOWN point, so the slop is measured from there. The programmatic curl turns also overwrite
     * it with a synthetic start point.
     */
    public final PointF lastTouch = new PointF(); // 上次触摸位置
    /**
     * Reused point for line hit tests. isPointInView rewrites its y, so callers set it again
     * before each use.
     */
    private final PointF touchScratch = new PointF();

    // 触发滑动确认的最小移动距离
    private final int touchSlop;

    /** 翻页模式 */
    protected int pageTurnMode = TURN_SIMULATION;


    /** 仿真翻页用到的变量 */
    private boolean isSimulating = false; // 是否处于仿真翻页中
    /**
     * Curl geometry inputs. touchX/touchY can be rewritten by clampSimulatePoint and
     * calcCurlPoints. cornerX/cornerY are either 0 or the view width or height after
     * updateCornerFlags.
     */
    protected float touchX, touchY; //触屏点的坐标,每一次触屏事件发生都会更改
    protected float downX, downY; // 触摸down事件下点的坐标，当翻页的时候，它保持不变是一开始的值，不会更改
    protected int cornerX = 1;   //拖拽的页角横坐标
    protected int cornerY = 1;   //拖拽的页角纵坐标
    /**
     * Bézier points of the two folded page edges, recomputed by calcCurlPoints on every curl frame
     * from the touch point and the corner.
     */
    private PointF curlStart = new PointF();  //贝塞尔曲线起点
    private PointF controlPoint1 = new PointF();//贝塞尔曲线控制点
    private PointF curlMid1 = new PointF();//贝塞尔曲线顶点
    private PointF curlEnd1 = new PointF();//贝塞尔曲线结束点
    private PointF curlEnd2 = new PointF();
    private PointF controlPoint2 = new PointF();
    private PointF curlMid2 = new PointF();
    /**
     * True when the dragged corner is bottom-left or top-right. It picks the orientation and sign
     * of every curl shadow strip.
     */
    private boolean isForward;
    private PointF curlFoldPoint = new PointF();
    /**
     * Distance from the touch point to the corner. drawBackPage uses a quarter of it as the fold
     * shadow width.
     */
    private float curlRadius;
    /**
     * Written by drawBackPage and read by drawFrontShadow, so drawBackPage must run first in each
     * frame.
     */
    private float curlAngle;
    /**
     * Outline of the curled-up region, rebuilt by drawFrontPage. drawBackPage, drawCurlShadows and
     * drawFrontShadow all clip against it afterwards.
     */
    private Path curlPath;  //组成当前页的path
    private Path pathBuffer; //纯粹buffer
    /**
     * Length of the view's diagonal. Shadow strips are made this long so they still span the page
     * after rotation.
     */
    private float diagonal;
    /**
     * Also marks whether the curl buffers exist: initSimulationBuffers builds everything only
     * while this is null.
     */
    private Paint shadowPaint;
    /**
     * Set in onMeasure and in initSimulationBuffers, and read throughout the curl code.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Nine values of a 3x3 Matrix. drawFrontShadow fills the four 2x2 entries and the last entry
     * stays 1, giving an affine reflection.
     */
    private float[] colorMatrixValues = new float[] { 0, 0, 0, 0, 0, 0, 0, 0, 1.0f };
    private GradientDrawable foldShadowLeft;
    private GradientDrawable foldShadowRight;
    private GradientDrawable frontShadowRight;
    private GradientDrawable frontShadowLeft;
    private GradientDrawable backShadowBottomTop;
    private GradientDrawable backShadowTopBottom;
    private GradientDrawable backShadowRight;
    private GradientDrawable backShadowLeft;
    /**
     * Created on first use by drawSlipShadow.
     */
    private GradientDrawable slipShadow;
    private ColorMatrixColorFilter colorFilter;
    private Matrix matrix;
    /**
     * Page being dragged in cover or curl mode, or null between gestures. In curl mode it is the
     * current view for a forward turn and the previous view for a backward turn.
     */
    private View slipTarget; // 参与滑动的目标视图

    /****************新增标题***************/
    protected int headerHeight; // 标题栏高度
    protected int headerPaddingTop; // 标题栏顶部间距
    protected int titleTextSize;       // 文本大小
    protected int titleMarginX;  // 标题文本边距（水平）
    protected int titleMarginY;  // 标题文本边距（垂直）
    protected Paint titlePaint = new Paint(); // 标题画笔
    /**
     * Non-positive means unset. drawTitleBar then replaces it with 200 dp on first draw.
     */
    private int maxTitleWidth = -1; // 标题最大宽度，超出显示省略号
    /**
     * Snapshot bitmaps reused for curl frames. recycleChildBitmaps pushes bitmaps here,
     * captureViewBitmap polls them, and onDetachedFromWindow recycles and empties the pool.
     */
    private LinkedList<Bitmap> bitmapPool = new LinkedList<>(); // view动画缓存，避免GC

    // 自动翻页状态变化监听器
    private AutoChangedListener autoChangedListener;
    // 自动翻页驱动器（控制速度档位、启停）
    private PageScroller pageTurnDriver;

    // 选择辅助类
    private MarkingHelper markingHelper;
    private final Paint markingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by isPointInView for every hit test.
     */
    private final Rect visibleRect = new Rect(); // 复用Rect避免GC
    // 当前选中的行（处理选择框拖动）
    private AbsLine activeLine;
    /**
     * Delegates to the three-argument constructor with no attributes.
     */
    public ReaderPager(Context context) {
        this(context, null);
    }

    public ReaderPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns PagerLayoutParams so that checkLayoutParams accepts params inflated from XML.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PagerLayoutParams(getContext(), attrs);
    }

    /**
     * Sets up the scroller, touch thresholds, title metrics, the auto-turn driver and the marking
     * helper. Page views arrive later through setController.
     */
    public ReaderPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 按 getChildDrawingOrder 控制子 View 的绘制顺序
        setChildrenDrawingOrderEnabled(true);

        scroller = new PageScroller2(context);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = configuration.getScaledTouchSlop();
        // 100 dp per second in pixels. For example, density 3.0 gives 300 px/s. Slower lifts
        // settle by position instead of by velocity.
        minScrollVelocity = (int) (density * 100);
        maxScrollVelocity = configuration.getScaledMaximumFlingVelocity();

        // Attached to each page view in addChildIfNeeded. A click carries no coordinates, so
        // onPageClick uses lastTouch.
        childClickListener = this::onPageClick;

        // 单位转换
        titleMarginX = DisplayUtils.dpToPx(context, 15);
        titleMarginY = DisplayUtils.dpToPx(context, 15);
        titleTextSize = DisplayUtils.dpToPx(context, 12);

        // Driver for automatic page turning. setOuterScrollState pauses and resumes it around user
        // drags.
        pageTurnDriver = new PageScroller(this);
        markingHelper = new MarkingHelper(getContext(), this);
    }

    // 根据按下位置重新确定仿真翻页的拖拽页角
    private void abortScrollIfBusy() {
        // Re-derives the drag corner for the current slipTarget. For the current view pressed in
        // the left half, x is mirrored so the corner lands on the right edge: width 1000 and downX
        // 200 gives updateCornerFlags(800, downY) and cornerX 1000. For the previous view, y is
        // forced to the bottom edge, so the curl starts from a bottom corner. Without a slipTarget
        // nothing changes.
        if (slipTarget != null) {
            if (slipTarget == controller.getCurrentView()) {
                if (viewWidth / 2.0f > downX)
                    updateCornerFlags(viewWidth - downX, downY);
            } else {
                // 翻动上一页面内容时，模拟按下底边的页角
                if (downX > viewWidth / 2.0f)
                    updateCornerFlags(downX, viewHeight);
                else
                    updateCornerFlags(viewWidth - downX, viewHeight);
            }
        }
    }
    // ========================================================================
    // 辅助方法
    // ========================================================================

    private void updateCornerFlags(float x, float y) {
        // Picks the nearest page corner by halves. For example, width 1000, height 2000 and a
        // press at (900, 1800) give cornerX 1000, cornerY 2000 and isForward false.
        int w = viewWidth;
        int h = viewHeight;

        cornerX = (x <= w / 2.0f) ? 0 : w;
        cornerY = (y <= h / 2.0f) ? 0 : h;

        // Bottom-left and top-right corners curl with the opposite rotation from the other two,
        // which the shadow code keys on.
        isForward = (cornerX == 0 && cornerY == h) || (cornerX == w && cornerY == 0);
    }

    /**
     * The midpoint of touch and corner lies on the fold line. The perpendicular bisector of
     * touch–corner meets the horizontal edge at controlPoint1 and the vertical edge at
     * controlPoint2. curlStart and curlEnd2 sit half that distance again beyond them. curlEnd1 and
     * curlFoldPoint are where the lines from the touch point to each control point cross
     * curlStart–curlEnd2. Each mid point is (P0 + 2·P1 + P2) / 4, the t = 0.5 point of that
     * quadratic Bézier.
     */
    private void calcCurlPoints() {
        // 触摸点与页角的中点
        float midX = (cornerX + touchX) / 2.0f;
        float midY = (cornerY + touchY) / 2.0f;

        // x where the perpendicular bisector of the touch–corner segment meets the line y =
        // cornerY.
        controlPoint1.x = midX - (cornerY - midY) * (cornerY - midY) / (cornerX - midX);
        controlPoint1.y = cornerY;
        controlPoint2.x = cornerX;
        // When the midpoint is level with the corner, 0.1 replaces the zero divisor, so the point
        // goes far off-page instead of dividing by zero.
        controlPoint2.y = (cornerY - midY == 0) ? midY - (cornerX - midX) * (cornerX - midX) / 0.1F
                : midY - (cornerX - midX) * (cornerX - midX) / (cornerY - midY);

        curlStart.x = controlPoint1.x - (cornerX - controlPoint1.x) / 2.0f;
        curlStart.y = cornerY;

        // The touch is inside the page but the fold would start outside it. The touch point is
        // pulled toward the corner so the fold fits: dx shrinks by viewWidth / curlStart.x and dy
        // keeps the same slope. For example, cornerX 1000, touchX 200 and curlStart.x −200
        // (replaced by 1200) give fx1 = 1000·800/1200 ≈ 666.7, so touchX becomes about 333.3. This
        // overwrites the touchX/touchY fields used by the later draws.
        if (touchX > 0 && touchX < viewWidth && (curlStart.x < 0 || curlStart.x > viewWidth)) {
            if (curlStart.x < 0)
                curlStart.x = viewWidth - curlStart.x;

            float diff = Math.abs(cornerX - touchX);
            float fx1 = viewWidth * diff / curlStart.x;
            touchX = Math.abs(cornerX - fx1);

            float fy1 = Math.abs(cornerX - touchX) * Math.abs(cornerY - touchY) / diff;
            touchY = Math.abs(cornerY - fy1);

            // Same control-point construction as above, repeated for the adjusted touch point.
            float mx = (touchX + cornerX) / 2;
            float my = (touchY + cornerY) / 2;
            controlPoint1.x = mx - (cornerY - my) * (cornerY - my) / (cornerX - mx);
            controlPoint1.y = cornerY;

            controlPoint2.x = cornerX;
            controlPoint2.y = (cornerY - my == 0) ? my - (cornerX - mx) * (cornerX - mx) / 0.1F
                    : my - (cornerX - mx) * (cornerX - mx) / (cornerY - my);

            curlStart.x = controlPoint1.x - (cornerX - controlPoint1.x) / 2;
        }

        // Mirror of curlStart on the vertical edge: half the control-to-corner distance beyond
        // controlPoint2.
        curlEnd2.x = cornerX;
        curlEnd2.y = controlPoint2.y - (cornerY - controlPoint2.y) / 2;

        // Uses the possibly adjusted touch point, so the fold shadow width matches what is drawn.
        curlRadius = (float) Math.hypot(touchX - cornerX, touchY - cornerY);
        curlEnd1 = computeIntersection(new PointF(touchX, touchY), controlPoint1, curlStart, curlEnd2);
        curlFoldPoint  = computeIntersection(new PointF(touchX, touchY), controlPoint2, curlStart, curlEnd2);

        // Vertices of the two Bézier edges, used by drawBackPage and drawFrontShadow to bound the
        // back of the curl.
        curlMid1.x = (curlStart.x + 2 * controlPoint1.x + curlEnd1.x) / 4;
        curlMid1.y = (2 * controlPoint1.y + curlStart.y + curlEnd1.y) / 4;
        curlMid2.x = (curlEnd2.x + 2 * controlPoint2.x + curlFoldPoint.x) / 4;
        curlMid2.y = (2 * controlPoint2.y + curlEnd2.y + curlFoldPoint.y) / 4;
    }

    /** 求直线p1p2与直线p3p4的交点 */
    private PointF computeIntersection(PointF p1, PointF p2, PointF p3, PointF p4) {
        PointF result = new PointF();
        float k1 = (p2.y - p1.y) / (p2.x - p1.x);
        float b1 = (p2.x * p1.y - p1.x * p2.y) / (p2.x - p1.x);
        float k2 = (p4.y - p3.y) / (p4.x - p3.x);
        float b2 = (p4.x * p3.y - p3.x * p4.y) / (p4.x - p3.x);
        result.x = (b2 - b1) / (k1 - k2);
        result.y = k1 * result.x + b1;
        return result;
    }

    /** 绘制翻起页的阴影 */
    @SuppressWarnings("SuspiciousNameCombination")
    public void drawCurlShadows(Canvas canvas) {
        // Draws the two shadows cast on the revealed page along the curl edges, outside curlPath.
        // tempX/tempY is a point 35.35 px from the touch along a direction rotated from the edge
        // angle. Together with the touch point, a control point and an end point it forms the
        // triangle each shadow is clipped to.
        double angle;
        if (isForward) {
            angle = Math.atan2(controlPoint1.y - touchY, touchX - controlPoint1.x);
        } else {
            angle = Math.atan2(touchY - controlPoint1.y, touchX - controlPoint1.x);
        }
        double rotation = Math.PI / 4 - angle;
        double deltaX = Math.cos(rotation) * 35.35;
        double deltaY = Math.sin(rotation) * 35.35;
        float tempX = (float) (touchX + deltaX);
        float tempY = (float) (isForward ? touchY + deltaY : touchY - deltaY);

        pathBuffer.reset();
        pathBuffer.moveTo(tempX, tempY);
        pathBuffer.lineTo(touchX, touchY);
        pathBuffer.lineTo(controlPoint1.x, controlPoint1.y);
        pathBuffer.lineTo(curlStart.x, curlStart.y);
        pathBuffer.close();
        canvas.save();
        // Clip failures are swallowed, so the strip still draws with whatever clip was applied.
        try {
            canvas.clipPath(curlPath, Region.Op.DIFFERENCE);
            canvas.clipPath(pathBuffer, Region.Op.INTERSECT);
        } catch (Exception ignored) {}

        int left, right;
        GradientDrawable shadowDrawable;
        if (isForward) {
            left = (int) (controlPoint1.x);
            right = (int) (controlPoint1.x) + 25;
            shadowDrawable = backShadowRight;
        } else {
            left = (int) (controlPoint1.x - 25);
            right = (int) (controlPoint1.x) + 1;
            shadowDrawable = backShadowLeft;
        }
        // Rotates the canvas so the strip lies along the fold edge through controlPoint1. The
        // strip is diagonal long, so it covers that edge at any angle.
        float degree = (float) Math.toDegrees(Math.atan2(touchX - controlPoint1.x, controlPoint1.y - touchY));
        canvas.rotate(degree, controlPoint1.x, controlPoint1.y);
        shadowDrawable.setBounds(left, (int) (controlPoint1.y - diagonal), right, (int) (controlPoint1.y));
        shadowDrawable.draw(canvas);
        canvas.restore();

        pathBuffer.reset();
        pathBuffer.moveTo(tempX, tempY);
        pathBuffer.lineTo(touchX, touchY);
        pathBuffer.lineTo(controlPoint2.x, controlPoint2.y);
        pathBuffer.lineTo(curlEnd2.x, curlEnd2.y);
        pathBuffer.close();

        canvas.save();
        try {
            canvas.clipPath(curlPath, Region.Op.DIFFERENCE);
            canvas.clipPath(pathBuffer, Region.Op.INTERSECT);
        } catch (Exception ignored) {}

        int top, bottom;
        GradientDrawable drawable;
        if (isForward) {
            top = (int) (controlPoint2.y);
            bottom = (int) (controlPoint2.y + 25);
            drawable = backShadowTopBottom;
        } else {
            top = (int) (controlPoint2.y - 25);
            bottom = (int) (controlPoint2.y + 1);
            drawable = backShadowBottomTop;
        }
        degree = (float) Math.toDegrees(Math.atan2(controlPoint2.y - touchY, controlPoint2.x - touchX));
        canvas.rotate(degree, controlPoint2.x, controlPoint2.y);
        // Measures how far controlPoint2 lies from the vertical edge it sits on, shifting by
        // viewHeight when it is above the page. When that exceeds the diagonal, the strip is moved
        // left by the excess so it stays on the visible edge.
        float distance = controlPoint2.y;
        if (controlPoint2.y < 0)
            distance = controlPoint2.y - viewHeight;
        int temp = (int) Math.hypot(controlPoint2.x, distance);
        if (temp > diagonal) {
            drawable.setBounds(((int) (controlPoint2.x - 25) - temp), top, ((int) (controlPoint2.x + diagonal) - temp), bottom);
        } else {
            drawable.setBounds((int) (controlPoint2.x - diagonal), top, (int) (controlPoint2.x), bottom);
        }
        drawable.draw(canvas);
        canvas.restore();
    }


    /**
     * Clears the curl and runs notifyScrollFinished, so any pending turn is applied and the outer
     * state goes IDLE. Called when a curl animation ends, on stopScroll and when a new touch
     * interrupts a curl.
     */
    private void endSimulation() {
        slipTarget = null;
        isSimulating = false;
        notifyScrollFinished();
    }

    /**
     * Applies a pending turn at most once: the destination is reset before turnPage, so a second
     * call only sets IDLE. Going IDLE can resume auto-turn through setOuterScrollState.
     */
    private void notifyScrollFinished() {
        if (scrollDestination == MSG_TYPE_NEXT) {
            scrollDestination = MSG_TYPE_NONE;
            turnPage(true);
            notifyAutoChanged(true);
        } else if (scrollDestination == MSG_TYPE_PREV) {
            scrollDestination = MSG_TYPE_NONE;
            turnPage(false);
            notifyAutoChanged(false);
        }

        setOuterScrollState(SCROLL_STATE_IDLE);
    }

    /** 切换到下一页或上一页 */
    private void turnPage(boolean next) {
        // No-op without a controller. Otherwise the controller rotates its three pages and
        // layoutPages places them again.
        if (controller != null) {
            if (next) {
                Logger2.debug("滑动到下一页.");
                controller.onTurnNext();
            } else {
                Logger2.debug("滑动到上一页.");
                controller.onTurnPrevious();
                // layoutPages keeps the current view's existing left edge whenever it has width,
                // so in curl mode that edge is pinned to the padding before the layout.
                if (pageTurnMode == TURN_SIMULATION) {
                    controller.getCurrentView().setLeft(getPaddingLeft());
                }
            }
            layoutPages();
        }
    }

    /**
     *  检查当前是否允许执行某个动作
     * @param turnMode 翻页模式（未使用）
     */
    private boolean isTurnAllowed(int turnMode) {
        // Returns true only when a controller exists and reports its current page blocked. Callers
        // then leave the gesture to the children or ViewGroup defaults. Without a controller it
        // returns false.
        if (controller == null) {
            return false;
        }
        return controller.isCurrentPageBlocked();
    }

    /**
     * Returns true when there is no controller, otherwise the controller's blocked state at that
     * point. The move handlers pass such events to the ViewGroup defaults instead of dragging.
     */
    private boolean canStartTouchAt(int x, int y) {
        if (controller == null) return true;
        return controller.isOperationBlocked(x,y);
    }
    // ========================================================================
    // 绘制相关
    // ========================================================================

    /** 绘制标题栏 */
    private void drawTitleBar(Canvas canvas) {
        // Paints a header band of height headerHeight + headerPaddingTop in the frame background
        // color, then the current page name in the tip color. The baseline sits at titleMarginY +
        // headerPaddingTop + 8 dp.
        if (controller == null || controller.context == null) {
            Logger2.debug("mController或client为null，忽略绘制顶栏");
            return;
        }
        titlePaint.setColor(controller.context.getFrameProvider().getBackgroundColor());
        canvas.drawRect(0, 0, canvas.getWidth(), headerHeight + headerPaddingTop, titlePaint);

        PageData data = controller.getCurrentPage();
        String title = (data != null) ? data.getName() : "";

        titlePaint.setColor(controller.context.getFrameProvider().getTipColor());
        titlePaint.setTextSize(titleTextSize);

        float x = titleMarginX;
        float y = titleMarginY + headerPaddingTop + DisplayUtils.dpToPx(getContext(),8);

         // An empty title still leaves the painted band, so content scrolled under the header
         // stays hidden.
         if (TextUtils.isEmpty(title)) {
             return;
         }
        if(maxTitleWidth<=0){
            maxTitleWidth = DisplayUtils.dpToPx(getContext(),200);
        }
        // Truncates to fit the ellipsis. For example, a 600 px limit with a 30 px "..." keeps as
        // many characters as fit in 570 px.
        if (titlePaint.measureText(title) > maxTitleWidth) {
            int count = titlePaint.breakText(title, true, maxTitleWidth - titlePaint.measureText("..."), null);
            title = title.substring(0, count) + "...";
        }
        canvas.drawText(title, x, y, titlePaint);
    }

    /** 通知自动翻页状态变化 */
    private void notifyAutoChanged(boolean nextPage) {
        if (autoChangedListener != null) {
            autoChangedListener.onAutoChanged(nextPage);
        }
    }

    /** 绘制覆盖翻页时滑动页右侧的阴影 */
    private void drawSlipShadow(Canvas canvas) {
        // Only in cover mode during a slide. A 30 px gradient strip to the right of the moving
        // page is drawn after the children, so it falls on the page underneath.
        if (pageTurnMode != TURN_COVER || slipTarget == null) {
            return;
        }
        if (slipShadow == null) {
            slipShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                    0x66000000,
                    0x00000000
            });
            slipShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        int shadowWidth = 30;
        int left = slipTarget.getRight();
        slipShadow.setBounds(left, 0, left + shadowWidth, getMeasuredHeight());
        slipShadow.draw(canvas);
    }

    /** 绘制卷曲模式（仿真翻页） */
    private void drawCurlPage(Canvas canvas) {
        // bottomPage is the snapshot of the page being curled. topPage is the page it reveals:
        // next when the current view curls, current when the previous view curls. The order is
        // fixed. drawFrontPage rebuilds curlPath, which the later calls clip to. drawBackPage sets
        // curlAngle, which drawFrontShadow reuses.
        initSimulationBuffers();
        Bitmap bottomPage = getPageBitmap(slipTarget);
        Bitmap topPage = getPageBitmap(slipTarget == controller.getCurrentView() ? controller.getNextView() : controller.getCurrentView());
        if (slipTarget == controller.getCurrentView()) {
            calcCurlPoints();
            drawFrontPage(canvas, bottomPage, curlPath); // 绘制当前页并裁剪出卷曲角
            drawBackPage(canvas, topPage);
            drawCurlShadows(canvas);
            drawFrontShadow(canvas, bottomPage);
        } else {
            calcCurlPoints();
            drawFrontPage(canvas, bottomPage, curlPath); // 绘制当前页并裁剪出卷曲角
            drawBackPage(canvas, topPage);
            drawCurlShadows(canvas);
            drawFrontShadow(canvas, bottomPage);
        }
    }

    /** 获取Bitmap（优先从缓存获取，避免重复截图） */
    private Bitmap getPageBitmap(View view) {
        // Snapshots are cached in a view tag, so one drag captures each page only once. A new
        // capture is made only when the tag is empty. recycleChildBitmaps clears the tags at the
        // next DOWN.
        if (view == null) {
            return null;
        }
        Bitmap matching = (Bitmap) view.getTag(R.id.reader_lib_tag_bitmap_from_view);
        if (matching != null && !matching.isRecycled()) {
            return matching;
        }
        if (matching == null) {
            Logger2.debug("bitmap from drawing cache is null.");
            matching = captureViewBitmap(view);
            view.setTag(R.id.reader_lib_tag_bitmap_from_view, matching);
        }
        return matching;
    }

    private Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        // A pooled bitmap is reused only when its height matches the view. It is cleared to
        // transparent first because it still holds an older page.
        Bitmap pooledBitmap = bitmapPool.poll();
        if (pooledBitmap != null && pooledBitmap.getHeight() != view.getHeight()) {
            pooledBitmap = null;
        }
        if (pooledBitmap == null)
            pooledBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cacheCanvas = new Canvas(pooledBitmap);
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        view.draw(cacheCanvas);
        return pooledBitmap;
    }

    /** 初始化Shadow */
    private void initShadowDrawables() {
        // Builds the gradient strips used by the curl: front, fold and back families in mirrored
        // orientations. The draw methods choose between them by isForward.
        int[] frontEdgeColors = new int[] { 0x333333, 0xb0333333 };
        frontShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, frontEdgeColors);
        frontShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        frontShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, frontEdgeColors);
        frontShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        int[] foldEdgeColors = new int[] { 0xff111111, 0x111111 };
        foldShadowRight = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, foldEdgeColors);
        foldShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        foldShadowLeft = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, foldEdgeColors);
        foldShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        int[] backEdgeColors = new int[] { 0x80111111, 0x111111 };
        backShadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backEdgeColors);
        backShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backShadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, backEdgeColors);
        backShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backShadowTopBottom = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, backEdgeColors);
        backShadowTopBottom.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backShadowBottomTop = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, backEdgeColors);
        backShadowBottomTop.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /** 绘制下面的前景页 */
    private void drawFrontPage(Canvas canvas, Bitmap foreground, Path clipPath) {
        // The outline runs from curlStart along the first Bézier to curlEnd1, to the touch point,
        // to the fold point, along the second Bézier to curlEnd2, then to the corner. The caller
        // passes curlPath as clipPath, so it must be rebuilt before the clip.
        curlPath.reset();
        curlPath.moveTo(curlStart.x, curlStart.y);
        curlPath.quadTo(controlPoint1.x, controlPoint1.y, curlEnd1.x, curlEnd1.y);
        curlPath.lineTo(touchX, touchY);
        curlPath.lineTo(curlFoldPoint.x, curlFoldPoint.y);
        curlPath.quadTo(controlPoint2.x, controlPoint2.y, curlEnd2.x, curlEnd2.y);
        curlPath.lineTo(cornerX, cornerY);
        curlPath.close();

        canvas.save();
        // DIFFERENCE draws the page everywhere except the curled-up region, which the later layers
        // fill.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(foreground, 0, 0, null);
        // A failing restore is only logged.
        try {
            canvas.restore();
        } catch (Exception ex) {
            logDebug(ex.getMessage());
        }
    }

    /**
     * 绘制底部页面（卷曲翻页效果中的背面）
     * @param canvas 画布，用于绘制图形
     * @param background 要绘制的背景图片
     */
    private void drawBackPage(Canvas canvas, Bitmap background) {
        // The quadrilateral from curlStart through both Bézier mid points to curlEnd2 and the
        // corner, intersected with curlPath, is where the revealed page shows under the curl. That
        // page is drawn there, then a fold shadow curlRadius/4 wide.
        pathBuffer.reset();
        pathBuffer.moveTo(curlStart.x, curlStart.y);
        pathBuffer.lineTo(curlMid1.x, curlMid1.y);
        pathBuffer.lineTo(curlMid2.x, curlMid2.y);
        pathBuffer.lineTo(curlEnd2.x, curlEnd2.y);
        pathBuffer.lineTo(cornerX, cornerY);
        pathBuffer.close();
        // Angle of the fold line, from the control points' offsets to the corner. drawFrontShadow
        // reuses it.
        curlAngle = (float) Math.toDegrees(Math.atan2(controlPoint1.x - cornerX, controlPoint2.y - cornerY));

        int left, right;
        GradientDrawable shadowDrawable;
        if (isForward) {
            left = (int) (curlStart.x);
            right = (int) (curlStart.x + (curlRadius / 4));
            shadowDrawable = foldShadowLeft;
        } else {
            left = (int) (curlStart.x - curlRadius / 4);
            right = (int) curlStart.x;
            shadowDrawable = foldShadowRight;
        }
        canvas.save();
        try {
            canvas.clipPath(curlPath);
            canvas.clipPath(pathBuffer, Region.Op.INTERSECT);
        } catch (Exception ex) {
            logDebug(ex.getMessage());
        }
        canvas.drawBitmap(background, 0, 0, null);
        canvas.rotate(curlAngle, curlStart.x, curlStart.y);
        shadowDrawable.setBounds(left, (int) curlStart.y, right, (int) (diagonal + curlStart.y));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    /** 绘制翻起页背面及其阴影 */
    private void drawFrontShadow(Canvas canvas, Bitmap pageBitmap) {
        // Half the gap between each curve end and its control point. The smaller half sets the
        // width of the shadow on the back of the curl.
        float distance1 = Math.abs((int) (curlStart.x + controlPoint1.x) / 2 - controlPoint1.x);
        float distance2 = Math.abs((int) (curlEnd2.y + controlPoint2.y) / 2 - controlPoint2.y);
        float distance = Math.min(distance1, distance2);
        pathBuffer.reset();
        // Outline of the folded-over back of the page: both mid points, curlEnd1, the touch point
        // and the fold point.
        pathBuffer.moveTo(curlMid2.x, curlMid2.y);
        pathBuffer.lineTo(curlMid1.x, curlMid1.y);
        pathBuffer.lineTo(curlEnd1.x, curlEnd1.y);
        pathBuffer.lineTo(touchX, touchY);
        pathBuffer.lineTo(curlFoldPoint.x, curlFoldPoint.y);
        pathBuffer.close();

        int left, right;
        GradientDrawable shadowDrawable;
        if (isForward) {
            left = (int) (curlStart.x - 1);
            right = (int) (curlStart.x + distance + 1);
            shadowDrawable = frontShadowRight;
        } else {
            left = (int) (curlStart.x - distance - 1);
            right = (int) (curlStart.x + 1);
            shadowDrawable = frontShadowLeft;
        }
        canvas.save();
        try {
            canvas.clipPath(curlPath);
            canvas.clipPath(pathBuffer, Region.Op.INTERSECT);
        } catch (Exception ignored) {}

        shadowPaint.setColorFilter(colorFilter);

        float degree;
        // Tints the back with the color of the page snapshot's pixel at (1, 1) at alpha 200.
        int pixel = pageBitmap.getPixel(1, 1), color;
        int r = (pixel & 0x00ff0000) >> 16, g = (pixel & 0x0000ff00) >> 8, b = (pixel & 0x000000ff);
        color = Color.argb(200, r, g, b);
        // sin2 and cos2 form the unit vector from the corner toward the fold. [1−2c², 2cs; 2cs,
        // 1−2s²] is a reflection, and the pre- and post-translate centre it on controlPoint1, so
        // the snapshot appears mirrored across the fold. For example, controlPoint1.x == cornerX
        // gives sin2 0 and cos2 ±1, so the image flips horizontally about x = controlPoint1.x.
        distance = (float) Math.hypot(cornerX - controlPoint1.x, controlPoint2.y - cornerY);
        float sin2 = (cornerX - controlPoint1.x) / distance;
        float cos2 = (controlPoint2.y - cornerY) / distance;
        colorMatrixValues[0] = 1 - 2 * cos2 * cos2;
        colorMatrixValues[1] = colorMatrixValues[3] = 2 * cos2 * sin2;
        colorMatrixValues[4] = 1 - 2 * sin2 * sin2;
        matrix.reset();
        matrix.setValues(colorMatrixValues);
        matrix.preTranslate(-controlPoint1.x, -controlPoint1.y);
        matrix.postTranslate(controlPoint1.x, controlPoint1.y);
        canvas.drawBitmap(pageBitmap, matrix, shadowPaint);
        // Fills the whole clipped back region with the tint over the mirrored image.
        canvas.drawColor(color);
        shadowPaint.setColorFilter(null);

        degree = curlAngle;
        // Same rotation as the fold shadow, so this strip lines up with the fold edge.
        canvas.rotate(degree, curlStart.x, curlStart.y);
        shadowDrawable.setBounds(left, (int) curlStart.y, right, (int) (curlStart.y + diagonal));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    // ========================================================================
    // 控制相关（通过外部）
    // ========================================================================

    /** 下一页（外部调用，带动画） */
    public void scrollToNext() {
        // Animated forward turn.
        scrollToNext(true);
    }

    /** 下一页（外部调用） */
    public void scrollToNext(boolean withAnimation) {
        if (controller == null) {
            return;
        }
        // In audio mode a turn is applied at once through notifyScrollFinished, with no animation.
        if (audioMode) {
            scrollDestination = MSG_TYPE_NEXT;
            notifyScrollFinished();
            return;
        }
        if (withAnimation) {
            switch (pageTurnMode) {
                case TURN_COVER: {
                    // slipPage(−1) makes the current view the slipTarget when a next page exists,
                    // then a fling at half the maximum velocity slides it off. With no next page
                    // slipTarget stays null and handleSlipFling does nothing.
                    slipPage(-1);
                    handleSlipFling(-maxScrollVelocity / 2);
                    break;
                }
                case TURN_SWIPE: {
                    // 平移
                    controller.getCurrentView().offsetLeftAndRight(-1);
                    handleSwipeFling(-maxScrollVelocity / 2);
                    break;
                }
                case TURN_LIST:
                case TURN_ROLLING: {
                    // 上下翻页 竖向滚动
                    handleVerticalFling(-maxScrollVelocity / 3);
                    break;
                }
                case TURN_SIMULATION: {
                    // Snapshots are returned to the pool so the curl captures current content.
                    // lastTouch is replaced with a synthetic start point. A one-pixel move left
                    // then makes performSimulateMove pick the current view. The negative velocity
                    // exceeds minScrollVelocity, so handleCurlFling completes the turn with
                    // destination NEXT.
                    initSimulationBuffers();
                    recycleChildBitmaps();
                    setSimulationNextPoint(lastTouch);
                    downX = lastTouch.x;
                    downY = lastTouch.y;
                    updateCornerFlags(downX, downY);   // 强制重新计算起始点
                    float targetX = downX - 1;   // 模拟轻微移动，让引擎知道翻页方向
                    float targetY = downY - 1;   // 模拟轻微移动，让引擎知道翻页方向
                    float velocityX = -maxScrollVelocity / 2.0f; // 假速度：方向向左（翻下一页），负向
                    // A running animation is stopped first, so any turn it was carrying is applied
                    // before this one starts.
                    stopScroll();
                    performSimulateMove(targetX, targetY);
                    handleCurlFling(targetX, targetY, velocityX, 0);
                    break;
                }
                default:
                    break;
            }
        } else if (controller.hasNext()) {
            turnPage(true);
        }
    }

    /** 上一页（外部调用，带动画） */
    public void scrollToPrev() {
        scrollToPrev(true);
    }

    /** 上一页（外部调用） */
    public void scrollToPrev(boolean withAnimation) {
        if (controller == null) {
            return;
        }
        if (withAnimation) {
            switch (pageTurnMode) {
                case TURN_COVER: {
                    // slipPage(1) makes the previous view the slipTarget, shifting it so its right
                    // edge sits at lastTouch.x. On the first page it takes the current view
                    // instead. The positive velocity then slides the previous view over the
                    // current page.
                    slipPage(1);
                    handleSlipFling(maxScrollVelocity / 2);
                    break;
                }
                case TURN_SWIPE: {
                    // 平移
                    controller.getCurrentView().offsetLeftAndRight(1);
                    handleSwipeFling(maxScrollVelocity / 2);
                    break;
                }
                case TURN_LIST:
                case TURN_ROLLING: {
                    // 上下
                    handleVerticalFling(maxScrollVelocity / 3);
                    break;
                }
                // Mirror of the forward curl: the synthetic move goes one pixel right so the
                // previous view curls, and the positive velocity makes the destination PREV.
                case TURN_SIMULATION: {
                    initSimulationBuffers();
                    recycleChildBitmaps();
                    setSimulationPreviousPoint(lastTouch);
                    downX = lastTouch.x;
                    downY = lastTouch.y;
                    updateCornerFlags(downX, downY);   // 强制重新计算起始点
                    float targetX = downX + 1;   // 模拟轻微移动，让引擎知道翻页方向
                    float targetY = downY + 1;   // 模拟轻微移动，让引擎知道翻页方向
                    float velocityX = maxScrollVelocity / 2.0f; // 假速度：方向向右（翻上一页），正向
                    stopScroll();
                    performSimulateMove(targetX, targetY);
                    handleCurlFling(targetX, targetY, velocityX, 0);
                    break;
                }
                default:
                    break;
            }
        } else if (controller.hasPrev()) {
            turnPage(false);
        }
    }

    /** 垂直滚动处理 */
    public boolean scrollVertical(int dy) {
        // Negative dy moves content up toward the next page. When the next view's bottom would
        // reach the pager's bottom, the previous view is laid out below it and the page turns. For
        // example, bottom 2000, next bottom 2050 and dy −60 give 1990, which triggers the turn.
        // With no page in that direction dy becomes 0, yet the method still returns true.
        if (controller == null) return false;
        if (dy == 0) return false;

        View prev = controller.getPrevView();
        View next = controller.getNextView();
        View curent = controller.getCurrentView();

        if (dy <= 0) {
            if (controller.hasNext()) {
                int nextBottom = next.getBottom();
                int deltaBottom = nextBottom + dy;
                if (deltaBottom <= getBottom()) {
                    prev.layout(0, nextBottom, prev.getMeasuredWidth(), next.getMeasuredHeight() + nextBottom);
                    turnPage(true);
                    logDebug("skipPage" + deltaBottom);
                }
                logDebug("deltaBottom" + deltaBottom);
                logDebug("nextViewBottom" + nextBottom);
            } else {
                dy = 0;
            }
            // When the current page is blocked and the current page's top is at or above 0, this returns
            // false without moving anything.
            if (isTurnAllowed(4) && (curent.getTop() <= 0)) {
                return false;
            }
            // Moves all three children together and refreshes each page's visible rect.
            offsetChildren(dy, true);
        } else {
            // Mirror for scrolling down: when the previous view's top would reach 0, the next view
            // is laid out above it and the page turns back.
            if (controller.hasPrev()) {
                int prevTop = prev.getTop();
                int deltaTop = prevTop + dy;
                if (deltaTop >= 0) {
                    next.layout(0, prevTop - next.getMeasuredHeight(), next.getMeasuredWidth(), prevTop);
                    turnPage(false);
                    logDebug("skipPage" + deltaTop);
                }
            } else {
                dy = 0;
            }
            if (isTurnAllowed(4) && (curent.getTop() >= 0)) return false;
            offsetChildren(dy, true);
        }
        return true;
    }

    /**
     * 撤销自动阅读
     */
    public void stopAutoTurn(){
        pageTurnDriver.reset();
    }

    public boolean isAutoScrolling(){
        // True while the auto-turn driver reports it is flipping.
        return pageTurnDriver.isFlipping();
    }

    /**
     * 判断是否 touch空闲状态 （用户没有操作+滚动器已停止 = 空闲状态）
     */
    public boolean isIdle() {
        // Idle means no touch session, no latched move, no running scroller and no curl in
        // progress.
        logDebug("isIdleState: isTouchSessionReady = " + isTouchSessionReady
                +", isTouchEventMoved = " + touchEventMoved+ ", isFinished = " + scroller.isFinished()
                +", isInSimulating = " + isSimulating);
        return !isTouchSessionReady &&
                !touchEventMoved &&
                scroller.isFinished()&&!isSimulating;
    }

// ========================================================================
    // 滚动相关
    // ========================================================================

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other types makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams).
        return p instanceof PagerLayoutParams;
    }

    @Override
    public void computeScroll() {
        // Called each frame while the scroller runs. Vertical modes feed the negated per-frame
        // delta into scrollVertical, so page turns happen inside the fling. When a vertical fling
        // ends, IDLE is reported once.
        if (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING){
            if (scroller.computeScrollOffset()) {
                int dy = -scroller.consumeDeltaY();
                logDebug(" ----------------- computeScroll up down deltaY = " + dy);
                scrollVertical(dy);
                scheduleInvalidate();
            } else {
                if (isFlinging){
                    isFlinging = false;
                    setOuterScrollState(SCROLL_STATE_IDLE);
                }
            }
        } else if (pageTurnMode == TURN_SWIPE) {
            // Swipe modes move by the per-frame delta. Reaching the final x ends the animation and
            // applies the pending turn.
            if (scroller.computeScrollOffset()) {
                int deltaX = -scroller.consumeDeltaX();
                logDebug("swipe computeScrollOffset, deltaX = " + deltaX);
                scrollSwipe(deltaX);
                if (scroller.getFinalX() == scroller.getCurrX()) {
                    scroller.abortAnimation();
                    notifyScrollFinished();
                } else {
                    scheduleInvalidate();
                }
            }
        } else if (pageTurnMode == TURN_COVER) {
            if (scroller.computeScrollOffset()) {
                int deltaX = -scroller.consumeDeltaX();
                logDebug("slip computeScrollOffset, deltaX = " + deltaX);
                // Cover mode also drops slipTarget before applying the turn, so the next gesture
                // chooses a new page.
                slipPage(deltaX);
                if ((scroller.getFinalX() == scroller.getCurrX())) {
                    scroller.abortAnimation();
                    slipTarget = null;
                    notifyScrollFinished();
                } else {
                    scheduleInvalidate();
                }
            }
        } else if (pageTurnMode == TURN_SIMULATION) {
            // The curl follows absolute scroller positions, not deltas. clampSimulatePoint may
            // still pin y according to where the press started. Only x decides when the curl ends,
            // which then runs endSimulation.
            if (scroller.computeScrollOffset()) {
                int currX = scroller.getCurrX();
                int currY = scroller.getCurrY();
                clampSimulatePoint(currX, currY);
                logDebug("仿真翻页 computeScrollOffset -> currX = %s, finalX = %s," +
                        "currY = %s, finalY = %s",currX,scroller.getFinalX(),currY,scroller.getFinalY());
                if (scroller.getFinalX() == currX) {
                    endSimulation();
                    scheduleInvalidate();
                    logDebug("仿真翻页结束 mScrollDest = %s", scrollDestination);
                } else {
                    scheduleInvalidate();
                }
            }
        }

    }

    /** 停止滚动 */
    private void stopScroll() {
        // No-op when idle. Otherwise endSimulation applies any pending turn, so stopping a fling
        // mid-way still lands on the page it was heading to.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            endSimulation();
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void destroy() {
        // Detaches the pages before destroying the controller.
        removeAllViews();
        ViewUtils.destroyAll(controller);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // In curl mode the snapshots are drawn instead of the children. Marking highlights for all
        // three pages are then offset by each view's top in vertical modes, and the title bar is
        // painted last, over content scrolled beneath it.
        if (pageTurnMode == TURN_SIMULATION && isSimulating&&slipTarget != null) {
            drawCurlPage(canvas);
        } else {
            super.dispatchDraw(canvas);
        }
        drawSlipShadow(canvas);
        if (controller != null && (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING)){
            markingHelper.drawWithOffset(canvas, controller.getPrevPage(),markingPaint , controller.getPrevView().getTop());
            markingHelper.drawWithOffset(canvas, controller.getCurrentPage(), markingPaint, controller.getCurrentView().getTop());
            markingHelper.drawWithOffset(canvas, controller.getNextPage(), markingPaint, controller.getNextView().getTop());
        }
        if(pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING){
            drawTitleBar(canvas);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // In audio mode no marking or line handling happens.
        if (audioMode) {
            return super.dispatchTouchEvent(event);
        }
        // Each DOWN clears the line capture and returns snapshots to the pool. When no selection
        // is active, a line under the finger may claim the gesture. The marking helper does not
        // see that DOWN.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activeLine = null;
            recycleChildBitmaps();
            if (markingHelper.isIdle()) {
                touchScratch.set(event.getX(), event.getY());
                if (dispatchLineTouch(event,touchScratch)) {
                    return super.dispatchTouchEvent(event);
                }
            }
        }
        // Every other event reaches the marking helper before normal dispatch.
        markingHelper.dispatchTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 是否处于选择状态
     */
    public boolean isMarkingEnabled() {
        // Inverse of the marking helper's idle state.
        return !markingHelper.isIdle();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Both dimensions MATCH_PARENT. onMeasure sizes children exactly anyway.
        return new PagerLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        // Any foreign params are replaced by the defaults.
        return generateDefaultLayoutParams();
    }

    /**
     *  覆盖翻页和仿真翻页时按 下一页、当前页、上一页 的顺序绘制子 View
     * @param childCount 子视图数量
     * @param index 当前要绘制的顺序位置
     */
    @Override
    public int getChildDrawingOrder(int childCount, int index) {
        // Later drawn children sit on top, so in cover and curl modes the previous page slides in
        // over the current one, which covers the next. childIndex falls back to the slot index
        // when a page is not a child. A slot past the third uses the default order.
        if (controller == null) {
            return super.getChildDrawingOrder(childCount, index);
        }
        if (pageTurnMode == TURN_COVER || pageTurnMode == TURN_SIMULATION) {
            switch (index) {
                case 0: {
                    return childIndex(controller.getNextView(), index);
                }
                case 1: {
                    return childIndex(controller.getCurrentView(), index);
                }
                case 2: {
                    return childIndex(controller.getPrevView(), index);
                }
            }
        }
        return super.getChildDrawingOrder(childCount, index);
    }

    /**
     * 获取翻页控制器
     */
    public PageController getController() {
        // May be null before setController.
        return controller;
    }

    /**
     * 获取当前页面的翻页模式
     */
    public int getPageTurnMode() {
        return pageTurnMode;
    }

    /**
     * 是否可以恢复自动阅读
     */
    public boolean canResumeAutoTurn(){
        // Delegates to the driver's settling state. setOuterScrollState uses it to decide whether
        // to restart auto-turn on IDLE.
        return pageTurnDriver.isSettling();
    }

    /**
     * 判断当前是否停止自动翻页（外部调用）
     */
    public boolean isAutoTurnStopped(){
        // True when the driver reports idle. The detach hook uses it to decide whether to stop
        // auto-turn.
        return pageTurnDriver.isIdle();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (Iterator<Bitmap> iterator = bitmapPool.iterator(); iterator.hasNext(); ) {
            Bitmap next = iterator.next();
            BitmapUtil.recycle(next);
            iterator.remove();
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Object tag = child.getTag(R.id.reader_lib_tag_bitmap_from_view);
            if (tag instanceof Bitmap) {
                BitmapUtil.recycle((Bitmap) tag);
            }
            child.setTag(R.id.reader_lib_tag_bitmap_from_view, null);
        }
        if (!isAutoTurnStopped()){
            Logger2.info("%s, onDetachedFromWindow, 停止自动翻页", TAG);
            stopAutoTurn();
        }
    }

    // ========================================================================
    // 触摸事件处理（核心）
    // ========================================================================

    /**
     * 拦截ACTION_MOVE事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The checks run in priority order: audio mode, blocked page, active marking, line capture
        // on DOWN, a running animation, an ongoing drag, then the normal per-action handling.
        logDebug(" ----- onInterceptTouchEvent -> mScroller.isFinished = "
                + scroller.isFinished() +" ,mInnerScrollState = "
                + innerScrollState +", ev = " + ev);

        // Audio mode takes every event, so children never see touches and onTouchEvent handles
        // taps.
        if (audioMode) {
            return true;
        }
        // When the controller's current page is blocked, this view does not intercept and the children
        // receive the touches.
        if (isTurnAllowed(1)) {
            return super.onInterceptTouchEvent(ev);
        }
        if (markingHelper.isMarkingActive(ev)) {
            return true;
        }
        // A line that takes the DOWN makes this view intercept, so onTouchEvent routes the rest of
        // the gesture to activeLine.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            touchScratch.set(ev.getX(), ev.getY());
            if (dispatchLineTouch(ev, touchScratch)){
                return true;
            }
        }

        if (!scroller.isFinished()) {
            // A DOWN in a vertical mode stops the fling. touchEventMoved is latched so the lift is
            // not treated as a tap. Later events are intercepted.
            if (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING){
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN){
                    lastTouch.set(ev.getX(),ev.getY());
                    touchEventMoved = true;
                    scroller.abortAnimation();
                    return super.onInterceptTouchEvent(ev);
                }
                return true;
            }
            // A touch during a curl ends it at once and applies any pending turn, without
            // intercepting.
            if (pageTurnMode == TURN_SIMULATION){
                lastTouch.set(ev.getX(),ev.getY());
                touchEventMoved = false;
                scroller.abortAnimation();
                downX = lastTouch.x;
                downY = lastTouch.y;
                updateCornerFlags(downX, downY);   // 强制重新计算起始点
                endSimulation();
                ViewCompat.postInvalidateOnAnimation(this);
                return super.onInterceptTouchEvent(ev);
            }
            // Swipe and cover animations take the whole gesture.
            return true;
        } else if (innerScrollState == SCROLL_STATE_DRAGGING) {
            return true;
        }

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Ensures the curl buffers exist. Outside curl mode, or after the first call, it does
        // nothing.
        initSimulationBuffers();

        addVelocityMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(ev.getX(), ev.getY());
                touchEventMoved = false;
                isTouchSessionReady = true;
                // Curl mode drops any unfinished curl and picks the corner from the press point.
                if (pageTurnMode == TURN_SIMULATION){
                    scroller.abortAnimation();
                    downX = x;
                    downY = y;
                    updateCornerFlags(downX, downY);   // 强制重新计算起始点
                    endSimulation();
                }
                setInnerScrollState(scroller.isFinished() ? SCROLL_STATE_IDLE : SCROLL_STATE_DRAGGING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Blocked spots go to the ViewGroup defaults. Once handleMoveEvent starts a drag,
                // intercepting lets the child receive a cancel while this view takes the rest.
                setMoveState(ev);
                if (canStartTouchAt(x, y)){
                    return super.onInterceptTouchEvent(ev);
                }
                if (handleMoveEvent(ev)){
                    return true;
                }
                break;
            default:
                // Lifts and other actions are taken while a drag is in progress.
                if (innerScrollState == SCROLL_STATE_DRAGGING)
                    return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions depend on the current view's live offsets and the turn mode, not on the bounds
        // passed in.
        layoutPages();
    }

    /**
     * 测量三个子 View（Current/Prev/Next）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get exact sizes inside the padding, so every page is the same size and
        // layoutPages can stack them edge to edge.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int widthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                if (child.getVisibility() != GONE) {
                    child.measure(widthSpec, heightSpec);
                }
            }
        }
    }

    /**
     *  核心处理逻辑：
     *  1. 翻页过程中，消费所有事件
     *  2. 抬起时处理惯性翻页或点击，并回调
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        logDebug(" ----- onTouchEvent -> mScroller.isFinished = "+ scroller.isFinished()+
                " ,mInnerScrollState = "+ innerScrollState + ", ev = " + event);

        // In audio mode only the lift matters. handleClick sends it to the listener as a centre
        // tap.
        if (audioMode) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP){
                handleClick(new PointF(event.getX(),event.getY()));
            }
            return true;
        }

        if (isTurnAllowed(1)) {
            return super.onTouchEvent(event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        touchScratch.set(x, y);

        // Once a line has captured the gesture, it receives every event until the next DOWN.
        if (activeLine != null) {
            return dispatchLineTouch(event, touchScratch);
        }
        if (markingHelper.handleTouch(event)) {
            return true;
        }

        // 正在滚动中，消费本次手势
        if (!scroller.isFinished()) {
            lastTouch.set(event.getX(), event.getY());
            touchEventMoved = true;
            ViewCompat.postInvalidateOnAnimation(this); // 刷新界面
            return true;
        }

        // === 正常手势处理 ===
        addVelocityMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                logDebug("onTouchEvent clearFocus ");
                clearFocus();
                break;
            // Stops any animation and picks the curl corner from the press point.
            case MotionEvent.ACTION_DOWN:
                touchEventMoved = false;
                isTouchSessionReady = true;
                lastTouch.set(event.getX(), event.getY());
                scroller.abortAnimation();
                downX = x;
                downY = y;
                updateCornerFlags(downX, downY);   // 强制重新计算起始点
                break;
            case MotionEvent.ACTION_MOVE:
                setMoveState(event);
                if (canStartTouchAt(x, y)){
                    return super.onTouchEvent(event);
                }
                handleMoveEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                // No fling or settle started means a tap, routed by zone. When a turn was started,
                // the listener's onScrollFinished is called for a backward turn and onTouchDown
                // for a forward turn.
                if (!dispatchFlingOnUp(event)){
                    handleClick(new PointF(event.getX(),event.getY()));
                }else {
                    if (scrollDestination == MSG_TYPE_PREV){
                        if (gestureListener != null) {
                            gestureListener.onScrollFinished();
                        }
                    }else if (scrollDestination == MSG_TYPE_NEXT){
                        if (gestureListener != null) {
                            gestureListener.onTouchDown();
                        }
                    }
                }
                resetTouchState();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel resets the session without settling the pages.
                resetTouchState();
                break;
        }
        return true;
    }

    /**
     * Horizontal modes test x movement and vertical modes test y movement, each against touchSlop
     * from lastTouch. Cover and curl modes also return true while a slipTarget exists, so an
     * ongoing slide continues under the slop without entering the DRAGGING state.
     */
    private boolean shouldStartDrag(MotionEvent e) {
        float lastX = lastTouch.x;
        float lastY = lastTouch.y;
        if (pageTurnMode == TURN_SWIPE) {
            if (Math.abs(e.getX() - lastX) > touchSlop) {
                requestParentDisallowIntercept(true);
                setInnerScrollState(SCROLL_STATE_DRAGGING);
                return true;
            }
            return false;
        }
        if (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING) {
            if (Math.abs(e.getY() - lastY) > touchSlop) {
                requestParentDisallowIntercept(true);
                setInnerScrollState(SCROLL_STATE_DRAGGING);
                return true;
            }
            return false;
        }
        if (pageTurnMode == TURN_COVER) {

            if (Math.abs(e.getX() - lastX) > touchSlop) {
                requestParentDisallowIntercept(true);
                setInnerScrollState(SCROLL_STATE_DRAGGING);
                return true;
            }
            return slipTarget != null;
        }
        if (pageTurnMode == TURN_SIMULATION){
            if (Math.abs(e.getX() - lastX) > touchSlop) {
                requestParentDisallowIntercept(true);
                setInnerScrollState(SCROLL_STATE_DRAGGING);
                logDebug("仿真翻页 isStartToDrag if mLastMotionX = " + lastX );
                return true;
            }
            logDebug("仿真翻页 isStartToDrag else slipTarget = %s, x = %s, mLastMotionX = %s ",slipTarget,e.getX(),lastX);
            return slipTarget != null;
        }

        return false;
    }

    /**
     * 响应页面点击事件
     */
    private void onPageClick(View v) {
        // Uses the last recorded touch as the tap position.
        logDebug("当前页面被点击了");
        handleClick(lastTouch);
    }

    private void relayoutPages() {
        // forceLayout makes onLayout run even if the size is unchanged.
        forceLayout();
        requestLayout();
    }

    /**
     * The current view keeps its live offset once laid out. Equal left and right means it has
     * never been laid out, so padding is used. Neighbours are placed beside it for swipe and above
     * or below it for vertical modes. For example, current top −300 and height 2000 put the
     * previous view at −2300..−300 and the next at 1700..3700.
     */
    private void layoutPages() {
        if (PageController.isEmptyPage(controller)) {
            return;
        }
        View mCurView = controller.getCurrentView();
        View mPreView = controller.getPrevView();
        View mNextView = controller.getNextView();
        if (pageTurnMode == TURN_SWIPE) {
            int top = getPaddingTop();
            int left;
            int right;
            if (mCurView.getLeft() == mCurView.getRight()) {
                left = getPaddingLeft();
                right = left + mCurView.getMeasuredWidth();
            } else {
                left = mCurView.getLeft();
                right = mCurView.getRight();
            }
            mCurView.layout(left, top, right, top + mCurView.getMeasuredHeight());
            if (mPreView != null) {
                mPreView.layout(left - mPreView.getMeasuredWidth(), top, left, top + mPreView.getMeasuredHeight());
            }
            if (mNextView != null) {
                mNextView.layout(right, top, right + mNextView.getMeasuredWidth(), top + mNextView.getMeasuredHeight());
            }
        } else if (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING) {
            int left = getPaddingLeft();
            int top;
            int bottom;
            if (mCurView.getTop() == mCurView.getBottom()) {
                top = getPaddingTop();
                bottom = top + mCurView.getMeasuredHeight();
            } else {
                top = mCurView.getTop();
                bottom = mCurView.getBottom();
            }
            logDebug("----->onLayout paddingTop:%s", top);
            mCurView.layout(left, top, left + mCurView.getMeasuredWidth(), bottom);
            if (mPreView != null) {
                mPreView.layout(left, top - mPreView.getMeasuredHeight(), left + mPreView.getMeasuredWidth(), top);
            }
            if (mNextView != null) {
                mNextView.layout(left, bottom, left + mNextView.getMeasuredWidth(), bottom + mNextView.getMeasuredHeight());
            }
        } else if (pageTurnMode == TURN_COVER || pageTurnMode == TURN_SIMULATION) {
            int top = getPaddingTop();
            int left;
            int right;
            if (mCurView.getLeft() == mCurView.getRight()) {
                left = getPaddingLeft();
                right = left + mCurView.getMeasuredWidth();
            } else {
                left = mCurView.getLeft();
                right = mCurView.getRight();
            }
            mCurView.layout(left, top, right, top + mCurView.getMeasuredHeight());
            if (mPreView != null) {
                // During a cover slide the previous view keeps its dragged position, so a relayout
                // mid-gesture does not snap it back.
                if (outerScrollState != SCROLL_STATE_IDLE && mPreView.getLeft() != 0) {
                    mPreView.layout(mPreView.getLeft(), mPreView.getTop(),
                            mPreView.getRight(), mPreView.getBottom());
                } else {
                    mPreView.layout(left - mPreView.getMeasuredWidth(), top, left, top + mPreView.getMeasuredHeight());
                }
            }
            if (mNextView != null) {
                // In cover and curl modes the next page is stacked under the current one at the
                // padding, not beside it.
                mNextView.layout(getPaddingLeft(), top, getPaddingLeft() + mNextView.getMeasuredWidth(), top + mNextView.getMeasuredHeight());
            }
        }
    }

    /**
     * All debug logging goes through Logger2.info with this class's tag.
     */
    private void logDebug(String format, Object... args) {
        Logger2.info(TAG, format, args);
    }
    /**
     * Starts or continues a drag and applies it for the current mode. Moves toward a missing page
     * are damped to 0.3 instead of 0.9: on the first page a 100 px pull right moves only 30 px.
     * Edge callbacks fire once per touch session because isTouchSessionReady is cleared after
     * them.
     */
    private boolean handleMoveEvent(MotionEvent event) {
        if (controller == null) return false;
        if (innerScrollState == SCROLL_STATE_DRAGGING || shouldStartDrag(event)) {
            setOuterScrollState(SCROLL_STATE_DRAGGING);
            float lastX = lastTouch.x;
            float lastY = lastTouch.y;
            if (pageTurnMode == TURN_SWIPE) {
                // 平移
                float motionX = event.getX();
                // Moving right heads toward the previous page.
                boolean isSlow = isSlowdownDirection(motionX > lastX);
                float deltaX = (lastX - motionX);
                if (isSlow) {
                    deltaX *= 0.3f;
                } else {
                    deltaX *= 0.9f;
                }
                logDebug("swipe drag deltaX = " + deltaX + ", isSlowdown = " + isSlowdownDirection(motionX > lastX));
                // lastX − motionX is negated, so the pages follow the finger.
                scrollSwipe((int) -deltaX);
                lastTouch.set(event.getX(), event.getY());
                if (isSlow && firstFinalListener != null) {
                    if (!controller.hasPrev()) {
                        if (isTouchSessionReady && controller.getCurrentView().getLeft() >= 0) {
                            firstFinalListener.onFlipStart();
                            isTouchSessionReady = false;
                        }
                    } else if (!controller.hasNext()) {
                        if (isTouchSessionReady && controller.getCurrentView().getLeft() <= 0) {
                            firstFinalListener.onFlipEnd();
                            isTouchSessionReady = false;
                        }
                    }
                }
                return true;
            } else if (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING) {
                float motionY = event.getY();
                boolean isSlow = isSlowdownDirection(motionY > lastY);
                // Not negated: moving the finger down gives a positive dy, which scrollVertical
                // treats as scrolling toward the previous page.
                float deltaY = (motionY - lastY);
                if (isSlow) {
                    deltaY *= 0.3f;
                } else {
                    deltaY *= 0.9f;
                }
                logDebug(" ----------------- up down deltaY = " + deltaY + ",motionY = " + motionY + ", mLastMotionY = " + lastY);
                lastTouch.set(event.getX(), event.getY());
                // When an edge callback fires, the method returns without scrolling that move.
                if (isSlow && firstFinalListener != null) {
                    if (!controller.hasPrev()) {
                        if (isTouchSessionReady && controller.getCurrentView().getTop() >= 0) {
                            firstFinalListener.onFlipStart();
                            isTouchSessionReady = false;
                            return true;
                        }
                    } else if (!controller.hasNext()) {
                        if (isTouchSessionReady && controller.getCurrentView().getTop() <= 0) {
                            firstFinalListener.onFlipEnd();
                            isTouchSessionReady = false;
                            return true;
                        }
                    }
                }
                return scrollVertical((int) (deltaY));
            } else if (pageTurnMode == TURN_COVER) {
                // 覆盖滑动
                float motionX = event.getX();
                boolean isSlow = isSlowdownDirection(motionX > lastX);
                float deltaX = (lastX - motionX);
                if (isSlow) {
                    deltaX *= 0.3f;
                } else {
                    deltaX *= 0.9f;
                }
                logDebug("slip drag deltaX = " + deltaX + ", isSlowdown = " + isSlow + ",isTouchSessionReady=" + isTouchSessionReady);
                slipPage((int) -deltaX);
                lastTouch.set(event.getX(), event.getY());
                if (isSlow && firstFinalListener != null) {
                    if (!controller.hasPrev()) {
                        if (isTouchSessionReady && controller.getCurrentView().getLeft() >= 0) {
                            firstFinalListener.onFlipStart();
                            isTouchSessionReady = false;
                        }
                    } else if (!controller.hasNext()) {
                        // On the last page the end callback waits for the previous view's right
                        // edge to reach 0, which means no earlier page is still slid in.
                        if (isTouchSessionReady && controller.getPrevView().getRight() <= 0) {
                            firstFinalListener.onFlipEnd();
                            isTouchSessionReady = false;
                        }
                    }
                }
                return true;
            } else if (pageTurnMode == TURN_SIMULATION) {
                // lastX was read before performSimulateMove updated lastTouch. The start callback
                // fires on a move right with no previous page and no curl running. The end
                // callback fires on a move left with no next page and no curl.
                performSimulateMove(event.getX(), event.getY());
                if (firstFinalListener != null) {
                    if (event.getX() <= lastX || controller.hasPrev() || isSimulating) {
                        if (event.getX() < lastX && !controller.hasNext() && !isSimulating) {
                            if (isTouchSessionReady) {
                                firstFinalListener.onFlipEnd();
                                isTouchSessionReady = false;
                            }
                        }
                    } else if (isTouchSessionReady) {
                        firstFinalListener.onFlipStart();
                        isTouchSessionReady = false;
                    }
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Vertical offsets also refresh each page's visible rect. Horizontal offsets only move the
     * views.
     */
    private void offsetChildren(int dy, boolean add) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                if (add) {
                    child.offsetTopAndBottom(dy);
                    refreshPageView(child);
                } else {
                    child.offsetLeftAndRight(dy);
                }
            }
        }
    }
    /**
     * Pixels per second, capped at maxScrollVelocity. Returns 0 when no gesture has been tracked.
     */
    private float getYVelocity() {
        if (velocityTracker == null) {
            return 0;
        }
        velocityTracker.computeCurrentVelocity(1000, maxScrollVelocity);
        return velocityTracker.getYVelocity();
    }

    private float getXVelocity() {
        if (velocityTracker == null) {
            return 0;
        }
        velocityTracker.computeCurrentVelocity(1000, maxScrollVelocity);
        return velocityTracker.getXVelocity();
    }

    /**
     * A moved gesture is ignored, and clearing a pending marking uses up the tap. Vertical modes
     * split the height into quarters: top → onTouchMove, middle half → onTouchCancel, bottom →
     * onTouchUp. A point exactly on a boundary matches none. Other modes use thirds of the width:
     * with 1080 px, x 0–359 is left and 360–719 is middle.
     */
    private void handleClick(PointF point) {
        if (gestureListener == null) return;
        if (touchEventMoved) {
            logDebug("手势已发生移动，忽略本次点击");
            return;
        }
        if (markingHelper.clearPending()){
            return;
        }
        TouchState touchState = new TouchState(this);
        touchState.setPoint(point);
        if (audioMode) {
            gestureListener.onTouchCancel(touchState);
            return;
        }
        // 按点击区域分发
        if (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING) {

            float top = (float) getMeasuredHeight() / 4;
            if (top < point.y && point.y < top * 3) {
                gestureListener.onTouchCancel(touchState);
            } else if (point.y < top) {
                gestureListener.onTouchMove(touchState);
            } else if (point.y > top * 3) {
                gestureListener.onTouchUp(touchState);
            }
        } else {
            float left = (float) getMeasuredWidth() / 3;
            if (point.x < left) {
                gestureListener.onTouchMove(touchState);
            } else if (point.x < left * 2) {
                // The middle-zone point is stored as this view's tag before the listener runs.
                setTag(point);
                gestureListener.onTouchCancel(touchState);
            } else {
                gestureListener.onTouchUp(touchState);
            }
        }
    }

    // 仿真翻页：实时更新翻页位置（手指拖动时调用）
    private void performSimulateMove(float motionX, float motionY) {
        // The first move with a direction picks the page: right curls the previous view if there
        // is one, left curls the current view if a next page exists. An unchanged x picks nothing.
        // Without a target, lastTouch still updates but nothing curls.
        logDebug("仿真翻页 performSimulateMoveTurning mLastMotionX = %s, currentX = %s, slipTarget = %s",lastTouch.x,motionX,slipTarget);
        if (slipTarget == null) {
            if (motionX > lastTouch.x) {

                if (controller.hasPrev()) {
                    slipTarget = controller.getPrevView();
                    abortScrollIfBusy();
                    logDebug("仿真翻页 向右滑动 mLastMotionX = %s, currentX = %s", lastTouch.x, motionX);
                }
            } else if (motionX < lastTouch.x) {
                if (controller.hasNext()) {
                    slipTarget = controller.getCurrentView();
                    abortScrollIfBusy();
                    logDebug("仿真翻页 向左滑动 mLastMotionX = %s, currentX = %s", lastTouch.x, motionX);
                }
            }
        }

        lastTouch.set(motionX, motionY);
        if(slipTarget!=null){
            isSimulating = true;
            clampSimulatePoint(motionX, motionY);
            invalidate();
        }
    }

    /** 更新仿真翻页的触摸点，按按下位置修正纵坐标 */
    private void clampSimulatePoint(float x, float y) {
        touchX = x;
        touchY = y;
        // A press in the middle third, or any curl of the previous view, pins y to the bottom
        // edge. A press between one third and one half on the current view then re-pins it to 1.
        // For example, height 1800: downY 700 ends at y = 1, and downY 1000 ends at y = 1800.
        if ((downY > viewHeight / 3.0f && downY < (viewHeight * 2.0f / 3.0f)) || slipTarget != controller.getCurrentView()) {
            touchY = viewHeight;
        }
        if (downY > viewHeight / 3.0f && downY < viewHeight / 2.0f && slipTarget == controller.getCurrentView()) {
            touchY = 1.0f;
        }
    }

    /**
     * Outside a touch session, which is the usual state since each lift resets it, the start is
     * 90% of the width and 60% of the height. During a session a press in the top third moves to
     * near the top-right. A press in the bottom third moves to two thirds across, near the bottom.
     * The middle third keeps the press point.
     */
    private void setSimulationNextPoint(PointF point) {
        if (!isTouchSessionReady) {
            point.x = getMeasuredWidth() * 0.9f;
            point.y = getMeasuredHeight() * 0.6f;
            logDebug("next touch point 没有初始化, fixPoint = %s", point);
        } else if (point.y < getMeasuredHeight() / 3.0f) {
            point.x = getMeasuredWidth() * 0.9f;
            point.y = touchSlop * 3;
        } else if (point.y > getMeasuredHeight() * 2 / 3.0f) {
            point.x = getMeasuredWidth() * 2 / 3.0f;
            point.y = getMeasuredHeight() - touchSlop * 3;
        }
    }

    /**
     * Outside a touch session the start is at the left edge, at mid height.
     */
    private void setSimulationPreviousPoint(PointF point) {
        if (!isTouchSessionReady) {
            logDebug("previous touch point 没有初始化");
            point.x = touchSlop * 3;
            point.y = getMeasuredHeight() / 2.0f;
        }
    }

    /**
     * Only a DOWN can capture a line. The line that handles it becomes activeLine, and later
     * events go to it together with the page view under the point. A non-DOWN with no capture
     * returns false.
     */
    private boolean dispatchLineTouch(MotionEvent event, PointF point) {
        if (activeLine != null && event.getAction() != MotionEvent.ACTION_DOWN) {
            View childAt = viewAt(point);
            return activeLine.dispatchTouchEvent(childAt, event, point);
        }
        // A DOWN already taken by a line is not sent to it again.
        if (activeLine != null) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // In vertical modes pageAt also converts the point's y into the hit page's own coordinates
        // before the line rectangles are tested.
        AbsLine target = findLineAt(point);
        boolean handled = target != null && target.dispatchTouchEvent(getCurrentPageView(), event, point);
        if (handled) {
            activeLine = target;
        }
        return handled;
    }

    /**
     * Settles the gesture for the current mode from the tracker velocities. Returns true when an
     * animation was started.
     */
    private boolean dispatchFlingOnUp(MotionEvent upEvent) {
        if (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING) {
            return handleVerticalFling((int) getYVelocity());
        } else if (pageTurnMode == TURN_SWIPE) {
            return handleSwipeFling((int) getXVelocity());
        } else if (pageTurnMode == TURN_COVER) {
            return handleSlipFling((int) getXVelocity());
        } else if (pageTurnMode == TURN_SIMULATION) {
            return handleCurlFling(upEvent.getX(),upEvent.getY(), getXVelocity(), getYVelocity());
        }
        return false;
    }

    /**
     * True when heading toward a page that does not exist. With no controller it is always true,
     * so every move is damped.
     */
    private boolean isSlowdownDirection(boolean swipe) {
        if (controller == null) {
            return true;
        }
        return swipe ? !controller.hasPrev() : !controller.hasNext();
    }
    /** 覆盖翻页的滑动处理 */
    private void slipPage(int dx) {
        // The first call picks the target. A positive dx picks the previous view, or the current
        // one on the first page. Otherwise it picks the current view if a next page exists. The
        // previous view starts at −width..0, so shifting it by lastTouch.x puts its right edge
        // under the finger.
        if (pageTurnMode != TURN_COVER) return;
        // 判断是覆盖底页/顶页
        if (slipTarget == null) {
            if (dx > 0) {
                if (controller.hasPrev()) {
                    slipTarget = controller.getPrevView();
                    slipTarget.offsetLeftAndRight((int) lastTouch.x);
                } else { // 第一页特殊处理，点击有效范围为全区
                    slipTarget = controller.getCurrentView();
                }
            } else {
                if (controller.hasNext()) {
                    slipTarget = controller.getCurrentView();
                }
            }
        }
        if (slipTarget != null) {
            // The current view cannot move right past the pager: with width 1080, right edge 1080
            // and dx +50, the offset becomes 0. The next view is kept at left 0 underneath.
            if (slipTarget == controller.getCurrentView()) {
                int offset = slipTarget.getRight() + dx > getMeasuredWidth()
                        ? getMeasuredWidth() - slipTarget.getRight() : dx;
                slipTarget.offsetLeftAndRight(offset);
                View view = controller.getNextView();
                view.offsetLeftAndRight(-view.getLeft());
            } else {
                slipTarget.offsetLeftAndRight(dx);
            }
            invalidate();
            logDebug("覆盖翻页 ——> slipTarget = %s", slipTarget);
        }
    }

    private void scrollSwipe(int deltaX) {
        // Only swipe mode moves horizontally here. Zero or a missing controller does nothing.
        if (controller == null) return;
        if (deltaX == 0) return;
        if (pageTurnMode == TURN_SWIPE) {
            offsetChildren(deltaX, false);
        }
    }

    private boolean isVerticalTurn() {
        return pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING;
    }

    /**
     * Maps a page view to its child index, or returns the slot index when it is not a child.
     */
    private int childIndex(View view, int defaultOrder) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == view) {
                return i;
            }
        }
        return defaultOrder;
    }

    // 获取当前显示的 SinglePageView
    private SinglePageView getCurrentPageView() {
        // Looks up the page content view inside the current page container.
        return controller.getCurrentView().findViewById(R.id.reader_lib_pageview);
    }

    // 查找触点位置的行
    private AbsLine findLineAt(PointF touchPoint) {
        if (controller == null) {
            return null;
        }
        PageData page = pageAt(touchPoint);
        if (page != null) {
            for (AbsLine line : page.getLineList()) {
                if (line.getRectF().contains(touchPoint.x, touchPoint.y)) {
                    return line;
                }
            }
        }
        return null;
    }

    // 获取触点位置的页面
    private PageData pageAt(PointF touchPoint) {
        // Outside vertical modes only the current page is visible.
        if (!isVerticalTurn()) {
            return controller.getCurrentPage();
        }
        if (isPointInView(controller.getCurrentView(), touchPoint)) {
            return controller.getCurrentPage();
        }
        if (isPointInView(controller.getNextView(), touchPoint)) {
            return controller.getNextPage();
        }
        if (isPointInView(controller.getPrevView(), touchPoint)) {
            return controller.getPrevPage();
        }
        return null;
    }

    // 获取触点位置的视图
    private View viewAt(PointF touchPoint) {
        if (!isVerticalTurn()) {
            return controller.getCurrentView();
        }
        if (isPointInView(controller.getCurrentView(), touchPoint)) {
            return controller.getCurrentView();
        }
        if (isPointInView(controller.getNextView(), touchPoint)) {
            return controller.getNextView();
        }
        if (isPointInView(controller.getPrevView(), touchPoint)) {
            return controller.getPrevView();
        }
        return null;
    }

    /** 是否在View中，是则把坐标转换为View内的纵坐标 */
    public boolean isPointInView(View v, PointF point) {
        v.getGlobalVisibleRect(visibleRect);
        if (visibleRect.contains((int) point.x, (int) point.y)) {
            point.y -= v.getTop();
            return true;
        }
        return false;
    }

    /**
     * 处理仿真翻页抬起后的惯性翻页
     * @param x 抬起点横坐标
     * @param y 抬起点纵坐标
     * @param velocityX 横向速度
     * @param velocityY 纵向速度
     * @return 是否开始滚动
     */
    private boolean handleCurlFling(float x,float y,float velocityX, float velocityY) {
        // Direction comes from the X velocity sign when either axis beats minScrollVelocity,
        // otherwise from the release half. destX works as a flag: 1 springs the curl back, 0
        // completes it and sets scrollDestination. Over 800 ms the touch point moves to the
        // matching edge. For example, width 1080, curling the current view from a right corner and
        // released at x 400: completing gives dx −1480, ending at −1080. computeScroll then runs
        // endSimulation.
        if (controller == null || slipTarget == null) return false;
        abortScrollIfBusy();

        int destX = 0;

        if (Math.abs(velocityX) > minScrollVelocity || Math.abs(velocityY) > minScrollVelocity) {
            if (velocityX > 0) {
                // 向右滑 → 上一页
                destX = (slipTarget == controller.getCurrentView()) ? 1 : 0;
                if(slipTarget != controller.getCurrentView())
                    scrollDestination =MSG_TYPE_PREV;
            } else {
                // 向左滑 → 下一页
                destX = (slipTarget == controller.getCurrentView()) ? 0 : 1;
                if(slipTarget == controller.getCurrentView())
                    scrollDestination = MSG_TYPE_NEXT;
            }
        } else {
            // 判断点击位置
            if (x > getMeasuredWidth() / 2.0f) {
                // 右侧区域
                destX = (slipTarget == controller.getCurrentView()) ? 1 : 0;
                if (slipTarget != controller.getCurrentView())
                    scrollDestination = MSG_TYPE_PREV;
            } else {
                // 左侧区域
                destX = (slipTarget == controller.getCurrentView()) ? 0 : 1;
                if (slipTarget == controller.getCurrentView())
                    scrollDestination = MSG_TYPE_NEXT;
            }
        }

        touchX = x;
        touchY = y;
        int dx, dy;
        if (destX != 0) {
            if (cornerX > 0 && slipTarget == controller.getCurrentView())
                dx = (int) (viewWidth - touchX);
            else
                dx = -(int) (touchX);

            if (slipTarget != controller.getCurrentView())
                dx = (int) (-viewWidth + touchX);

            if (cornerY > 0)
                dy = (int) (viewHeight - touchY);
            else
                dy = -(int) (touchY); // 向上边靠拢
        } else {
            if (cornerX > 0 && slipTarget == controller.getCurrentView())
                dx = -(int) (viewWidth + touchX);
            else
                dx = (int) (viewWidth - touchX + viewWidth);
            if (cornerY > 0)
                dy = (int) (viewHeight - touchY);
            else
                dy = (int) (1 - touchY); // 向下边靠拢
        }

        startTimedScroll((int) touchX, (int) touchY, dx, dy, 800);
        scheduleInvalidate();
        return true;
    }

    private void startTimedScroll(int startX, int startY, int dx, int dy, int duration) {
        // Duration is in milliseconds. The outer state becomes SETTLING at once.
        scroller.startScroll(startX, startY, dx, dy, duration);
        setOuterScrollState(SCROLL_STATE_SETTLING);
    }
// ========================================================================
    // 辅助方法
    // ========================================================================

    /** 覆盖翻页抬起后的处理 */
    private boolean handleSlipFling(int velocityX) {
        // A fast right fling moves the target until its right edge meets the pager edge, returning
        // the current view or covering it with the previous one (PREV). A fast left fling slides
        // the previous view off, or the current view 30 px past the left so its 30 px shadow ends
        // at 0 (NEXT). A slow lift decides by the right edge: width 1080 and previous right at 700
        // give destX 380 and PREV. A zero slow move drops slipTarget and returns false.
        if (controller == null) return false;
        if (slipTarget == null) return false;
        // 快速滑动
        if (Math.abs(velocityX) > minScrollVelocity) {
            int destX;
            if (velocityX > 0) {
                if (slipTarget == controller.getCurrentView()) {
                    destX = getMeasuredWidth() - slipTarget.getRight();
                } else {
                    destX = getMeasuredWidth() - slipTarget.getRight();
                    scrollDestination = MSG_TYPE_PREV;
                }
            } else {
                if (slipTarget != controller.getCurrentView()) {
                    destX = -slipTarget.getRight();
                } else {
                    // NOTICE 如果没有下一页，不进行手势
                    if (controller.hasNext()) {
                        destX = -slipTarget.getRight() - 30;
                        scrollDestination = MSG_TYPE_NEXT;
                    } else {
                        destX = 0;
                    }
                }
            }
            // The scroller starts at 0 and computeScroll consumes deltas, so destX is a relative
            // distance.
            startHorizontalScroll(0, 0, destX, 0);
            scheduleInvalidate();
            return true;
        } else {
            int destX = 0;
            // 判断是否超过一半，向左还是向右
            if (Math.abs(slipTarget.getRight()) > getMeasuredWidth() / 2) {
                if (slipTarget != controller.getCurrentView()) {
                    destX = getMeasuredWidth() - slipTarget.getRight();
                    scrollDestination = MSG_TYPE_PREV;
                } else {
                    destX = getMeasuredWidth() - slipTarget.getRight();
                }
            } else {
                if (slipTarget != controller.getCurrentView()) {
                    destX = -slipTarget.getRight();
                } else {
                    // NOTICE 如果没有下一页，不进行手势
                    if (controller.hasNext()) {
                        destX = -controller.getCurrentView().getRight() - 30;
                        scrollDestination = MSG_TYPE_NEXT;
                    } else {
                        destX = getMeasuredWidth() - controller.getCurrentView().getRight();
                    }
                }
            }
            if (destX != 0) {
                startHorizontalScroll(0, 0, destX, 0);
                scheduleInvalidate();
                return true;
            } else {
                slipTarget = null;
                return false;
            }
        }
    }

    /**
     * curDx is the current view's offset. At 0 there is nothing to settle. A fast fling moves the
     * neighbour in the fling direction to left 0, or springs back when none exists. A slow lift
     * turns only past half the width: width 1080 and curDx −600 give destX −current right and
     * NEXT. Otherwise the page returns by −curDx.
     */
    private boolean handleSwipeFling(int velocityX) {
        if (controller == null)
            return false;
        int curDx = controller.getCurrentView().getLeft();
        if (curDx == 0)
            return false;
        int destX;
        if (Math.abs(velocityX) > minScrollVelocity) {
            if (velocityX > 0) {
                if (controller.hasPrev()) {
                    destX = -controller.getPrevView().getLeft();
                    scrollDestination = MSG_TYPE_PREV;
                } else {
                    destX = -curDx;
                }
            } else {
                if (controller.hasNext()) {
                    destX = -controller.getNextView().getLeft();
                    scrollDestination = MSG_TYPE_NEXT;
                } else {
                    destX = -curDx;
                }
            }
            startHorizontalScroll(0, 0, destX, 0);
            scheduleInvalidate();
            return true;
        }
        // 判断是前一页还是后一页
        destX = -curDx;
        int mid = getMeasuredWidth() / 2;
        if (Math.abs(curDx) > mid) {
            // 翻到上一页或者下一页
            if (curDx > 0) {
                if (controller.hasPrev()) {
                    destX = -controller.getPrevView().getLeft();
                    scrollDestination = MSG_TYPE_PREV;
                } else {
                    destX = -curDx;
                }
            } else {
                if (controller.hasNext()) {
                    destX = -controller.getCurrentView().getRight();
                    scrollDestination = MSG_TYPE_NEXT;
                } else {
                    destX = -curDx;
                }
            }
        }
        if (destX == 0) {
            return false;
        }
        startHorizontalScroll(0, 0, destX, 0);
        scheduleInvalidate();
        return true;
    }
    /**
     * Uses the scroller's default duration and marks the outer state SETTLING.
     */
    private void startHorizontalScroll(int startX, int startY, int dx, int dy) {
        scroller.startScroll(startX, startY, dx, dy);
        setOuterScrollState(SCROLL_STATE_SETTLING);
    }

    // 响应滑动事件，快速滚动到特定位置
    private boolean handleVerticalFling(int velocityY) {
        // Too slow or no controller: the drag simply ends and IDLE is reported.
        if (controller == null || Math.abs(velocityY) < minScrollVelocity) {
            setOuterScrollState(SCROLL_STATE_IDLE);
            return false;
        }
        // The fling starts at the end of the range that leaves room to travel in the velocity's
        // direction. The velocity is reduced to 70%.
        int endY = (velocityY < 0) ? Integer.MAX_VALUE : 0;
        isFlinging = true;
        setOuterScrollState(SCROLL_STATE_SETTLING);
        scroller.fling(0, endY, 0, (int) (velocityY * 0.7f), 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        scheduleInvalidate();
        return true;
    }

    /**
     * Redraw requests go through InvalidateUtils.
     */
    private void scheduleInvalidate() {
        InvalidateUtils.invalidateView(this);
    }

    /** 根据移动距离记录手指是否已移动 */
    private void setMoveState(MotionEvent event) {
        // Latched for the rest of the gesture: once either axis passes touchSlop, for example 25
        // px with a slop of 24, it stays true until resetTouchState.
        if (!touchEventMoved) {
            float dx = Math.abs(event.getX() - lastTouch.x);
            float dy = Math.abs(event.getY() - lastTouch.y);
            touchEventMoved = dx > touchSlop || dy > touchSlop;
        }
    }

    /** 设置内部拖动状态 */
    private void setInnerScrollState(int state) {
        // Changes only the field. Nothing is notified.
        if (innerScrollState != state) {
            innerScrollState = state;
        }
    }

    /** 设置滚动状态（idle/dragging/settling） */
    private void setOuterScrollState(int scrollState) {

        // Only real changes are reported. Returning to IDLE restarts auto-turn when the driver is
        // settling, and starting a user drag pauses auto-turn while it runs.
        if (outerScrollState != scrollState) {
            outerScrollState = scrollState;
            // 通知外部监听器状态变化
            if (scrollStateListener != null)
                scrollStateListener.onScrollStateChanged(scrollState);
            // 滚动停止时恢复自动翻页，拖动时暂停自动翻页
            if (scrollState == SCROLL_STATE_IDLE && canResumeAutoTurn()) {
                Logger2.debug("检测到SCROLL_STATE_IDLE，恢复自动翻页");
                resumeAutoTurn();
            } else if (scrollState == SCROLL_STATE_DRAGGING && isAutoScrolling()) {
                Logger2.debug("检测到SCROLL_STATE_DRAGGING，暂停自动翻页");
                pauseAutoTurn();
            }
        }
    }
    // === 回到原位 ===
    private void resetTouchState() {
        // Ends the touch session: drops the velocity data, clears the session and move flags, and
        // lets the parent intercept again.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        isTouchSessionReady = false;
        touchEventMoved = false;
        setInnerScrollState(SCROLL_STATE_IDLE); // 重置内部状态
        requestParentDisallowIntercept(false);  // 允许父容器拦截
    }

    /**
     * Allows or blocks the parent's interception, so a confirmed drag is not taken by a scrolling
     * parent.
     */
    private void requestParentDisallowIntercept(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /** 更新、刷新页面 */
    private void refreshPageView(View view) {
        // Vertical offsets change which part of a page is on screen, so ReaderPageView recomputes
        // its visible rect.
        if (view instanceof ReaderPageView) {
            ((ReaderPageView) view).updateVisibleRect();
        }
    }
// ========================================================================
    // 事件处理
    // ========================================================================

    /**
     * 重置所有子 View 位置到初始状态
     */
    private void resetChildren() {
        // Adopts the controller's three pages, resets the current view's offset on the mode's
        // axis, drops controller caches and lays out again. Without a controller every child is
        // removed.
        if (controller != null) {
            View mCurView = controller.getCurrentView();
            addChildIfNeeded(controller.getPrevView());
            addChildIfNeeded(mCurView);
            addChildIfNeeded(controller.getNextView());
            if (pageTurnMode == TURN_LIST || pageTurnMode == TURN_ROLLING) {
                mCurView.offsetTopAndBottom(-mCurView.getTop());
            } else {
                mCurView.offsetLeftAndRight(-mCurView.getLeft());
            }
            abortScrolling();
            setChildrenDrawingCacheEnabled(false);
            controller.releaseCache();
            layoutPages();
            // addViewInLayout does not request a layout itself, so one is requested here unless
            // already pending.
            if (!isLayoutRequested()) {
                requestLayout();
            }
        } else {
            removeAllViews();
        }
        setInnerScrollState(SCROLL_STATE_IDLE);
    }

    /** 中止滚动动画 */
    private void abortScrolling() {
        // On a blocked page any running animation is stopped.
        if (isTurnAllowed(1)) {
            scroller.abortAnimation();
            return;
        }
        if (pageTurnMode == TURN_SWIPE && scroller.getStartY() != 0 && scroller.getFinalY() != scroller.getStartY()
                && isTurnAllowed(scroller.getFinalY() < scroller.getStartY() ? 3 : 2)) {
            scroller.abortAnimation();
        }
    }

    /**
     * Clears any selection in progress.
     */
    public void cancelMarking() {
        Logger2.info("MarkingHelper","业务取消选中状态");
        markingHelper.reset();
    }

    /** 恢复自动翻页 */
    public void resumeAutoTurn(){
        // Starts the driver only when the frame provider reports a transient page turn mode.
        // Otherwise it logs the mode and does nothing.
        if (controller != null && controller.context != null) {
            if (controller.context.getFrameProvider().isTransientPageTurnMode()){
                pageTurnDriver.start();
            }else {
                Logger2.debug("当前翻页模式为 %d，忽略自动翻页",controller.context.getFrameProvider().getPageTurnMode());
            }
        }
    }

    /** 暂停自动阅读 */
    public void pauseAutoTurn() {
        // Stops the driver. setOuterScrollState calls this when a user drag begins during
        // auto-turn.
        pageTurnDriver.stop();
    }

    /**
     * Moves the view from any previous parent, gives it the page click listener and appends it
     * without triggering a layout pass. Views already in this pager or null are skipped.
     */
    private void addChildIfNeeded(View v) {
        if (v == null || v.getParent() == this) {
            return;
        }
        v.setOnClickListener(childClickListener);
        if (v.getParent() != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            parent.removeView(v);
        }
        addViewInLayout(v, -1, generateDefaultLayoutParams());
    }

    /** 增加速度追踪器 */
    private void addVelocityMovement(MotionEvent event) {
        // Feeds every processed event of the gesture into the tracker, creating it on first use.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 设置选择监听器
     * @param selectLisener MarkingListener
     */
    public void setSelectionListener(MarkingHelper.MarkingListener selectLisener) {
        // Passes the listener to the marking helper.
        markingHelper.setListener(selectLisener);
    }

    public void setFirstFinalListener(FlipListener firstFinalListener) {
        // Receives onFlipStart and onFlipEnd when a drag pushes past the first or last page.
        this.firstFinalListener = firstFinalListener;
    }

    // ========================================================================
    // 选词支持
    // ========================================================================

    /**
     * 启用或停止选择文字
     * @param enable boolean
     */
    public void setEnableMarking(boolean enable) {
        // Forwards to the marking helper.
        markingHelper.setEnableMarking(enable);
    }

    public void setMarkingConfig(MarkingHelper.MarkingStyle colorProvider) {
        // Forwards the marking style to the helper.
        markingHelper.setStyle(colorProvider);
    }

    /**
     * 把view上的缓存图片放回缓存池
     */
    private void recycleChildBitmaps() {
        // Returns each page's cached snapshot to the pool (push and poll both use the head) and
        // clears the tag, so the next curl captures current content.
        int childCount = getChildCount();
        for (int ii = 0; ii < childCount; ii++) {
            View child = getChildAt(ii);
            Object cacheBitmap = child.getTag(R.id.reader_lib_tag_bitmap_from_view);
            if (cacheBitmap instanceof Bitmap) {
                bitmapPool.push((Bitmap) cacheBitmap);
            }
            child.setTag(R.id.reader_lib_tag_bitmap_from_view, null);
        }
    }

    /**
     * Runs only once, in curl mode, keyed on shadowPaint being null. The size is taken from the
     * current measurement, so it is 0 if called before measuring.
     */
    private void initSimulationBuffers() {
        if (pageTurnMode == TURN_SIMULATION && shadowPaint == null) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            curlPath = new Path();
            pathBuffer = new Path();
            diagonal = (float) Math.hypot(viewWidth, viewHeight);
            shadowPaint = new Paint();
            shadowPaint.setStyle(Paint.Style.FILL);
            initShadowDrawables();
            ColorMatrix cMatrix = new ColorMatrix();
            // Identity color matrix: colors pass through unchanged.
            cMatrix.set(new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 });
            colorFilter = new ColorMatrixColorFilter(cMatrix);
            matrix = new Matrix();
            touchX = 0.01f;
            touchY = 0.01f;
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.setBackgroundColor(color);
            }
        }
    }

    /** 页面设置 */
    public void setController(PageController controller) {
        // Setting the same controller is a no-op. A new one supplies the header metrics, replaces
        // the child pages and is handed to the auto-turn driver. The marking helper is given the
        // new value even when it is null.
        if (this.controller != controller) {
            this.controller = controller;
            if (controller != null) {
                headerHeight = controller.context.getFrameProvider().getVerticalPadding();
                headerPaddingTop = controller.context.getFrameProvider().getTopInset();
            }
            resetChildren();
            if (controller != null) {
                pageTurnDriver.setController(controller);
            }
            markingHelper.listenCacheRemoval(controller);
        }
    }

    public void setAudioReadMode(boolean mAudioReadMode) {
        // Audio mode always uses cover turning. Turning it off reads the mode from the
        // controller's context, so a controller must be set.
        this.audioMode = mAudioReadMode;
        if (mAudioReadMode){
            pageTurnMode = TURN_COVER;
        }else {
            pageTurnMode = controller.context.getFrameProvider().getPageTurnMode();
        }
        setPageTurnMode(pageTurnMode);
    }

    /**
     * 设置滚动状态变化监听器
     */
    public void setOnScrollListener(ScrollStateListener scrollListener) {
        scrollStateListener = scrollListener;
    }

    /**
     * 设置点击监听器
     */
    public void setPagerGestureListener(TouchListener listener) {

        gestureListener = listener;
    }

    /**
     * 停止当前页面的滚动动画
     */
    public void abortScroll(){
        stopScroll();
    }

    /** 自动阅读监听 */
    public void setAutoChangedListener(AutoChangedListener autoChangedListener) {
        this.autoChangedListener = autoChangedListener;
    }

    public void setSpeedGear(int gear){
        pageTurnDriver.setTargetState(gear);
    }

    /**
     * 设置翻页模式
     * @param pageTurnMode 翻页模式
     */
    public void setPageTurnMode(int pageTurnMode) {
        // Drops any slide in progress and forces every page to measure and lay out again. The
        // pager relayout is posted, so it runs after the current pass.
        this.pageTurnMode = pageTurnMode;
        slipTarget = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.forceLayout();
            if (child instanceof ReaderPageView) {
                ((ReaderPageView) child).calculateLayout();
            }
        }
        post(this::relayoutPages);
    }

    /**
     * 设置最大标题宽度
     */
    public void setMaxTitleWidth(int maxContentWidth) {
        // Overrides the 200 dp default used when truncating the title.
        maxTitleWidth = maxContentWidth;
    }

    /**
     * Default params fill the pager in both dimensions. The XML constructor keeps inflated
     * attributes.
     */
    static class PagerLayoutParams extends LayoutParams {
        PagerLayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }
        PagerLayoutParams(Context con, AttributeSet attributeS) {
            super(con, attributeS);
        }
    }

    /** 滚动接口 */
    public interface ScrollStateListener {
        /**
         * Receives 0 for idle, 1 for dragging and 2 for settling.
         */
        void onScrollStateChanged(int scrollState);
    }
}
