/*
 * Holds typed references to the views of the view_read_seal layout so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree from
 * R.layout.view_read_seal and pass it to bind. bind finds each required child by ID and hands
 * them, with the root, to the private constructor. bind either returns a binding with every field
 * set or throws NullPointerException naming the first ID it could not find, so a returned binding
 * never has a null field. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.CircleImageView;

public final class ViewReadSealBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot so callers get it typed as RelativeLayout
   * rather than as plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Head images, seat containers, seat images and name labels come in groups with the suffixes 1,
   * M1, M2, S1 and S2 (the seat image uses L where the others use 1); bind fills each field from
   * the R.id entry with the matching spelling, for example ivHeadM1 from R.id.iv_head_m1.
   */
  @NonNull
  public final CircleImageView ivHead1;

  @NonNull
  public final CircleImageView ivHeadM1;

  @NonNull
  public final CircleImageView ivHeadM2;

  @NonNull
  public final CircleImageView ivHeadS1;

  @NonNull
  public final CircleImageView ivHeadS2;

  /**
   * Filled from R.id.iv_seal_now; it stands apart from the suffixed seat groups but is just as
   * required as they are.
   */
  @NonNull
  public final ImageView ivSealNow;

  @NonNull
  public final ImageView ivSeatL;

  @NonNull
  public final ImageView ivSeatM1;

  @NonNull
  public final ImageView ivSeatM2;

  @NonNull
  public final ImageView ivSeatS1;

  @NonNull
  public final ImageView ivSeatS2;

  /**
   * The only LinearLayout among the bound children, found under R.id.ll_seal_bg.
   */
  @NonNull
  public final LinearLayout llSealBg;

  @NonNull
  public final RelativeLayout rlSeat1;

  @NonNull
  public final RelativeLayout rlSeatM1;

  @NonNull
  public final RelativeLayout rlSeatM2;

  @NonNull
  public final RelativeLayout rlSeatS1;

  @NonNull
  public final RelativeLayout rlSeatS2;

  /**
   * tvAllMoney, tvCountDown and tvSealTip are single labels outside the suffixed groups; bind
   * treats each of them as required.
   */
  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNameM1;

  @NonNull
  public final TextView tvNameM2;

  @NonNull
  public final TextView tvNameS1;

  @NonNull
  public final TextView tvNameS2;

  @NonNull
  public final TextView tvSealTip;

  /**
   * Private, so only bind can create a binding, and bind calls it only after every lookup
   * succeeded. The argument order must match the call in bind exactly: many parameters share a
   * type, so a swapped pair would still compile but would wire the wrong view to a field.
   */
  private ViewReadSealBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHead1,
      @NonNull CircleImageView ivHeadM1, @NonNull CircleImageView ivHeadM2,
      @NonNull CircleImageView ivHeadS1, @NonNull CircleImageView ivHeadS2,
      @NonNull ImageView ivSealNow, @NonNull ImageView ivSeatL, @NonNull ImageView ivSeatM1,
      @NonNull ImageView ivSeatM2, @NonNull ImageView ivSeatS1, @NonNull ImageView ivSeatS2,
      @NonNull LinearLayout llSealBg, @NonNull RelativeLayout rlSeat1,
      @NonNull RelativeLayout rlSeatM1, @NonNull RelativeLayout rlSeatM2,
      @NonNull RelativeLayout rlSeatS1, @NonNull RelativeLayout rlSeatS2,
      @NonNull TextView tvAllMoney, @NonNull TextView tvCountDown, @NonNull TextView tvName1,
      @NonNull TextView tvNameM1, @NonNull TextView tvNameM2, @NonNull TextView tvNameS1,
      @NonNull TextView tvNameS2, @NonNull TextView tvSealTip) {
    this.rootView = rootView;
    this.ivHead1 = ivHead1;
    this.ivHeadM1 = ivHeadM1;
    this.ivHeadM2 = ivHeadM2;
    this.ivHeadS1 = ivHeadS1;
    this.ivHeadS2 = ivHeadS2;
    this.ivSealNow = ivSealNow;
    this.ivSeatL = ivSeatL;
    this.ivSeatM1 = ivSeatM1;
    this.ivSeatM2 = ivSeatM2;
    this.ivSeatS1 = ivSeatS1;
    this.ivSeatS2 = ivSeatS2;
    this.llSealBg = llSealBg;
    this.rlSeat1 = rlSeat1;
    this.rlSeatM1 = rlSeatM1;
    this.rlSeatM2 = rlSeatM2;
    this.rlSeatS1 = rlSeatS1;
    this.rlSeatS2 = rlSeatS2;
    this.tvAllMoney = tvAllMoney;
    this.tvCountDown = tvCountDown;
    this.tvName1 = tvName1;
    this.tvNameM1 = tvNameM1;
    this.tvNameM2 = tvNameM2;
    this.tvNameS1 = tvNameS1;
    this.tvNameS2 = tvNameS2;
    this.tvSealTip = tvSealTip;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to RelativeLayout through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the layout_ attributes of the root; use the
   * three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static ViewReadSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // params. Attaching, when asked for, happens on the next line through addView, which keeps
    // root equal to the inflated layout rather than to parent.
    View root = inflater.inflate(R.layout.view_read_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewReadSealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // block. That leaves id naming the first missing view, and the code after the block turns it
    // into the exception message. Example: if iv_head_m2 is absent, the checks for iv_head_1 and
    // iv_head_m1 pass, id ends as R.id.iv_head_m2, and no later lookup runs.
    missingId: {
      id = R.id.iv_head_1;
      CircleImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_head_m1;
      CircleImageView ivHeadM1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadM1 == null) {
        break missingId;
      }

      id = R.id.iv_head_m2;
      CircleImageView ivHeadM2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadM2 == null) {
        break missingId;
      }

      id = R.id.iv_head_s1;
      CircleImageView ivHeadS1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadS1 == null) {
        break missingId;
      }

      id = R.id.iv_head_s2;
      CircleImageView ivHeadS2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadS2 == null) {
        break missingId;
      }

      id = R.id.iv_seal_now;
      ImageView ivSealNow = ViewBindings.findChildViewById(rootView, id);
      if (ivSealNow == null) {
        break missingId;
      }

      id = R.id.iv_seat_l;
      ImageView ivSeatL = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatL == null) {
        break missingId;
      }

      id = R.id.iv_seat_m1;
      ImageView ivSeatM1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatM1 == null) {
        break missingId;
      }

      id = R.id.iv_seat_m2;
      ImageView ivSeatM2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatM2 == null) {
        break missingId;
      }

      id = R.id.iv_seat_s1;
      ImageView ivSeatS1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatS1 == null) {
        break missingId;
      }

      id = R.id.iv_seat_s2;
      ImageView ivSeatS2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatS2 == null) {
        break missingId;
      }

      id = R.id.ll_seal_bg;
      LinearLayout llSealBg = ViewBindings.findChildViewById(rootView, id);
      if (llSealBg == null) {
        break missingId;
      }

      id = R.id.rl_seat_1;
      RelativeLayout rlSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSeat1 == null) {
        break missingId;
      }

      id = R.id.rl_seat_m1;
      RelativeLayout rlSeatM1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSeatM1 == null) {
        break missingId;
      }

      id = R.id.rl_seat_m2;
      RelativeLayout rlSeatM2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSeatM2 == null) {
        break missingId;
      }

      id = R.id.rl_seat_s1;
      RelativeLayout rlSeatS1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSeatS1 == null) {
        break missingId;
      }

      id = R.id.rl_seat_s2;
      RelativeLayout rlSeatS2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSeatS2 == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_m1;
      TextView tvNameM1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameM1 == null) {
        break missingId;
      }

      id = R.id.tv_name_m2;
      TextView tvNameM2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameM2 == null) {
        break missingId;
      }

      id = R.id.tv_name_s1;
      TextView tvNameS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameS1 == null) {
        break missingId;
      }

      id = R.id.tv_name_s2;
      TextView tvNameS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameS2 == null) {
        break missingId;
      }

      id = R.id.tv_seal_tip;
      TextView tvSealTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSealTip == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ViewReadSealBinding((RelativeLayout) rootView, ivHead1, ivHeadM1, ivHeadM2,
          ivHeadS1, ivHeadS2, ivSealNow, ivSeatL, ivSeatM1, ivSeatM2, ivSeatS1, ivSeatS2, llSealBg,
          rlSeat1, rlSeatM1, rlSeatM2, rlSeatS1, rlSeatS2, tvAllMoney, tvCountDown, tvName1,
          tvNameM1, tvNameM2, tvNameS1, tvNameS2, tvSealTip);
    }
    // Reached only through a break, so id holds the ID of a lookup that failed; getResourceName
    // turns that number into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers can never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
