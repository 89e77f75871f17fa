/*
 * Gives typed access to the activity_check_network layout: a Button, an EditText, a ProgressBar
 * and a TextView beneath a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * checks four ids in order and throws a NullPointerException with the resource name of the first
 * missing one before any binding exists.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityCheckNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnCheckNetwork;

  @NonNull
  public final EditText domainName;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the same object as rootView_, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ActivityCheckNetworkBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btnCheckNetwork, @NonNull EditText domainName,
      @NonNull ProgressBar progress, @NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.btnCheckNetwork = btnCheckNetwork;
    this.domainName = domainName;
    this.progress = progress;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCheckNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and any attaching is done by addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckNetworkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_check_network;
      Button btnCheckNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckNetwork == null) {
        break missingId;
      }

      id = R.id.domainName;
      EditText domainName = ViewBindings.findChildViewById(rootView, id);
      if (domainName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast comes after the first three lookups. A root that is not a LinearLayout throws a
      // ClassCastException here only if btn_check_network, domainName and progress were all found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling the private root and the public rootView field.
      return new ActivityCheckNetworkBinding(rootView_, btnCheckNetwork, domainName,
          progress, rootView_, text);
    }
    // Reached only by a break, with id set to the first lookup that returned null; for example, a
    // missing text view yields a name of the form package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
