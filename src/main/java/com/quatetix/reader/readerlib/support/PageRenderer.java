/*
 * Draws everything on a page except the text itself. measurePage splits the page rect into
 * content, title and footer rects and passes the content rect to the chapter data source. drawPage
 * then renders the page's lines, the chapter title, a footer with page number, battery and clock,
 * and any selection marker. The rect fields are written by measurePage and read while drawing, so
 * measurePage must run first. attachPage registers one broadcast receiver that redraws the current
 * page on theme, battery and time changes; recyclePage removes it. A ReaderClient must be
 * attached, since every settings lookup goes through it.
 */
package com.quatetix.reader.readerlib.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.util.DateFormatUtils;
import app.ui.util.DisplayUtils;
import app.ui.util.InvalidateUtils;

import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.layout.SinglePageView;
import com.quatetix.reader.readerlib.marking.LineBlock;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageViewData;
import com.quatetix.reader.readerlib.utils.CommonBroadcastReceiver;

import reader.api.PageDrawer;
import reader.api.ReaderSettings;
import reader.api.RenderContext;

/**
 * 用于渲染除内容外的其它样式
 */
public class PageRenderer implements PageDrawer {

    public ReaderClient reader;
    private LineBlock marker;
    private final Rect contentRect = new Rect();
    private final Rect titleRect = new Rect();
    private final Rect footerRect = new Rect();
    private final Rect batteryRect = new Rect();
    private PageViewData lineRenderer;
    /**
     * Computed lazily as 200 dp on the first title draw; -1 means not yet computed.
     */
    private int titleMaxWidth = -1;
    /**
     * Replaced by level/100 on each battery broadcast, e.g. level 57 gives 0.57.
     */
    private float batteryLevel = 0.8F;//预设电池余电
    private CommonBroadcastReceiver themeReceiver;

    private ReaderSettings getSettings() {
        return reader.getFrameProvider();
    }

    private RenderContext getLineRenderer(@NonNull PageData pageData,
                                          SinglePageView container, Canvas canvas, TextPaint paint) {
        // One PageViewData is reused for every line and page, rebound below to the current
        // container, canvas and paint.
        if (lineRenderer == null) {
            lineRenderer = new PageViewData(reader, "", container, canvas, paint);
        }
        // String concatenation, not addition: chapter id "c12" with index 3 gives "c123".
        String lastChapterId = pageData.getChapterId() + pageData.getIndex();
        lineRenderer.setChapterId(lastChapterId);
        lineRenderer.setContainer(container);
        lineRenderer.setCanvas(canvas);
        lineRenderer.setPaint(paint);
        return lineRenderer;
    }

    //重置Paint
    private void resetPaint(Paint paint) {
        // The same paint is shared by all lines, the title and the footer, so it is reset to drop
        // any style a previous draw left.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(null);
    }

