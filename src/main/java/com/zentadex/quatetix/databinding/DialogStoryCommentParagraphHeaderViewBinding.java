/*
 * Declares the fields and factory methods for the paragraph comment header: a ConstraintLayout
 * container with two text views, one for the comment content and one for the comment count. It
 * extends the data binding base rather than a plain view binding. Construction therefore goes
 * through ViewDataBinding's inflate and bind machinery, keyed by the layout id. The non-deprecated
 * entry points pass DataBindingUtil's default component to the deprecated overloads, which do the
 * actual work.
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

public abstract class DialogStoryCommentParagraphHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks. The view
   * fields are assigned only after super returns.
   */
  protected DialogStoryCommentParagraphHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, TextView tvCommentContent,
      TextView tvCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCount = tvCommentCount;
  }

  @NonNull
  public static DialogStoryCommentParagraphHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStoryCommentParagraphHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogStoryCommentParagraphHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStoryCommentParagraphHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogStoryCommentParagraphHeaderViewBinding>inflateInternal(inflater, R.layout.dialog_story_comment_paragraph_header_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogStoryCommentParagraphHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogStoryCommentParagraphHeaderViewBinding>inflateInternal(inflater, R.layout.dialog_story_comment_paragraph_header_view, null, false, component);
  }

  @Deprecated
  public static DialogStoryCommentParagraphHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static base bind finds the binding for this layout id on a view that is already
    // inflated. The cast narrows its general ViewDataBinding result.
    return (DialogStoryCommentParagraphHeaderViewBinding)bind(component, view, R.layout.dialog_story_comment_paragraph_header_view);
  }
}
