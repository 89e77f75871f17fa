/*
 * Wraps the activity_community_post layout in typed final fields, reached through inflate or
 * directly through bind. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order and stops at the first one it cannot find. It reports that id by resource name in a
 * NullPointerException. The progress_bar entry is not kept as a view. Its view is handed to
 * LayoutLoadingViewBinding.bind, and the resulting nested binding is stored. Every other field
 * holds the view found for its id, or the root itself for rootView.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import sj.keyboard.widget.EmoticonsEditText;

public final class ActivityCommunityPostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same LinearLayout here and in rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout emojiInputLayout;

  @NonNull
  public final EmoticonsEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView gvPic;

  @NonNull
  public final ImageView ivBookIcon;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final PanelContainer llEmotionDashboard;

  @NonNull
  public final PanelView panelEmotion;

  /**
   * Holds a nested binding rather than a view: bind finds the view with id progress_bar and passes
   * it to LayoutLoadingViewBinding.bind.
   */
  @NonNull
  public final LayoutLoadingViewBinding progressBar;

  @NonNull
  public final RelativeLayout rlAddbook;

  /**
   * Same object as root, cast from the passed view rather than found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBookCount;

  private ActivityCommunityPostBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout emojiInputLayout, @NonNull EmoticonsEditText etContent,
      @NonNull EditText etTitle, @NonNull RecyclerView gvPic, @NonNull ImageView ivBookIcon,
      @NonNull ImageView ivEmotion, @NonNull ImageView ivPic,
      @NonNull PanelContainer llEmotionDashboard, @NonNull PanelView panelEmotion,
      @NonNull LayoutLoadingViewBinding progressBar, @NonNull RelativeLayout rlAddbook,
      @NonNull LinearLayout rootView, @NonNull TextView tvBookCount) {
    this.root = root;
    this.emojiInputLayout = emojiInputLayout;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.gvPic = gvPic;
    this.ivBookIcon = ivBookIcon;
    this.ivEmotion = ivEmotion;
    this.ivPic = ivPic;
    this.llEmotionDashboard = llEmotionDashboard;
    this.panelEmotion = panelEmotion;
    this.progressBar = progressBar;
    this.rlAddbook = rlAddbook;
    this.rootView = rootView;
    this.tvBookCount = tvBookCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment; the caller must place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; when attachToParent is true the explicit addView
    // below attaches instead. A null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id set to the id that failed; success returns
    // from inside it.
    missingId: {
      id = R.ViewIds.emoji_input_layout;
      RelativeLayout emojiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiInputLayout == null) {
        break missingId;
      }

      id = R.ViewIds.et_content;
      EmoticonsEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.ViewIds.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.ViewIds.gv_pic;
      RecyclerView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.ViewIds.iv_book_icon;
      ImageView ivBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.ViewIds.ll_emotion_dashboard;
      PanelContainer llEmotionDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionDashboard == null) {
        break missingId;
      }

      id = R.ViewIds.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      // Looked up as a plain View because it is only handed on to the nested binding; a null still
      // breaks out with id set to progress_bar.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before rl_addbook and
      // tv_book_count are checked.
      LayoutLoadingViewBinding binding_progressBar = LayoutLoadingViewBinding.bind(progressBar);

      id = R.ViewIds.rl_addbook;
      RelativeLayout rlAddbook = ViewBindings.findChildViewById(rootView, id);
      if (rlAddbook == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view message.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_book_count;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      return new ActivityCommunityPostBinding((LinearLayout) rootView, emojiInputLayout, etContent,
          etTitle, gvPic, ivBookIcon, ivEmotion, ivPic, llEmotionDashboard, panelEmotion,
          binding_progressBar, rlAddbook, rootView1, tvBookCount);
    }
    // The id left by the failed lookup becomes a package:type/entry name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
