/*
 * Builds a horizontally scrollable row of tabs from a title list and an optional parallel icon
 * list, and rebuilds every tab view from those lists on each change through refreshTabs. The row
 * sits in a HorizontalScrollView inside this vertical layout, and each tab is a TabItemView added
 * with equal weight. Selecting a tab, by a click or by setCurrentItem, recolors all tabs, marks
 * one as selected and posts a runnable that scrolls the chosen tab toward the center. That
 * runnable is posted again on attach and removed on detach. A click also notifies the
 * TabChangeListener after the selection has changed.
 */
package com.zentadex.quatetix.widget.slidingtab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 最基本的滑动tabview，支持可滚动标题，支持文字与图标
 */
public class SlidingTabView extends LinearLayout {
    
    // 监听整体标签变化
    private TabChangeListener changeListener;
    
    // 当前索引
    private int currentItem;
    
    // 字体大小
    private int tabTextSize = 30;
    
    // 单个标签的宽度
    public int tabWidth;
    
    // 背景
    private int tabBackgroundRes = -1;
    
    // 字体颜色
    private int tabTextColor = Color.BLACK;
    
    // 字体选中颜色
    private int tabSelectColor = Color.BLACK;
    
    // 标签容器
    private LinearLayout tabLayout = null;
    
    // 设置左右活动的view
    private HorizontalScrollView scrollView = null;
    
    private Context context;
    
    private List<String> titles = null; // 跟icons一一对照
    
    private List<Drawable> icons = null;
    
    /**
     * Text views of the tabs now shown, in index order; refreshTabs clears and refills this list,
     * and setTabPadding reads it.
     */
    private ArrayList<TextView> tabTextViews = null;
    
    /**
     * At most one scroll is outstanding; the runnable sets this back to null once it has run.
     */
    private Runnable pendingScroll;
    
