/*
 * GridView meant to sit inside a scrolling parent. It measures to its full content height and
 * swallows drag events, so it never scrolls itself.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class AutoHeightGridView extends GridView{

    public AutoHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightGridView(Context context) {
        super(context);
    }
    /**
     *
     * 拦截移动事件，使GridView自身不滚动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // MOVE events are consumed here and never reach super, so neither the grid nor its items
        // see drags. DOWN and UP still pass through, so taps keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec,
        final int heightMeasureSpec) {
      // 使用一个最大的大小来创建测量规范。
      final int expandSpec = MeasureSpec.makeMeasureSpec(
          Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
      // MeasureSpec packs the mode into the top two bits, so MAX_VALUE >> 2 is the largest size
      // that fits. AT_MOST with that size lets every row be measured, and the grid reports its
      // full height.
      super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