    private void drawFooter(PageData pageData, Canvas canvas, Rect footerRect, FrameLayout container, Paint paint) {
        // isPageEmpty also holds whenever settings hide the header, so the footer is skipped then
        // as well as for empty pages; a page count of 0 or less is skipped too.
        if (isPageEmpty(pageData)) return;
        if (pageData.getOriginalPageCount() <= 0) return;
        Context context = container.getContext();

        resetPaint(paint);
        paint.setTextSize(getTextSize(context));
        paint.setColor(getSettings().getTipColor());

        //工具计算
        float fontHeight = paint.descent() - paint.ascent();                                            //文本高度
        String pageStr = formatPageNumber(pageData);                                                    //页数文本
        int pageW = (int) paint.measureText(pageStr);                                                   //页数文本长度
        int pageX = footerRect.right - pageW;                                                           //n/n x值
        // Centers the text box vertically and converts it to a baseline: footer top 1000, height
        // 40, font height 16 and descent 4 give 1000 + 12 + 16 - 4 = 1024.
        float baseY = footerRect.top + (footerRect.height() - fontHeight) / 2 + fontHeight - paint.descent();   //n/n baseY（居中）

        //绘制页数
        canvas.drawText(pageStr, pageX, baseY, paint);

        //绘制电池
        int t = (int) baseY + DisplayUtils.dpToPx(context, 3);                  //电池top
        int w = (int) paint.measureText("xxx");                                 //电池width
        int h = (int) paint.getTextSize();                                          //电池height
        int dotW = DisplayUtils.dpToPx(context, 6);                             //电池点宽度
        int dotH = DisplayUtils.dpToPx(context, 2);                             //电池点高度
        int l = footerRect.left;                                                //电池left
        // The body is as wide as "xxx" in the footer font and runs from h above t down to dotH
        // above t.
        Rect board = new Rect(l, t - h, l + w, t - dotH);                   //电池边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(board, paint);
        //电池电量
        int offset = 1;//电池边框 厚度
        int padding = 1;//电池边框 到 电量

        // The fill is inset by border and padding, and its width scales with the level: border
        // width 30 leaves 30 - 1 - 1 - 1 = 27 px, so level 0.8 fills 21.6 px.
        RectF power = new RectF(                                                //电池电量
                l + offset + padding,
                t - h + offset + padding,
                l + offset + padding + (board.width() - offset - padding - 1) * getBatteryLevel(),
                t - dotH - offset - padding
        );
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(power, paint);

        //绘制电池头
        int left = l + w;
        // The head sits just right of the body, dotH wide and dotW - dotH tall. This centers it on
        // the body: its middle works out to t - (h + dotH) / 2, the body's middle.
        int top = t - (h + dotW) / 2;//上下中间位置高度
        int right = left + dotH;
        int bottom = top + dotW - dotH;
        Rect batteryTop = new Rect(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(batteryTop, paint);
        //当前时间
        String currentTime = DateFormatUtils.format(System.currentTimeMillis(), "HH:mm");
        //绘制当前时间(绘制在电池头的右面)
        int timeX = right + DisplayUtils.dpToPx(context, 4);
        canvas.drawText(currentTime, timeX, baseY, paint);
    }

    private void drawLines(PageData pageData, SinglePageView container, Canvas canvas, TextPaint paint) {
        if (pageData == null){
            return;
        }
        for (AbsLine line : pageData.getLineList()) {
            resetPaint(paint);//重置paint（避免paint被line改变）
            line.dispatchRender(getLineRenderer(pageData, container, canvas, paint));
            if (getSettings().isDebugDraw()) {
                Paint.Style style = paint.getStyle();
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(line.getRectF(), paint);
                canvas.drawRect(contentRect, paint);
                paint.setStyle(style);
            }
        }
    }

    private void drawTitle(PageData pageData, Context context, Canvas canvas, Rect titleRect, Paint paint) {
        if (isPageEmpty(pageData)) return;
        String name = pageData.getName();
        if (TextUtils.isEmpty(name)) return;

        resetPaint(paint);
        paint.setColor(getSettings().getTipColor());
        paint.setTextSize(getTextSize(context));

        //如果标题宽度超出最大范围，则写为 name...
        float titleW = paint.measureText(name);
        // Uses the reader's context, not the passed one, and caches the value for the renderer's
        // lifetime.
        if (titleMaxWidth <= 0) {
            titleMaxWidth = DisplayUtils.dpToPx(reader.getContext(), 200);
        }
        if (titleW > titleMaxWidth) {
            float ellipsisW = paint.measureText("...");
            // breakText counts the characters that fit in the room left after the ellipsis: max
            // 600 px and a 30 px ellipsis leave 570 px for the name.
            int pos = paint.breakText(name, true, titleMaxWidth - ellipsisW, null);
            name = name.substring(0, pos) + "...";
        }

        int top = titleRect.top + (DisplayUtils.dpToPx(context, 8));
        canvas.drawText(name, titleRect.left, top, paint);
    }

    //获取默认字体大小
    private float getTextSize(Context context) {
        return DisplayUtils.dpToPx(context, 12);
    }


    //绘制当前页数的 格式
    private String formatPageNumber(@NonNull PageData pageData) {
        // Shown one-based: original index 0 of 12 pages prints "1/12".
        return (pageData.getOriginalIndex() + 1) + "/" + pageData.getOriginalPageCount();
    }

    @Override
    public void measurePage(@NonNull SinglePageView container, @NonNull Rect globalFooterRect) throws Exception {
        Context context = container.getContext();
        ReaderSettings settings = getSettings();
        //内边距
        int verticalPadding = settings.getVerticalPadding();
        int horizontalPadding = settings.getHorizontalPadding();
        //1.计算 正文矩阵 标题矩阵 底部矩阵 的边界值
        int globalLeft = globalFooterRect.left;
        int globalTop = globalFooterRect.top;
        int globalRight = globalFooterRect.right;
        int globalBottom = globalFooterRect.bottom;

        // contentRect starts as the whole page rect; the branches below shrink it in place.
        contentRect.set(globalFooterRect);
        contentRect.set(globalFooterRect);
        //不显示标题与底部时只保留水平内边距
        if (settings.isHeaderHidden()) {
            // When hidden, titleRect and footerRect keep their previous values; they are not drawn
            // then, since isPageEmpty returns true.
            contentRect.inset(horizontalPadding, 0);
        } else {
            // Worked example with page 0,0,1080,1920, vertical padding 90, horizontal padding 45
            // and top inset 60: content becomes 45,150,1035,1830, title 45,105,1035,150 and footer
            // 45,1830,1035,1920, where the title top also gains 15 dp (45 px here).
            contentRect.inset(horizontalPadding, verticalPadding);
            contentRect.top = contentRect.top + getSettings().getTopInset();//正文矩阵
            titleRect.set(globalLeft, globalTop, globalRight, globalTop + verticalPadding);
            titleRect.inset(horizontalPadding, 0);
            titleRect.top = titleRect.top + DisplayUtils.dpToPx(context, 15) + getSettings().getTopInset();
            titleRect.bottom = titleRect.bottom + getSettings().getTopInset();
            footerRect.set(globalLeft, globalBottom - verticalPadding, globalRight, globalBottom);
            footerRect.inset(horizontalPadding, 0);
        }

        int batteryHalfHeight = DisplayUtils.dpToPx(context, 12);
        batteryRect.set(footerRect.left, footerRect.centerY() - batteryHalfHeight, footerRect.right, footerRect.centerY() + batteryHalfHeight);
        //2.改变正文区域大小
        reader.getChapterDataSource().setData(contentRect);
    }

    public boolean isPageEmpty(PageData pageData) {
        // True for null pages, for pages with no lines, and whenever settings hide the header;
        // title and footer drawing both stop on it.
        return (pageData == null || pageData.getLineList().isEmpty() || getSettings()
                .isHeaderHidden());
    }

    public Rect getContentRect() {
        return contentRect;
    }

    @Override
    public void attachPage(@NonNull SinglePageView container) {
        // Registered once until recyclePage clears it, so repeated attachPage calls add no second
        // receiver.
        if (themeReceiver == null) {
            themeReceiver = new CommonBroadcastReceiver(container.getContext()) {
                @Override
                public void onActionReceived(@NonNull Context context,
                                             @NonNull Intent intent, @NonNull String action) {
                    // Each branch looks up the current view at receive time and invalidates it;
                    // only a theme change also recalculates its layout.
                    if ("reader_lib_theme_changed".equals(action)) {
                        //1.更新当前的View
                        ReaderPageView pageView = (ReaderPageView) reader.getPageController().getCurrentView();
                        pageView.calculateLayout();
                        InvalidateUtils.invalidateView(pageView);
                    } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                        // A missing level extra counts as 0, giving an empty battery fill.
                        int level = intent.getIntExtra("level", 0);
                        //更新当前电池余电
                        batteryLevel = level / 100.0F;
                        ReaderPageView pageView = (ReaderPageView) reader.getPageController().getCurrentView();
                        InvalidateUtils.invalidateView(pageView);
                    } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                        //时间变化时刷新当前Page
                        ReaderPageView pageView = (ReaderPageView) reader.getPageController().getCurrentView();
                        InvalidateUtils.invalidateView(pageView);
                    }
                }
            };
            themeReceiver.registerReceiver(new String[]{"reader_lib_theme_changed"});
            // ACTION_TIME_TICK arrives each minute, which keeps the footer clock current; the
            // theme action is registered separately from the two system actions.
            themeReceiver.registerReceiver(true, new String[]{Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_TIME_TICK});
        }
    }

    @Override
    public void drawPage(@Nullable PageData pageData,
                         @NonNull SinglePageView container, @NonNull Canvas canvas,
                         @NonNull TextPaint paint) throws Exception {
        //绘制行
        drawLines(pageData, container, canvas, paint);
        //翻页模式5下只绘制行
        if (getSettings().isTransientPageTurnMode()) return;
        //绘制标题
        drawTitle(pageData, container.getContext(), canvas, titleRect, paint);
        //绘制底端页数、电池与时间
        drawFooter(pageData, canvas, footerRect, container, paint);
        //绘制marking选取遮罩
        if (marker != null && !getSettings().isHeaderHidden()) {
            // Selection marking is skipped whenever settings hide the header, like the title and
            // footer.
            marker.draw(canvas, container, pageData, paint);
        }
    }

    @Override
    public void onMarkingChanged(LineBlock marker) {
        this.marker = marker;
    }

    @Override
    public void attach(ReaderClient reader) {
        this.reader = reader;
    }

    @Override
    public void destroy() {
        // After this, any draw or measure call fails on the null reader until attach runs again.
        this.reader = null;
    }

    @Override
    public void recyclePage(@NonNull SinglePageView container) {
        if (themeReceiver != null) {
            // Cleared so a later attachPage registers a fresh receiver.
            themeReceiver.unregisterReceiver();
            themeReceiver = null;
        }
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }
}
