/*
 * Wraps UnsealUserLayout as an 80dp line of a reader page, built from a JSON string that the
 * constructor parses once. render attaches the layout to the page frame when its parent changes,
 * places it at the line's top offset and then binds the parsed bean.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ViewUtils;

public class UnsealUserLine extends Line {

    private final UnsealUserLayout mUnsealUserLayout;
    private UnsealBean mUnsealBean;

    public UnsealUserLine(Context context, String unsealBeanString) {
        mUnsealUserLayout = new UnsealUserLayout(context);
        // Parsed once here; setUnsealBean returns without changes if the result is null.
        mUnsealBean = JsonUtils.fromJson(unsealBeanString, UnsealBean.class);
    }

    @Override
    public float getMeasuredHeight() {
        return ScreenUtils.dpToPx(80);
    }

    @Nullable
    @Override
    public View getView() {
        return mUnsealUserLayout;
    }

    @Override
    public void onInVisible() {
        // Nothing is released here, unlike the subscribe and VIP lines; this layout keeps no
        // request container.
        super.onInVisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, Paint paint) {
        View view = getView();
        // Skipped while the view is already in this frame, so avatars load only on attach.
        if (view != null && view.getParent() != parent) {
            ViewUtils.removeFromParent(view);
            FrameLayout.LayoutParams layoutParams;
            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            } else {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            parent.addView(view, layoutParams);
            // With no gravity set, the view sits at the top of the frame, and this margin moves it
            // down to the line's top. For example, a line starting at 600.7px gets a 600px margin
            // after the int cast.
            layoutParams.topMargin = (int) getRectF().top;
            mUnsealUserLayout.setUnsealBean(mUnsealBean);
        }
    }
}
