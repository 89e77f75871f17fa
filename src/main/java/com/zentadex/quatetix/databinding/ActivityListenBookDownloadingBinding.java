/*
 * Binds the downloading screen's layout (R.layout.activity_listen_book_downloading) to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind, which finds each
 * required child by id and either returns a binding holding all of them or throws naming the first
 * missing id. The root LinearLayout is stored twice, as root for getRoot and as the public
 * rootView field.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityListenBookDownloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout llOption;

  @NonNull
  public final RelativeLayout llOptionClear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the root view itself, not from a child lookup, so it is always the same object as
   * root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAvailableStorage;

  @NonNull
  public final TextView tvOption;

  /**
   * Reached only from bind once all four child views were found.
   */
  private ActivityListenBookDownloadingBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout llOption, @NonNull RelativeLayout llOptionClear,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull TextView tvAvailableStorage, @NonNull TextView tvOption) {
    this.root = root;
    this.llOption = llOption;
    this.llOptionClear = llOptionClear;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvAvailableStorage = tvAvailableStorage;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityListenBookDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenBookDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root parent-based layout params while
    // leaving the add to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_listen_book_downloading, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenBookDownloadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null from any lookup leaves this block with id set to the view that was not found.
    missingId: {
      id = R.id.ll_option;
      RelativeLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_option_clear;
      RelativeLayout llOptionClear = ViewBindings.findChildViewById(rootView, id);
      if (llOptionClear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast before the two TextView lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_available_storage;
      TextView tvAvailableStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStorage == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ActivityListenBookDownloadingBinding((LinearLayout) rootView, llOption,
          llOptionClear, recyclerView, rootView_, tvAvailableStorage, tvOption);
    }
    // The exception names the full resource name of the first id not found, such as
    // package:id/tv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
