/*
 * Exposes the four children of the item_chapter_manage layout, an option ImageView and three
 * TextViews for chapter name, status and time, under a RelativeLayout root. inflate builds the
 * tree and passes it to bind, which checks the children in a fixed order and constructs the holder
 * only when all are present. Fields are public and final, so callers read the views directly and
 * cannot swap them after binding.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemChapterManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemChapterManageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOption,
      @NonNull TextView tvChapterName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.tvChapterName = tvChapterName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here lets the root take layout params from it without being added. The
    // explicit addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_chapter_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterManageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_option, tv_chapter_name, tv_status, tv_time. For example, if only tv_time is
    // missing, the first three lookups succeed and the message names tv_time.
    missingId: {
      ImageView ivOption = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_option);
      if (ivOption == null) {
        id = R.ViewIds.iv_option;
        break missingId;
      }
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_chapter_name);
      if (tvChapterName == null) {
        id = R.ViewIds.tv_chapter_name;
        break missingId;
      }
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_status);
      if (tvStatus == null) {
        id = R.ViewIds.tv_status;
        break missingId;
      }
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_time);
      if (tvTime == null) {
        id = R.ViewIds.tv_time;
        break missingId;
      }
      return new ItemChapterManageBinding((RelativeLayout) rootView, ivOption, tvChapterName,
          tvStatus, tvTime);
    }
    // Control reaches here only through a break, so id is always assigned before use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
