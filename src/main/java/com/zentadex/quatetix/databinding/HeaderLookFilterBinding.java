/*
 * Wraps the header_look_filter layout: a LinearLayout root with one TextView, item_txt_section.
 * inflate builds the tree and passes it to bind. bind finds the text view below the root and
 * throws with its resource name if it is absent.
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

public final class HeaderLookFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTxtSection;

  private HeaderLookFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTxtSection) {
    this.rootView = rootView;
    this.itemTxtSection = itemTxtSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the root gets attached depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.header_look_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLookFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.item_txt_section;
      TextView itemTxtSection = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtSection == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new HeaderLookFilterBinding((LinearLayout) rootView, itemTxtSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
