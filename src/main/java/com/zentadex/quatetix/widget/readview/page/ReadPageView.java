/*
 * Renders one page of a book chapter and turns taps on that page into reader actions. drawPage
 * reads paints and bitmaps from the PageController on every draw, draws any overlay bitmaps for
 * the page's state flags and then lays out the text lines from top to bottom. While drawing, it
 * records paragraph-end marker rectangles, the link baseline, the bottom button position and the
 * visibility flags. onTouchEvent reads that recorded state on ACTION_UP, so hit tests always match
 * the most recent draw. Nothing is drawn until both a page bean and a PageController have been
 * set.
 */
package com.zentadex.quatetix.widget.readview.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentadex.quatetix.model.ReadSettings.ReadSettingManager;
import com.zentadex.quatetix.model.bean.ChapterPageBean;
import com.zentadex.quatetix.model.bean.LineBean;
import com.zentadex.quatetix.model.bean.ParagraphBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.FastClickUtils;
import com.zentadex.quatetix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Page layout and touch handling are driven by the ChapterPageBean and PageController set from
 * outside, and the draw-time fields below feed hit testing.
 */
public class ReadPageView extends View {
    private static final String TAG = "ReadPageView";
    private ChapterPageBean pageBean;
    private ReadSettingManager readSettingManager;
    private TextPaint titlePaint;//标题字体画笔
    private TextPaint contentTextPaint;//书籍内容字体画笔
    private Paint dotPaint;//圆点画笔
    private Paint badgePaint;//角标背景画笔
    private TextPaint badgeTextPaint;//角标文本画笔
    private Paint outlinePaint;
    private TextPaint secondaryTextPaint;
    private TextPaint linkTextPaint;
    private int viewWidth;
    /**
     * View height minus 5 px, compared against the y of the last-page content to decide whether
     * the bottom bitmaps fit.
     */
    private int usableHeight;
    /**
     * Extra spacing from settings in px; drawPage adds the content text size to it to get the full
     * per-line advance.
     */
    private int lineGap;
    /**
     * 0 puts paragraph markers in the right margin, 1 in the left margin, and 2 draws no markers
     * at all.
     */
    private int pageStyle;
    private int paddingLeft;
    private int paddingRight;
    private int topOffset;
    private int paragraphSpacing;
    private int dotRadius;//圆点大小
    /**
     * Comment counts indexed by ParagraphBean index; a null list or an index beyond its size is
     * treated as zero.
     */
    private List<Long> chapterComment;
    private String bookId;
    /**
     * Baseline of the link text on the last page, or -1 when that page has no link.
     */
    private float linkTextY;
    /**
     * Built lazily on the first ACTION_UP that reaches the center-tap check, then reused.
     */
    private RectF clickArea = null;

    private float bottomButtonY;//最后一页底部按钮区域的Y轴坐标
    private boolean bottomButtonVisible;//是否显示底部按钮
    private boolean bottomTipVisible;//是否显示底部提示卡片

    private PageController pageLoader;

    /**
     * Hit targets for paragraph taps, rebuilt on every draw, so taps use the rectangles of the
     * page currently shown.
     */
    private List<ParagraphBean> paragraphBeans = new ArrayList<>();

    public ReadPageView(Context context) {
        super(context);
    }

