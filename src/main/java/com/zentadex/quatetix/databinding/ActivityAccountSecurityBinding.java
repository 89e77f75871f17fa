/*
 * Binds the activity_account_security layout to two TextViews and one RelativeLayout under a
 * LinearLayout root. inflate creates the tree from that layout and passes its root to bind. bind
 * finds each child by ID, throws a NullPointerException naming the first absent ID, and otherwise
 * builds the binding. getRoot and the public rootView field return the same root object.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Backs getRoot. bind supplies the same root here and to rootView, so both fields hold one
   * object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountSecurity;

  @NonNull
  public final TextView accountSecurityTip;

  @NonNull
  public final RelativeLayout cancelAccountRoot;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextView accountSecurity,
      @NonNull TextView accountSecurityTip, @NonNull RelativeLayout cancelAccountRoot) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.accountSecurity = accountSecurity;
    this.accountSecurityTip = accountSecurityTip;
    this.cancelAccountRoot = cancelAccountRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that parent only shapes its layout params. It is added by
    // hand when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // If account_security is present but account_security_tip is absent, the break leaves id at
    // R.ViewIds.account_security_tip. The cancel_account_root lookup is then skipped, and that tip
    // ID is the one reported.
    missingId: {
      id = R.ViewIds.account_security;
      // The lookup's generic return is cast to TextView on assignment, so a view of another class
      // under this ID throws ClassCastException.
      TextView accountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.ViewIds.account_security_tip;
      TextView accountSecurityTip = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityTip == null) {
        break missingId;
      }

      id = R.ViewIds.cancel_account_root;
      RelativeLayout cancelAccountRoot = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountRoot == null) {
        break missingId;
      }

      // The root cast is the last step here, so every missing child is reported before a
      // non-LinearLayout root can fail with ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // One root fills both LinearLayout parameters, making getRoot and rootView interchangeable.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, rootView_,
          accountSecurity, accountSecurityTip, cancelAccountRoot);
    }
    // getResourceName renders the integer ID of the missing view as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
