/*
 * Binds the activity_message_detail layout to typed final fields. Its children come from panel,
 * emoticon-keyboard and refresh libraries, plus the app's AutoHidePanelRecyclerView. inflate
 * builds the tree and delegates to bind, which resolves five children by id in declaration order
 * and then casts the root to LinearLayout. A missing child aborts with a NullPointerException
 * naming its id. A child whose class differs from its field fails the cast on the generic lookup's
 * result.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under R.ViewIds.contentView, the one id in this layout written in camel case; the
   * lookup depends on that exact generated name.
   */
  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EmotionsKeyBoard emoticonsKeyboard;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final AutoHidePanelRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView;

  private ActivityMessageDetailBinding(@NonNull LinearLayout root,
      @NonNull RelativeContentContainer contentView, @NonNull EmotionsKeyBoard emoticonsKeyboard,
      @NonNull PanelView panelEmotion, @NonNull AutoHidePanelRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView) {
    this.root = root;
    this.contentView = contentView;
    this.emoticonsKeyboard = emoticonsKeyboard;
    this.panelEmotion = panelEmotion;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams; attaching is left to addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which id the error names when several are missing: contentView is checked
    // first, so a layout lacking both contentView and refresh_layout reports contentView.
    missingId: {
      id = R.ViewIds.contentView;
      RelativeContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast comes after all five lookups, so a wrong root type surfaces only once every child
      // has been found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // The root is passed twice, as the private root returned by getRoot and as the public
      // rootView field.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, contentView,
          emoticonsKeyboard, panelEmotion, recyclerView, refreshLayout, rootView1);
    }
    // The message uses the resource name of the last id tried, for example
    // package:id/panel_emotion, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
