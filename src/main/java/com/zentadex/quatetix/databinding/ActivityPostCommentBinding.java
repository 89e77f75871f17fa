/*
 * Binds the activity_post_comment layout to typed fields: an EmoticonsEditText, a picture
 * RecyclerView, two image views, a PanelContainer, a PanelView and a loading layout. The inflate
 * methods produce the layout root and pass it to bind, which resolves eight children in order and
 * fails on the first absent one. The loading view is not stored as a raw View but wrapped in its
 * own binding, so its inner views are reached through progressBar. The LinearLayout root is
 * exposed both through getRoot and through the public rootView field.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import sj.keyboard.widget.EmoticonsEditText;

public final class ActivityPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout emojiInputLayout;

  @NonNull
  public final EmoticonsEditText etContent;

  @NonNull
  public final RecyclerView gvPic;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final PanelContainer llEmotionDashboard;

  @NonNull
  public final PanelView panelEmotion;

  /**
   * A nested binding, not a plain view, built in bind from the view found under progress_bar.
   */
  @NonNull
  public final LayoutLoadingViewBinding progressBar;

  @NonNull
  public final LinearLayout rootView;

  private ActivityPostCommentBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout emojiInputLayout, @NonNull EmoticonsEditText etContent,
      @NonNull RecyclerView gvPic, @NonNull ImageView ivEmotion, @NonNull ImageView ivPic,
      @NonNull PanelContainer llEmotionDashboard, @NonNull PanelView panelEmotion,
      @NonNull LayoutLoadingViewBinding progressBar, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.emojiInputLayout = emojiInputLayout;
    this.etContent = etContent;
    this.gvPic = gvPic;
    this.ivEmotion = ivEmotion;
    this.ivPic = ivPic;
    this.llEmotionDashboard = llEmotionDashboard;
    this.panelEmotion = panelEmotion;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind requires. parent still
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names the first missing child.
    // For example, a missing gv_pic stops the search after emoji_input_layout and et_content, and
    // gv_pic is reported.
    missingId: {
      id = R.id.emoji_input_layout;
      RelativeLayout emojiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiInputLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmoticonsEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      RecyclerView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_emotion_dashboard;
      PanelContainer llEmotionDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionDashboard == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because only its nested binding, not the view itself, is kept in
      // a field.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutLoadingViewBinding binding_progressBar = LayoutLoadingViewBinding.bind(progressBar);

      // The cast throws ClassCastException for a root that is not a LinearLayout; the same object
      // then fills both rootView_ and rootView.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ActivityPostCommentBinding((LinearLayout) rootView, emojiInputLayout, etContent,
          gvPic, ivEmotion, ivPic, llEmotionDashboard, panelEmotion, binding_progressBar, rootView1
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
