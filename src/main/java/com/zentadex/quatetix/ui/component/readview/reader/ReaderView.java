/*
 * A page-turning reader view that connects touch events, page animations and a text-selection
 * overlay to a BasePageReader. Taps pass through onTouchTap, which checks special regions in a
 * fixed order before the center region. Long-press selection runs through isReadableAt,
 * onTouchDown, onScrollMove and onTouchMove, which paint the selection onto the current animation
 * bitmap; onTouchUp then shows an AnnotationMenu whose buttons call back into this view.
 * onSizeChanged must run before touch handling, because it builds the center region, the selection
 * helper and the menu, and adds the menu to the parent FrameLayout. setPageMode picks the
 * animation class from the mode and the current size.
 */
package com.zentadex.quatetix.ui.component.readview.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.session.ReadSettings;

import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ParagraphBean;
import com.zentadex.quatetix.ui.component.readview.animation.CoverPageAnimation;
import com.zentadex.quatetix.ui.component.readview.animation.NonePageAnimation;
import com.zentadex.quatetix.ui.component.readview.animation.NoneAnimation;
import com.zentadex.quatetix.ui.component.readview.animation.ScrollAnimation;
import com.zentadex.quatetix.ui.component.readview.animation.SimulationPageAnimation;
import com.zentadex.quatetix.ui.component.readview.animation.StoppablePageAnimation;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.ui.component.readview.page.annotation.AnnotationMenu;
import com.zentadex.quatetix.ui.component.readview.page.annotation.TextSelectionHelper;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.ToastUtils;

/**
 * Serves as its own touch listener, registered in onSizeChanged, and as the annotation menu's
 * click listener.
 */
