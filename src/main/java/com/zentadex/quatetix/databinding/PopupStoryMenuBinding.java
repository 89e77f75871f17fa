/*
 * Wraps the popup_story_menu layout in a holder whose final fields point at one TriangleView, five
 * TextView entries and a LinearLayoutCompat container beneath a FrameLayout root. Both inflate
 * overloads end in bind, which resolves the seven children by id one after another. It either
 * calls the private constructor with all of them or throws a NullPointerException that names the
 * first id it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.TriangleView;

public final class PopupStoryMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final TextView tvNightSwitcher;

  @NonNull
  public final TextView tvReadSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStoryCategory;

  @NonNull
  public final TextView tvStoryDetail;

  @NonNull
  public final LinearLayoutCompat viewGroup;

  private PopupStoryMenuBinding(@NonNull FrameLayout rootView, @NonNull TriangleView triangleView,
      @NonNull TextView tvNightSwitcher, @NonNull TextView tvReadSetting, @NonNull TextView tvShare,
      @NonNull TextView tvStoryCategory, @NonNull TextView tvStoryDetail,
      @NonNull LinearLayoutCompat viewGroup) {
    this.rootView = rootView;
    this.triangleView = triangleView;
    this.tvNightSwitcher = tvNightSwitcher;
    this.tvReadSetting = tvReadSetting;
    this.tvShare = tvShare;
    this.tvStoryCategory = tvStoryCategory;
    this.tvStoryDetail = tvStoryDetail;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no parent
    // layout params and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater; parent, when present, only provides layout
    // params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_story_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStoryMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets any missing view skip the constructor; only a break reaches the lines after
    // this block, with id set to the lookup that failed.
    missingId: {
      id = R.id.triangle_view;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tv_night_switcher;
      TextView tvNightSwitcher = ViewBindings.findChildViewById(rootView, id);
      // Lookups run top to bottom and stop at the first miss: with tv_night_switcher and
      // tv_story_detail both absent, only tv_night_switcher is reported.
      if (tvNightSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_read_setting;
      TextView tvReadSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_story_category;
      TextView tvStoryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryCategory == null) {
        break missingId;
      }

      id = R.id.tv_story_detail;
      TextView tvStoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryDetail == null) {
        break missingId;
      }

      id = R.id.view_group;
      LinearLayoutCompat viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after every lookup succeeds; any other root type
      // throws ClassCastException here.
      return new PopupStoryMenuBinding((FrameLayout) rootView, triangleView, tvNightSwitcher,
          tvReadSetting, tvShare, tvStoryCategory, tvStoryDetail, viewGroup);
    }
    // The id left over from the failed lookup is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
