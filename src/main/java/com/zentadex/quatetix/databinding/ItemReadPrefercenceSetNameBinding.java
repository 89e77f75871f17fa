/*
 * Gives typed, non-null handles to five required children of the item_read_prefercence_set_name
 * layout under a ConstraintLayout root. Both inflate overloads pass the inflated tree to bind,
 * which looks up each child by ID and returns a complete binding or throws, naming the first one
 * not found.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemReadPrefercenceSetNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clClassify;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private ItemReadPrefercenceSetNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clClassify,
      @NonNull ImageView ivDel, @NonNull TextView tvAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clClassify = clClassify;
    this.ivDel = ivDel;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadPrefercenceSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so inflation gives the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadPrefercenceSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ConstraintLayout root itself comes back for bind. When a parent
    // is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.item_read_prefercence_set_name, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadPrefercenceSetNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here to the error path, which reads id to find the missing view.
    missingId: {
      // Lookups follow field order, so if both cl_add and tv_name were absent, only cl_add would
      // be reported.
      id = R.ViewIds.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.ViewIds.cl_classify;
      ConstraintLayout clClassify = ViewBindings.findChildViewById(rootView, id);
      if (clClassify == null) {
        break missingId;
      }

      id = R.ViewIds.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all five children exist. The cast needs a ConstraintLayout root;
      // otherwise ClassCastException is thrown.
      return new ItemReadPrefercenceSetNameBinding((ConstraintLayout) rootView, clAdd, clClassify,
          ivDel, tvAdd, tvName);
    }
    // The resource name of the failed ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
