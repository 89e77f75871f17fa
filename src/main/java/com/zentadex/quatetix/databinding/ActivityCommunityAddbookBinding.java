/*
 * Binds activity_community_addbook, whose LinearLayout root contains a Button, a ClearEditText
 * from com.zentadex.quatetix.view, two ListViews and a RelativeLayout. Callers either go through
 * inflate, which delegates to bind, or call bind on an existing tree. bind looks up the five ids
 * in order and throws a NullPointerException naming the first one that is absent. It casts the
 * root only after every lookup has succeeded.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.ClearEditText;

public final class ActivityCommunityAddbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final ListView listResult;

  @NonNull
  public final ListView listSerach;

  @NonNull
  public final RelativeLayout rlResult;

  /**
   * This holds the same LinearLayout as rootView_, because bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityCommunityAddbookBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btnComplete, @NonNull ClearEditText edtSearch, @NonNull ListView listResult,
      @NonNull ListView listSerach, @NonNull RelativeLayout rlResult,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnComplete = btnComplete;
    this.edtSearch = edtSearch;
    this.listResult = listResult;
    this.listSerach = listSerach;
    this.rlResult = rlResult;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCommunityAddbookBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach, so the root starts without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityAddbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, addView attaches it and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_community_addbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityAddbookBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // The typed assignment requires edt_search to be a ClearEditText or a subclass of it, or a
      // ClassCastException is thrown.
      ClearEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.list_result;
      ListView listResult = ViewBindings.findChildViewById(rootView, id);
      if (listResult == null) {
        break missingId;
      }

      id = R.id.list_serach;
      ListView listSerach = ViewBindings.findChildViewById(rootView, id);
      if (listSerach == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed. A root of another type therefore
      // throws a ClassCastException here, never ahead of a missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // rootView_ fills both the private root and the public rootView field.
      return new ActivityCommunityAddbookBinding(rootView_, btnComplete, edtSearch,
          listResult, listSerach, rlResult, rootView_);
    }
    // id is the value set just before the failing lookup. For a missing list_serach, the message
    // ends in a name of the form package:id/list_serach.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
