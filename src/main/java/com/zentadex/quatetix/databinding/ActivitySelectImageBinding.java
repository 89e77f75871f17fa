/*
 * Gives typed access to the activity_select_image layout: a grid, a list, a relative layout and an
 * included section exposed as a nested LayoutNavigationBinding. inflate creates the LinearLayout
 * root and defers to bind. bind resolves the children in a fixed order and throws
 * NullPointerException on the first one missing.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivitySelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GridView gvImg;

  /**
   * Holds the binding built from the child with ID head, not the raw view. Callers reach that
   * section's views through this object's own fields.
   */
  @NonNull
  public final LayoutNavigationBinding head;

  @NonNull
  public final ListView lvAlbum;

  @NonNull
  public final RelativeLayout rlAlbumBg;

  @NonNull
  public final LinearLayout rootView;

  private ActivitySelectImageBinding(@NonNull LinearLayout root, @NonNull GridView gvImg,
      @NonNull LayoutNavigationBinding head, @NonNull ListView lvAlbum,
      @NonNull RelativeLayout rlAlbumBg, @NonNull LinearLayout rootView) {
    this.root = root;
    this.gvImg = gvImg;
    this.head = head;
    this.lvAlbum = lvAlbum;
    this.rlAlbumBg = rlAlbumBg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_img;
      GridView gvImg = ViewBindings.findChildViewById(rootView, id);
      if (gvImg == null) {
        break missingId;
      }

      id = R.id.head;
      // Kept as a plain View because it only serves as the anchor for the nested binding. The null
      // check has to come before LayoutNavigationBinding.bind so that call never receives null.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutNavigationBinding binding_head = LayoutNavigationBinding.bind(head);

      id = R.id.lv_album;
      ListView lvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbum == null) {
        break missingId;
      }

      id = R.id.rl_album_bg;
      RelativeLayout rlAlbumBg = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumBg == null) {
        break missingId;
      }

      // Only the root is cast; the lookups above search its descendants, not the root itself.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivitySelectImageBinding((LinearLayout) rootView, gvImg, binding_head, lvAlbum,
          rlAlbumBg, rootView_);
    }
    // id is the last ID tried. For example, if gv_img, head and lv_album are found but rl_album_bg
    // is absent, the message names id/rl_album_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
