/*
 * Binds the author-create layout, made of a LinearLayout root, three EditText inputs and a confirm
 * TextView, all resolved by ID in bind. The inflate overloads inflate the layout, optionally add
 * it to a parent, then call bind. bind either returns a complete binding or throws a
 * NullPointerException naming the first absent view.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class ActivityAuthorCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etPenname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  /**
   * Refers to the root itself, not a child; bind passes the cast root for both this field and
   * rootView_, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  private ActivityAuthorCreateBinding(@NonNull LinearLayout rootView_, @NonNull EditText etPenname,
      @NonNull EditText etPhone, @NonNull EditText etQq, @NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm) {
    this.rootView_ = rootView_;
    this.etPenname = etPenname;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAuthorCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the parent only supplies layout
    // params; the explicit addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_author_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.et_penname;
      EditText etPenname = ViewBindings.findChildViewById(rootView, id);
      if (etPenname == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.et_qq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      // The cast follows three lookups. So when et_penname, et_phone or et_qq is absent, the
      // missing-view error is thrown before a non-LinearLayout root could cause a
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityAuthorCreateBinding((LinearLayout) rootView, etPenname, etPhone, etQq,
          rootView_, tvConfirm);
    }
    // id holds the ID whose lookup failed; for example, a layout lacking et_qq gets a message with
    // et_qq's resource name, and tv_confirm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
