/*
 * Builds a title bar from a Params object. The Builder's setters, several of them under more than
 * one name, only fill Params. build(), show() and create() each make a TitleBar and call
 * builder(), which has the base class inflate base_title_bar at index 0 of the parent and then
 * pushes each setting onto the inflated views. Colour settings are resource ids, applied only when
 * non-zero. The left and right sides have hidden flags that override any icon or text set for
 * them.
 */
package com.zentadex.quatetix.widget.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.navigationbar.impl.AbsNavigationBar;
import com.zentadex.quatetix.widget.navigationbar.impl.NavigationParams;

/**
 * The screens' title bar: a back (left) icon, a title, a right text or icon and a divider below,
 * put at the top of the given parent. The Builder collects the settings and build() (or show())
 * puts the bar in and applies them. An icon left at 0 and an empty text are hidden.
 */
public class TitleBar extends AbsNavigationBar<TitleBar.Params> {

    public TitleBar(Params params) {
        super(params);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.base_title_bar;
    }

    @Override
    public void builder() {
        // The base call inflates the layout only the first time and only with a non-null parent.
        // When nothing was inflated, the root lookup below finds nothing and no settings are
        // applied.
        super.builder();
        Params p = getParams();
        View root = findViewById(R.id.title_bar_root);
        if (root == null) {
            return;
        }
        // A background of 0 leaves the colour the layout defines.
        if (p.backgroundColorRes != 0) {
            root.setBackgroundColor(ContextCompat.getColor(p.context, p.backgroundColorRes));
        }
        // A hidden flag is passed on as icon 0, which setIcon turns into GONE, so
        // setBackVisible(false) wins over any left icon that was set.
        setIcon(R.id.iv_left, p.leftHidden ? 0 : p.leftIconRes, p.leftClickListener);
        setIcon(R.id.iv_right, p.rightHidden ? 0 : p.rightIconRes, p.rightIconClickListener);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(p.title);
        if (p.titleColorRes != 0) {
            title.setTextColor(ContextCompat.getColor(p.context, p.titleColorRes));
        }
        TextView right = (TextView) findViewById(R.id.tv_right);
        // The right text shows only when it is non-empty and the right side is not hidden. Its
        // listener is attached even when the text is gone.
        right.setVisibility(TextUtils.isEmpty(p.rightText) || p.rightHidden ? View.GONE : View.VISIBLE);
        right.setText(p.rightText);
        right.setOnClickListener(p.rightClickListener);
        if (p.rightTextColorRes != 0) {
            right.setTextColor(ContextCompat.getColor(p.context, p.rightTextColorRes));
        }
        // The divider shows unless turned off, because showDivider starts true.
        findViewById(R.id.divider).setVisibility(p.showDivider ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the icon only for a non-zero resource. The listener is set either way, so a null
     * listener replaces any earlier one.
     */
    private void setIcon(int id, int resId, View.OnClickListener listener) {
        ImageView icon = (ImageView) findViewById(id);
        icon.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        if (resId != 0) {
            icon.setImageResource(resId);
        }
        icon.setOnClickListener(listener);
    }

    /** The settings of one bar; 0 and null mean not set. */
    public static class Params extends NavigationParams {
        public String title;
        /**
         * The colour fields hold color resource ids, resolved through ContextCompat when the bar
         * is built, not ARGB values.
         */
        public int titleColorRes;
        public int leftIconRes;
        public View.OnClickListener leftClickListener;
        public String rightText;
        public int rightTextColorRes;
        public View.OnClickListener rightClickListener;
        /**
         * Kept apart from rightClickListener so the right icon and the right text can act
         * differently; setRightClickListener sets both.
         */
        public int rightIconRes;
        public View.OnClickListener rightIconClickListener;
        public int backgroundColorRes;
        public boolean showDivider = true;
        /**
         * Hides both the right text and the right icon, whatever they were set to.
         */
        public boolean rightHidden;
        public boolean leftHidden;

        public Params(Context context, ViewGroup parent) {
            super(context, parent);
        }
    }

    public static class Builder extends AbsNavigationBar.Builder {
        private final Params params;

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);
            // The base Builder keeps nothing, so every setting lives in this Params, which the
            // built bar then holds.
            params = new Params(context, parent);
        }

        public Builder(Context context, View parent) {
            // The cast throws ClassCastException when the given view is not a ViewGroup.
            this(context, (ViewGroup) parent);
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            // The string is resolved at once through the context given to the builder.
            params.title = params.context.getString(titleRes);
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            return setTitle(titleRes);
        }

        public Builder setTitleColor(int colorRes) {
            params.titleColorRes = colorRes;
            return this;
        }

        public Builder setLeftIcon(int iconRes) {
            params.leftIconRes = iconRes;
            return this;
        }

        public Builder setBackIcon(int iconRes) {
            return setLeftIcon(iconRes);
        }

        public Builder setLeftImage(int iconRes) {
            return setLeftIcon(iconRes);
        }

        public Builder setLeftImageResource(int iconRes) {
            return setLeftIcon(iconRes);
        }

        public Builder setLeftClickListener(View.OnClickListener listener) {
            params.leftClickListener = listener;
            return this;
        }

        public Builder setBackClickListener(View.OnClickListener listener) {
            return setLeftClickListener(listener);
        }

        public Builder setOnBackClickListener(View.OnClickListener listener) {
            return setLeftClickListener(listener);
        }

        /** With false the back (left) icon stays hidden. */
        public Builder setBackVisible(boolean visible) {
            // Stored negated so that the default false of a new Params means visible.
            params.leftHidden = !visible;
            return this;
        }

        public Builder setRightText(String text) {
            params.rightText = text;
            return this;
        }

        public Builder setShowRight(boolean show) {
            return setRightVisible(show);
        }

        public Builder setRightTextClickListener(View.OnClickListener listener) {
            params.rightClickListener = listener;
            return this;
        }

        public Builder setRightTextColor(int colorRes) {
            params.rightTextColorRes = colorRes;
            return this;
        }

        /**
         * Sets one listener for both the right text and the right icon. A later
         * setRightTextClickListener or setRightIconClickListener call replaces only its own one.
         */
        public Builder setRightClickListener(View.OnClickListener listener) {
            params.rightClickListener = listener;
            params.rightIconClickListener = listener;
            return this;
        }

        public Builder setRightIconClickListener(View.OnClickListener listener) {
            params.rightIconClickListener = listener;
            return this;
        }

        /** With false the right text and icon stay hidden. */
        public Builder setRightVisible(boolean visible) {
            params.rightHidden = !visible;
            return this;
        }

        public Builder setRightIcon(int iconRes) {
            params.rightIconRes = iconRes;
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            params.backgroundColorRes = colorRes;
            return this;
        }

        public Builder setBackgroundColorRes(int colorRes) {
            return setBackgroundColor(colorRes);
        }

        public Builder setShowDivider(boolean show) {
            params.showDivider = show;
            return this;
        }

        public Builder setDividerVisible(boolean visible) {
            return setShowDivider(visible);
        }

        /** Makes the bar, puts it at the top of the parent and applies the settings. */
        @Override
        public TitleBar build() {
            // Each call makes a new TitleBar over the same Params, so building twice from one
            // builder inflates and adds a second bar to the parent.
            TitleBar bar = new TitleBar(params);
            bar.builder();
            return bar;
        }

        public TitleBar show() {
            return build();
        }

        public TitleBar create() {
            return build();
        }
    }

    /** The same builder under the name some screens use. */
    public static class TitleBarBuilder extends Builder {
        public TitleBarBuilder(Context context, ViewGroup parent) {
            super(context, parent);
        }
    }
}
