/*
 * Binds the item_book_simple_grid layout: a LinearLayout root with a RetryDraweeView cover and
 * author and book name text views, each kept in a public final field. Both inflate paths end in
 * bind, which resolves the three children one after another and either returns a complete binding
 * or throws naming the first missing ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.RetryDraweeView;

public final class ItemBookSimpleGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RetryDraweeView ivBookcover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  private ItemBookSimpleGridBinding(@NonNull LinearLayout rootView,
      @NonNull RetryDraweeView ivBookcover, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookname) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvAuthor = tvAuthor;
    this.tvBookname = tvBookname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSimpleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSimpleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; attachment, if asked, happens through addView below,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.item_book_simple_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSimpleGridBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so that its ID is reported.
    int id;
    missingId: {
      id = R.ViewIds.iv_bookcover;
      // The lookup's generic return type follows the variable, so a view with iv_bookcover that is
      // not a RetryDraweeView fails here with ClassCastException.
      RetryDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemBookSimpleGridBinding((LinearLayout) rootView, ivBookcover, tvAuthor,
          tvBookname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name of the ID held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
