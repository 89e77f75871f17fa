/*
 * Wraps the activity_community_detail layout so callers get its widgets as typed final fields
 * instead of repeated id lookups. An instance comes from inflate, which inflates the layout and
 * may attach it to a parent, or from bind, which takes a root that is already inflated. Both paths
 * end in bind. It looks up each child by id in a fixed order and builds the object only when every
 * lookup succeeds. The first id that is not found stops the search and is reported by resource
 * name in a NullPointerException.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommunityDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout here and to rootView, so both fields
   * hold one object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ConstraintLayout clPost;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final EmotionsKeyBoard emoticonsKeyboard;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final AutoHidePanelRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the layout root itself, not a child: bind casts the passed view rather than searching
   * for an id, so no missing-id check covers it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentCount;

  private ActivityCommunityDetailBinding(@NonNull LinearLayout root,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnShare,
      @NonNull ConstraintLayout clPost, @NonNull RelativeLayout contentView,
      @NonNull EmotionsKeyBoard emoticonsKeyboard, @NonNull PanelView panelEmotion,
      @NonNull AutoHidePanelRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull TextView tvCommentCount) {
    this.root = root;
    this.btnMenu = btnMenu;
    this.btnShare = btnShare;
    this.clPost = clPost;
    this.contentView = contentView;
    this.emoticonsKeyboard = emoticonsKeyboard;
    this.panelEmotion = panelEmotion;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false even when the caller asks to attach, because the addView call below
    // does the attaching; parent here only supplies layout params. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_community_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; a full pass returns from inside and never reaches the throw.
    missingId: {
      id = R.ViewIds.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.ViewIds.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.cl_post;
      ConstraintLayout clPost = ViewBindings.findChildViewById(rootView, id);
      if (clPost == null) {
        break missingId;
      }

      id = R.ViewIds.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.emoticons_keyboard;
      EmotionsKeyBoard emoticonsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsKeyboard == null) {
        break missingId;
      }

      id = R.ViewIds.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      AutoHidePanelRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, before
      // tv_comment_count is looked up.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      return new ActivityCommunityDetailBinding((LinearLayout) rootView, btnMenu, btnShare, clPost,
          contentView, emoticonsKeyboard, panelEmotion, recyclerView, refreshLayout, rootView1,
          tvCommentCount);
    }
    // For example, if refresh_layout is absent, id still holds that id, and getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
