/*
 * LinearLayout that adds an empty spacer as its own child, sized to the status bar height, so that
 * the content after it starts below the status bar area. All constructors chain to the
 * three-argument one, which builds the spacer.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.utils.ImmersiveUtils;

public class DisplayCutoutLinearLayout extends LinearLayout {

    private View cutoutView;
    private Context context;

    public DisplayCutoutLinearLayout(Context context) {
        this(context,null);
    }

    /**
     * This runs inside the constructor, so the spacer is added before any children inflated from
     * XML and comes ahead of them.
     */
    void init(){
        ViewGroup.LayoutParams cutoutViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ImmersiveUtils.getStatusBarHeight(context));
        cutoutView = new View(context);
        cutoutView.setLayoutParams(cutoutViewParams);
        addView(cutoutView);
    }

    public DisplayCutoutLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DisplayCutoutLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context has to be set before init, which reads it to get the status bar height and to
        // create the spacer.
        this.context = context;
        init();
    }


}
