/*
 * Shared base for tab items. Each item holds a config that carries the context, an inflater, the
 * indicator layout id, the fragment class and the last inflated view. A builder subclass creates
 * its own config type through createConfig and fills it with chained setters, and build wraps that
 * config in an item. builder() then inflates the layout, and later view lookups go through the
 * config's stored view.
 */
package com.zentadex.quatetix.ui.component.tab.tabitem.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ui.tab.TabItem;

public abstract class BaseTabItem<P extends BaseTabItem.BaseTabItemConfig> implements TabItem {

    /**
     * Zero means "none" for layout and title resources. BLACK_COLOR is the opaque black ARGB
     * value, used as a literal color rather than a resource id.
     */
    public static final int NO_LAYOUT = 0, NO_TITLE_RES = 0, BLACK_COLOR = 0xff000000;
    private static final int NO_ICON = 0;
    public static final String EMPTY_TITLE = "";

    /**
     * The same object the builder filled in, shared with it.
     */
    private P config;

    public BaseTabItem(P config) {
        this.config = config;
    }

    public P getConfig() {
        return config;
    }

    @Override
    public View builder() {
        // Returns null when the layout id is NO_LAYOUT.
        return getConfig().inflateView(getConfig().layoutId);
    }

    public static class BaseTabItemConfig {
        public Context context;
        public LayoutInflater inflater;
        public Class<? extends Fragment> fragmentClass;
        public int layoutId;
        /**
         * Set by inflateView, and findViewById depends on it, so inflateView must run first.
         */
        public View view;

        public BaseTabItemConfig(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
            inflater = LayoutInflater.from(context);
        }

        public View inflateView(int layoutId) {
            if (layoutId == NO_LAYOUT) {
                return null;
            }
            // Inflated with no parent, and each call replaces the stored view.
            view = inflater.inflate(layoutId, null);
            return view;
        }

        /**
         * Throws NullPointerException if view was never inflated, for example when the layout id
         * was NO_LAYOUT.
         */
        public View findViewById(int id) {
            return view.findViewById(id);
        }

        /**
         * Accepts either a color resource id or the literal BLACK_COLOR. Only BLACK_COLOR passes
         * through unchanged; any other value is resolved as a resource.
         */
        public int getColor(int colorId) {
            if (colorId == BLACK_COLOR) {
                return BLACK_COLOR;
            }
            return ContextCompat.getColor(context, colorId);
        }

        /**
         * Resource id 0 maps to the empty title instead of a resource lookup.
         */
        public String getString2(int titleRes) {
            if (titleRes == NO_TITLE_RES) {
                return EMPTY_TITLE;
            }
            return context.getResources().getString(titleRes);
        }
    }

    public static abstract class BaseTabItemBuilder<P extends BaseTabItemConfig> {
        private P config;

        public BaseTabItemBuilder(Context context, int layoutId) {
            // Calls the abstract createConfig from the constructor, so subclass implementations
            // run before subclass fields are initialised and must not depend on them.
            config = createConfig(context, layoutId);
        }

        protected abstract P createConfig(Context context, int layoutId);

        public P getConfig() {
            return config;
        }

        /**
         * Returns the base builder type, so subclass setters must come before this call in a
         * chain.
         */
        public BaseTabItemBuilder setFragmentClass(Class<? extends Fragment> fragmentClass) {
            getConfig().fragmentClass = fragmentClass;
            return this;
        }

        public abstract BaseTabItem build();
    }
}
