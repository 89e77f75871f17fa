/*
 * Gives code typed, non-null handles to the views of the item_read_histroy layout, whose root is a
 * SwipeMenuLayout holding eight required children. Both inflate overloads end in bind, which finds
 * each child by ID and either returns a complete binding or throws, naming the first view it could
 * not find.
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

public final class ItemReadHistroyBinding implements ViewBinding {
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
  public final TextView tvBookstatus;

  @NonNull
  public final TextView tvLastread;

  @NonNull
  public final TextView tvLastreadLable;

  @NonNull
  public final TextView tvReadtime;

  private ItemReadHistroyBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlContent, @NonNull TextView tvBookname,
      @NonNull TextView tvBookstatus, @NonNull TextView tvLastread,
      @NonNull TextView tvLastreadLable, @NonNull TextView tvReadtime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivArrow = ivArrow;
    this.rlContent = rlContent;
    this.tvBookname = tvBookname;
    this.tvBookstatus = tvBookstatus;
    this.tvLastread = tvLastread;
    this.tvLastreadLable = tvLastreadLable;
    this.tvReadtime = tvReadtime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the SwipeMenuLayout root itself,
    // not parent, which is what bind casts and stores.
    View root = inflater.inflate(R.layout.item_read_histroy, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, and parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadHistroyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block to the error path below, with id left on the ID of
    // the view that was missing.
    missingId: {
      // Lookups run in field order, so if both btn_delete and iv_arrow were absent, only
      // btn_delete would be reported.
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

      id = R.ViewIds.tv_bookstatus;
      TextView tvBookstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBookstatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lastread;
      TextView tvLastread = ViewBindings.findChildViewById(rootView, id);
      if (tvLastread == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lastread_lable;
      TextView tvLastreadLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLastreadLable == null) {
        break missingId;
      }

      id = R.ViewIds.tv_readtime;
      TextView tvReadtime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadtime == null) {
        break missingId;
      }

      // Reached only after all eight views were found. The cast requires the bound root to be a
      // SwipeMenuLayout; otherwise ClassCastException is thrown.
      return new ItemReadHistroyBinding((SwipeMenuLayout) rootView, btnDelete, ivArrow, rlContent,
          tvBookname, tvBookstatus, tvLastread, tvLastreadLable, tvReadtime);
    }
    // The resource name of the failed ID makes the NullPointerException message readable, for
    // example ending in id/tv_readtime when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
