/*
 * Turns the item_letter_right layout into an object with direct fields for its avatar, content
 * text and time text. Callers either inflate a fresh view or pass an existing one to bind. bind
 * checks the three children in order, keeps the ID of the lookup in progress, and uses that ID to
 * build the error message if one is absent. All fields are final and set once, so a binding always
 * points at the same views.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemLetterRightBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemLetterRightBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches; the parent is used only for layout params until addView runs when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_letter_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterRightBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemLetterRightBinding((RelativeLayout) rootView, ivHead, tvContent, tvTime);
    }
    // id still holds the failed lookup; if tv_time is absent, id equals R.id.tv_time and
    // getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
