/*
 * Exposes the views of item_read_comic as a typed holder over a FrameLayout root. Both inflate
 * overloads and a direct call to bind follow one path: the layout is inflated, optionally added to
 * the parent, then each of the ten required children, an ImageButton, a ConstraintLayout, the
 * PhotoDraweeView ivComic, an ImageView and six TextViews, is looked up in turn and stored in the
 * holder. A failed lookup ends binding with a NullPointerException naming that ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.PhotoDraweeView;

public final class ItemReadComicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnAutoSubscribe;

  /**
   * btnOpenMember and btnOperate are TextView fields, so the views with those IDs need only be
   * TextViews or subclasses, not Button instances.
   */
  @NonNull
  public final TextView btnOpenMember;

  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final PhotoDraweeView ivComic;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscribeLabel;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees every argument here
   * is non-null.
   */
  private ItemReadComicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnAutoSubscribe, @NonNull TextView btnOpenMember,
      @NonNull TextView btnOperate, @NonNull ConstraintLayout clSubscribe,
      @NonNull PhotoDraweeView ivComic, @NonNull ImageView ivTips, @NonNull TextView tvBalance,
      @NonNull TextView tvChapter, @NonNull TextView tvPrice, @NonNull TextView tvSubscribeLabel) {
    this.rootView = rootView;
    this.btnAutoSubscribe = btnAutoSubscribe;
    this.btnOpenMember = btnOpenMember;
    this.btnOperate = btnOperate;
    this.clSubscribe = clSubscribe;
    this.ivComic = ivComic;
    this.ivTips = ivTips;
    this.tvBalance = tvBalance;
    this.tvChapter = tvChapter;
    this.tvPrice = tvPrice;
    this.tvSubscribeLabel = tvSubscribeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadComicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, is returned and bound; when
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_read_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadComicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from here in field order and the first null stops binding, so a layout lacking
      // both btn_auto_subscribe and tv_price reports only btn_auto_subscribe.
      ImageButton btnAutoSubscribe = ViewBindings.findChildViewById(rootView, R.ViewIds.btn_auto_subscribe);
      if (btnAutoSubscribe == null) {
        id = R.ViewIds.btn_auto_subscribe;
        break missingId;
      }

      TextView btnOpenMember = ViewBindings.findChildViewById(rootView, R.ViewIds.btn_open_member);
      if (btnOpenMember == null) {
        id = R.ViewIds.btn_open_member;
        break missingId;
      }

      TextView btnOperate = ViewBindings.findChildViewById(rootView, R.ViewIds.btn_operate);
      if (btnOperate == null) {
        id = R.ViewIds.btn_operate;
        break missingId;
      }

      ConstraintLayout clSubscribe = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_subscribe);
      if (clSubscribe == null) {
        id = R.ViewIds.cl_subscribe;
        break missingId;
      }

      // ivComic must be the PhotoDraweeView widget type; a different view class with this ID
      // passes the null check but throws ClassCastException on this assignment.
      PhotoDraweeView ivComic = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_comic);
      if (ivComic == null) {
        id = R.ViewIds.iv_comic;
        break missingId;
      }

      ImageView ivTips = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_tips);
      if (ivTips == null) {
        id = R.ViewIds.iv_tips;
        break missingId;
      }

      TextView tvBalance = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_balance);
      if (tvBalance == null) {
        id = R.ViewIds.tv_balance;
        break missingId;
      }

      TextView tvChapter = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_chapter);
      if (tvChapter == null) {
        id = R.ViewIds.tv_chapter;
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_price);
      if (tvPrice == null) {
        id = R.ViewIds.tv_price;
        break missingId;
      }

      TextView tvSubscribeLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_subscribe_label);
      if (tvSubscribeLabel == null) {
        id = R.ViewIds.tv_subscribe_label;
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root other than a FrameLayout
      // fails here rather than with the missing-view message.
      return new ItemReadComicBinding((FrameLayout) rootView, btnAutoSubscribe, btnOpenMember,
          btnOperate, clSubscribe, ivComic, ivTips, tvBalance, tvChapter, tvPrice,
          tvSubscribeLabel);
    }
    // id is always assigned before any break, so it holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
