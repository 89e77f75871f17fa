/*
 * Renders one ChapterPageBean onto a canvas and turns taps on it into reader actions. drawPage
 * takes paints, spacing and bitmaps from the BasePageReader, draws title lines, then draws body
 * characters one at a time at their stored x positions. While drawing it records state that the
 * touch path reads back: the tappable paragraph dots, the link baseline linkY, the reward icon top
 * lastPageTop, and whether the two last-page promotion bitmaps fit. On ACTION_UP, onTouchEvent
 * tries targets in a fixed order (paragraph dot, VIP, subscribe, seal, reward area, link,
 * promotions, central screen area) and stops at the first that handles the tap. Nothing is drawn
 * until both setBookLoader and setPageBean have supplied non-null values.
 */
package com.zentadex.quatetix.ui.component.readview.reader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.bean.ChapterPageBean;
import com.zentadex.quatetix.model.bean.LineBean;
import com.zentadex.quatetix.model.bean.ParagraphBean;
import com.zentadex.quatetix.model.bean.PointCharBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import app.session.ReadSettings;

public class ReaderPageView extends View {

    /** 当前页面内容  **/
    private ChapterPageBean pageBean;
    
    /**
     * Source of paints, spacing, bitmaps and touch handlers, and the route to the reader view's
     * click listener.
     */
    private BasePageReader bookLoader;
    
    /**
     * Re-read from the loader at every draw, so changes to loader paints show on the next
     * invalidate.
     */
    private TextPaint titlePaint, textPaint;
    
    private Paint dotPaint, badgeBgPaint;
    
    private TextPaint badgeTextPaint;
    
    private TextPaint linkPaint;
    
    /**
     * Rebuilt on every draw; only paragraphs whose end dot was drawn on this page can be
     * hit-tested.
     */
    private List<ParagraphBean> paragraphs = new ArrayList<>();
    
    private int viewWidth;
    
    /**
     * Set to the height minus 5 px; the last-page promotion positions are measured up from it.
     */
    private int viewHeight;
    
    /** 评论列表  **/
    private List<Long> commentCounts;
    
    /** 绘制图片的矩阵  **/
    private Matrix matrix;
    
    private int marginX, smallMargin;
    
    /**
     * Top of the reward bitmap on the last page, written by drawPage and read by isInCenterArea.
     */
    private float lastPageTop;
    
    /** 外链的Y坐标  **/
    private float linkY;
    
    /** 是否展示底部广告位   **/
    private boolean showBottomAd;
    
    /** 是否展示顶部广告位  **/
    private boolean showTopAd;
    
    /**
     * Built lazily in raw screen coordinates, so it is compared against getRawX/getRawY rather
     * than view-local points.
     */
    private RectF centerArea = null;
    
    public ReaderPageView(Context context) {
        super(context);
    }

    public ReaderPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on every draw, so each draw gets a new Matrix.
     */
    private void initMetrics() {
        marginX = ScreenUtils.dpToPx(15);
        smallMargin = ScreenUtils.dpToPx(5);
        matrix = new Matrix();
    }

    /**
     * Uses view-local coordinates; the first paragraph whose rect from the last draw contains the
     * point wins.
     */
    private boolean handleParagraphClick(float x, float y) {
        for (ParagraphBean paragraph : paragraphs) {
            if (paragraph.getRectF().contains(x, y)) {
                bookLoader.onParagraphClick(paragraph);
                return true;
            }
        }
        return false;
    }

    /**
     * Box 120 dp wide, centred horizontally and covering the 35 dp band that ends 76 dp below
     * lastPageTop, which is the bottom of the space reserved for the reward bitmap. Example: if
     * dpToPx(1) is 3 and viewWidth is 1080 with lastPageTop 900, then x spans 360..720 and y spans
     * 1023..1128.
     */
    private boolean isInCenterArea(float x, float y) {
        return !(x < viewWidth / 2 - ScreenUtils.dpToPx(60))
                && !(x > viewWidth / 2 + ScreenUtils.dpToPx(60))
                && !(y < lastPageTop + ScreenUtils.dpToPx(76) - ScreenUtils.dpToPx(35))
                && !(y > lastPageTop + ScreenUtils.dpToPx(76));
    }

    /**
     * Fast-click throttling applies only to this last-page callback, which goes to onLastPageTap.
     */
    private void notifyCenterTap() {
        if (ClickUtils.isFastClick()) {
            // Ignore repeated clicks in a short time.
            return;
        }
        bookLoader.getReaderView().getOnClickListener().onLastPageTap();
    }

