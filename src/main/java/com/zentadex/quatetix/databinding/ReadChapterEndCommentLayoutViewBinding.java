/*
 * Declares the data-binding holder for the read_chapter_end_comment_layout_view layout, exposing
 * its ConstraintLayout and two TextView children. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind together with a binding component, using
 * DataBindingUtil's default component when none is given. The data binding runtime then creates
 * the concrete subclass registered for that layout id.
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

public abstract class ReadChapterEndCommentLayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMore;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields; the
   * Impl subclass passes 0.
   */
  protected ReadChapterEndCommentLayoutViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLayout, TextView tvCount, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.tvCount = tvCount;
    this.tvMore = tvMore;
  }

  @NonNull
  public static ReadChapterEndCommentLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and no attachment, so the root comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadChapterEndCommentLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; the parent and attach flag go straight through to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadChapterEndCommentLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReadChapterEndCommentLayoutViewBinding>inflateInternal(inflater, R.layout.read_chapter_end_comment_layout_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReadChapterEndCommentLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReadChapterEndCommentLayoutViewBinding>inflateInternal(inflater, R.layout.read_chapter_end_comment_layout_view, null, false, component);
  }

  public static ReadChapterEndCommentLayoutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadChapterEndCommentLayoutViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type; the
    // view is expected to be the root of this layout.
    return (ReadChapterEndCommentLayoutViewBinding)bind(component, view, R.layout.read_chapter_end_comment_layout_view);
  }
}
