/*
 * Binds the dialog_book_supporting layout: a FrameLayout root and thirteen required child views,
 * among them a RecyclerView, a SlidingTabLayout and a ViewPager, each held in a public final
 * field. Both inflate overloads end in bind, which looks up every child by ID and only then calls
 * the private constructor. An instance holds nothing but these view references, and a failed
 * lookup throws instead of leaving a field null.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

public final class DialogBookSupportingBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts it to FrameLayout before it
   * reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTopLabel;

  @NonNull
  public final RecyclerView recyclerTopThree;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RelativeLayout rlRewarder;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCastcount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogBookSupportingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentView, @NonNull SimpleDraweeView ivGift,
      @NonNull SimpleDraweeView ivHead, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llTopLabel, @NonNull RecyclerView recyclerTopThree,
      @NonNull RelativeLayout rlGift, @NonNull RelativeLayout rlRewarder,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvCastcount,
      @NonNull TextView tvGift, @NonNull TextView tvName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.llInfo = llInfo;
    this.llTopLabel = llTopLabel;
    this.recyclerTopThree = recyclerTopThree;
    this.rlGift = rlGift;
    this.rlRewarder = rlRewarder;
    this.tabLayout = tabLayout;
    this.tvCastcount = tvCastcount;
    this.tvGift = tvGift;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookSupportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams; the
    // caller places the root itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookSupportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that
    // container without adding the view; the addView below does the attaching, which is why a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_book_supporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookSupportingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; lookups
    // run in field order and stop at the first miss, so with both iv_gift and tv_name absent the
    // message names iv_gift.
    missingId: {
      id = R.ViewIds.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_gift;
      SimpleDraweeView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_top_label;
      LinearLayout llTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (llTopLabel == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_top_three;
      RecyclerView recyclerTopThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopThree == null) {
        break missingId;
      }

      id = R.ViewIds.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.ViewIds.rl_rewarder;
      RelativeLayout rlRewarder = ViewBindings.findChildViewById(rootView, id);
      if (rlRewarder == null) {
        break missingId;
      }

      id = R.ViewIds.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_castcount;
      TextView tvCastcount = ViewBindings.findChildViewById(rootView, id);
      if (tvCastcount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even after all thirteen children were found.
      return new DialogBookSupportingBinding((FrameLayout) rootView, contentView, ivGift, ivHead,
          llInfo, llTopLabel, recyclerTopThree, rlGift, rlRewarder, tabLayout, tvCastcount, tvGift,
          tvName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above yields the full package:type/entry name of id; throwing here means
    // bind, and the inflate methods through it, never return a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