    /**
     * Forwards a tap in the central screen area to onCenterTap, with no throttling.
     */
    private void notifyEdgeTap() {
        bookLoader.getReaderView().getOnClickListener().onCenterTap();
    }
    
    /**
     * VIP and subscribe images are drawn under the text. A seal or first-chapter cover image
     * replaces the whole page and returns early, but only when its bitmap exists; otherwise the
     * text is drawn as usual. An early return leaves linkY and lastPageTop as the previous draw
     * set them.
     */
    void drawPage(Canvas canvas) {
        if (pageBean == null)
            return;
        if (bookLoader == null)
            return;
        
        // Every check below is repeated on each frame, so the page always reflects the current
        // pageBean and loader state.
        initMetrics();
        
        titlePaint = bookLoader.getTitleTextPaint();
        textPaint = bookLoader.getContentPaint();
        dotPaint = bookLoader.getTipPaint();
        badgeBgPaint = bookLoader.getParagraphPaint();
        badgeTextPaint = bookLoader.getCommentTextPaint();
        linkPaint = bookLoader.getLinkPaint();
        
        // Scale 1 and translate 0 leave the matrix as identity, so these full-page bitmaps are
        // drawn at the view origin.
        matrix.reset();
        matrix.postScale(1.0f, 1.0f);
        matrix.postTranslate(0, 0);
        //首先绘制VIP图片
        if (pageBean.isVip && !pageBean.isSubscribe) {
            if  (bookLoader != null && bookLoader.getVipBitmap() != null) {
                canvas.drawBitmap(bookLoader.getVipBitmap(), matrix, null);
            }
        }
        
        //绘制订阅的图片
        if (pageBean.isSubscribe) {
            if (bookLoader != null && bookLoader.getSubscribeBitmap() != null) {
                canvas.drawBitmap(bookLoader.getSubscribeBitmap(), matrix, null);
            }
        }
        
        // Cleared before the seal and cover early returns, so those pages have no dot targets.
        paragraphs.clear();
        
        //绘制封印页的图片
        if (pageBean.isSeal) {
            if (bookLoader != null && bookLoader.getSealBitmap() != null) {
                canvas.drawBitmap(bookLoader.getSealBitmap(), matrix, null);
                return;
            }
        }
        
        //绘制封面背景
        if (pageBean.isFirstChapter) {
            if (bookLoader != null && bookLoader.getCoverBitmap() != null) {
                canvas.drawBitmap(bookLoader.getCoverBitmap(), matrix, null);
                return;
            }
        }
        
        // Starting at minus the ascent puts the first glyph tops at y=0 before the spacings are
        // added.
        float top = -textPaint.getFontMetrics().top;
        // Baseline advance per wrapped line; for example, text size 48 with line spacing 20 gives
        // 68 px, and paragraph spacing replaces line spacing after a paragraph's last line.
        int lineHeight = bookLoader.getLineSpacing() + (int) textPaint.getTextSize();
        int paragraphHeight = bookLoader.getParagraphSpacing() + (int) textPaint.getTextSize();
        int titleLineHeight = bookLoader.getTitleBottomSpace() + (int) titlePaint.getTextSize();
        int titleParagraphHeight = bookLoader.getTitleTopSpace() + (int) titlePaint.getTextSize();
        for (int i = 0; i < pageBean.titleLines; ++i) {
            LineBean lineBean = pageBean.lines.get(i);
            String line = lineBean.getLineString();
            // The first title line also gets the title top space. The last title line advances by
            // top space plus size so the body starts apart from the title, and other title lines
            // advance by bottom space plus size.
            if (i == 0) {
                top += bookLoader.getTitleTopSpace();//title top space
            }
            canvas.drawText(line, bookLoader.getMarginLeft(), top, titlePaint);
            top += i == pageBean.titleLines - 1 ? titleParagraphHeight : titleLineHeight;
            // The unseal bitmap sits 30 dp above the next baseline, and 80 dp are added so body
            // text starts below it.
            if (lineBean.isHasUnseal()) {
                canvas.drawBitmap(bookLoader.getUnsealBitmap(), 0,
                        top - ScreenUtils.dpToPx(30), null);
                top += ScreenUtils.dpToPx(80);
            }
        }
        
        for (int j = pageBean.titleLines; j < pageBean.lines.size(); ++j) {
            String line = pageBean.lines.get(j).getLineString();
            LineBean lineBean = pageBean.lines.get(j);
            for (PointCharBean chars : lineBean.getCharBeans()) {
                // Each character is drawn alone at its precomputed x, using only its first char
                // and the shared baseline.
                canvas.drawText(chars.chars , 0, 1, chars.bottomLeft.x, top, textPaint);
            }
            // A trailing newline marks a paragraph's last line, which gets paragraph spacing and
            // possibly a comment dot.
            if (line.endsWith("\n")) {
                //绘制一个圆点
                if (!lineBean.isTitle() && ReadSettings.getInstance().isIdeaVisible()) {
                    float diameter;
                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    // top minus bottom is negative, so only its absolute value is used below.
                    diameter = fontMetrics.top - fontMetrics.bottom;
                    float cx = viewWidth - marginX + ScreenUtils.dpToPx(3);
                    // Baseline minus ascent plus half the glyph height gives the vertical centre
                    // of the line; cx is 3 dp right of the right text margin.
                    float cy = top - Math.abs(fontMetrics.top) + Math.abs(diameter)/2;
                    float radius = ScreenUtils.dpToPx(10);
                    ParagraphBean paragraphBean = lineBean.getCurParagraphBean();
                    
                    //获取段落点的区域
                    RectF rect = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
                    if (paragraphBean != null) {
                        paragraphBean.setRectF(rect);
                        //添加点击段落点事件
                        paragraphs.add(paragraphBean);
                        long itemCount = 0L;
                        // Acts as a null check: with no counts set, every paragraph gets a plain
                        // dot.
                        if (commentCounts instanceof List) {
                            if (paragraphBean.getIndex() < commentCounts.size()) {
                                itemCount = commentCounts.get(paragraphBean.getIndex());
                                if (itemCount > 0L) {
                                    String bcStr =  itemCount + "";
                                    // Counts above 99 show as "99+" to fit inside the badge.
                                    if (itemCount > 99L) {
                                        bcStr = "99+";
                                    }
                                    float br = smallMargin + ScreenUtils.dpToPx(2);
                                    canvas.drawCircle(cx, cy, br, badgeBgPaint);
                                    Paint.FontMetrics badgeMetric = badgeTextPaint.getFontMetrics();
                                    float textWidth = badgeTextPaint.measureText(bcStr);
                                    // Vertically centres the badge text. For example, br=21 with
                                    // ascent -30 and descent 8 gives (42-38)/2+30=32, so the
                                    // baseline is at cy+11.
                                    float badgeContentOffset = (br * 2 - (Math.abs(badgeMetric.top) + Math.abs(badgeMetric.bottom))) / 2
                                            + Math.abs(badgeMetric.top);
                                    canvas.drawText(bcStr,
                                            cx - textWidth / 2,
                                            cy - br + badgeContentOffset,
                                            badgeTextPaint);
                                }
                            } 
                        }
                        // A plain dot is drawn when the count is zero, missing or out of range.
                        if (itemCount == 0L) {
                            canvas.drawCircle(cx, cy, smallMargin, dotPaint);
                        }
                    }
                }
                top += paragraphHeight;
            } else {
                top += lineHeight;
            }
            
            // On subscribe and VIP pages, body text stops once the baseline passes 360 dp or 300
            // dp above the screen bottom. The check runs after a line is drawn, so the line that
            // crosses the limit is still drawn.
            if (pageBean.isSubscribe) {
                if (top > ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(360)) {
                    break;
                }
            } else if (pageBean.isVip) {
                if (top > ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(300)) {
                    break;
                }
            }
        }
        
        //绘制链接
        if (pageBean.getLinkBean() != null) {
            // The link baseline goes 30 dp below the text; -1 in linkY marks a page without a link
            // for handleLinkClick.
            top += ScreenUtils.dpToPx(30);
            linkY = top;
            canvas.drawText(pageBean.getLinkBean().getText(), marginX, top, linkPaint);
        } else {
            linkY = -1;
        }
        
        //绘制打赏图标
        if (pageBean.isLastPage) {
            // The reward bitmap is placed 40 dp below the content, and 76 dp are reserved for it
            // before the promotions are checked.
            top += ScreenUtils.dpToPx(40);
            lastPageTop = top;
            matrix.postTranslate(0, top);
            
            canvas.drawBitmap(bookLoader.getRewardBitmap(), matrix, null);
            top += ScreenUtils.dpToPx(76);
            
            // Each promotion is drawn only if the content ends above its fixed slot, 110 dp or 215
            // dp above viewHeight. The flags are set even when the bitmap is null, so the touch
            // handlers still run.
            float bottomTop = viewHeight - ScreenUtils.dpToPx(110);
            if (top < bottomTop) {
                //绘制底部推广图标
                showBottomAd = true;
                matrix.reset();
                matrix.postScale(1.0f, 1.0f);
                matrix.postTranslate(0, bottomTop);
                if (bookLoader != null && bookLoader.getLiveBitmap() != null) {
                    canvas.drawBitmap(bookLoader.getLiveBitmap(), matrix, null);
                }
            } else {
                showBottomAd = false;
            }
            
            float topTop = viewHeight - ScreenUtils.dpToPx(215);
            if (top < topTop) {
                //绘制顶部推广图标
                showTopAd = true;
                matrix.reset();
                matrix.postScale(1.0f, 1.0f);
                matrix.postTranslate(0, topTop);
                if (bookLoader != null && bookLoader.getRecommendBitmap() != null) {
                    canvas.drawBitmap(bookLoader.getRecommendBitmap(), matrix, null);
                }
            } else {
                showTopAd = false;
            }
        }
    }

