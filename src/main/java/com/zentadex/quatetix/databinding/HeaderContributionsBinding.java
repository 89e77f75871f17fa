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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds three parallel slots (first, second, third), each with a dress image, an avatar, a
 * container, a level text, a name text and an up text. bind fills all 18 fields or throws.
 */
public final class HeaderContributionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarDressFirst;

  @NonNull
  public final ImageView ivAvatarDressSecond;

  @NonNull
  public final ImageView ivAvatarDressThird;

  @NonNull
  public final SimpleDraweeView ivAvatarFirst;

  @NonNull
  public final SimpleDraweeView ivAvatarSecond;

  @NonNull
  public final SimpleDraweeView ivAvatarThird;

  @NonNull
  public final LinearLayout llUserFirst;

  @NonNull
  public final LinearLayout llUserSecond;

  @NonNull
  public final LinearLayout llUserThird;

  @NonNull
  public final TextView tvLevelFirst;

  @NonNull
  public final TextView tvLevelSecond;

  @NonNull
  public final TextView tvLevelThird;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvUpFirst;

  @NonNull
  public final TextView tvUpSecond;

  @NonNull
  public final TextView tvUpThird;

  private HeaderContributionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatarDressFirst, @NonNull ImageView ivAvatarDressSecond,
      @NonNull ImageView ivAvatarDressThird, @NonNull SimpleDraweeView ivAvatarFirst,
      @NonNull SimpleDraweeView ivAvatarSecond, @NonNull SimpleDraweeView ivAvatarThird,
      @NonNull LinearLayout llUserFirst, @NonNull LinearLayout llUserSecond,
      @NonNull LinearLayout llUserThird, @NonNull TextView tvLevelFirst,
      @NonNull TextView tvLevelSecond, @NonNull TextView tvLevelThird, @NonNull TextView tvNameFirst,
      @NonNull TextView tvNameSecond, @NonNull TextView tvNameThird, @NonNull TextView tvUpFirst,
      @NonNull TextView tvUpSecond, @NonNull TextView tvUpThird) {
    this.rootView = rootView;
    this.ivAvatarDressFirst = ivAvatarDressFirst;
    this.ivAvatarDressSecond = ivAvatarDressSecond;
    this.ivAvatarDressThird = ivAvatarDressThird;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.llUserFirst = llUserFirst;
    this.llUserSecond = llUserSecond;
    this.llUserThird = llUserThird;
    this.tvLevelFirst = tvLevelFirst;
    this.tvLevelSecond = tvLevelSecond;
    this.tvLevelThird = tvLevelThird;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvUpFirst = tvUpFirst;
    this.tvUpSecond = tvUpSecond;
    this.tvUpThird = tvUpThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContributionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContributionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams but attachment is left to the addView call below, so the
    // returned binding always wraps the inflated layout root rather than parent.
    View root = inflater.inflate(R.layout.header_contributions, parent, false);
    // attachToParent set to true with a null parent fails at addView, before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child is reported after the root already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static HeaderContributionsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Each id assignment comes before its lookup, so the break leaves id set to the ID that was
    // not found.
    missingId: {
      // Lookups go by kind of view across the slots, not slot by slot: for example, if all of slot
      // three is absent, the first failure is iv_avatar_dress_third, after the first and second
      // dress images have succeeded.
      id = ViewIds.iv_avatar_dress_first;
      ImageView ivAvatarDressFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDressFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_dress_second;
      ImageView ivAvatarDressSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDressSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_dress_third;
      ImageView ivAvatarDressThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDressThird == null) {
        break missingId;
      }

      // Avatars are looked up as SimpleDraweeView, so the layout must declare that type (or a
      // subclass) at these IDs, while the dress images above only need to be ImageView.
      id = ViewIds.iv_avatar_first;
      SimpleDraweeView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_second;
      SimpleDraweeView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_third;
      SimpleDraweeView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = ViewIds.ll_user_first;
      LinearLayout llUserFirst = ViewBindings.findChildViewById(rootView, id);
      if (llUserFirst == null) {
        break missingId;
      }

      id = ViewIds.ll_user_second;
      LinearLayout llUserSecond = ViewBindings.findChildViewById(rootView, id);
      if (llUserSecond == null) {
        break missingId;
      }

      id = ViewIds.ll_user_third;
      LinearLayout llUserThird = ViewBindings.findChildViewById(rootView, id);
      if (llUserThird == null) {
        break missingId;
      }

      id = ViewIds.tv_level_first;
      TextView tvLevelFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_level_second;
      TextView tvLevelSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_level_third;
      TextView tvLevelThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelThird == null) {
        break missingId;
      }

      id = ViewIds.tv_name_first;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_name_second;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_name_third;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = ViewIds.tv_up_first;
      TextView tvUpFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvUpFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_up_second;
      TextView tvUpSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvUpSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_up_third;
      TextView tvUpThird = ViewBindings.findChildViewById(rootView, id);
      if (tvUpThird == null) {
        break missingId;
      }

      // Runs only when all 18 lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a LinearLayout, and that check comes after every ID check.
      return new HeaderContributionsBinding((LinearLayout) rootView, ivAvatarDressFirst,
          ivAvatarDressSecond, ivAvatarDressThird, ivAvatarFirst, ivAvatarSecond, ivAvatarThird,
          llUserFirst, llUserSecond, llUserThird, tvLevelFirst, tvLevelSecond, tvLevelThird,
          tvNameFirst, tvNameSecond, tvNameThird, tvUpFirst, tvUpSecond, tvUpThird);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the name, rather than as a null
    // field later on, so no partially filled binding ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
