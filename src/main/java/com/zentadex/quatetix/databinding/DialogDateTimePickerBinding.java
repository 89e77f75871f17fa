/*
 * Binds the dialog_date_time_picker layout: a LinearLayout root holding a custom PickerView, a
 * platform DatePicker and a TextView. Either inflate overload builds the tree and passes it to
 * bind, which checks the three IDs in order. bind returns a holder only if every one resolves;
 * otherwise it throws with the first missing resource name.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.PickerView;

public final class DialogDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerView hourPv;

  @NonNull
  public final DatePicker newActDatePicker;

  @NonNull
  public final TextView tvDone;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private DialogDateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull PickerView hourPv,
      @NonNull DatePicker newActDatePicker, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.hourPv = hourPv;
    this.newActDatePicker = newActDatePicker;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling parent.addView keeps the parent's
   * LayoutParams on the root while leaving the attach decision to this method.
   */
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.ViewIds.hour_pv;
      PickerView hourPv = ViewBindings.findChildViewById(rootView, id);
      if (hourPv == null) {
        break missingId;
      }

      id = R.ViewIds.new_act_date_picker;
      DatePicker newActDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (newActDatePicker == null) {
        break missingId;
      }

      id = R.ViewIds.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout or the cast throws.
      return new DialogDateTimePickerBinding((LinearLayout) rootView, hourPv, newActDatePicker,
          tvDone);
    }
    // If hour_pv is absent, the lookups stop there, id stays hour_pv, and the message reports it
    // without checking the other two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