    /**
     * The hit box starts at marginX and is character count times text size wide; for example, 10
     * characters at size 40 give marginX..marginX+400. Vertically it runs from 20 dp above the
     * baseline to one text size below. A hit opens the book detail screen with the book id as a
     * string extra named "book".
     */
    public boolean handleLinkClick(float x, float y) {
        if (linkY == -1) {
            return false;
        }
        //点中链接
        if (x < marginX
                || x > marginX + pageBean.getLinkBean().getText().length() * linkPaint.getTextSize()
                || y < linkY - ScreenUtils.dpToPx(20)
                || y > linkY + linkPaint.getTextSize() ) {
            return false;
        }
        Intent intent = new Intent(getContext(), BookDetailNewActivity.class);
        intent.putExtra("book", pageBean.getLinkBean().getBook() + "");
        ActivityNavigator.startActivity(getContext(), intent);
        return true;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPage(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        // The 5 px reduction moves the last-page promotion slots up slightly.
        this.viewHeight = h - 5;
        LogUtils.verbose("test onSizeChanged");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used only for centerArea; every other check uses view-local
        // getX/getY.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down is what makes this view receive the matching up.
                return true;
            case MotionEvent.ACTION_UP:
                //点击的时候，需要先判断区域
                if (handleParagraphClick(event.getX(), event.getY())) {
                    return true;
                }
                if (pageBean != null && pageBean.isVip) {
                    if (bookLoader.onVipTouch(event)) {
                        return true;
                    }
                }
                if (pageBean != null && pageBean.isSubscribe) {
                    if (bookLoader.onSubscribeTouch(event)) {
                        return true;
                    }
                }
                if (pageBean != null && pageBean.isSeal) {
                    if (bookLoader.onSealTouch(event)) {
                        return true;
                    }
                }
                
                if (pageBean != null && pageBean.isLastPage) {
                    if (isInCenterArea(event.getX(), event.getY())) {
                        if (bookLoader.getReaderView() != null
                                && bookLoader.getReaderView().getOnClickListener() != null) {
                            // Posting runs the callback after this touch event returns. The tap is
                            // consumed even when there is no listener to notify.
                            post(this::notifyCenterTap);
                        }
                        return true;
                    }
                }
                
                if (pageBean != null && pageBean.getLinkBean() != null) {
                    if (handleLinkClick(event.getX(), event.getY())) {
                        return true;
                    }
                }
                
                if (pageBean != null && pageBean.isLastPage && showBottomAd) {
                    if (bookLoader.onLiveTouch(event)) {
                        return true;
                    }
                }
                
                if (pageBean != null && pageBean.isLastPage && showTopAd) {
                    if (bookLoader.onRecommendTouch(event)) {
                        return true;
                    }
                }
                
                // Middle half of the screen width and middle three-fifths of its height; on a
                // 1080x1920 screen that is (270,384)-(810,1536).
                if (centerArea == null) {
                    int dw = ScreenUtils.getScreenWidth();
                    int dh = ScreenUtils.getScreenHeight();
                    centerArea = new RectF(dw / 4, dh / 5, dw * 3 / 4, dh * 4 / 5);
                }
                // Without a reader view listener the tap falls through to the superclass.
                if (centerArea.contains(x, y)) {
                    if (bookLoader.getReaderView() != null
                            && bookLoader.getReaderView().getOnClickListener() != null) {
                        post(this::notifyEdgeTap);
                        
                        return true;
                    }
                } 
                
                
        }
        // Move events, and ups that no target handled, go to the standard View handling.
        return super.onTouchEvent(event);
    }
    
    public void setBookLoader(BasePageReader bookLoader) {
        this.bookLoader = bookLoader;
    }

    /**
     * Indexed by paragraph index; invalidating redraws the dots as count badges.
     */
    public void setChapterComment(List<Long> list) {
        this.commentCounts = list;
        invalidate();
    }
    
    public void setPageBean(ChapterPageBean pageBean) {
        this.pageBean = pageBean;
        invalidate();
    }
    
}
