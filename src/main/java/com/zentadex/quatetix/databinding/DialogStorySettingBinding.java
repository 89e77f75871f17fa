/*
 * Binds the story reading settings dialog, whose LinearLayout root is itself the settings menu and
 * contains a RangeSeekBar. bind looks up only the seek bar by id. If it is absent, bind throws a
 * NullPointerException naming range_seekbar.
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
import com.zentadex.quatetix.widget.RangeSeekBar;

public final class DialogStorySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReadSettingMenu;

  @NonNull
  public final RangeSeekBar rangeSeekbar;

  private DialogStorySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReadSettingMenu, @NonNull RangeSeekBar rangeSeekbar) {
    this.rootView = rootView;
    this.llReadSettingMenu = llReadSettingMenu;
    this.rangeSeekbar = rangeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when attachToParent is true, added to a non-null parent
    // by hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_story_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llReadSettingMenu is the root view cast to LinearLayout, so it and getRoot return the same
      // object. findChildViewById would not match the root's own id, since it searches only inside
      // the children.
      LinearLayout llReadSettingMenu = (LinearLayout) rootView;

      id = R.ViewIds.range_seekbar;
      RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      return new DialogStorySettingBinding((LinearLayout) rootView, llReadSettingMenu,
          rangeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
