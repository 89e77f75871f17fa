/*
 * Binds the book comments layout to typed references for its content container, emoticon keyboard,
 * emotion panel, auto-hiding list, refresh layout and the rlMeng container, under a LinearLayout
 * root. The inflate overloads load the layout and pass the root to bind, which looks up six
 * children in a fixed order and builds the binding only when all are present. A missing child ends
 * the lookup early and turns into an exception whose message carries that child's resource name.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBookCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Named contentView but typed LinearLayout here, so it must be a LinearLayout in this layout
   * file; a different view type under that ID would fail the typed lookup.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EmotionsKeyBoard emoticonsKeyboard;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final AutoHidePanelRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMeng;

  /**
   * Holds the same root instance as rootView_; both are set from one cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityBookCommentsBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull EmotionsKeyBoard emoticonsKeyboard,
      @NonNull PanelView panelEmotion, @NonNull AutoHidePanelRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlMeng,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.emoticonsKeyboard = emoticonsKeyboard;
    this.panelEmotion = panelEmotion;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlMeng = rlMeng;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call and handled by addView below, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_book_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The six lookups follow the order of the fields. If the emotion panel is absent, for
    // instance, id ends as R.id.panel_emotion and the list, refresh layout and rlMeng are not
    // searched.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emoticons_keyboard;
      EmotionsKeyBoard emoticonsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsKeyboard == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The list is looked up with the project's own recycler subclass, so the layout must declare
      // that subclass rather than a plain RecyclerView for the field type to match.
      AutoHidePanelRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_meng;
      RelativeLayout rlMeng = ViewBindings.findChildViewById(rootView, id);
      if (rlMeng == null) {
        break missingId;
      }

      // Cast after every child is found; a root of another type raises a ClassCastException rather
      // than the missing-view message.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ActivityBookCommentsBinding(rootView_, contentView, emoticonsKeyboard,
          panelEmotion, recyclerView, refreshLayout, rlMeng, rootView_);
    }
    // The integer ID is resolved to its full package:type/entry resource name so the failure
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
