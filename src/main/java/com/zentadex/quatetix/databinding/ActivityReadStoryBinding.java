/*
 * Holds typed references to the views of the activity_read_story layout so callers skip repeated
 * ID lookups. Both inflate overloads build the view tree from that layout and hand its root to
 * bind. bind looks up each required child by ID in a fixed order and either returns a filled
 * instance or throws. The constructor is private, so bind is the only way to get an instance, and
 * every field is final and set once. The root is a FrameLayout, and getRoot and the public
 * rootView field return that same object.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public final class ActivityReadStoryBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the cast root both here and to rootView, so the two fields always
   * hold the same object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final FrameLayout dialogCommentFragmentContainer;

  /**
   * A custom keyboard view type; because findChildViewById is generic, the element with this ID
   * must really be an EmotionsKeyBoard or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EmotionsKeyBoard emoticonsKeyboard;

  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final ImageView ivCatback;

  @NonNull
  public final ImageView ivChangeSort;

  @NonNull
  public final ImageView ivStoryAutoRead;

  @NonNull
  public final ImageView ivStoryPrompt;

  @NonNull
  public final RelativeLayout llBookCategroy;

  @NonNull
  public final ListView lvReadCategory;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final ProgressBar readProgressbar;

  @NonNull
  public final AutoHidePanelRecyclerView readRecyclerview;

  /**
   * Not found by a lookup: bind fills it by casting the root itself, so it duplicates what getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvBookName;

  /**
   * Private so that an instance exists only after every lookup in bind has succeeded; it only
   * stores the arguments.
   */
  private ActivityReadStoryBinding(@NonNull FrameLayout rootView_,
      @NonNull RelativeLayout contentView, @NonNull FrameLayout dialogCommentFragmentContainer,
      @NonNull EmotionsKeyBoard emoticonsKeyboard, @NonNull SimpleDraweeView ivBackground,
      @NonNull ImageView ivCatback, @NonNull ImageView ivChangeSort,
      @NonNull ImageView ivStoryAutoRead, @NonNull ImageView ivStoryPrompt,
      @NonNull RelativeLayout llBookCategroy, @NonNull ListView lvReadCategory,
      @NonNull PanelView panelEmotion, @NonNull ProgressBar readProgressbar,
      @NonNull AutoHidePanelRecyclerView readRecyclerview, @NonNull FrameLayout rootView,
      @NonNull TextView tvBookName) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.dialogCommentFragmentContainer = dialogCommentFragmentContainer;
    this.emoticonsKeyboard = emoticonsKeyboard;
    this.ivBackground = ivBackground;
    this.ivCatback = ivCatback;
    this.ivChangeSort = ivChangeSort;
    this.ivStoryAutoRead = ivStoryAutoRead;
    this.ivStoryPrompt = ivStoryPrompt;
    this.llBookCategroy = llBookCategroy;
    this.lvReadCategory = lvReadCategory;
    this.panelEmotion = panelEmotion;
    this.readProgressbar = readProgressbar;
    this.readRecyclerview = readRecyclerview;
    this.rootView = rootView;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is left detached.
   */
  @NonNull
  public static ActivityReadStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent,
    // which is what bind needs; passing the parent still lets the root get layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_read_story, parent, false);
    // A true flag requires a non-null parent; the root is added before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; the labeled block lets any failed lookup jump to the
   * error path with id still holding the ID that failed.
   */
  @NonNull
  public static ActivityReadStoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are missing the error names the
      // earliest, e.g. with both contentView and tv_book_name absent, contentView is reported.
      id = R.ViewIds.contentView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this ID.
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.dialog_comment_fragment_container;
      FrameLayout dialogCommentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentFragmentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.emoticons_keyboard;
      EmotionsKeyBoard emoticonsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsKeyboard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_background;
      SimpleDraweeView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.ViewIds.iv_catback;
      ImageView ivCatback = ViewBindings.findChildViewById(rootView, id);
      if (ivCatback == null) {
        break missingId;
      }

      id = R.ViewIds.iv_change_sort;
      ImageView ivChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSort == null) {
        break missingId;
      }

      id = R.ViewIds.iv_story_auto_read;
      ImageView ivStoryAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryAutoRead == null) {
        break missingId;
      }

      id = R.ViewIds.iv_story_prompt;
      ImageView ivStoryPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.ll_book_categroy;
      RelativeLayout llBookCategroy = ViewBindings.findChildViewById(rootView, id);
      if (llBookCategroy == null) {
        break missingId;
      }

      id = R.ViewIds.lv_read_category;
      ListView lvReadCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvReadCategory == null) {
        break missingId;
      }

      id = R.ViewIds.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.ViewIds.read_progressbar;
      ProgressBar readProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (readProgressbar == null) {
        break missingId;
      }

      id = R.ViewIds.read_recyclerview;
      AutoHidePanelRecyclerView readRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (readRecyclerview == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if the layout root is not a
      // FrameLayout, before tv_book_name is checked.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      return new ActivityReadStoryBinding((FrameLayout) rootView, contentView,
          dialogCommentFragmentContainer, emoticonsKeyboard, ivBackground, ivCatback, ivChangeSort,
          ivStoryAutoRead, ivStoryPrompt, llBookCategroy, lvReadCategory, panelEmotion,
          readProgressbar, readRecyclerview, rootView1, tvBookName);
    }
    // getResourceName turns the numeric ID into a readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames a required ID thus fails here at bind time instead of
    // later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
