/*
 * Binds the activity_apply_cover layout to two EditTexts, an ImageView and a TextView under a
 * LinearLayout root. inflate creates the view tree from that layout, optionally attaches it to a
 * parent, and hands the root to bind. bind finds each child by ID, reporting the first absent one
 * through a NullPointerException, and otherwise builds the binding with the root passed twice.
 * getRoot and the public rootView field therefore return the same view.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityApplyCoverBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as rootView, because bind is the only caller
   * of the constructor and passes one root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etClass;

  @NonNull
  public final EditText etStyle;

  @NonNull
  public final ImageView ivBookcover;

  @NonNull
  public final TextView tvUpload;

  private ActivityApplyCoverBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull EditText etClass, @NonNull EditText etStyle, @NonNull ImageView ivBookcover,
      @NonNull TextView tvUpload) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.etClass = etClass;
    this.etStyle = etStyle;
    this.ivBookcover = ivBookcover;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityApplyCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent contribute layout params while leaving the inflated root as
    // the returned view. The manual addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_apply_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // If et_class and et_style exist but iv_bookcover does not, the break leaves id at
    // R.ViewIds.iv_bookcover, and the root cast and tv_upload lookup are skipped.
    missingId: {
      id = R.ViewIds.et_class;
      EditText etClass = ViewBindings.findChildViewById(rootView, id);
      if (etClass == null) {
        break missingId;
      }

      id = R.ViewIds.et_style;
      // Each result is cast to its declared type on assignment, so a view of another class under
      // et_style throws ClassCastException.
      EditText etStyle = ViewBindings.findChildViewById(rootView, id);
      if (etStyle == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover;
      ImageView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      // Placed after the first three lookups. Missing EditTexts or the ImageView are reported even
      // for a non-LinearLayout root, but with such a root a missing tv_upload gives way to
      // ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The same root fills both LinearLayout parameters, so rootView_ and rootView are one
      // object.
      return new ActivityApplyCoverBinding((LinearLayout) rootView, rootView_, etClass, etStyle,
          ivBookcover, tvUpload);
    }
    // getResourceName converts the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
