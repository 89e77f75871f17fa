/*
 * Reading view that draws pages through an interchangeable page-turn animation and routes touches
 * between that animation, a content controller and an outside TouchListener. The animation is
 * built in setPageMode only once onSizeChanged has supplied a non-zero size, and the controller
 * comes from initController, which must run before the first size change because onSizeChanged
 * calls the controller without a null check. A tap that stays within the touch slop is tested
 * against links, edge strips, purchase and other controller areas and the centre menu rectangle
 * before it can reach the animation, while drags go to the animation directly.
 */
package com.zentadex.quatetix.widget.readview.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zentadex.quatetix.model.setting.ReadSettingManager;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.FastClickUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.readview.animation.PageAnimation;
import com.zentadex.quatetix.widget.readview.animation.ScrollPageAnimation;
import com.zentadex.quatetix.widget.readview.animation.SimulationPageAnimation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 阅读翻页视图，将触摸事件分发给翻页动画和内容控制器。
 */
public class PageView extends View {

    // Log的Tag
    private static final String TAG = "BookPageWidget";

    /**
     * False until onSizeChanged runs, and refreshed from the listener on every ACTION_DOWN.
     */
    protected boolean touchEnabled;
    protected boolean isLongPressed;
    // 开启LongPress唯一Timer
    protected Timer longPressTimer;
    /**
     * Delay in milliseconds before a held finger counts as a long press.
     */
    protected static final int LONG_PRESS_DELAY = 1000;

    private Context context;

    // 是否移动了
    private boolean isMoved = false;
    // 是否朗读
    private boolean isAudioRead = false;
    // 监听器
    private TouchListener touchListener;
    // 内容控制器
    private PageController pageController;
    // 背景颜色
    private int bgColor = 0xFFFFFFFF;

