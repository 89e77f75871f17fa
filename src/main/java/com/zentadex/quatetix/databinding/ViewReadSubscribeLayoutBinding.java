/*
 * Gives typed access to the nine required child views of the view_read_subscribe_layout layout,
 * whose root must be a RelativeLayout. It uses the same seven IDs as the subscribe binding and
 * adds tv_chapter_title and tv_content. Both inflate overloads hand the inflated tree to bind.
 * bind looks up every ID in a fixed order and either builds the binding or throws
 * NullPointerException naming the first ID that is absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ViewReadSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAutoSubscribe is an ImageButton, while btnOpenMember and btnOperate are declared as
   * TextView, so code that handles them gets only TextView methods without a cast.
   */
  @NonNull
  public final ImageButton btnAutoSubscribe;

  @NonNull
  public final TextView btnOpenMember;

  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvBalance;

  /**
   * tvChapterTitle and tvContent are the two views this binding requires beyond the subscribe
   * binding's set; a layout without them fails in bind.
   */
  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscribeLabel;

  /**
   * Private, so bind is its only caller and every argument is already known to be non-null; seven
   * parameters are TextViews, so a reordered argument list would compile but wire labels to the
   * wrong fields.
   */
  private ViewReadSubscribeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAutoSubscribe, @NonNull TextView btnOpenMember,
      @NonNull TextView btnOperate, @NonNull ImageView ivTips, @NonNull TextView tvBalance,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvContent, @NonNull TextView tvPrice,
      @NonNull TextView tvSubscribeLabel) {
    this.rootView = rootView;
    this.btnAutoSubscribe = btnAutoSubscribe;
    this.btnOpenMember = btnOpenMember;
    this.btnOperate = btnOperate;
    this.ivTips = ivTips;
    this.tvBalance = tvBalance;
    this.tvChapterTitle = tvChapterTitle;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvSubscribeLabel = tvSubscribeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is done separately with
   * addView, so the root passed to bind is always the layout's own root.
   */
  @NonNull
  public static ViewReadSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadSubscribeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id is set before each one. The first null breaks out with id
    // naming that view. Example: if tv_chapter_title is missing, the first five lookups pass,
    // tv_content is never searched, and the message names tv_chapter_title.
    missingId: {
      id = R.id.btn_auto_subscribe;
      ImageButton btnAutoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_open_member;
      TextView btnOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMember == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_label;
      TextView tvSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here instead.
      return new ViewReadSubscribeLayoutBinding((RelativeLayout) rootView, btnAutoSubscribe,
          btnOpenMember, btnOperate, ivTips, tvBalance, tvChapterTitle, tvContent, tvPrice,
          tvSubscribeLabel);
    }
    // Reached only through a break, so id is the ID of a failed lookup; its resource name makes
    // the exception text point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
