/*
 * Declares the data-binding holder for layout_one_key_login_custom_port_dialog_close and exposes
 * one ImageView, btnClose. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). They then delegate to the overloads that take a
 * component, which call ViewDataBinding.inflateInternal or the inherited static bind with this
 * layout's id.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;

public abstract class LayoutOneKeyLoginCustomPortDialogCloseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and btnClose is stored as given without a
   * null check.
   */
  protected LayoutOneKeyLoginCustomPortDialogCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  @NonNull
  public static LayoutOneKeyLoginCustomPortDialogCloseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOneKeyLoginCustomPortDialogCloseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOneKeyLoginCustomPortDialogCloseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout's id, attaching to root only when attachToRoot is true, and returns the
    // binding typed by the explicit type argument.
    return ViewDataBinding.<LayoutOneKeyLoginCustomPortDialogCloseBinding>inflateInternal(inflater, R.layout.layout_one_key_login_custom_port_dialog_close, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOneKeyLoginCustomPortDialogCloseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<LayoutOneKeyLoginCustomPortDialogCloseBinding>inflateInternal(inflater, R.layout.layout_one_key_login_custom_port_dialog_close, null, false, component);
  }

  public static LayoutOneKeyLoginCustomPortDialogCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutOneKeyLoginCustomPortDialogCloseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind called here is the inherited ViewDataBinding one that takes component, view
    // and layout id; its result is cast to this type.
    return (LayoutOneKeyLoginCustomPortDialogCloseBinding)bind(component, view, R.layout.layout_one_key_login_custom_port_dialog_close);
  }
}
