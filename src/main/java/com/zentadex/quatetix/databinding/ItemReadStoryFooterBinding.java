/*
 * Wraps the item_read_story_footer layout, keeping its LinearLayout root and five required
 * children, among them a RecyclerView along with button and text views, in final fields. inflate
 * builds the tree and passes it to bind, which finds each child by ID in a fixed order. A complete
 * instance is returned only when all five are found; otherwise bind throws NullPointerException
 * naming the first ID that was missing.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemReadStoryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommentMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGoComment;

  @NonNull
  public final TextView tvGoReward;

  private ItemReadStoryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommentMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmpty, @NonNull TextView tvGoComment, @NonNull TextView tvGoReward) {
    this.rootView = rootView;
    this.btnCommentMore = btnCommentMore;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvGoComment = tvGoComment;
    this.tvGoReward = tvGoReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadStoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so attaching happens once, below, by hand, while the parent
    // still supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_read_story_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStoryFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    // Order is btn_comment_more, recyclerView, tv_empty, tv_go_comment, tv_go_reward; if only
    // tv_go_reward is absent, the first four lookups succeed and the error names tv_go_reward.
    missingId: {
      id = R.ViewIds.btn_comment_more;
      Button btnCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentMore == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerView;
      // The RecyclerView is stored as found, and no adapter or layout manager is set on it here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_go_comment;
      TextView tvGoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGoComment == null) {
        break missingId;
      }

      id = R.ViewIds.tv_go_reward;
      TextView tvGoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGoReward == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemReadStoryFooterBinding((LinearLayout) rootView, btnCommentMore, recyclerView,
          tvEmpty, tvGoComment, tvGoReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
