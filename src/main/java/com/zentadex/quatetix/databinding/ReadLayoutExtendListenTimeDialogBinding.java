/*
 * Abstract data-binding class for the read_layout_extend_listen_time_dialog layout that holds
 * typed, final references to seven of its views. The protected constructor sets these references
 * from arguments that a subclass supplies. The inflate overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one, and those call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads follow the same path
 * through ViewDataBinding.bind, and since the class is abstract, callers get an instance only
 * through these factories.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public abstract class ReadLayoutExtendListenTimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView extendListenTip;

  @NonNull
  public final TextView extendListenTitle;

  @NonNull
  public final ConstraintLayout extendListenTop;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final QMUILoadingView loadingView;

  @NonNull
  public final TextView openMember;

  @NonNull
  public final TextView watchVideo;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the seven views are stored exactly as
   * passed, so a subclass must resolve them in this parameter order.
   */
  protected ReadLayoutExtendListenTimeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView extendListenTip, TextView extendListenTitle,
      ConstraintLayout extendListenTop, ImageView ivCancel, QMUILoadingView loadingView,
      TextView openMember, TextView watchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendListenTip = extendListenTip;
    this.extendListenTitle = extendListenTitle;
    this.extendListenTop = extendListenTop;
    this.ivCancel = ivCancel;
    this.loadingView = loadingView;
    this.openMember = openMember;
    this.watchVideo = watchVideo;
  }

  @NonNull
  public static ReadLayoutExtendListenTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadLayoutExtendListenTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadLayoutExtendListenTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is tied to this single layout id, and whether the new view joins root is decided
    // only by attachToRoot.
    return ViewDataBinding.<ReadLayoutExtendListenTimeDialogBinding>inflateInternal(inflater, R.layout.read_layout_extend_listen_time_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReadLayoutExtendListenTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root has no parent
    // until the caller adds it somewhere.
    return ViewDataBinding.<ReadLayoutExtendListenTimeDialogBinding>inflateInternal(inflater, R.layout.read_layout_extend_listen_time_dialog, null, false, component);
  }

  public static ReadLayoutExtendListenTimeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadLayoutExtendListenTimeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be the root of this layout; the generic ViewDataBinding result is
    // cast to this type before it is returned.
    return (ReadLayoutExtendListenTimeDialogBinding)bind(component, view, R.layout.read_layout_extend_listen_time_dialog);
  }
}
