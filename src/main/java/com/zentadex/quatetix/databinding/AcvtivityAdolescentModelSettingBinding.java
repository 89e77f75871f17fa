/*
 * Wraps the views of the acvtivity_adolescent_model_setting layout in typed final fields, so
 * callers reach them without looking them up again. Both inflate overloads end in bind, which
 * either finds every required child or throws. Only after all the lookups succeed does the private
 * constructor run, so a binding never holds a null view.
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
import com.zentadex.quatetix.R.ViewIds;

public final class AcvtivityAdolescentModelSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenAdolescentModel;

  @NonNull
  public final TextView tvTitle;

  private AcvtivityAdolescentModelSettingBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llDesc, @NonNull LinearLayout rootView,
      @NonNull TextView tvOpenAdolescentModel, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivTopBg = ivTopBg;
    this.llDesc = llDesc;
    this.rootView = rootView;
    this.tvOpenAdolescentModel = tvOpenAdolescentModel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcvtivityAdolescentModelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcvtivityAdolescentModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attaching by hand below keeps the
    // returned view the inflated root rather than the parent. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.acvtivity_adolescent_model_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcvtivityAdolescentModelSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in this order and stop at the first view that is absent, so id always names that
    // view. For example, if ll_desc is missing, tv_open_adolescent_model and tv_title are never
    // searched.
    missingId: {
      id = ViewIds.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ViewIds.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child view exists.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tv_open_adolescent_model;
      TextView tvOpenAdolescentModel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAdolescentModel == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AcvtivityAdolescentModelSettingBinding((LinearLayout) rootView, ivTopBg, llDesc,
          rootView_, tvOpenAdolescentModel, tvTitle);
    }
    // getResourceName turns the int id into its package:id/name form, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
