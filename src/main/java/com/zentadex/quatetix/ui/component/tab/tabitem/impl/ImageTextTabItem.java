/*
 * Tab item that shows an icon and a title and switches both between normal and checked values held
 * in its config. ImageTextTabItemBuilder fills an ImageTextTabItemConfig, and build wraps it in an
 * item. builder() inflates the layout and applies the unchecked state, and setChecked later swaps
 * the icon and the title color. The icon and title views are found lazily by R.id.iv_tab and
 * R.id.tv_tab in the inflated view and then cached, so builder() must run before setChecked.
 */
package com.zentadex.quatetix.ui.component.tab.tabitem.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentadex.quatetix.R;

public class ImageTextTabItem extends BaseTabItem<ImageTextTabItem.ImageTextTabItemConfig> {

    /**
     * Cached after the first successful lookup; stays null if the layout has no ImageView with
     * that id.
     */
    private ImageView iconView;
    private TextView titleView;

    public ImageTextTabItem(ImageTextTabItemConfig config) {
        super(config);
    }

    private void updateState(int iconRes, int colorId) {
        updateIcon(iconRes);
        updateTitle(colorId);
    }

    /**
     * Text and visibility are set only on the first lookup, and later calls change only the color.
     * A title changed in the config after that is not shown.
     */
    private void updateTitle(int colorId) {
        if (titleView == null) {
            View view = getConfig().findViewById(R.id.tv_tab);
            if (view != null && view instanceof TextView) {
                titleView = (TextView) view;
                // A null or empty title hides the text view.
                if (TextUtils.isEmpty(getConfig().title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(getConfig().title);
                }
            }
        }
        if (titleView != null) {
            // colorId may be a color resource id or BLACK_COLOR, both handled by getColor.
            titleView.setTextColor(getConfig().getColor(colorId));
        }
    }

    private void updateIcon(int iconRes) {
        if (iconView == null) {
            View view = getConfig().findViewById(R.id.iv_tab);
            if (view != null && view instanceof ImageView) {
                iconView = (ImageView) getConfig().findViewById(R.id.iv_tab);
            }
        }
        if (iconView != null) {
            // Resource id 0, the default for both icon fields, hides the icon.
            if (iconRes == 0) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(iconRes);
            }
        }
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return getConfig().fragmentClass;
    }

    @Override
    public String getTitle() {
        // This value becomes the tab tag in BaseTabActivity.
        return getConfig().title;
    }

    @Override
    public View builder() {
        // Inflation must come first because updateState finds its views in the inflated layout.
        View view = super.builder();
        updateState(getConfig().iconRes, getConfig().titleColor);
        return view;
    }

    @Override
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            // Checked state uses the checked icon and color; otherwise it falls back to the normal
            // pair.
            updateState(getConfig().checkedIconRes, getConfig().checkedTitleColor);
        } else {
            updateState(getConfig().iconRes, getConfig().titleColor);
        }
    }

    public static class ImageTextTabItemBuilder extends BaseTabItem.BaseTabItemBuilder<ImageTextTabItemConfig> {
        public ImageTextTabItemBuilder(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected ImageTextTabItemConfig createConfig(Context context, int layoutId) {
            return new ImageTextTabItemConfig(context, layoutId);
        }

        public ImageTextTabItemBuilder setIconRes(int iconRes) {
            getConfig().iconRes = iconRes;
            return this;
        }

        public ImageTextTabItemBuilder setCheckedIconRes(int checkedIconRes) {
            getConfig().checkedIconRes = checkedIconRes;
            return this;
        }

        public ImageTextTabItemBuilder setTitleRes(int titleRes) {
            // Resolves the string at once through the config's context; resource id 0 gives an
            // empty title.
            getConfig().title = getConfig().getString2(titleRes);
            return this;
        }

        public ImageTextTabItemBuilder setTitle(String title) {
            getConfig().title = title;
            return this;
        }

        /**
         * Takes either a color resource id or BLACK_COLOR.
         */
        public ImageTextTabItemBuilder setTitleColor(int titleColor) {
            getConfig().titleColor = titleColor;
            return this;
        }

        public ImageTextTabItemBuilder setCheckedTitleColor(int checkedTitleColor) {
            getConfig().checkedTitleColor = checkedTitleColor;
            return this;
        }

        @Override
        public ImageTextTabItem build() {
            // The item shares this builder's config, so setters called after build still change
            // the built item.
            return new ImageTextTabItem(getConfig());
        }
    }

    public static class ImageTextTabItemConfig extends BaseTabItem.BaseTabItemConfig {
        public String title;
        public int iconRes;
        public int checkedIconRes;
        public int titleColor;
        public int checkedTitleColor;

        public ImageTextTabItemConfig(Context context, int layoutId) {
            super(context, layoutId);
            // Defaults: an empty title hides the text, BLACK_COLOR gives black text in both
            // states, and 0 hides the icon.
            title = EMPTY_TITLE;
            // 资源id
            titleColor = BLACK_COLOR;
            checkedTitleColor = BLACK_COLOR;
            iconRes = 0;
            checkedIconRes = 0;
        }
    }
}
