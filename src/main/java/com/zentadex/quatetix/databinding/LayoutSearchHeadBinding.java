/*
 * Binds the search header layout. The inflate overloads inflate that resource and pass the root to
 * bind, which resolves the search field, the header container and the cancel text by ID and hands
 * them to the private constructor. A missing child stops binding with a NullPointerException
 * naming its resource, so a returned instance always has all three fields set.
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
import com.zentadex.quatetix.view.ClearEditText;

public final class LayoutSearchHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RelativeLayout rlHeadCommon;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind, once all three lookups have returned a view.
   */
  private LayoutSearchHeadBinding(@NonNull RelativeLayout rootView, @NonNull ClearEditText etSearch,
      @NonNull RelativeLayout rlHeadCommon, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rlHeadCommon = rlHeadCommon;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the ID it was
    // looking for. The code after the block runs only on that path, because a successful run
    // returns inside it.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rl_head_common;
      RelativeLayout rlHeadCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadCommon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new LayoutSearchHeadBinding((RelativeLayout) rootView, etSearch, rlHeadCommon,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
