/*
 * Gives typed access to the one required TextView, read_center_txv, of the item_read_story_center
 * layout under a RelativeLayout root; inflate builds the tree, and bind finds the view or throws.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemReadStoryCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView readCenterTxv;

  private ItemReadStoryCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView readCenterTxv) {
    this.rootView = rootView;
    this.readCenterTxv = readCenterTxv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStoryCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadStoryCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root, not parent, is returned for bind. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_read_story_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStoryCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing read_center_txv leaves this block early, and the error path names it from id.
    missingId: {
      id = R.ViewIds.read_center_txv;
      TextView readCenterTxv = ViewBindings.findChildViewById(rootView, id);
      if (readCenterTxv == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemReadStoryCenterBinding((RelativeLayout) rootView, readCenterTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
