/*
 * Gives typed access to the five required child views of the view_read_vip layout, whose root must
 * be a ConstraintLayout. Both inflate overloads pass the inflated tree to bind. bind finds each
 * child by ID and either returns a binding with every field set or throws NullPointerException
 * naming the first missing ID.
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

public final class ViewReadVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnOperate and btnReceiveMember are declared as TextView, not Button, so only TextView methods
   * are available on them without a cast.
   */
  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final TextView btnReceiveMember;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once all five views are found; four parameters are
   * TextViews, so keep the argument order in step with that call.
   */
  private ViewReadVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOperate,
      @NonNull TextView btnReceiveMember, @NonNull ImageView ivTips, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOperate = btnOperate;
    this.btnReceiveMember = btnReceiveMember;
    this.ivTips = ivTips;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and calls addView itself when asked, so the root
   * given to bind is the inflated ConstraintLayout and not parent.
   */
  @NonNull
  public static ViewReadVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup and the first null breaks out, leaving id as that view's ID.
    // Example: if tv_content is missing, btn_operate, btn_receive_member and iv_tips pass,
    // tv_title is never searched, and the message names tv_content.
    missingId: {
      id = R.id.btn_operate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.btn_receive_member;
      TextView btnReceiveMember = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMember == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five views found; a root of any other type than ConstraintLayout
      // throws ClassCastException at this cast.
      return new ViewReadVipBinding((ConstraintLayout) rootView, btnOperate, btnReceiveMember,
          ivTips, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
