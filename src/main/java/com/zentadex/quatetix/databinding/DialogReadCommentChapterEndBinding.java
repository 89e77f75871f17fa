/*
 * Declares the view fields of the dialog_read_comment_chapter_end layout as an abstract data
 * binding, which a subclass fills once through the protected constructor. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind for that layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and only the overloads that take
 * a component are marked deprecated.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DialogReadCommentChapterEndBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMeng;

  /**
   * The Impl subclass fills this from slot 0 of its bindings array, the slot its id table leaves
   * for the layout root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the field order. _localFieldCount sizes the superclass table of observed
   * fields, and the Impl subclass passes 0.
   */
  protected DialogReadCommentChapterEndBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, LinearLayout contentView, ImageView ivClose,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rlMeng,
      RelativeLayout rootView, View splitLine, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlMeng = rlMeng;
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogReadCommentChapterEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below with a null parent, so the view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReadCommentChapterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReadCommentChapterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<DialogReadCommentChapterEndBinding>inflateInternal(inflater, R.layout.dialog_read_comment_chapter_end, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogReadCommentChapterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReadCommentChapterEndBinding>inflateInternal(inflater, R.layout.dialog_read_comment_chapter_end, null, false, component);
  }

  public static DialogReadCommentChapterEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReadCommentChapterEndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind creates the binding for this layout id on a view that is already
    // inflated; the cast relies on that layout mapping to this class.
    return (DialogReadCommentChapterEndBinding)bind(component, view, R.layout.dialog_read_comment_chapter_end);
  }
}
