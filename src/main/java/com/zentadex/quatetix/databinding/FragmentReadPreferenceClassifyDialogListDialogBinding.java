/*
 * Declares the data-binding type for the fragment_read_preference_classify_dialog_list_dialog
 * layout, holding its close icon, title, list, clear and confirm views as final fields. The static
 * inflate and bind overloads build instances through ViewDataBinding's inflateInternal and bind,
 * which return this abstract type. The overloads without a component argument pass
 * DataBindingUtil's default component. The ones that take a component are marked deprecated.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;

public abstract class FragmentReadPreferenceClassifyDialogListDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvReaderClassify;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only subclasses construct it. _localFieldCount is passed through to
   * ViewDataBinding, which sizes its tracking of observed fields with it.
   */
  protected FragmentReadPreferenceClassifyDialogListDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvReaderClassify,
      TextView tvClear, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvReaderClassify = rvReaderClassify;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentReadPreferenceClassifyDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot is passed through unchanged, so the layout
    // is added to root when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReadPreferenceClassifyDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReadPreferenceClassifyDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout's resource id, so the result is
    // typed as this class whatever component is passed.
    return ViewDataBinding.<FragmentReadPreferenceClassifyDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_read_preference_classify_dialog_list_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReadPreferenceClassifyDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<FragmentReadPreferenceClassifyDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_read_preference_classify_dialog_list_dialog, null, false, component);
  }

  public static FragmentReadPreferenceClassifyDialogListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadPreferenceClassifyDialogListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the given layout id, hence the cast
    // to this type.
    return (FragmentReadPreferenceClassifyDialogListDialogBinding)bind(component, view, R.layout.fragment_read_preference_classify_dialog_list_dialog);
  }
}