public class ReaderView extends BaseReaderView
        implements BaseReaderView.ReadTouchListener, AnnotationMenu.OnMenuClickListener {

    //点击阅读器
    private ReaderClickListener clickListener;

    //长按文字之后，出现的菜单点击事件
    private ReaderMenuListener menuClickListener;

    /**
     * Receives taps the view does not handle itself; the value from isInterceptBack is what
     * isTouchAllowed returns.
     */
    public interface ReaderClickListener {
        //点击印章区域
        void onSealTap(MotionEvent event);

        boolean isInterceptBack();

        //点击中心区域
        void onCenterTap();

        //点击最后一页的广告区域
        void onLastPageTap();

    }

    // 中心点击区域
    private RectF centerRect = null;

    /**
     * Holds and paints the text selection for the current page; it is created in onSizeChanged, so
     * every method that uses it depends on a size change having happened.
     */
    private TextSelectionHelper pageRenderer;

    private FrameLayout parentLayout;
    private AnnotationMenu annotationMenu;

    private PageMode pageMode = PageMode.SIMULATION;
    /**
     * True only while a selection handle chosen in onTouchDown is being dragged; onTouchUp resets
     * it.
     */
    private boolean annotationStarted = false;

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public ReaderView(Context context) {
        this(context, null);
    }

    public ReaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Paints the selection onto the bitmap the current animation shows, then schedules a redraw;
     * it does nothing until an animation exists.
     */
    private void drawPage() {
        if (pageAnimation == null) return;
        Canvas canvas = new Canvas(pageAnimation.getCurrentBitmap());
        pageRenderer.draw(canvas);
        postInvalidate();
    }

    /**
     * 清除选区并隐藏注释菜单
     */
    public void redrawAnnotations() {
        if (pageAnimation == null) return;
        Canvas canvas = new Canvas(pageAnimation.getCurrentBitmap());
        // reset clears the selection on the current bitmap; annotationMenu is created in
        // onSizeChanged, which this relies on.
        pageRenderer.reset(canvas);
        postInvalidate();
        annotationMenu.hide();
    }

    public void turnPage(boolean isNext) {
        // Acts only after a size change; for a backward turn the scroll-mode position is reset and
        // the selection helper is moved to the current page before the next bitmap is drawn.
        if (sizeChanged) {
            if (!isNext) {
                if (pageAnimation instanceof NoneAnimation)
                    ((NoneAnimation) pageAnimation).resetPosition();
                if (this.pageAnimation instanceof ScrollAnimation) {
                }
                pageRenderer.setChapter(bookLoader.getCurrentPage());
            }
            bookLoader.drawPage(getNextBitmap(), isNext);
        }
    }

    /**
     * 停止动画后重新绘制下一页
     */
    public void prepareNextPage() {
        if (sizeChanged) {
            // A stoppable animation is frozen before the next bitmap is redrawn with isNext set to
            // false.
            if (pageAnimation instanceof StoppablePageAnimation) ((StoppablePageAnimation) pageAnimation).freezeAnimation();
            bookLoader.drawPage(getNextBitmap(), false);
        }
    }

    /**
     * This method and the two timer methods below affect only ScrollAnimation; in any other mode
     * they do nothing.
     */
    public void pauseAutoScroll() {
        if (pageAnimation instanceof ScrollAnimation) {
            ((ScrollAnimation) pageAnimation).clearScrollTimer();
        }
    }

    public BasePageReader getReaderPresenter(CollectBookBean bookBean) {
        // The presenter is created lazily; later calls return the same instance and ignore their
        // bookBean argument.
        if (bookLoader == null) {
            bookLoader = new LocalChapterReaderPresenter(this, bookBean);
        }
        return bookLoader;
    }

    public void resumeAutoScroll() {
        if (pageAnimation instanceof ScrollAnimation) {
            ((ScrollAnimation) pageAnimation).startScrollTimer();
        }
    }

    public void stopAutoScroll() {
        if (pageAnimation instanceof ScrollAnimation) {
            ((ScrollAnimation) pageAnimation).cancelScrollTimer();
        }
    }

    @Override
    public boolean isTouchAllowed() {
        // With no listener every touch is allowed; otherwise the listener's isInterceptBack answer
        // decides.
        if (clickListener == null) return true;
        return clickListener.isInterceptBack();
    }

    @Override
    public void onTouchUp(int x, int y) {
        interceptTouch = true; // 保持拦截状态，显示悬浮菜单
        // Selection mode stays on after the finger lifts; the menu opens at the selection end only
        // when text is selected and the helper returns an end point.
        annotationStarted = false;

        String text = pageRenderer.getSelectedText();
        if (text != null && text.length() > 0) {
            Point point = pageRenderer.getEndPoint();
            if (point == null) return;
            annotationMenu.showAt(ReaderView.this, point.x, point.y);
        }
    }

    @Override
    public void onTouchMove(int x, int y) {
        // Selection handles do not move during audio or automatic reading.
        if (audioRead || autoRead) return;
        pageRenderer.moveEndHandle(x, y);
        drawPage();
    }

    @Override
    public void onCommentClick() {
        // Sends the current chapter, the paragraph at the selection end and the selected text to
        // the presenter's listener, then leaves selection mode and clears the overlay.
        bookLoader.listener.onParagraphCommentClick(bookLoader.getCurrentChapter(),
                pageRenderer.getEndParagraph(), pageRenderer.getSelectedText(), true);
        interceptTouch = false;
        redrawAnnotations();
    }

    @Override
    public boolean onTouchDown(int x, int y) {
        if (interceptTouch) {
            // 判断点击的是否是拖拽手柄，只有点中了手柄，才允许拖拽选区
            if (pageRenderer.checkHandleTouch(x, y)) {
                annotationStarted = true;
            } else {
                // 没点中手柄时不开始拖拽，但仍消费事件
                return true;
            }
            return true;
        }
        // Outside selection mode the down event is not consumed here.
        return false;
    }

    @Override
    public void onScrollMove(int x, int y) {
        // Any drag hides a visible menu first; the start handle moves only when onTouchDown picked
        // a handle.
        if (annotationMenu.getVisibility() == View.VISIBLE) {
            annotationMenu.hide();
        }
        if (!annotationStarted) return;
        pageRenderer.moveStartHandle(x, y);
        drawPage();
    }

    @Override
    public void onCopyClick() {
        // Without a menu listener nothing is copied and selection mode stays on.
        if (menuClickListener == null) return;
        menuClickListener.onAnnotationCopy(pageRenderer.getSelectedText());
        interceptTouch = false;
        redrawAnnotations();
        ToastUtils.showShort("复制成功！");
    }

    /**
     * 点击事件分发
     */
    @Override
    public boolean onTouchTap(int x, int y, MotionEvent e) {
        // The order matters: audio or auto reading, an active selection, the seal area, a failed
        // load, paragraphs, the last-page ad, links, live, recommend, VIP, subscribe and seal-page
        // handlers each get a chance to consume the tap before the center region is checked.
        if (audioRead || autoRead) {
            if (clickListener != null) clickListener.onCenterTap();
            return true;
        }
        if (interceptTouch) {
            interceptTouch = false;
            redrawAnnotations(); // 重绘以取消选区
            return true;
        }
        //处理印章点击
        if (bookLoader != null && bookLoader.isReadBoxEnabled()) {
            // middleAdArea is checked only when the presenter reports the read box as enabled; a
            // fast repeat tap returns false without calling the listener.
            if (middleAdArea != null && middleAdArea.contains(x, y)) {
                if (clickListener != null) {
                    // 防止快速重复点击
                    if (ClickUtils.isFastClick()) {
                        return false;
                    }
                    clickListener.onSealTap(e);
                }
                return true;
            }
        }

        // 页面状态为 3 时，点击触发重新加载
        if (bookLoader.getPageState() == BasePageReader.STATE_LOAD_FAILED) {
            // A tap on a failed page restarts loading through onContentLoaded.
            bookLoader.onContentLoaded();
            return true;
        }
        // 处理段落点击
        if (bookLoader.getCurrentPage() != null) {
            if (bookLoader.handleParagraphClick(x, y)) {
                return true; // 消费事件，不再继续翻页
            }
        }

        // 处理最后一页广告点击
        if (bookLoader.getCurrentPage() != null && bookLoader.getCurrentPage().isLastPage) {
            if (bookLoader.isInAdArea(x, y)) {
                if (clickListener != null) {
                    if (ClickUtils.isFastClick()) {
                        return false;
                    }
                    clickListener.onLastPageTap();
                }
                return true;
            }
        }


        //处理超链接点击
        if (bookLoader.getCurrentPage() != null && bookLoader.getCurrentPage().getLinkBean() != null &&
                bookLoader.handleLinkClick(x, y)) {
            return true;
        }

        // 处理直播广告点击
        if (bookLoader.getCurrentPage() != null &&
                bookLoader.getCurrentPage().isLastPage &&
                bookLoader.isLiveAdVisible()) {
            if (bookLoader.onLiveTouch(e)) {
                return true;
            }
        }

        // 处理推荐广告点击
        if (bookLoader.getCurrentPage() != null &&
                bookLoader.getCurrentPage().isLastPage &&
                bookLoader.isRecommendVisible()) {
            if (bookLoader.onRecommendTouch(e)) {
                return true;
            }
        }

        // 处理会员版点击
        if (bookLoader.getCurrentPage() != null && bookLoader.getCurrentPage().isVip) {
            if (bookLoader.onVipTouch(e)) return true;
        }

        // 处理订阅点击
        if (bookLoader.getCurrentPage() != null && bookLoader.getCurrentPage().isSubscribe) {
            if (bookLoader.onSubscribeTouch(e)) return true;
        }

        // 处理印章点击
        if (bookLoader.getCurrentPage() != null && bookLoader.getCurrentPage().isSeal) {
            if (bookLoader.onSealTouch(e)) return true;
        }

        // 在处理翻页之前，先检查中心区域
        if (centerRect.contains(x, y)) {
            // Center taps are consumed even when no listener is set; a tap outside every region
            // returns false.
            if (clickListener != null) {
                clickListener.onCenterTap();
            }
            return true;
        }
        // 没有点击到交互元素
        return false;
    }

    public ReaderView.ReaderClickListener getOnClickListener() {
        return clickListener;
    }

    /**
     * 根据控件尺寸初始化中心点击区域和注释菜单
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before the conversion to float; on a 1080x1920 view the rect
        // spans x 216 to 864 and y 640 to 1280.
        centerRect = new RectF(width / 5, height / 3, width * 4 / 5, height * 2 / 3);
        setOnTouchListener(this);
        if (pageRenderer == null) pageRenderer = new TextSelectionHelper(getContext());
        if (annotationMenu == null) {
            // The parent is cast to FrameLayout; the menu is created and added only once, then
            // reused on later size changes.
            parentLayout = ((FrameLayout) ReaderView.this.getParent());
            annotationMenu = new AnnotationMenu(getContext());
            annotationMenu.setOnMenuClickListener(this);
            parentLayout.addView(annotationMenu, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        annotationMenu.hide();
        // The new size is passed to the presenter last, after the overlay objects exist.
        bookLoader.onSizeChanged(width, height);
    }

    @Override
    protected boolean hasNextPage() {
        // When turnToPrevPageAction reports no page and auto reading is on, auto reading ends, the
        // scroll timer is paused and the page mode from ReadSettings is restored.
        boolean hasPage = bookLoader.turnToPrevPageAction();
        if (!hasPage) {
            if (autoRead) {
                autoRead = false;
                pauseAutoScroll();
                bookLoader.setPageMode(ReadSettings.getInstance().getPageMode());
            }
            return false;
        }
        bookLoader.refreshAllViews();
        // In both scroll modes no per-page selection overlay is used, so the helper is repointed
        // and cleared only in page modes.
        if (pageMode != PageMode.SCROLL && pageMode != PageMode.AUTOSCROLL) {
            pageRenderer.setChapter(bookLoader.getCurrentPage());
            redrawAnnotations();
        }
        return true;
    }

    @Override
    protected boolean hasPrePage() {
        // Mirrors hasNextPage for the backward direction, without the auto-reading handling.
        if (!bookLoader.turnBackPage()) return false;
        bookLoader.refreshAllViews();
        if (pageMode != PageMode.SCROLL && pageMode != PageMode.AUTOSCROLL) {
            pageRenderer.setChapter(bookLoader.getCurrentPage());
            redrawAnnotations();
        }
        return true;
    }

    public void setOnClickListener(ReaderClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnMenuClickListener(ReaderMenuListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * @param mode 翻页模式
     */
    public void setPageMode(PageMode mode) {
        pageMode = mode;
        // With no size yet, only the mode is stored and no animation is created.
        if (width == 0 || height == 0) {
            return;
        }
        switch (mode) {
            case SIMULATION://仿真翻页
                pageAnimation = new SimulationPageAnimation(width, height, this, pageAnimationCallback);
                break;
            case COVER://覆盖翻页
                pageAnimation = new CoverPageAnimation(width, height, this, pageAnimationCallback);
                break;
            case NONE://不显示动画
                pageAnimation = new NonePageAnimation(width, height, this, pageAnimationCallback);
                break;
            case AUTOSCROLL:
                // Both scroll modes receive the presenter's bottom margin; any unlisted mode falls
                // back to the simulation animation.
                pageAnimation = new ScrollAnimation(width, height, 0, bookLoader.getMarginBottom(), this, pageAnimationCallback);
                break;
            case SCROLL:
                pageAnimation = new NoneAnimation(width, height, 0, bookLoader.getMarginBottom(), this, pageAnimationCallback);
                break;
            default:
                pageAnimation = new SimulationPageAnimation(width, height, this, pageAnimationCallback);
        }
    }

    @Override
    protected void onPageTurned() {
        // After the turn completes, the presenter is moved with moveToPrevPage, the views are
        // refreshed, and in page modes the selection helper follows the new page.
        bookLoader.moveToPrevPage();
        bookLoader.refreshAllViews();
        if (pageMode != PageMode.SCROLL && pageMode != PageMode.AUTOSCROLL) {
            pageRenderer.setChapter(bookLoader.getCurrentPage());
            redrawAnnotations();
        }
    }

    @Override
    public void onError() {
        if (menuClickListener == null) return;
        // Submits the current chapter, the end paragraph and the selected text to the menu
        // listener, then leaves selection mode.
        menuClickListener.onAnnotationSubmit(bookLoader.getCurrentChapter(), pageRenderer.getEndParagraph(), pageRenderer.getSelectedText());
        interceptTouch = false;
    }

    @Override
    public void onShareClick() {
        if (menuClickListener == null) return;
        // Hands the selected text to the listener and leaves selection mode on.
        menuClickListener.onAnnotationAdd(pageRenderer.getSelectedText());
    }

    /**
     * @return 是否在该位置开始了文本选择（连续滑动模式下不开始）
     */
    @Override
    public boolean isReadableAt(int x, int y) {
        // Selection never starts during audio or auto reading or in either scroll mode; otherwise
        // it starts when the helper finds text at the point, and the result is painted.
        if (audioRead || autoRead || pageMode == PageMode.SCROLL || pageMode == PageMode.AUTOSCROLL)
            return false;
        if (pageRenderer.startSelection(x, y)) {//也就是说，在渲染器中找到当前点击的文字索引
            drawPage();
            return true;
        }
        return false;
    }

    /**
     * Receives the outcomes of the annotation menu: share, copy and submit of the selected text.
     */
    public interface ReaderMenuListener {
        void onAnnotationAdd(String annotaionText);

        void onAnnotationCopy(String annotationText);

        void onAnnotationSubmit(ChapterListBean chapter, ParagraphBean bean, String annotaionText);
    }
}
