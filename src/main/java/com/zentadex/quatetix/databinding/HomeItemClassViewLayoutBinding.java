/*
 * Abstract data-binding class for home_item_class_view_layout, exposing one TextView, tv. Every
 * factory method ends in the ViewDataBinding machinery: the inflate overloads call inflateInternal
 * with this layout ID, and bind passes the view and layout ID to ViewDataBinding.bind. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). Because
 * this class is abstract, any returned object is an instance of a concrete subclass that sets tv.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;

public abstract class HomeItemClassViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass
     * HomeItemClassViewLayoutBindingImpl passes 0.
     */
    protected HomeItemClassViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    @NonNull
    public static HomeItemClassViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is looked up on every call, not cached in this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemClassViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemClassViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeItemClassViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeItemClassViewLayoutBinding>inflateInternal(inflater, R.layout.home_item_class_view_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeItemClassViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeItemClassViewLayoutBinding>inflateInternal(inflater, R.layout.home_item_class_view_layout, null, false, component);
    }

    @Deprecated
    public static HomeItemClassViewLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the binding created for this layout ID being a subclass of this
        // class.
        return (HomeItemClassViewLayoutBinding)bind(component, view, R.layout.home_item_class_view_layout);
    }
}
