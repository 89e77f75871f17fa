/*
 * Wraps the header_joybean layout so callers get typed references to its RelativeLayout root and
 * two text views instead of calling findViewById themselves. A binding comes either from inflate,
 * which builds the view tree and hands it to bind, or from bind on a tree that already exists.
 * bind checks each required child and throws as soon as one is missing.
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

public final class HeaderJoybeanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvMyJoybeanLabel;

  @NonNull
  public final TextView tvSection;

  private HeaderJoybeanBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvMyJoybeanLabel, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvMyJoybeanLabel = tvMyJoybeanLabel;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderJoybeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderJoybeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the view layout params from
    // the parent without adding it. The addView call below adds it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_joybean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderJoybeanBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break out of this block reports the first
    // missing child. For example, it names tv_section when the label exists but the section view
    // does not.
    missingId: {
      // rlRoot is the root view itself, cast without a lookup.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.ViewIds.tv_my_joybean_label;
      TextView tvMyJoybeanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyJoybeanLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      return new HeaderJoybeanBinding((RelativeLayout) rootView, rlRoot, tvMyJoybeanLabel,
          tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