    public ReadPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs at the start of each draw, so a change in reader settings shows on the next invalidate.
     * For a style other than 0 to 2, the paddings keep their previous values.
     */
    private void loadDimensions() {
        readSettingManager = ReadSettingManager.getInstance();
        pageStyle = readSettingManager.getPageStyle();
        lineGap = DensityUtils.dp2px(readSettingManager.getLineSpacing());
        topOffset = DensityUtils.dp2px(30);
        paragraphSpacing = DensityUtils.dp2px(8);
        dotRadius = DensityUtils.dp2px(5);
        switch (pageStyle) {
            case 0:
                paddingLeft = DensityUtils.dp2px(14);
                paddingRight = DensityUtils.dp2px(20);
                break;
            case 1:
                paddingLeft = DensityUtils.dp2px(20);
                paddingRight = DensityUtils.dp2px(14);
                break;
            case 2:
                paddingLeft = DensityUtils.dp2px(14);
                paddingRight = DensityUtils.dp2px(14);
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // The 5 px margin is taken off once here, and every last-page fit check below measures
        // against the result.
        usableHeight = h - 5;
        LogUtils.d("test onSizeChanged");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPage(canvas);
    }

    void drawPage(Canvas canvas) {
        if (pageBean == null)
            return;
        if (pageLoader == null) {
            return;
        }
        // Settings and paints are reloaded before each draw because the PageController or the
        // settings may have changed since the last frame.
        loadDimensions();
        titlePaint = pageLoader.getTitlePaint();
        contentTextPaint = pageLoader.getTextPaint();
        dotPaint = pageLoader.getDotPaint();
        badgePaint = pageLoader.getBadgePaint();
        badgeTextPaint = pageLoader.getBadgeTextPaint();
        outlinePaint = pageLoader.getOutlinePaint();
        secondaryTextPaint = pageLoader.getSecondaryTextPaint();
        linkTextPaint = pageLoader.getLinkTextPaint();
        //vip页
        if (pageBean.isVip && !pageBean.isSubscribe && pageLoader != null && pageLoader.getVipBitmap() != null) {
            canvas.drawBitmap(pageLoader.getVipBitmap(), 0, 0, null);
        }
        if (pageBean.isSubscribe && pageLoader != null && pageLoader.getSubscribeBitmap() != null) {
            canvas.drawBitmap(pageLoader.getSubscribeBitmap(), 0, 0, null);
        }
        // Cleared before the seal and first-chapter early returns, so those pages leave no stale
        // paragraph hit targets.
        paragraphBeans.clear();
        if (pageBean.isSeal && pageLoader != null && pageLoader.getSealBitmap() != null) {
            canvas.drawBitmap(pageLoader.getSealBitmap(), 0, 0, null);
            return;
        }
        if (pageBean.isFirstChapter && pageLoader != null && pageLoader.getFirstChapterBitmap() != null) {
            canvas.drawBitmap(pageLoader.getFirstChapterBitmap(), 0, 0, null);
            return;
        }
        // Baseline of the first line: -top puts the tallest glyph top at y = 0.
        float y = -contentTextPaint.getFontMetrics().top;
        // Shadows the field with the full line advance, e.g. text size 48 px plus spacing 12 px
        // gives 60 px per line.
        int lineGap = this.lineGap + ((int) contentTextPaint.getTextSize());

        for (int line = 0; line < pageBean.lines.size(); line++) {
            LineBean beanLine = pageBean.lines.get(line);
            String toDrawLine = beanLine.getLineString();
            if (beanLine.isTitle()) {//是否是标题
                // A title on the first line gets its own baseline from the title font, which may
                // be larger than the content font.
                if (line == 0)
                    y = -titlePaint.getFontMetrics().top;
                canvas.drawText(toDrawLine, paddingLeft, y, titlePaint);
                if (beanLine.isHasUnseal()) {
                    // 10dp gap below the title, then the unseal bitmap. The extra 80dp advance
                    // happens only when that bitmap is actually drawn outside pure read mode.
                    y = y + DensityUtils.dp2px(getContext(), 10);
                    if (pageLoader != null && pageLoader.getUnsealBitmap() != null && !ReadSettingManager.getInstance().isPureReadMode()) {
                        canvas.drawBitmap(pageLoader.getUnsealBitmap(), 0, y, null);
                        y = y + DensityUtils.dp2px(getContext(), 80);
                    }
                }
            } else {
                canvas.drawText(toDrawLine, paddingLeft, y, contentTextPaint);
            }
            // A trailing newline marks the last line of a paragraph: it gets a marker and an extra
            // paragraphSpacing below it.
            if (toDrawLine.endsWith("\n")) {
                if (!beanLine.isTitle() && pageStyle != 2) { //段落评论
                    Paint.FontMetrics fontMetrics = contentTextPaint.getFontMetrics();
                    float fontTotalHeight = fontMetrics.top - fontMetrics.bottom;
                    // fontTotalHeight is negative (top minus bottom), so abs is used, and offY is
                    // the vertical center of the line. Example: y 100, top -40, bottom 10 gives
                    // 100 - 40 + 25 = 85.
                    float offY = y - Math.abs(fontMetrics.top) + Math.abs(fontTotalHeight) / 2;
                    // Style 1 and the default both use the center of the left padding. Style 0
                    // uses the center of the right padding, measured from viewWidth, and the
                    // halving is integer division.
                    float x = paddingLeft / 2;
                    switch (pageStyle) {
                        case 0:
                            x = viewWidth - paddingRight / 2;
                            break;
                        case 1:
                            x = paddingLeft / 2;
                            break;
                    }
                    float radio = DensityUtils.dp2px(10);
                    ParagraphBean curParagraphBean = beanLine.getCurParagraphBean();
                    // The tap target is a 20dp square centered on the marker, larger than the dot
                    // itself.
                    RectF rectF = new RectF(x - radio, offY - radio, x + radio,
                            offY + radio);
                    if (curParagraphBean != null) {
                        curParagraphBean.setRectF(rectF);
                        paragraphBeans.add(curParagraphBean);
                        long number = 0;
                        // instanceof also rejects null, and the size check keeps the index in
                        // range.
                        if (chapterComment instanceof List && curParagraphBean.getIndex() < chapterComment.size()) {
                            number = chapterComment.get(curParagraphBean.getIndex());
                            if (number > 0) {
                                String text = number + "";
                                // Counts above 99 are shown as "99+" so the text fits inside the
                                // badge.
                                if (number > 99) {
                                    text = "99+";
                                }
                                // The badge radius is dotRadius plus 2dp, i.e. 7dp. The text is
                                // centered across by its measured width, and its baseline is
                                // placed so the box of |top| + |bottom| sits centered in the
                                // circle.
                                float badgeRadio = dotRadius + DensityUtils.dp2px(2);
                                canvas.drawCircle(x, offY, badgeRadio, badgePaint);
                                Paint.FontMetrics badgeTextMetrics = badgeTextPaint.getFontMetrics();
                                canvas.drawText(text, x - badgeTextPaint.measureText(text) / 2, offY - badgeRadio + ((badgeRadio * 2) - (Math.abs(badgeTextMetrics.top) + Math.abs(badgeTextMetrics.bottom))) / 2 + Math.abs(badgeTextMetrics.top), badgeTextPaint);
                            }
                            //画点
                        }
                        // Zero covers no list, an index out of range, or a real count of zero, and
                        // each of these gets a plain dot instead of a badge.
                        if (number == 0) {
                            canvas.drawCircle(x, offY, dotRadius, dotPaint);
                        }
                    }
                }
                y += lineGap + paragraphSpacing;
            } else {
                y += lineGap;
            }
        }
        if (pageBean.isLastPage) {
            if (pageBean.getLinkBean() != null) {
                // The link sits 30dp below the last line, and its baseline is saved for
                // handleLinkClick.
                y = y + DensityUtils.dp2px(getContext(), 30);
                linkTextY = y;
                canvas.drawText(pageBean.getLinkBean().getText(), paddingLeft, y, linkTextPaint);
            } else {
                linkTextY = -1;
            }
            // Pure read mode skips the last-page bitmap and button and may show only the tip.
            // Below KITKAT it returns without updating bottomTipVisible.
            if (ReadSettingManager.getInstance().isPureReadMode()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                }
                if (y < (usableHeight - DensityUtils.dp2px(getContext(), 245))) {
                    bottomTipVisible = true;
                    if (pageLoader != null && pageLoader.getBottomTipBitmap() != null) {
                        // The tip bitmap is drawn at a fixed origin shifted up by topOffset, not
                        // at y, and y only decides whether it is shown.
                        canvas.drawBitmap(pageLoader.getBottomTipBitmap(), 0, -topOffset, null);
                    }
                } else {
                    bottomTipVisible = false;
                }
                return;
            }
            // The last-page bitmap starts 40dp below the content. Its top is saved so
            // isBottomButtonClicked can locate the 76dp-tall block.
            float topY = y + DensityUtils.dp2px(getContext(), 40);
            bottomButtonY = topY;
            canvas.drawBitmap(pageLoader.getLastPageBitmap(), 0, topY, null);
            topY = topY + DensityUtils.dp2px(getContext(), 76);
            // The bottom button is shown only if at least 140dp of usable height remains below the
            // 76dp block.
            if (topY < usableHeight - DensityUtils.dp2px(getContext(), 140)) {
                bottomButtonVisible = true;
                if (pageLoader != null && pageLoader.getBottomButtonBitmap() != null) {
                    canvas.drawBitmap(pageLoader.getBottomButtonBitmap(), 0, -topOffset, null);
                }
            } else {
                bottomButtonVisible = false;
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return;
            }
            // The tip needs 245dp of room, so whenever it shows, the button check above has also
            // passed.
            if (topY < (usableHeight - DensityUtils.dp2px(getContext(), 245))) {
                bottomTipVisible = true;
                if (pageLoader != null && pageLoader.getBottomTipBitmap() != null) {
                    canvas.drawBitmap(pageLoader.getBottomTipBitmap(), 0, -topOffset, null);
                }
            } else {
                bottomTipVisible = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used only for the center-area test against the screen size;
        // other hit tests use view-local getX/getY.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN is what makes the view receive the matching UP.
                return true;
            case MotionEvent.ACTION_UP:
                //段落评论
                if (handleParagraphClick(event.getX(), event.getY())) {
                    return true;
                }
                if (pageBean != null && pageBean.isVip && pageLoader.onVipPageTouch(event)) {
                    return true;
                }
                if (pageBean != null && pageBean.isSubscribe && pageLoader.onSubscribePageTouch(event)) {
                    return true;
                }
                if (pageBean != null && pageBean.isSeal && pageLoader.onSealPageTouch(event)) {
                    return true;
                }
                if (pageBean != null && pageBean.isLastPage && isBottomButtonClicked(event.getX(), event.getY())) {
                    if (pageLoader.getPageView() != null && pageLoader.getPageView().getTouchListener() != null) {
                        // Posted to run after this event, and a repeat tap caught by
                        // FastClickUtils is dropped.
                        post(() -> {
                            if (FastClickUtils.isFastClick()) {
                                return;
                            }
                            pageLoader.getPageView().getTouchListener().onBottomButtonClick();
                        });
                    }
                    return true;
                }
                if (pageBean != null && pageBean.isLastPage && handleLinkClick(event.getX(), event.getY())) {
                    return true;
                }
                if (pageBean != null && pageBean.isLastPage && bottomButtonVisible && pageLoader.onBottomButtonTouch(event)) {
                    return true;
                }
                if (pageBean != null && pageBean.isLastPage && bottomTipVisible && pageLoader.onBottomTipTouch(event)) {
                    return true;
                }
                if (clickArea == null) {
                    int centerX = DensityUtils.getScreenWidth(getContext());
                    int centerY = DensityUtils.getScreenHeight(getContext());
                    // The middle half of the screen width and the middle three fifths of its
                    // height, e.g. 1080x1920 gives 270..810 by 384..1536.
                    clickArea = new RectF(centerX / 4, centerY / 5, centerX * 3 / 4, centerY * 4 / 5);
                }
                if (clickArea.contains(x, y)) {
                    // With no touch listener, a center tap falls through to the status check.
                    if (pageLoader.getPageView() != null && pageLoader.getPageView().getTouchListener() != null) {
                        post(() -> {
                            pageLoader.getPageView().getTouchListener().onCenterClick();
                        });
                        return true;
                    }
                }
                int status = pageLoader.getPageStatus();
                // Only status 3 makes a tap call onStatusClick; other statuses fall through to the
                // default View handling.
                if (status == 3) {
                    pageLoader.onStatusClick();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    //判断底部按钮是否被点击
    private boolean isBottomButtonClicked(float x, float y) {
        // The hit box is 120dp wide around the view center, in the lower 35dp of the 76dp block
        // that starts at bottomButtonY; pure read mode has no button.
        if (ReadSettingManager.getInstance().isPureReadMode()) {
            return false;
        }
        if (x < viewWidth / 2 - DensityUtils.dp2px(60)) {
            return false;
        }
        if (x > viewWidth / 2 + DensityUtils.dp2px(60)) {
            return false;
        }
        if (y < bottomButtonY + DensityUtils.dp2px(76) - DensityUtils.dp2px(35)) {
            return false;
        }
        if (y > bottomButtonY + DensityUtils.dp2px(76)) {
            return false;
        }
        return true;
    }

    public boolean handleLinkClick(float x, float y) {
        if (linkTextY == -1) {
            return false;
        }
        // The link width is estimated as character count times text size rather than measured.
        if (x < paddingLeft || x > paddingLeft + pageBean.getLinkBean().getText().length() * linkTextPaint.getTextSize()) {
            return false;
        }
        // The vertical band runs from 20dp above the baseline to one text size below it.
        if (y < linkTextY - DensityUtils.dp2px(20) || y > linkTextY + linkTextPaint.getTextSize()) {
            return false;
        }
        Intent intent = new Intent(getContext(), BookDetailNewActivity.class);
        // The book value is passed as a String extra named "book".
        intent.putExtra("book", pageBean.getLinkBean().getBook() + "");
        ActivityNavigator.startActivity(getContext(), intent);
        return true;
    }

    /**
     * 边界检测,点击段落进行评论
     */
    private boolean handleParagraphClick(float x, float y) {
        // Uses rectangles from the last draw and stops at the first paragraph containing the tap.
        for (ParagraphBean curParagraphBean : paragraphBeans) {
            RectF rectF = curParagraphBean.getRectF();
            if (rectF.contains(x, y)) {
                pageLoader.onParagraphClick(curParagraphBean);
                return true;
            }
        }
        return false;
    }

    public void setPageBean(ChapterPageBean pageData) {
        // Each data setter that changes what is drawn calls invalidate so the page redraws.
        this.pageBean = pageData;
        invalidate();
    }

    public void setChapterComment(List<Long> chapterComment) {
        this.chapterComment = chapterComment;
        invalidate();
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setPageLoader(PageController pageLoader) {
        // Does not invalidate; the next draw picks up the new controller and its paints.
        this.pageLoader = pageLoader;
    }
}
