/*
 * Binds the activity_about layout to typed view fields. The inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up three TextViews by ID and passes them,
 * with the root, to the private constructor. The root must be a LinearLayout, and getRoot and the
 * public rootView field end up holding that same object. A layout lacking any of the three IDs
 * makes bind throw instead of returning a partial binding.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Backs getRoot. The constructor is only called from bind, which supplies the same root for this
   * field and for rootView, so the two fields always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull TextView tvPrivate, @NonNull TextView tvProtocol, @NonNull TextView tvVersion) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvPrivate = tvPrivate;
    this.tvProtocol = tvProtocol;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from parent. Attaching is done by hand below so that the inflated root, not parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    LinearLayout rootView_ = (LinearLayout) rootView;

    // The LinearLayout cast above runs before any lookup, so a root of another type throws
    // ClassCastException even if children are also missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. For
    // example, if tv_private is found but tv_protocol is not, id still holds
    // R.ViewIds.tv_protocol, and that ID is the one reported.
    missingId: {
      id = R.ViewIds.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.ViewIds.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, rootView_, tvPrivate, tvProtocol,
          tvVersion);
    }
    // getResourceName turns the stored integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
