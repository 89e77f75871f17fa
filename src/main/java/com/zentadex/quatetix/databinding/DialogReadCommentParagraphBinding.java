/*
 * Declares the view fields of the dialog_read_comment_paragraph layout as an abstract data
 * binding, which the Impl subclass sets once through the protected constructor. Compared with the
 * chapter-end dialog, it adds addCommentLayout, addCommentTextView and imageView. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind for this layout. The
 * overloads that lack a component pass DataBindingUtil.getDefaultComponent().
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class DialogReadCommentParagraphBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addCommentLayout;

  @NonNull
  public final TextView addCommentTextView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from slot 0 of the Impl subclass's bindings array, which holds the layout root.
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
  protected DialogReadCommentParagraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addCommentLayout, TextView addCommentTextView,
      ConstraintLayout clHeader, LinearLayout contentView, ImageView imageView, ImageView ivClose,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rootView,
      View splitLine, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentLayout = addCommentLayout;
    this.addCommentTextView = addCommentTextView;
    this.clHeader = clHeader;
    this.contentView = contentView;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogReadCommentParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the deprecated component overload, which inflates with a null parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReadCommentParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; when it is false, root is used only to
    // create layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReadCommentParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_read_comment_paragraph and returns the binding the superclass creates for
    // it.
    return ViewDataBinding.<DialogReadCommentParagraphBinding>inflateInternal(inflater, R.layout.dialog_read_comment_paragraph, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogReadCommentParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReadCommentParagraphBinding>inflateInternal(inflater, R.layout.dialog_read_comment_paragraph, null, false, component);
  }

  public static DialogReadCommentParagraphBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReadCommentParagraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the superclass which binding to create, and the cast relies on the view
    // having been inflated from dialog_read_comment_paragraph.
    return (DialogReadCommentParagraphBinding)bind(component, view, R.layout.dialog_read_comment_paragraph);
  }
}
