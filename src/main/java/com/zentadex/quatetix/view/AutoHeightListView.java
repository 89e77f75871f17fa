/*
 * ListView that measures to the height of all its rows, for use inside a scrolling parent, and
 * keeps normal touch handling.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoHeightListView extends ListView{

    public AutoHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightListView(Context context) {
        super(context);
    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec,
        final int heightMeasureSpec) {
      // 使用一个最大的大小来创建测量规范。
      final int expandSpec = MeasureSpec.makeMeasureSpec(
          Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
      // The size is shifted right by two to fit the 30 bits that MeasureSpec leaves for size.
      // AT_MOST makes the list report its full content height.
      super.onMeasure(widthMeasureSpec, expandSpec);
    }
 
}
