/*
 * Binds the dialog_book_class_filter layout to typed view references. inflate builds the view tree
 * and passes it to bind, which finds each required child by id and hands them to the private
 * constructor. A binding therefore exists only when every listed view was found; otherwise bind
 * throws. The LinearLayout root is returned by getRoot and is also the public rootView field.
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

public final class DialogBookClassFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvReset;

  private DialogBookClassFilterBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHead,
      @NonNull LinearLayout rootView, @NonNull TextView tvComplete, @NonNull TextView tvReset) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
    this.rootView = rootView;
    this.tvComplete = tvComplete;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBookClassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent layout params are applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookClassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand below, so parent must be non-null
    // when attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_book_class_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookClassFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still holds
    // the missing view's id for the error message below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // The rootView field is the root itself, cast without a check; a root of another type throws
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new DialogBookClassFilterBinding((LinearLayout) rootView, recyclerView, rlHead,
          rootView_, tvComplete, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
