/*
 * Binds the dialog_book_decorate layout: inflate builds the view tree, bind looks up the grid
 * view, the container and the confirm text by id, and the constructor keeps them in final fields.
 * The root RelativeLayout is also the rlContent field, so getRoot and rlContent return the same
 * view. A view missing from the layout makes bind throw rather than return a partial binding.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogBookDecorateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvBook;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvConfirm;

  private DialogBookDecorateBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvBook,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.gvBook = gvBook;
    this.rlContainer = rlContainer;
    this.rlContent = rlContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_book_decorate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookDecorateBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order gv_book, rl_container, tv_confirm; if several are absent, only the
    // first missing one is named in the exception.
    missingId: {
      id = R.id.gv_book;
      GridView gvBook = ViewBindings.findChildViewById(rootView, id);
      if (gvBook == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // No lookup is needed for rlContent: it is the root, cast unchecked to RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogBookDecorateBinding((RelativeLayout) rootView, gvBook, rlContainer,
          rlContent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
