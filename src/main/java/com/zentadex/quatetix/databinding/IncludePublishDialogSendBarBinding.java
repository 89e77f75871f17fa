/*
 * Gives typed access to the views of the include_publish_dialog_send_bar layout: a Button, an
 * EditText and an inner LinearLayout under a LinearLayout root. Callers either inflate a new tree
 * or bind an existing one, and both routes go through bind. bind fails with an exception naming
 * the first missing child rather than returning a binding with gaps.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class IncludePublishDialogSendBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText dialogEditTextView;

  @NonNull
  public final LinearLayout llEdit;

  private IncludePublishDialogSendBarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSend, @NonNull EditText dialogEditTextView,
      @NonNull LinearLayout llEdit) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.dialogEditTextView = dialogEditTextView;
    this.llEdit = llEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePublishDialogSendBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePublishDialogSendBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToParent false still gives the root parent-specific layout
    // parameters. The separate addView then attaches it when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.include_publish_dialog_send_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePublishDialogSendBarBinding bind(@NonNull View rootView) {
    int id;
    // The lines after this labeled block are reached only through a break, so getting there means
    // id names a child that findChildViewById could not locate.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.dialog_edit_text_view;
      EditText dialogEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextView == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      return new IncludePublishDialogSendBarBinding((LinearLayout) rootView, btnSend,
          dialogEditTextView, llEdit);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
