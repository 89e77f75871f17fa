/*
 * Builds a navigation bar from a fixed layout with left, center and right slots for text, icons,
 * text colors, background and click listeners. The nested Builder writes every setting into one
 * DefaultNavigationParams object. show() wraps that object in a DefaultNavigationBar and calls
 * builder(), which reads the params back and applies each one to its view by id. Fields left at
 * their defaults (null text, zero resource ids) hide the slot or keep the layout's own look. A bar
 * made by build() alone has nothing applied.
 */
package com.zentadex.quatetix.widget.navigationbar.impl;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;

/**
 * 默认的NavigationBar
 */
public class DefaultNavigationBar extends AbsNavigationBar<DefaultNavigationBar.Builder.DefaultNavigationParams> {

    public DefaultNavigationBar(Builder.DefaultNavigationParams params) {
        super(params);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.navigation_default;
    }

    @Override
    public void builder() {
        // The base builder step runs first, then each slot is looked up by id; order only matters
        // on ll_root, where the background resource is set after the color and replaces it when
        // both are given.
        super.builder();
        // 左边的图片
        setImageViewStyle(R.id.iv_left, getParams().leftIconRes, getParams().leftIconOnClickListener);
        // 中间的图片
        setImageViewStyle(R.id.iv_center, getParams().titleIconRes);
        // 标题文字
        setTextView(R.id.tv_title, getParams().title);
        // 左边的文字
        setTextView(R.id.tv_left, getParams().leftText, getParams().leftTextOnClickListener);
        // 右边的文字
        setTextView(R.id.tv_right, getParams().rightText, getParams().rightTextOnClickListener);
        // 左边文字的颜色
        setTextColor(R.id.tv_left, getParams().leftTextColorId);
        // 右边文字的颜色
        setTextColor(R.id.tv_right, getParams().rightTextColorId);
        // 右边的图片
        setImageViewStyle(R.id.iv_right, getParams().rightIconRes, getParams().rightIconOnClickListener);
        // 背景颜色
        setBackgroundColor(R.id.ll_root, getParams().backgroundColorId);
        // 背景图片
        setBackgroundRes(R.id.ll_root, getParams().backgroundResId);
    }

    /**
     * 设置背景图片
     */
    private void setBackgroundRes(int id, int resourceId) {
        // Resource id 0 means unset and keeps the layout's background; a view that is not found is
        // skipped.
        View view = findViewById(id);
        if (view != null && resourceId > 0) {
            view.setBackgroundResource(resourceId);
        }
    }

    /**
     * 设置背景颜色
     */
    private void setBackgroundColor(int id, int colorResourceId) {
        View view = findViewById(id);
        if (view != null && colorResourceId > 0) {
            // ContextCompat turns the color resource id into a color value using the context held
            // in the params.
            view.setBackgroundColor(ContextCompat.getColor(getParams().context, colorResourceId));
        }
    }

    /**
     * 为textView设置文字
     */
    private void setTextView(int id, String text) {
        // Passes a null listener, so showing this text clears any click listener set earlier.
        setTextView(id, text, null);
    }

