/*
 * Binds `fragment_channel_section_204_child`, whose only required child is the `RecyclerView`
 * `ry`. `inflate` builds the tree and passes its root to `bind`, which finds `ry`, casts the root
 * to `ConstraintLayout` and builds the binding. If `ry` is absent, `bind` throws a
 * `NullPointerException` naming the ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class FragmentChannelSection204ChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ry;

  private FragmentChannelSection204ChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ry) {
    this.rootView = rootView;
    this.ry = ry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelSection204ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelSection204ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps `root` as the layout's own
    // `ConstraintLayout`, which the cast in `bind` needs. Returning the parent instead could fail
    // that cast.
    View root = inflater.inflate(R.layout.fragment_channel_section_204_child, parent, false);
    if (attachToParent) {
      // A null parent with `attachToParent` true throws `NullPointerException` here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelSection204ChildBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      // The cast comes after `ry` is found, so a root of another class throws `ClassCastException`
      // only when `ry` exists.
      return new FragmentChannelSection204ChildBinding((ConstraintLayout) rootView, ry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
