/*
 * FrameLayout with the three standard view constructors, each chaining to the next with null
 * attributes and a zero style attribute, so code and XML inflation share one path.
 */
package com.zentadex.quatetix.ui.component.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SinglePageView extends FrameLayout {

    public SinglePageView(@NonNull Context context) {
        this(context, null);
    }

    public SinglePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
