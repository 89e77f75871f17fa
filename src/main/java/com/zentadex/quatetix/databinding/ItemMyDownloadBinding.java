/*
 * Wraps the download-list item layout, rooted at a SwipeMenuLayout, in an object that exposes its
 * child views as typed final fields. Both inflate methods build the view tree and hand it to bind.
 * bind finds each child by id and either returns a holder or throws an exception naming the first
 * child it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemMyDownloadBinding implements ViewBinding {
  /**
   * Private and typed as the layout's actual root class, so getRoot returns a SwipeMenuLayout and
   * callers need no cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvLastchapter;

  @NonNull
  public final TextView tvRank;

  private ItemMyDownloadBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlContent, @NonNull TextView tvBookname,
      @NonNull TextView tvLastchapter, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivArrow = ivArrow;
    this.rlContent = rlContent;
    this.tvBookname = tvBookname;
    this.tvLastchapter = tvLastchapter;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive layout params from, so the root's
    // layout attributes stay unapplied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; adding happens
    // on the next line, and calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the throw, with id still holding the failed lookup;
    // if btn_delete is found but iv_arrow is not, the message names iv_arrow and the later views
    // are not searched.
    missingId: {
      id = R.ViewIds.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.ViewIds.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lastchapter;
      TextView tvLastchapter = ViewBindings.findChildViewById(rootView, id);
      if (tvLastchapter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of any other type.
      return new ItemMyDownloadBinding((SwipeMenuLayout) rootView, btnDelete, ivArrow, rlContent,
          tvBookname, tvLastchapter, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
