/*
 * Binds the dialog_book_guard layout, which has 22 required child views under a FrameLayout root:
 * a content area, two LinearLayouts, a list, several RelativeLayout panels, three numbered sets of
 * price, old-price and time texts, and a total text. inflate builds the tree from the layout and
 * hands it to bind, which looks up each child by id in a fixed order and leaves the labelled block
 * at the first one it cannot find. Only when all 22 are present does bind call the private
 * constructor, so every public field is non-null for the life of the binding.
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

import com.zentadex.quatetix.R;

public final class DialogBookGuardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; none of the public fields is the root itself, each is a
   * descendant found in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRewardTopLable;

  @NonNull
  public final RecyclerView recyclerGuard;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBronze;

  @NonNull
  public final RelativeLayout rlGold;

  /**
   * The three numbered RelativeLayouts and the numbered TextViews below each have their own id,
   * and bind checks every one separately, so removing any single numbered view from the layout
   * makes binding fail.
   */
  @NonNull
  public final RelativeLayout rlGuard1;

  @NonNull
  public final RelativeLayout rlGuard2;

  @NonNull
  public final RelativeLayout rlGuard3;

  @NonNull
  public final RelativeLayout rlGuardbg;

  @NonNull
  public final RelativeLayout rlSliver;

  @NonNull
  public final TextView tvGuardOldPrice1;

  @NonNull
  public final TextView tvGuardOldPrice2;

  @NonNull
  public final TextView tvGuardOldPrice3;

  @NonNull
  public final TextView tvGuardPrice1;

  @NonNull
  public final TextView tvGuardPrice2;

  @NonNull
  public final TextView tvGuardPrice3;

  @NonNull
  public final TextView tvGuardTime1;

  @NonNull
  public final TextView tvGuardTime2;

  @NonNull
  public final TextView tvGuardTime3;

  @NonNull
  public final TextView tvTotalGuard;

  /**
   * Being private, the constructor is reached only through bind, which calls it after every lookup
   * has succeeded; arguments are stored unchanged.
   */
  private DialogBookGuardBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRewardTopLable, @NonNull RecyclerView recyclerGuard,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlBronze,
      @NonNull RelativeLayout rlGold, @NonNull RelativeLayout rlGuard1,
      @NonNull RelativeLayout rlGuard2, @NonNull RelativeLayout rlGuard3,
      @NonNull RelativeLayout rlGuardbg, @NonNull RelativeLayout rlSliver,
      @NonNull TextView tvGuardOldPrice1, @NonNull TextView tvGuardOldPrice2,
      @NonNull TextView tvGuardOldPrice3, @NonNull TextView tvGuardPrice1,
      @NonNull TextView tvGuardPrice2, @NonNull TextView tvGuardPrice3,
      @NonNull TextView tvGuardTime1, @NonNull TextView tvGuardTime2,
      @NonNull TextView tvGuardTime3, @NonNull TextView tvTotalGuard) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.llContent = llContent;
    this.llRewardTopLable = llRewardTopLable;
    this.recyclerGuard = recyclerGuard;
    this.rlBg = rlBg;
    this.rlBronze = rlBronze;
    this.rlGold = rlGold;
    this.rlGuard1 = rlGuard1;
    this.rlGuard2 = rlGuard2;
    this.rlGuard3 = rlGuard3;
    this.rlGuardbg = rlGuardbg;
    this.rlSliver = rlSliver;
    this.tvGuardOldPrice1 = tvGuardOldPrice1;
    this.tvGuardOldPrice2 = tvGuardOldPrice2;
    this.tvGuardOldPrice3 = tvGuardOldPrice3;
    this.tvGuardPrice1 = tvGuardPrice1;
    this.tvGuardPrice2 = tvGuardPrice2;
    this.tvGuardPrice3 = tvGuardPrice3;
    this.tvGuardTime1 = tvGuardTime1;
    this.tvGuardTime2 = tvGuardTime2;
    this.tvGuardTime3 = tvGuardTime3;
    this.tvTotalGuard = tvTotalGuard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the branch below add the view; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_book_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookGuardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: for example, if both rl_gold and
      // tv_total_guard are missing, the break happens at rl_gold and only that name appears in the
      // message.
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_reward_top_lable;
      LinearLayout llRewardTopLable = ViewBindings.findChildViewById(rootView, id);
      if (llRewardTopLable == null) {
        break missingId;
      }

      // findChildViewById returns the view typed to the variable it is assigned to, so a view of
      // another type under recycler_guard fails here with a ClassCastException rather than a
      // missing-view error.
      id = R.id.recycler_guard;
      RecyclerView recyclerGuard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGuard == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bronze;
      RelativeLayout rlBronze = ViewBindings.findChildViewById(rootView, id);
      if (rlBronze == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = ViewBindings.findChildViewById(rootView, id);
      if (rlGold == null) {
        break missingId;
      }

      id = R.id.rl_guard1;
      RelativeLayout rlGuard1 = ViewBindings.findChildViewById(rootView, id);
      if (rlGuard1 == null) {
        break missingId;
      }

      id = R.id.rl_guard2;
      RelativeLayout rlGuard2 = ViewBindings.findChildViewById(rootView, id);
      if (rlGuard2 == null) {
        break missingId;
      }

      id = R.id.rl_guard3;
      RelativeLayout rlGuard3 = ViewBindings.findChildViewById(rootView, id);
      if (rlGuard3 == null) {
        break missingId;
      }

      id = R.id.rl_guardbg;
      RelativeLayout rlGuardbg = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardbg == null) {
        break missingId;
      }

      id = R.id.rl_sliver;
      RelativeLayout rlSliver = ViewBindings.findChildViewById(rootView, id);
      if (rlSliver == null) {
        break missingId;
      }

      id = R.id.tv_guard_old_price1;
      TextView tvGuardOldPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardOldPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_guard_old_price2;
      TextView tvGuardOldPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardOldPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_guard_old_price3;
      TextView tvGuardOldPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardOldPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_guard_price1;
      TextView tvGuardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_guard_price2;
      TextView tvGuardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_guard_price3;
      TextView tvGuardPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_guard_time1;
      TextView tvGuardTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardTime1 == null) {
        break missingId;
      }

      id = R.id.tv_guard_time2;
      TextView tvGuardTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardTime2 == null) {
        break missingId;
      }

      id = R.id.tv_guard_time3;
      TextView tvGuardTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardTime3 == null) {
        break missingId;
      }

      id = R.id.tv_total_guard;
      TextView tvTotalGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGuard == null) {
        break missingId;
      }

      // The unchecked cast means bind also requires the root itself to be a FrameLayout, or it
      // throws ClassCastException after all lookups pass.
      return new DialogBookGuardBinding((FrameLayout) rootView, contentView, llContent,
          llRewardTopLable, recyclerGuard, rlBg, rlBronze, rlGold, rlGuard1, rlGuard2, rlGuard3,
          rlGuardbg, rlSliver, tvGuardOldPrice1, tvGuardOldPrice2, tvGuardOldPrice3, tvGuardPrice1,
          tvGuardPrice2, tvGuardPrice3, tvGuardTime1, tvGuardTime2, tvGuardTime3, tvTotalGuard);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
