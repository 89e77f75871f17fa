/*
 * Wraps the item_book_comment_ad layout, whose only required child is a FrameLayout container
 * under a LinearLayout root. The inflate overloads create the view and hand it to bind, which
 * checks for that container and throws a NullPointerException naming feed_ad_container when it is
 * absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemBookCommentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout feedAdContainer;

  private ItemBookCommentAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout feedAdContainer) {
    this.rootView = rootView;
    this.feedAdContainer = feedAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCommentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCommentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_comment_ad, parent, false);
    // Attachment happens here rather than in the inflater call, so the binding's root is the new
    // view itself. A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCommentAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.feed_ad_container;
      // The search covers only views below rootView, so a root that itself carries
      // feed_ad_container does not satisfy this lookup.
      FrameLayout feedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedAdContainer == null) {
        break missingId;
      }

      return new ItemBookCommentAdBinding((LinearLayout) rootView, feedAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
