/*
 * Wraps the dialog_work_sign layout, giving typed access to its inviter input, inner
 * RelativeLayout and two text views. inflate creates the view tree and forwards it to bind. bind
 * resolves four children in order and throws with the resource name of the first one it cannot
 * find. The private constructor runs only after all four are found, so getRoot and every field
 * refer to views of that one tree.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class DialogWorkSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInviter;

  /**
   * A separate child found by id rl_bg, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvInviter;

  private DialogWorkSignBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInviter,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvDone, @NonNull TextView tvInviter) {
    this.rootView = rootView;
    this.etInviter = etInviter;
    this.rlBg = rlBg;
    this.tvDone = tvDone;
    this.tvInviter = tvInviter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, then attaches only on request;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_work_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkSignBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // A break leaves the block with id still set to the view that came back null, and the code
    // after the block reports that id.
    missingId: {
      id = ViewIds.et_inviter;
      EditText etInviter = ViewBindings.findChildViewById(rootView, id);
      if (etInviter == null) {
        break missingId;
      }

      id = ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = ViewIds.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = ViewIds.tv_inviter;
      TextView tvInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvInviter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout does not start with a
      // RelativeLayout.
      return new DialogWorkSignBinding((RelativeLayout) rootView, etInviter, rlBg, tvDone,
          tvInviter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
