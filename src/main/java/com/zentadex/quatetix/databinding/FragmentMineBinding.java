/*
 * Holds direct references to the views of the fragment_mine layout, so callers can reach them
 * without doing their own lookups. Instances come only from bind. The two inflate overloads call
 * bind after inflating the layout. bind looks up each required view beneath the root, in a fixed
 * order, and either builds the binding with all of them or throws an exception naming the first
 * one it could not find. The root must be a RelativeLayout, because bind casts it. Every field is
 * final, so a binding reflects only the view tree it was built from.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every public
 * field is assigned exactly once, by the private constructor.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivBookdecorate;

  /**
   * Typed as Fresco's SimpleDraweeView rather than ImageView, as are ivFloating and ivUserHead. If
   * the view with this id has another type, bind's assignment fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivDress;

  @NonNull
  public final ImageView ivDressup;

  @NonNull
  public final SimpleDraweeView ivFloating;

  @NonNull
  public final ImageView ivMemeber;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivPaylevel;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final ImageView ivSetReadPreference;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final SimpleDraweeView ivUserHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFanCoil;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlAuthor;

  @NonNull
  public final RelativeLayout rlBeanstore;

  @NonNull
  public final RelativeLayout rlBookdecorate;

  @NonNull
  public final RelativeLayout rlDressup;

  @NonNull
  public final RelativeLayout rlKubi;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlOfficial;

  @NonNull
  public final RelativeLayout rlPrize;

  @NonNull
  public final RelativeLayout rlSetReadPreference;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView tvBeanNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvUserId;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBadge;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor stores each reference without further checks.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout clUser, @NonNull ImageView ivAuthor,
      @NonNull ImageView ivBookdecorate, @NonNull SimpleDraweeView ivDress,
      @NonNull ImageView ivDressup, @NonNull SimpleDraweeView ivFloating,
      @NonNull ImageView ivMemeber, @NonNull ImageView ivMessage, @NonNull ImageView ivOfficial,
      @NonNull ImageView ivPaylevel, @NonNull ImageView ivPrize,
      @NonNull ImageView ivSetReadPreference, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTask, @NonNull SimpleDraweeView ivUserHead, @NonNull ImageView ivVip,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llFanCoil,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llUserInfo,
      @NonNull RelativeLayout rlAuthor, @NonNull RelativeLayout rlBeanstore,
      @NonNull RelativeLayout rlBookdecorate, @NonNull RelativeLayout rlDressup,
      @NonNull RelativeLayout rlKubi, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlOfficial, @NonNull RelativeLayout rlPrize,
      @NonNull RelativeLayout rlSetReadPreference, @NonNull RelativeLayout rlSetting,
      @NonNull TextView tvBeanNum, @NonNull TextView tvMoney, @NonNull TextView tvMsgNum,
      @NonNull TextView tvName, @NonNull TextView tvOfficial, @NonNull TextView tvUserId,
      @NonNull View viewBadge) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clUser = clUser;
    this.ivAuthor = ivAuthor;
    this.ivBookdecorate = ivBookdecorate;
    this.ivDress = ivDress;
    this.ivDressup = ivDressup;
    this.ivFloating = ivFloating;
    this.ivMemeber = ivMemeber;
    this.ivMessage = ivMessage;
    this.ivOfficial = ivOfficial;
    this.ivPaylevel = ivPaylevel;
    this.ivPrize = ivPrize;
    this.ivSetReadPreference = ivSetReadPreference;
    this.ivSetting = ivSetting;
    this.ivTask = ivTask;
    this.ivUserHead = ivUserHead;
    this.ivVip = ivVip;
    this.llDownload = llDownload;
    this.llFanCoil = llFanCoil;
    this.llHistory = llHistory;
    this.llUserInfo = llUserInfo;
    this.rlAuthor = rlAuthor;
    this.rlBeanstore = rlBeanstore;
    this.rlBookdecorate = rlBookdecorate;
    this.rlDressup = rlDressup;
    this.rlKubi = rlKubi;
    this.rlMessage = rlMessage;
    this.rlOfficial = rlOfficial;
    this.rlPrize = rlPrize;
    this.rlSetReadPreference = rlSetReadPreference;
    this.rlSetting = rlSetting;
    this.tvBeanNum = tvBeanNum;
    this.tvMoney = tvMoney;
    this.tvMsgNum = tvMsgNum;
    this.tvName = tvName;
    this.tvOfficial = tvOfficial;
    this.tvUserId = tvUserId;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root is created without a container's layout params
    // and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the root can get layout
    // params suited to it. LayoutInflater returns the parent, not the layout root, when it
    // attaches, so attaching is done separately below to keep root as the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. That view must be a RelativeLayout containing every id
   * checked below.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id it tried, skips
    // the return and reaches the throw below. When several views are missing, only the first in
    // this order is reported. For example, with btn_close found and cl_user absent, id equals
    // ViewIds.cl_user when the block exits.
    missingId: {
      id = ViewIds.btn_close;
      // findChildViewById searches the views beneath rootView. Its generic result is cast to
      // ImageButton by this assignment.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = ViewIds.iv_author;
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = ViewIds.iv_bookdecorate;
      ImageView ivBookdecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivBookdecorate == null) {
        break missingId;
      }

      id = ViewIds.iv_dress;
      SimpleDraweeView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = ViewIds.iv_dressup;
      ImageView ivDressup = ViewBindings.findChildViewById(rootView, id);
      if (ivDressup == null) {
        break missingId;
      }

      id = ViewIds.iv_floating;
      SimpleDraweeView ivFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivFloating == null) {
        break missingId;
      }

      id = ViewIds.iv_memeber;
      ImageView ivMemeber = ViewBindings.findChildViewById(rootView, id);
      if (ivMemeber == null) {
        break missingId;
      }

      id = ViewIds.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = ViewIds.iv_paylevel;
      ImageView ivPaylevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPaylevel == null) {
        break missingId;
      }

      id = ViewIds.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = ViewIds.iv_set_read_preference;
      ImageView ivSetReadPreference = ViewBindings.findChildViewById(rootView, id);
      if (ivSetReadPreference == null) {
        break missingId;
      }

      id = ViewIds.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = ViewIds.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = ViewIds.iv_user_head;
      SimpleDraweeView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ViewIds.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = ViewIds.ll_fan_coil;
      LinearLayout llFanCoil = ViewBindings.findChildViewById(rootView, id);
      if (llFanCoil == null) {
        break missingId;
      }

      id = ViewIds.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = ViewIds.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = ViewIds.rl_author;
      RelativeLayout rlAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthor == null) {
        break missingId;
      }

      id = ViewIds.rl_beanstore;
      RelativeLayout rlBeanstore = ViewBindings.findChildViewById(rootView, id);
      if (rlBeanstore == null) {
        break missingId;
      }

      id = ViewIds.rl_bookdecorate;
      RelativeLayout rlBookdecorate = ViewBindings.findChildViewById(rootView, id);
      if (rlBookdecorate == null) {
        break missingId;
      }

      id = ViewIds.rl_dressup;
      RelativeLayout rlDressup = ViewBindings.findChildViewById(rootView, id);
      if (rlDressup == null) {
        break missingId;
      }

      id = ViewIds.rl_kubi;
      RelativeLayout rlKubi = ViewBindings.findChildViewById(rootView, id);
      if (rlKubi == null) {
        break missingId;
      }

      id = ViewIds.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = ViewIds.rl_official;
      RelativeLayout rlOfficial = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficial == null) {
        break missingId;
      }

      id = ViewIds.rl_prize;
      RelativeLayout rlPrize = ViewBindings.findChildViewById(rootView, id);
      if (rlPrize == null) {
        break missingId;
      }

      id = ViewIds.rl_set_read_preference;
      RelativeLayout rlSetReadPreference = ViewBindings.findChildViewById(rootView, id);
      if (rlSetReadPreference == null) {
        break missingId;
      }

      id = ViewIds.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_bean_num;
      TextView tvBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanNum == null) {
        break missingId;
      }

      id = ViewIds.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_num;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_official;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = ViewIds.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = ViewIds.view_badge;
      // Last lookup; reaching the return below means every required view was found.
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, so a root of another type fails with a
      // ClassCastException after all the child lookups have succeeded.
      return new FragmentMineBinding((RelativeLayout) rootView, btnClose, clUser, ivAuthor,
          ivBookdecorate, ivDress, ivDressup, ivFloating, ivMemeber, ivMessage, ivOfficial,
          ivPaylevel, ivPrize, ivSetReadPreference, ivSetting, ivTask, ivUserHead, ivVip,
          llDownload, llFanCoil, llHistory, llUserInfo, rlAuthor, rlBeanstore, rlBookdecorate,
          rlDressup, rlKubi, rlMessage, rlOfficial, rlPrize, rlSetReadPreference, rlSetting,
          tvBeanNum, tvMoney, tvMsgNum, tvName, tvOfficial, tvUserId, viewBadge);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces as a NullPointerException at bind time, instead of as a null
    // field that fails later when used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
