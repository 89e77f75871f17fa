/*
 * Holds typed references to the views of the activity_work_setting layout: an EditText, a
 * SimpleDraweeView, nine ImageViews, an ActivityLinearLayout, a LinearLayout, seven
 * RelativeLayouts and eleven TextViews under a LinearLayout root. Both inflate overloads create
 * the tree and hand it to bind. bind looks up thirty children one after another and abandons the
 * whole binding at the first id that is absent. A binding exists only once every view has been
 * found. The root is stored twice, privately for getRoot and publicly as rootView.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityWorkSettingBinding implements ViewBinding {
  /**
   * The same object as rootView; it is kept private and exposed through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etName;

  /**
   * Typed as Fresco's SimpleDraweeView rather than ImageView, so the view under iv_bookcover must
   * be that class or bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivFenleiBack;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivMainCharacter;

  @NonNull
  public final ImageView ivProperty;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTips;

  /**
   * Typed as the app's own ActivityLinearLayout; the layout must declare that class for ll_tag,
   * since bind casts the found view to it.
   */
  @NonNull
  public final ActivityLinearLayout llTag;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlFenlei;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final RelativeLayout rlMainCharacter;

  @NonNull
  public final RelativeLayout rlProperty;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlTag;

  /**
   * Holds the root view again, filled from the same object bind passes as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyCover;

  @NonNull
  public final TextView tvApplyPrompt;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFenlei;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMainCharacter;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUploadCover;

  /**
   * Private so instances come only from bind after every lookup has succeeded. Arguments are
   * positional and many share a type, so their order must match the call in bind exactly, or
   * fields would silently receive the wrong views.
   */
  private ActivityWorkSettingBinding(@NonNull LinearLayout root, @NonNull EditText etName,
      @NonNull SimpleDraweeView ivBookcover, @NonNull ImageView ivChannel,
      @NonNull ImageView ivFenleiBack, @NonNull ImageView ivIntro,
      @NonNull ImageView ivMainCharacter, @NonNull ImageView ivProperty,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTag, @NonNull ImageView ivTips,
      @NonNull ActivityLinearLayout llTag, @NonNull LinearLayout llUpload,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlFenlei,
      @NonNull RelativeLayout rlIntro, @NonNull RelativeLayout rlMainCharacter,
      @NonNull RelativeLayout rlProperty, @NonNull RelativeLayout rlStatus,
      @NonNull RelativeLayout rlTag, @NonNull LinearLayout rootView, @NonNull TextView tvApplyCover,
      @NonNull TextView tvApplyPrompt, @NonNull TextView tvChannel, @NonNull TextView tvContract,
      @NonNull TextView tvDelete, @NonNull TextView tvFenlei, @NonNull TextView tvIntro,
      @NonNull TextView tvMainCharacter, @NonNull TextView tvProperty, @NonNull TextView tvStatus,
      @NonNull TextView tvUploadCover) {
    this.root = root;
    this.etName = etName;
    this.ivBookcover = ivBookcover;
    this.ivChannel = ivChannel;
    this.ivFenleiBack = ivFenleiBack;
    this.ivIntro = ivIntro;
    this.ivMainCharacter = ivMainCharacter;
    this.ivProperty = ivProperty;
    this.ivStatus = ivStatus;
    this.ivTag = ivTag;
    this.ivTips = ivTips;
    this.llTag = llTag;
    this.llUpload = llUpload;
    this.rlChannel = rlChannel;
    this.rlFenlei = rlFenlei;
    this.rlIntro = rlIntro;
    this.rlMainCharacter = rlMainCharacter;
    this.rlProperty = rlProperty;
    this.rlStatus = rlStatus;
    this.rlTag = rlTag;
    this.rootView = rootView;
    this.tvApplyCover = tvApplyCover;
    this.tvApplyPrompt = tvApplyPrompt;
    this.tvChannel = tvChannel;
    this.tvContract = tvContract;
    this.tvDelete = tvDelete;
    this.tvFenlei = tvFenlei;
    this.tvIntro = tvIntro;
    this.tvMainCharacter = tvMainCharacter;
    this.tvProperty = tvProperty;
    this.tvStatus = tvStatus;
    this.tvUploadCover = tvUploadCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params from it while attachment
    // happens only through the addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkSettingBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing, the error reports the
      // earliest in the sequence; with both et_name and tv_delete absent, only et_name is named.
      id = R.ViewIds.et_name;
      // findChildViewById is generic, so the assignment casts to the declared type; a view with
      // this id but a different class throws ClassCastException instead of the missing-view error.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_fenlei_back;
      ImageView ivFenleiBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFenleiBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.ViewIds.iv_main_character;
      ImageView ivMainCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCharacter == null) {
        break missingId;
      }

      id = R.ViewIds.iv_property;
      ImageView ivProperty = ViewBindings.findChildViewById(rootView, id);
      if (ivProperty == null) {
        break missingId;
      }

      id = R.ViewIds.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.ViewIds.ll_tag;
      // The result is cast to ActivityLinearLayout, so a plain LinearLayout under ll_tag would
      // fail here with ClassCastException.
      ActivityLinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.ViewIds.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.ViewIds.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.ViewIds.rl_fenlei;
      RelativeLayout rlFenlei = ViewBindings.findChildViewById(rootView, id);
      if (rlFenlei == null) {
        break missingId;
      }

      id = R.ViewIds.rl_intro;
      RelativeLayout rlIntro = ViewBindings.findChildViewById(rootView, id);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.ViewIds.rl_main_character;
      RelativeLayout rlMainCharacter = ViewBindings.findChildViewById(rootView, id);
      if (rlMainCharacter == null) {
        break missingId;
      }

      id = R.ViewIds.rl_property;
      RelativeLayout rlProperty = ViewBindings.findChildViewById(rootView, id);
      if (rlProperty == null) {
        break missingId;
      }

      id = R.ViewIds.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.ViewIds.rl_tag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      // This cast comes after seventeen lookups, so a root that is not a LinearLayout but also
      // lacks an earlier id reports the missing view rather than a ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_apply_cover;
      TextView tvApplyCover = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_apply_prompt;
      TextView tvApplyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fenlei;
      TextView tvFenlei = ViewBindings.findChildViewById(rootView, id);
      if (tvFenlei == null) {
        break missingId;
      }

      id = R.ViewIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.ViewIds.tv_main_character;
      TextView tvMainCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCharacter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_property;
      TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup; reaching the line below means all thirty children were found.
      id = R.ViewIds.tv_upload_cover;
      TextView tvUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCover == null) {
        break missingId;
      }

      // Both the direct cast of rootView and rootView_ refer to the same object; they fill root
      // and rootView respectively.
      return new ActivityWorkSettingBinding((LinearLayout) rootView, etName, ivBookcover, ivChannel,
          ivFenleiBack, ivIntro, ivMainCharacter, ivProperty, ivStatus, ivTag, ivTips, llTag,
          llUpload, rlChannel, rlFenlei, rlIntro, rlMainCharacter, rlProperty, rlStatus, rlTag,
          rootView_, tvApplyCover, tvApplyPrompt, tvChannel, tvContract, tvDelete, tvFenlei,
          tvIntro, tvMainCharacter, tvProperty, tvStatus, tvUploadCover);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // renders it in package:type/entry form, so a missing tv_delete appears as
    // package:id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time stops a layout that lacks a required id before any caller can read a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