    private View.OnClickListener tabClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            // The cast holds because addTabView is the only place this listener is attached, and
            // it attaches it to TabItemView instances.
            TabItemView tabItem = (TabItemView) v;
            int index = tabItem.getIndex();
            // The listener is told after the selection and colors change, including when the tab
            // that was clicked is already selected.
            setCurrentItem(index);
            if (changeListener != null) {
                changeListener.onTabSelected(index);
            }
        }
    };
    
    public SlidingTabView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void addTextTab(String text, int index) {
        addTabView(text, index, null);
    }

    private void addTabView(String text, int index, Drawable drawable) {
        TabItemView item = new TabItemView(context);
        // -1 means no indicator resource. Every style field is read here, at creation, so style
        // setters reach existing tabs only after the next refreshTabs.
        if (tabBackgroundRes != -1) {
            item.setTabBackgroundResource(tabBackgroundRes);
        }
        if (drawable != null) {
            // An icon passed here is placed in the top slot, above the label.
            item.setDrawables(null, drawable, null, null);
        }
        item.setTabTextColor(tabTextColor);
        item.setTabTextSize(tabTextSize);
        item.setData(index, text);
        tabTextViews.add(item.getTextView());
        item.setOnClickListener(tabClickListener);
        // Width 0 with weight 1 gives each tab an equal share of the row's width.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        tabLayout.addView(item, params);
    }

    private void scrollToTab(int position) {
        final View tabView = tabLayout.getChildAt(position);
        // Dropping the earlier runnable means quick repeated selections scroll only to the latest
        // tab.
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
        pendingScroll = new Runnable() {
            public void run() {
                int hwidth = getWidth();
                int width = tabView.getWidth();
                // Centers the tab in this view: view 1080 wide, tab 300 wide at left 900 gives 900
                // - (1080 - 300) / 2 = 510.
                int scrollPos = tabView.getLeft() - (hwidth - width) / 2;
                scrollView.smoothScrollTo(scrollPos, 0);
                pendingScroll = null;
            }
        };
        // Posting defers the width reads until the tab has been laid out.
        post(pendingScroll);
    }

    public void addTab(String title) {
        titles.add(title);
        refreshTabs();
    }

    public void addFragmentTab(String title, Fragment f, Drawable icon) {
        titles.add(title);
        // Title and icon are added together so the two lists keep the same indices.
        icons.add(icon);
        refreshTabs();
    }

    public void setTitles(List<String> title) {
        titles.clear();
        titles.addAll(title);
        refreshTabs();
    }

    public void setTitlesAndIcons(List<String> title, List<Drawable> resId) {
        titles.clear();
        titles.addAll(title);
        icons.clear();
        icons.addAll(resId);
        refreshTabs();
    }

    public TabChangeListener getChangeListenser() {
        return changeListener;
    }

    /**
     * 初始化view
     */
    public void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.rgb(255, 255, 255));
        // 设置左右活动的view
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setSmoothScrollingEnabled(true);

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER);
        // The row wraps its content horizontally, so it can grow wider than the scroll view and
        // scroll.
        scrollView.addView(tabLayout, new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabTextViews = new ArrayList<TextView>();
        titles = new ArrayList<String>();
        icons = new ArrayList<Drawable>();
    }

    public void refreshTabs() {
        tabLayout.removeAllViews();
        tabTextViews.clear();
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            // Once any icon exists, icons must hold an entry for every title index, because
            // icons.get(i) is called for each i.
            if (icons.size() > 0)
                addTabView(titles.get(i), i, icons.get(i));
            else
                addTextTab(titles.get(i), i);
        }
        // Clamps a stale index: currentItem 3 with 2 titles becomes 1, and with 0 titles it
        // becomes 0, where no tab exists to select.
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void clearTabs() {
        tabLayout.removeAllViews();
        tabTextViews.clear();
        icons.clear();
        titles.clear();
        refreshTabs();
    }

    /**
     * 删除一个索引
     */
    public void removeTab(int index) {
        // refreshTabs then rebuilds every tab and renumbers them, so after removing index 1 of 3
        // the former index 2 becomes 1.
        tabLayout.removeViewAt(index);
        tabTextViews.remove(index);
        // 纯文字标签没有图标
        if (index < icons.size()) {
            icons.remove(index);
        }
        titles.remove(index);
        refreshTabs();
    }

    /**
     * Pads only the tabs that exist now; the next refreshTabs builds new text views with zero
     * padding.
     */
    public void setTabPadding(int left, int top, int right, int bottom) {
        for (int i = 0; i < tabTextViews.size(); i++) {
            tabTextViews.get(i).setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs a scroll that was still pending when the view left the window.
        if (pendingScroll != null) {
            post(pendingScroll);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under an exact width, fillViewport stretches the tab row to the scroll view's width when
        // its content is narrower.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        scrollView.setFillViewport(lockedExpanded);

        final int childCount = tabLayout.getChildCount();
        // Width 1000 gives tabWidth 400 (0.4 of it) with three or more tabs and 500 with two. With
        // one tab or an unspecified width mode it is -1.
        if (childCount > 1
                && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                tabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            tabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        // Selecting the current item again schedules a new centering scroll that uses the new
        // width.
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter scroll position
            setCurrentItem(currentItem);
        }
    }

    public void setChangeListenser(TabChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * 设置当前索引
     *
     * @param position 索引
     */
    public void setCurrentItem(int position) {
        this.currentItem = position;
        int count = tabLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            TabItemView item = (TabItemView) tabLayout.getChildAt(i);
            // A position outside 0..count-1 leaves every tab unselected and schedules no scroll.
            final boolean isSelected = (i == position);
            // A ViewGroup passes its selected state down to its children, so the text and
            // indicator inside the tab take on this state as well.
            item.setSelected(isSelected);
            if (isSelected) {
                item.setTabTextColor(tabSelectColor);
                scrollToTab(position);
            } else {
                item.setTabTextColor(tabTextColor);
            }
        }
    }

    public void setTabBackgroundResource(int resId) {
        this.tabBackgroundRes = resId;
    }

    public void setTabLayoutBackgroundResource(int resId) {
        tabLayout.setBackgroundResource(resId);

    }

    /**
     * Takes effect on the next setCurrentItem, which is the call that applies colors.
     */
    public void setTabSelectColor(int color) {
        this.tabSelectColor = color;
    }

    public void setTabTextColor(int color) {
        this.tabTextColor = color;
    }

    /**
     * Applies only to tabs built by the next refreshTabs.
     */
    public void setTabTextSize(int size) {
        this.tabTextSize = size;
    }

    public interface TabChangeListener {
        void onTabSelected(int position);
    }
}