    /**
     * 为textView设置文字
     */
    private void setTextView(int id, String text, View.OnClickListener listener) {
        View view = findViewById(id);
        // Views that are not TextViews are left alone; null or empty text hides the view with GONE
        // so it takes no space, otherwise the view is shown, its text set and its listener
        // replaced.
        if (view != null && view instanceof TextView) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                TextView tv = (TextView) view;
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
                tv.setOnClickListener(listener);
            }
        }
    }

    /**
     * 设置textView的字体颜色
     */
    private void setTextColor(int id, int textColorResId) {
        // Color id 0, the unset default, keeps the text color from the layout; visibility is
        // decided by setTextView.
        TextView textView = (TextView) findViewById(id);
        if (textView != null && textColorResId > 0) {
            textView.setTextColor(ContextCompat.getColor(getParams().context, textColorResId));
        }
    }

    /**
     * 为imageView设置资源
     */
    private void setImageViewStyle(int id, int resId) {
        setImageViewStyle(id, resId, null);
    }

    /**
     * 为imageView设置资源
     */
    private void setImageViewStyle(int id, int resId, View.OnClickListener listener) {
        // Resource id 0 hides the image with GONE; any other id shows it and sets the listener,
        // where null clears one set before. The center icon always gets null here.
        ImageView imageView = (ImageView) findViewById(id);
        if (resId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
            imageView.setOnClickListener(listener);
        }
    }

    /**
     * Each setter writes into the single params object made in the constructor and returns this,
     * so calls chain; no view is touched until builder() runs on the built bar.
     */
    public static class Builder extends AbsNavigationBar.Builder {

        private DefaultNavigationParams params;

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);

            // The params keep the same context and parent as the base builder; that context later
            // resolves string and color ids.
            params = new DefaultNavigationParams(context, parent);
        }

        /**
         * 设置中间的标题文字
         */
        public DefaultNavigationBar.Builder setTitle(String title) {
            // A null or empty title hides tv_title when the bar is applied.
            params.title = title;
            return this;
        }

        /**
         * 设置中间标题的文字
         */
        public DefaultNavigationBar.Builder setTitle(@StringRes int titleResId) {
            // The string id is resolved right away and only the text is stored in the same field
            // as setTitle(String), so whichever call comes last wins.
            params.title = params.context.getString(titleResId);
            return this;
        }
        /**
         * 设置左边的文字
         */
        public DefaultNavigationBar.Builder setLeftText(String leftText) {
            params.leftText = leftText;
            return this;
        }

        /**
         * 设置左边的文字
         */
        public DefaultNavigationBar.Builder setLeftText(@StringRes int leftTextResId) {
            params.leftText = params.context.getString(leftTextResId);
            return this;
        }

        /**
         * 设置右边的文字
         */
        public DefaultNavigationBar.Builder setRightText(String rightText) {
            params.rightText = rightText;
            return this;
        }

        /**
         * 设置右边的文字
         */
        public DefaultNavigationBar.Builder setRightText(@StringRes int rightTextResId) {
            params.rightText = params.context.getString(rightTextResId);
            return this;
        }

        /**
         * 设置左边的图片
         */
        public DefaultNavigationBar.Builder setLeftIcon(@DrawableRes int leftIconId) {
            // Id 0 hides the left icon; with no listener set the icon shows but has no click
            // listener.
            params.leftIconRes = leftIconId;
            return this;
        }

        /**
         * 设置右边的图片
         */
        public DefaultNavigationBar.Builder setRightIcon(@DrawableRes int rightIconId) {
            params.rightIconRes = rightIconId;
            return this;
        }

        /**
         * 设置中间标题的图片
         */
        public DefaultNavigationBar.Builder setTitleIcon(@DrawableRes int  titleIconId) {
            params.titleIconRes = titleIconId;
            return this;
        }

        /**
         * 设置左边字体的颜色
         */
        public DefaultNavigationBar.Builder setLeftTextColor(@ColorRes int leftTextColorId) {
            // Takes a color resource id, not a color value; it is resolved with ContextCompat when
            // applied, and 0 keeps the layout color.
            params.leftTextColorId = leftTextColorId;
            return this;
        }

        /**
         * 设置右边字体的颜色
         */
        public DefaultNavigationBar.Builder setRightTextColor(@ColorRes int rightTextColorId) {
            params.rightTextColorId = rightTextColorId;
            return this;
        }

        /**
         * 设置背景颜色
         */
        public DefaultNavigationBar.Builder setBackgroundColor(@ColorRes int backgroundColorId) {
            params.backgroundColorId = backgroundColorId;
            return this;
        }

        /**
         * 设置背景图片
         */
        public DefaultNavigationBar.Builder setBackgroundRes(@DrawableRes int backgroundResId) {
            // Applied after the background color, so setting both leaves this drawable as the
            // background.
            params.backgroundResId = backgroundResId;
            return this;
        }

        /**
         * 左边图片的点击事件监听
         */
        public DefaultNavigationBar.Builder setLeftIconOnClickListener(View.OnClickListener leftIconOnClickListener) {
            // Only attached when the left icon id is nonzero, since a hidden icon skips the
            // listener step.
            params.leftIconOnClickListener = leftIconOnClickListener;
            return this;
        }

        /**
         * 右边图片的点击事件监听
         */
        public DefaultNavigationBar.Builder setRightIconOnClickListener(View.OnClickListener rightIconOnClickListener) {
            params.rightIconOnClickListener = rightIconOnClickListener;
            return this;
        }

        /**
         * 左边文字的点击事件监听
         */
        public DefaultNavigationBar.Builder setLeftTextOnClickListener(View.OnClickListener leftTextOnClickListener) {
            // Only attached when the left text is non-empty.
            params.leftTextOnClickListener = leftTextOnClickListener;
            return this;
        }

        /**
         * 右边文字的点击事件监听
         */
        public DefaultNavigationBar.Builder setRightTextOnClickListener(View.OnClickListener rightTextOnClickListener) {
            params.rightTextOnClickListener = rightTextOnClickListener;
            return this;
        }

        @Override
        public DefaultNavigationBar build() {
            // Hands over this Builder's params object itself, so two build() calls give both bars
            // the same object; no view is changed here.
            return new DefaultNavigationBar(params);
        }

        public DefaultNavigationBar show() {
            // builder() is the step that pushes the params onto the views, so it must follow
            // build().
            DefaultNavigationBar navigationBar = build();
            navigationBar.builder();
            return navigationBar;
        }

        /**
         * Plain holder whose default field values mean unset: null text hides a TextView, a zero
         * icon id hides an ImageView, and a zero color or background id keeps the layout's own
         * value.
         */
        public static class DefaultNavigationParams extends NavigationParams {

            // 左边的字
            public String leftText;
            // 中间的标题
            public String title;
            // 右边的字
            public String rightText;
            // 左边图标的资源Id
            public int leftIconRes;
            // 右边图标的资源Id
            public int rightIconRes;
            // 标题的图片资源Id
            public int titleIconRes;
            // 左边文字的颜色
            public int leftTextColorId;
            // 右边文字的颜色
            public int rightTextColorId;
            // 背景色Id
            public int backgroundColorId;
            // 背景图片
            public int backgroundResId;
            // 左边图标的点击监听
            public View.OnClickListener leftIconOnClickListener;
            // 右边图标的点击监听
            public View.OnClickListener rightIconOnClickListener;
            // 左边文字的点击监听
            public View.OnClickListener leftTextOnClickListener;
            // 右边文字的点击监听
            public View.OnClickListener rightTextOnClickListener;

            public DefaultNavigationParams(Context context, ViewGroup parent) {
                super(context, parent);
            }
        }
    }
}
