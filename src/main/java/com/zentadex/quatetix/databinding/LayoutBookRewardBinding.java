/*
 * Maps the layout_book_reward layout onto fields for its reward grid and three text views. Callers
 * either inflate the layout through this class or pass an existing root to bind. Both paths end in
 * bind, which looks up the four children in order. On the first missing child it throws an
 * exception with that child's resource name, so a binding is never returned half-filled.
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
import com.zentadex.quatetix.view.AutoHeightGridView;

public final class LayoutBookRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoHeightGridView gvReward;

  @NonNull
  public final TextView tvGoReward;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTicket;

  private LayoutBookRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoHeightGridView gvReward, @NonNull TextView tvGoReward,
      @NonNull TextView tvRecharge, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.gvReward = gvReward;
    this.tvGoReward = tvGoReward;
    this.tvRecharge = tvRecharge;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params that match it without attaching it, so the
    // parent gains the view only through addView.
    View root = inflater.inflate(R.layout.layout_book_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookRewardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. Because id was assigned just before that lookup,
    // the throw after the block names the missing view.
    missingId: {
      id = R.ViewIds.gv_reward;
      AutoHeightGridView gvReward = ViewBindings.findChildViewById(rootView, id);
      if (gvReward == null) {
        break missingId;
      }

      id = R.ViewIds.tv_go_reward;
      TextView tvGoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGoReward == null) {
        break missingId;
      }

      // If gv_reward and tv_go_reward exist but tv_recharge does not, bind throws for tv_recharge
      // and never checks tv_ticket.
      id = R.ViewIds.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout.
      return new LayoutBookRewardBinding((RelativeLayout) rootView, gvReward, tvGoReward,
          tvRecharge, tvTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
