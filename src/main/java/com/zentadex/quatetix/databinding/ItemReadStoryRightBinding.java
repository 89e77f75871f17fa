/*
 * Wraps the item_read_story_right layout, holding its RelativeLayout root and four required
 * children in final fields. inflate creates the tree and hands it to bind, which finds the
 * children by ID one after another. bind returns a fully set binding or throws
 * NullPointerException naming the first ID it could not find.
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

public final class ItemReadStoryRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemReadStoryRightBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvCommentCount,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStoryRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the inflater no container for building the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadStoryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the manual addView below is the only attach step; the parent
    // still serves for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_read_story_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStoryRightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    // Lookups go iv_avatar, tv_comment_count, tv_content, tv_name; with iv_avatar present but
    // tv_comment_count and tv_name both missing, the exception reports tv_comment_count.
    missingId: {
      id = R.ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException.
      return new ItemReadStoryRightBinding((RelativeLayout) rootView, ivAvatar, tvCommentCount,
          tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
