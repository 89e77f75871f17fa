/*
 * Abstract base for the component that decides which pages and views sit before, at and after the
 * current position, and that drives turning between them. Subclasses supply page lookup, views,
 * loading, visibility and cache release. The base keeps only the ReaderClient, which attach sets
 * and destroy clears, so subclasses can rely on context only between those two calls.
 */
package com.quatetix.reader.readerlib.pager;

import android.view.View;

import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.ReaderConst;
import com.quatetix.reader.readerlib.model.PageData;

import reader.api.ReaderComponent;

/**
 * 说明: 翻页控制器
 * 定义好显示的页面、翻页逻辑、动画等相关内容
 */
public abstract class PageController implements ReaderComponent {

    public abstract boolean hasPrev();

    public abstract boolean hasNext();

    /**
     * 获取前一个位置页面
     */
    public abstract PageData findPreviousPage(PageData page);

    /**
     * 获取下一个位置页面
     */
    public abstract PageData findNextPage(PageData page);

    public abstract View getNextView();

    public abstract View getPrevView();

    public abstract View getCurrentView();

    public abstract PageData getNextPage();

    public abstract PageData getPrevPage();

    public abstract PageData getCurrentPage();

    /**
     * Whether the current page holds the touches (its last line is blocked, e.g. a chapter-end ad counting down)
     */
    public abstract boolean isCurrentPageBlocked();

    public abstract void loadCurrentPage(ReaderConst.FrameChangeType changeType, int turnMode);

    /**
     * Public and mutable; it is null before attach and after destroy.
     */
    public ReaderClient context;

    /**
     * 判断当前页面是否为空
     */
    public static boolean isEmptyPage(PageController controller) {
        // True when controller is null or when the current, next and previous views are all null;
        // a single non-null view makes the page non-empty.
        return controller == null || (controller.getCurrentView() == null && controller.getNextView() == null && controller.getPrevView() == null);
    }

    public abstract void notifyCurrentPage();

    public abstract void onTurnNext();

    public abstract void onTurnPrevious();

    public abstract void releaseCache();

    /**
     * 显示当前页面对应的视图内容
     */
    public abstract void setCurrentPage(PageData data, ReaderConst.FrameChangeType changeType, int turnMode);

    public abstract boolean isOperationBlocked(int x, int y);

    public abstract void updateViewVisibility();

    /**
     * 绑定配置上下文
     */
    @Override
    public void attach(ReaderClient context) {
        this.context = context;
    }

    @Override
    public void destroy() {
        this.context = null;
    }
}
