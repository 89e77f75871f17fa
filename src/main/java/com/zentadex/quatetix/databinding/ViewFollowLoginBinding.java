/*
 * Binds the follow-login layout, a LinearLayout root holding one ImageView and two TextViews that
 * are exposed through public final fields. The inflate overloads build the tree and pass it to
 * bind. bind looks up the three IDs in order and either returns a binding or throws, naming the
 * first ID it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ViewFollowLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLu;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLogin;

  private ViewFollowLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLu,
      @NonNull TextView tvError, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.ivLu = ivLu;
    this.tvError = tvError;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_follow_login, parent, false);
    // parent must be non-null here; the inflation above used it only for layout params, without
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor and falls through to the exception below,
    // with id left at the failed lookup.
    missingId: {
      id = R.ViewIds.iv_lu;
      ImageView ivLu = ViewBindings.findChildViewById(rootView, id);
      if (ivLu == null) {
        break missingId;
      }

      id = R.ViewIds.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.ViewIds.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewFollowLoginBinding((LinearLayout) rootView, ivLu, tvError, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
