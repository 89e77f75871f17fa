/*
 * Wraps a dialog layout whose root is a LinearLayout holding a RecyclerView, which is the only
 * child bind looks up. The root is stored twice, as the private rootLayout returned by getRoot and
 * as the public rootView field, so both names refer to one object.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogStoryCharacterManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a looked-up child: bind fills it with the root itself, so it can never trigger the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout rootView;

  private DialogStoryCharacterManageBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogStoryCharacterManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoryCharacterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_story_character_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoryCharacterManageBinding bind(@NonNull View rootView) {
    int id;
    // Only recyclerView can be missing; if it is, id still holds its value and the exception names
    // it.
    missingId: {
      id = R.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The trailing underscore avoids a clash with the rootView parameter. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new DialogStoryCharacterManageBinding((LinearLayout) rootView, recyclerView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
