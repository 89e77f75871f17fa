/*
 * Holds typed references to the views of the activity_web layout: a content RelativeLayout, an
 * included navigation bar, a ProgressBar, an X5WebView and the LinearLayout root. Callers either
 * inflate the layout through inflate, which always finishes in bind, or pass an already inflated
 * tree straight to bind. bind looks up each required child in a fixed order and either returns a
 * filled instance or throws naming the first id it could not find. Instances hold nothing beyond
 * these final references, and the private constructor means bind is the only way to get one.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.X5WebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final ProgressBar progressbarUpdown;

  /**
   * Same object as root: bind passes the cast rootView for both, so either field reaches the
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final X5WebView wvContent;

  private ActivityWebBinding(@NonNull LinearLayout root, @NonNull RelativeLayout contentView,
      @NonNull LayoutNavigationBinding navigation, @NonNull ProgressBar progressbarUpdown,
      @NonNull LinearLayout rootView, @NonNull X5WebView wvContent) {
    this.root = root;
    this.contentView = contentView;
    this.navigation = navigation;
    this.progressbarUpdown = progressbarUpdown;
    this.rootView = rootView;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without adding the view; it is added
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // The navigation view is an included layout, so it is wrapped in its own binding rather than
      // kept as a plain View.
      LayoutNavigationBinding binding_navigation = LayoutNavigationBinding.bind(navigation);

      id = R.id.progressbar_updown;
      ProgressBar progressbarUpdown = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpdown == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the passed tree is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.wv_content;
      X5WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, contentView, binding_navigation,
          progressbarUpdown, rootView_, wvContent);
    }
    // Reached only through a break, so id still holds the first id that had no match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
