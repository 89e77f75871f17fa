/*
 * Binds the item_follow_recommend layout, whose root is a ConstraintLayout, to typed fields for
 * its cover image, name text and tag text. Both inflate overloads inflate that layout and defer to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves three children in order
 * and throws if any is absent, so a built instance never holds a null view.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemFollowRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvTag;

  private ItemFollowRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBookcover, @NonNull TextView tvBookname, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvBookname = tvBookname;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The three lookups run iv_bookcover, tv_bookname, tv_tag. On a miss, id still holds the
    // failing one, so a tree lacking only tv_tag is reported as tv_tag after the first two lookups
    // succeed.
    missingId: {
      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast comes last, after all lookups, so a wrong root type is only detected once every
      // child has been found.
      return new ItemFollowRecommendBinding((ConstraintLayout) rootView, ivBookcover, tvBookname,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
