/*
 * Declares typed fields and factory methods for a data-binding layout whose views are
 * content_view, emoticons_keyboard and panel_emotion under a PanelSwitchLayout root. A concrete
 * subclass, such as ReadLayoutCommentViewParagraphBindingImpl, supplies the binding logic. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.read_layout_comment_view_paragraph, and bind passes the same layout ID, so both paths
 * name one layout. The overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public abstract class ReadLayoutCommentViewParagraphBinding extends ViewDataBinding {
  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EmotionsKeyBoard emoticonsKeyboard;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it for its table of observed
   * local fields; the subclass passes zero.
   */
  protected ReadLayoutCommentViewParagraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeContentContainer contentView, EmotionsKeyBoard emoticonsKeyboard,
      PanelView panelEmotion, PanelSwitchLayout panelSwitchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.emoticonsKeyboard = emoticonsKeyboard;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
  }

  @NonNull
  public static ReadLayoutCommentViewParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadLayoutCommentViewParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadLayoutCommentViewParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic result as this abstract type; the
    // component is forwarded unchanged and may be null.
    return ViewDataBinding.<ReadLayoutCommentViewParagraphBinding>inflateInternal(inflater, R.layout.read_layout_comment_view_paragraph, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReadLayoutCommentViewParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReadLayoutCommentViewParagraphBinding>inflateInternal(inflater, R.layout.read_layout_comment_view_paragraph, null, false, component);
  }

  /**
   * Binds an already inflated view through the default component, passing the layout ID of
   * read_layout_comment_view_paragraph along with it.
   */
  public static ReadLayoutCommentViewParagraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadLayoutCommentViewParagraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Because of its argument types, the unqualified bind call resolves to ViewDataBinding's
    // static bind(Object, View, int), not to this class's own overloads; its result is then cast
    // to this class.
    return (ReadLayoutCommentViewParagraphBinding)bind(component, view, R.layout.read_layout_comment_view_paragraph);
  }
}
