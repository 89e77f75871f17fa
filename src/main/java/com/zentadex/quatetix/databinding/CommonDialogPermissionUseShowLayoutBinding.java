/*
 * Declares the typed view fields for common_dialog_permission_use_show_layout: a ConstraintLayout
 * and two TextViews. It also provides static factories that inflate or bind that layout through
 * ViewDataBinding. The concrete subclass fills in the fields and the rebinding logic. The
 * overloads without a component argument use DataBindingUtil's default component and forward to
 * the deprecated component-taking overloads or to the framework's inflateInternal and bind.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;

public abstract class CommonDialogPermissionUseShowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout tipRootBg;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvTitle;

  protected CommonDialogPermissionUseShowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout tipRootBg, TextView tvPermission, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipRootBg = tipRootBg;
    this.tvPermission = tvPermission;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogPermissionUseShowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogPermissionUseShowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogPermissionUseShowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal performs the inflation and returns the binding for this layout resource;
    // root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<CommonDialogPermissionUseShowLayoutBinding>inflateInternal(inflater, R.layout.common_dialog_permission_use_show_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonDialogPermissionUseShowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload never attaches, since it passes a null root with attachToRoot false.
    return ViewDataBinding.<CommonDialogPermissionUseShowLayoutBinding>inflateInternal(inflater, R.layout.common_dialog_permission_use_show_layout, null, false, component);
  }

  public static CommonDialogPermissionUseShowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogPermissionUseShowLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework bind checks the view against this layout resource and returns a general
    // ViewDataBinding, which is cast down here.
    return (CommonDialogPermissionUseShowLayoutBinding)bind(component, view, R.layout.common_dialog_permission_use_show_layout);
  }
}