    /**
     * Zero until the first size change; setPageMode uses a zero here to defer building the
     * animation.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    // 起始点的x,y坐标
    private int startX = 0;
    private int startY = 0;

    // 不同翻页效果的模式
    private PageMode pageMode = PageMode.SIMULATION;

    // 视图是否初始化
    protected boolean initialized = false;

    // 中心矩形，单击后显示Menu的矩形
    private RectF centerRect = null;

    // 页面翻页效果动画的抽象类，所以具体的动画效果都必须集成该类，并实现其抽象方法
    private PageAnimation mPageAnim;

    // 动画监听类
    private PageAnimation.AnimationListener animationListener = new com.zentadex.quatetix.widget.readview.animation.PageAnimation
            .AnimationListener() {

        @Override
        public boolean checkPrePage() {
            return PageView.this.checkPrePage();
        }

        @Override
        public boolean checkNextPage() {
            return PageView.this.checkNextPage();
        }

        // Tells the touch listener first and the controller second, so a listener must be set
        // before any turn can finish.
        @Override
        public void onAnimationEnd() {
            PageView.this.touchListener.onPageTurned();
            pageController.onPageChanged();
        }
    };


    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 尺寸确定后创建翻页动画并设置内容控制器的显示区域
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizes are stored before setPageMode, because setPageMode returns without building an
        // animation while either size is still zero.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // 进行初始化
        touchEnabled = true;
        setPageMode(pageMode);
        // 初始化事件处理器
        pageController.setViewSize(w, h);
        initialized = true;
    }

    /**
     * 设置翻页动效模式
     *
     * @param pageMode
     */
    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
        // A mode set before layout is only remembered here; onSizeChanged calls this again with
        // the real size and builds the animation then.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // Each call replaces the current animation with a fresh one, and any mode the switch does
        // not list falls back to the simulation effect.
        switch (this.pageMode) {
            case SIMULATION:
                mPageAnim = new SimulationPageAnimation(viewWidth, viewHeight, this, animationListener);
                break;
            case COVER:
                mPageAnim = new com.zentadex.quatetix.widget.readview.animation.CoverPageAnimation(viewWidth, viewHeight, this,
                        animationListener);
                break;
            case NONE:
                mPageAnim = new com.zentadex.quatetix.widget.readview.animation.NonePageAnimation(viewWidth, viewHeight, this,
                        animationListener);
                break;
            case SCROLL:
                // Scroll mode gets no horizontal margin and a 30 dp vertical margin, so its
                // visible height is the view height minus 60 dp.
                mPageAnim = new ScrollPageAnimation(viewWidth, viewHeight, 0, DensityUtils.dp2px(30),
                        this, animationListener);
                break;
            default:
                mPageAnim = new SimulationPageAnimation(viewWidth, viewHeight, this, animationListener);
                break;
        }
    }

    /**
     * 得到下一页的Bitmap
     *
     * @return
     */
    public Bitmap getNextPage() {
        if (mPageAnim == null)
            return null;

        return mPageAnim.getNextBitmap();
    }

    /**
     * 得到当前页的Bitmap
     *
     * @return
     */
    public Bitmap getBgBitmap() {
        if (mPageAnim == null)
            return null;

        return mPageAnim.getBgBitmap();
    }

    /**
     * 获取前一页的页面转换

     */
    public boolean turnToPre() {
        // Scroll mode has no programmatic flip: the method then returns false and starts nothing,
        // so callers can tell whether a turn began.
        boolean isFlip = !(mPageAnim instanceof ScrollPageAnimation);
        if (isFlip) {
            startTurn(PageAnimation.Direction.PRE);
        }
        return isFlip;
    }

    /**
     * 获取下一页的页面转换
     */
    public boolean turnToNext() {
        boolean isFlip = !(mPageAnim instanceof ScrollPageAnimation);
        if (isFlip) {
            startTurn(PageAnimation.Direction.NEXT);
        }
        return isFlip;
    }

    private void startTurn(PageAnimation.Direction direction) {
        if (touchListener == null) return;

        // Any running turn is stopped first so the new one starts from a settled state.
        abortAnimation();

        Boolean hasPage;
        if (direction == PageAnimation.Direction.NEXT) {
            // A forward turn starts from the bottom-right corner; because setStartPoint resets the
            // move and last points, all three points end up at (viewWidth, viewHeight).
            int x = viewWidth;
            int y = viewHeight;
            mPageAnim.setMovePoint(x, y);
            mPageAnim.setStartPoint(x, y);
            hasPage = checkNextPage();
            mPageAnim.setDirection(direction);
        } else {
            // A backward turn starts from the bottom-left corner, (0, viewHeight).
            int x = 0;
            int y = viewHeight;
            mPageAnim.setStartPoint(x, y);
            mPageAnim.setMovePoint(x, y);
            mPageAnim.setDirection(direction);
            hasPage = checkPrePage();
        }
        // The animation starts and the view is redrawn only if both the listener and the
        // controller report that the target page exists.
        if (hasPage) {
            mPageAnim.startAnimation();
            postInvalidate();
        }
    }

    /**
     * 设置背景颜色
     */
    public void setBgColor(int color) {
        // Opaque white by default; onDraw fills the canvas with it before the animation draws over
        // it.
        this.bgColor = color;
    }

    /**
     * 设置是否允许触摸
     *
     * @param touchEnabled 是否允许触摸
     */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * 系统回调函数，在该函数中进行绘图，该方法放在最后进行动画的显示，使动画显示不被其他背景内容干扰
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Only valid once onSizeChanged has created the animation, since mPageAnim is used here
        // directly.
        canvas.drawColor(bgColor);
        mPageAnim.drawPage(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // While touch is disabled every event except ACTION_DOWN is consumed and cancels the
        // long-press timer; ACTION_DOWN still passes so the flag can be refreshed from the
        // listener below.
        if (!touchEnabled && event.getAction() != MotionEvent.ACTION_DOWN) {
            cancelLongPress();
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            // 按下的时候，允许操作，添加LongPress唯一Timer。
            case MotionEvent.ACTION_DOWN:
                // The down point is kept in whole pixels for the slop test and the tap-area checks
                // on lift.
                startX = x;
                startY = y;
                isMoved = false;
                // 询问当前是否可以交互
                if (touchListener != null) {
                    touchEnabled = touchListener.isTouchable();
                }
                cancelLongPress();
                // The Timer fires on a background thread, so the result is posted to the UI
                // thread; the cast requires the view's context to be an Activity.
                longPressTimer = new Timer();
                longPressTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity)getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isLongPressed = touchListener.isTouchable();
                                mPageAnim.getNextBitmap();
                            }
                        });
                    }
                }, LONG_PRESS_DELAY);

                // The animation sees every ACTION_DOWN, even when touch was just disabled by the
                // listener.
                mPageAnim.onTouch(event);
                break;
            // 移动的时候，判断拖拽
            case MotionEvent.ACTION_MOVE:
                // 朗读的时候，屏蔽移动事件
                if (isAudioRead) return false;
                // Once the finger passes the slop on either axis isMoved stays true for the rest
                // of the gesture; for example with a slop of 8 px and startX 100, a move to x =
                // 109 counts as moved.
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isMoved) {
                    isMoved = Math.abs(startX - event.getX()) > touchSlop || Math.abs(startY - event.getY()) > touchSlop;
                }
                if (isMoved) {
                    // In scroll mode moves past the slop return false here and are not passed to
                    // the animation.
                    if (pageMode == PageMode.SCROLL) return false;
                    mPageAnim.onTouch(event);
                }
                break;
            // 手指抬起的时候，取消LongPress唯一Timer。
            case MotionEvent.ACTION_UP:
                // Every lift cancels the pending long-press timer and clears isLongPressed.
                if (isLongPressed) {
                    cancelLongPress();
                } else {
                    cancelLongPress();
                }
                // Only a tap that never passed the slop goes through the area checks below; a drag
                // falls straight through to the animation.
                if (!isMoved) {
                    // 如果移动过就翻页，没有移动过不翻页。
                    if (isAudioRead) {
                        // 朗读时点击任意位置唤出菜单
                        if (touchListener != null){
                            touchListener.onCenterClick();
                        }
                        return true;
                    }
                    // Scroll mode is read from the saved reading settings rather than from the
                    // local pageMode field, and in that mode a tap can only trigger the status
                    // check or the centre menu.
                    if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
                        // When the controller status is 3 the tap only calls hasNextPage and is
                        // consumed.
                        if (this.pageController.getStatus() == 3) {
                            this.pageController.hasNextPage();
                            return true;
                        }
                        // The centre rectangle covers the middle half of the width and the middle
                        // three fifths of the height; for a 1080 x 1920 view it is (270, 384, 810,
                        // 1536), built once and then reused.
                        if (centerRect == null) {
                            centerRect = new RectF(viewWidth / 4, viewHeight / 5, viewWidth * 3 / 4,
                                    viewHeight * 4 / 5);
                        }
                        if (centerRect.contains(x, y)) {
                            if (touchListener != null) {
                                touchListener.onCenterClick();
                            }
                        }
                        return true;
                    }
                    int screenSide = ReadSettingManager.getInstance().getPageTurnSide();//0:right 1:left
                    int pagePadding = DensityUtils.dp2px(20);// 屏幕边缘不响应点击的宽度
                    // Checks run in a fixed order and the first match consumes the tap: link, edge
                    // strip, buy click, VIP click, buy and recharge touches, VIP, subscribe and
                    // seal touches, centre menu, then the status check.
                    if (this.pageController.getCurPage() != null && this.pageController.handleLinkClick(event.getX(), event.getY())) {
                        return true;
                    }
                    // A strip 20 dp wide on the configured turn side ignores taps, measured
                    // against the screen width rather than the view width.
                    if (screenSide == 1 && event.getX() < pagePadding) {
                        return true;
                    }
                    if (screenSide == 0 && event.getX() > ScreenUtils.getScreenWidth(context) - pagePadding) {
                        return true;
                    }
                    //点击购买
                    if (this.pageController.getCurPage() != null && this.pageController.getCurPage().isLastPage && this.pageController.handleBuyClick(event.getX(), event.getY())) {
                        if (touchListener != null) {
                            // A repeated tap within the fast-click window returns false and does
                            // not call onNextClick.
                            if (FastClickUtils.isFastClick()) {
                                return false;
                            }
                            touchListener.onNextClick();
                        }
                        return true;
                    }
                    // The buy, VIP and recharge checks apply only on a page whose isLastPage flag
                    // is set.
                    if (this.pageController.getCurPage() != null && this.pageController.getCurPage().isLastPage && this.pageController.handleVipClick(event.getX(), event.getY())) {
                        return true;
                    }
                    if (this.pageController.getCurPage() != null && this.pageController.getCurPage().isLastPage && this.pageController.isBuyEnabled()) {
                        if (this.pageController.handleBuyTouch(event)) {
                            return true;
                        }
                    }
                    if (this.pageController.getCurPage() != null && this.pageController.getCurPage().isLastPage && this.pageController.isRechargeEnabled()) {
                        if (this.pageController.handleRechargeTouch(event)) {
                            return true;
                        }
                    }
                    //点击VIP
                    if (this.pageController.getCurPage() != null && this.pageController.getCurPage().isVip && this.pageController.handleVipTouch(event)) {
                        return true;
                    }
                    //点击订阅
                    if (this.pageController.getCurPage() != null && this.pageController.getCurPage().isSubscribe && this.pageController.handleSubscribeTouch(event)) {
                        return true;
                    }
                    //点击领取封推图
                    if (this.pageController.getCurPage() != null && this.pageController.getCurPage().isSeal && this.pageController.handleSealTouch(event)) {
                        return true;
                    }
                    if (centerRect == null) {
                        centerRect = new RectF(viewWidth / 4, viewHeight / 5, viewWidth * 3 / 4,
                                viewHeight * 4 / 5);
                    }
                    if (centerRect.contains(x, y)) {
                        // 点击中间，唤出菜单
                        if (touchListener != null) {
                            touchListener.onCenterClick();
                        }
                        return true;
                    }
                    // As in scroll mode, a controller status of 3 turns the tap into a hasNextPage
                    // call instead of a page turn.
                    if (this.pageController.getStatus() == 3) {
                        this.pageController.hasNextPage();
                        return true;
                    }
                }
                // Drags, and taps that matched none of the areas above, reach the animation with
                // the ACTION_UP event.
                mPageAnim.onTouch(event);
                break;
            default:
                break;
        }
        // Events that were not returned early above are reported as consumed.
        return true;
    }

    /**
     * 判断是否下一页
     *
     * @return
     */
    private boolean checkNextPage() {
        // The listener is asked first and the controller only when the listener allows the turn;
        // with no listener the answer is false.
        Boolean ret = false;
        if (touchListener != null) {// 先看看能不能翻页
            ret = touchListener.isNextEnabled();
            if (ret) {
                ret = pageController.hasNextPage();
            }
        }
        return ret;
    }

    /**
     * 判断是否前一页
     *
     * @return
     */
    private boolean checkPrePage() {
        // Same two-step check as checkNextPage, using isPreEnabled and hasPrePage.
        Boolean ret = false;
        if (touchListener != null) {// 先看看能不能翻页
            ret = touchListener.isPreEnabled();
            if (ret) {
                ret = pageController.hasPrePage();
            }
        }
        return ret;
    }

    // 取消LongPress唯一Timer
    private void cancelLongPress() {
        // Cancelling discards a task that has not yet run, and clearing the field lets the next
        // ACTION_DOWN create a fresh timer.
        if (longPressTimer != null) {
            longPressTimer.cancel();
            longPressTimer = null;
        }
        isLongPressed = false;

    }

    @Override
    public void computeScroll() {
        // The animation advances its Scroller on each draw pass before the base class runs.
        mPageAnim.updateScroll();

        super.computeScroll();
    }

    public void abortAnimation() {
        mPageAnim.abortAnimation();
    }

    /**
     * 判断页面是否初始化
     *
     * @return
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 判断是否动画还在播放中
     *
     * @return
     */
    public boolean isAnimating() {
        return mPageAnim.isRunning();
    }

    /**
     * 设置PageWidget的监听事件
     *
     * @param touchListener TouchListener的实现类
     */
    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setAudioRead(boolean isAudioRead) {
        this.isAudioRead = isAudioRead;
    }

    public TouchListener getTouchListener() {
        return this.touchListener;
    }

    public ScrollPageAnimation getScrollPageAnim() {
        if (mPageAnim instanceof ScrollPageAnimation) {
            return (ScrollPageAnimation) mPageAnim;
        }
        // Null whenever the current mode uses any other animation.
        return null;
    }

    public void showNextPage() {
        // If the animation is an AbortableAnimation its switchPage runs first, and then the
        // next-page bitmap becomes the controller's current page.
        if (mPageAnim instanceof com.zentadex.quatetix.widget.readview.animation.AbortableAnimation) {
            ((com.zentadex.quatetix.widget.readview.animation.AbortableAnimation) mPageAnim).switchPage();
        }
        this.pageController.setCurrentPage(getNextPage(), false);
    }

    public void abortScroll() {
        if (mPageAnim instanceof ScrollPageAnimation) {
            ((ScrollPageAnimation)mPageAnim).resetScroll();
        }
        // The scroll position is reset before the page is refreshed.
        this.updatePage(false);
    }

    public void updatePage(boolean isBlack) {
        this.pageController.setCurrentPage(getNextPage(), isBlack);
    }

    /**
     * 实例化内容处理器PageController，在此基础上在实现本地/网络阅读
     *
     * @param isLocal 是否本地阅读
     * @return PageController对象
     */
    public PageController initController(boolean isLocal) {
        // The controller is created only once, so a later call returns the existing one whatever
        // isLocal is; initController(true) followed by initController(false) still returns the
        // local controller.
        if (pageController == null) {
            pageController = isLocal ? new com.zentadex.quatetix.widget.readview.page.LocalPageController(this) : new OnlinePageController(this);
        }
        return pageController;
    }

    /**
     * 触碰监听事件，当滑动和点击时，需要外部的消息来即时修改一些设定，所以需要此监听
     */
    public interface TouchListener {

        /**
         * 设定当前屏幕是否可以交互
         *
         * @return true if touchable, otherwise false
         */
        boolean isTouchable();

        /**
         * 是否可以翻到下一页
         *
         * @return
         */
        boolean isNextEnabled();

        /**
         * 是否可以翻到前一页
         *
         * @return
         */
        boolean isPreEnabled();

        /**
         * 点击中心区域时的回调
         */
        void onCenterClick();

        /**
         * 翻页后的回调事件
         */
        void onPageTurned();

        /**
         * 下一页点击事件
         */
        void onNextClick();
    }
}
