/*
 * Gives code typed, non-null handles to the views of the item_read_comic_stream layout, a
 * FrameLayout root with ten required children. Either inflate overload builds the view tree and
 * hands it to bind, and callers that already hold an inflated tree can call bind directly. bind
 * either returns an instance with every field set or throws, so no binding ever holds a null view.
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
import com.zentadex.quatetix.widget.RetryDraweeView;

public final class ItemReadComicStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnAutoSubscribe;

  @NonNull
  public final TextView btnOpenMember;

  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final RetryDraweeView ivComic;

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

  private ItemReadComicStreamBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnAutoSubscribe, @NonNull TextView btnOpenMember,
      @NonNull TextView btnOperate, @NonNull ConstraintLayout clSubscribe,
      @NonNull RetryDraweeView ivComic, @NonNull ImageView ivTips, @NonNull TextView tvBalance,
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
  public static ItemReadComicStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, so whoever
    // later adds it to one must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadComicStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs. Here parent only supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_read_comic_stream, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadComicStreamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still holding the ID of the missing view.
    missingId: {
      // id is set before each lookup so the error path names exactly this view. Checks run in
      // field order, and only the first missing view is reported.
      id = R.ViewIds.btn_auto_subscribe;
      ImageButton btnAutoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoSubscribe == null) {
        break missingId;
      }

      id = R.ViewIds.btn_open_member;
      TextView btnOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMember == null) {
        break missingId;
      }

      id = R.ViewIds.btn_operate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.ViewIds.cl_subscribe;
      ConstraintLayout clSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.ViewIds.iv_comic;
      RetryDraweeView ivComic = ViewBindings.findChildViewById(rootView, id);
      if (ivComic == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subscribe_label;
      TextView tvSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeLabel == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to FrameLayout, so a root of any other type
      // throws ClassCastException here instead.
      return new ItemReadComicStreamBinding((FrameLayout) rootView, btnAutoSubscribe, btnOpenMember,
          btnOperate, clSubscribe, ivComic, ivTips, tvBalance, tvChapter, tvPrice,
          tvSubscribeLabel);
    }
    // getResourceName turns the numeric ID into its name in package:type/entry form, so the
    // message shows, for example, id/btn_auto_subscribe rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
