/*
 * Binds the activity_work_create layout, a LinearLayout form with two EditText inputs, several
 * clickable RelativeLayout rows each paired with an ImageView and TextView, an
 * ActivityLinearLayout tag container and a TextView labelled tvCreate. inflate builds the view
 * tree and hands it to bind; bind resolves twenty-four child ids one after another and constructs
 * the binding only when every one is present, otherwise it throws for the first gap. The binding
 * is immutable after construction, so callers read the public fields and register listeners on
 * them directly.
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

public final class ActivityWorkCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etInviter;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBookTypeBack;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivFenleiBack;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivMainCharacter;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivZw;

  /**
   * Custom LinearLayout subclass; bind looks it up with the same call as the platform views, so
   * only its id and type must match the layout.
   */
  @NonNull
  public final ActivityLinearLayout llTag;

  @NonNull
  public final RelativeLayout rlBookType;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlFenlei;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final RelativeLayout rlMainCharacter;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final RelativeLayout rlZhengwen;

  /**
   * Same object as root, exposed as a public field; getRoot returns the private copy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFenlei;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMainCharacter;

  @NonNull
  public final TextView tvZw;

  /**
   * Private, so an instance exists only after bind has found every view; the parameter order is
   * the contract bind's final call must follow.
   */
  private ActivityWorkCreateBinding(@NonNull LinearLayout root, @NonNull EditText etInviter,
      @NonNull EditText etName, @NonNull ImageView ivBookTypeBack, @NonNull ImageView ivChannel,
      @NonNull ImageView ivFenleiBack, @NonNull ImageView ivIntro,
      @NonNull ImageView ivMainCharacter, @NonNull ImageView ivTag, @NonNull ImageView ivZw,
      @NonNull ActivityLinearLayout llTag, @NonNull RelativeLayout rlBookType,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlFenlei,
      @NonNull RelativeLayout rlIntro, @NonNull RelativeLayout rlMainCharacter,
      @NonNull RelativeLayout rlTag, @NonNull RelativeLayout rlZhengwen,
      @NonNull LinearLayout rootView, @NonNull TextView tvBookType, @NonNull TextView tvChannel,
      @NonNull TextView tvCreate, @NonNull TextView tvFenlei, @NonNull TextView tvIntro,
      @NonNull TextView tvMainCharacter, @NonNull TextView tvZw) {
    this.root = root;
    this.etInviter = etInviter;
    this.etName = etName;
    this.ivBookTypeBack = ivBookTypeBack;
    this.ivChannel = ivChannel;
    this.ivFenleiBack = ivFenleiBack;
    this.ivIntro = ivIntro;
    this.ivMainCharacter = ivMainCharacter;
    this.ivTag = ivTag;
    this.ivZw = ivZw;
    this.llTag = llTag;
    this.rlBookType = rlBookType;
    this.rlChannel = rlChannel;
    this.rlFenlei = rlFenlei;
    this.rlIntro = rlIntro;
    this.rlMainCharacter = rlMainCharacter;
    this.rlTag = rlTag;
    this.rlZhengwen = rlZhengwen;
    this.rootView = rootView;
    this.tvBookType = tvBookType;
    this.tvChannel = tvChannel;
    this.tvCreate = tvCreate;
    this.tvFenlei = tvFenlei;
    this.tvIntro = tvIntro;
    this.tvMainCharacter = tvMainCharacter;
    this.tvZw = tvZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root gets no layout parameters from one and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; attachment happens below only when asked, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_work_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCreateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order listed, and the first absent id ends the block; for example, if
    // both et_name and tv_create were absent, the exception names et_name because it is checked
    // earlier.
    missingId: {
      id = R.id.et_inviter;
      EditText etInviter = ViewBindings.findChildViewById(rootView, id);
      if (etInviter == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_book_type_back;
      ImageView ivBookTypeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBookTypeBack == null) {
        break missingId;
      }

      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.iv_fenlei_back;
      ImageView ivFenleiBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFenleiBack == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_main_character;
      ImageView ivMainCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCharacter == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_zw;
      ImageView ivZw = ViewBindings.findChildViewById(rootView, id);
      if (ivZw == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      ActivityLinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_book_type;
      RelativeLayout rlBookType = ViewBindings.findChildViewById(rootView, id);
      if (rlBookType == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_fenlei;
      RelativeLayout rlFenlei = ViewBindings.findChildViewById(rootView, id);
      if (rlFenlei == null) {
        break missingId;
      }

      id = R.id.rl_intro;
      RelativeLayout rlIntro = ViewBindings.findChildViewById(rootView, id);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.id.rl_main_character;
      RelativeLayout rlMainCharacter = ViewBindings.findChildViewById(rootView, id);
      if (rlMainCharacter == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.rl_zhengwen;
      RelativeLayout rlZhengwen = ViewBindings.findChildViewById(rootView, id);
      if (rlZhengwen == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups but does not depend on them; it throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_book_type;
      TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_fenlei;
      TextView tvFenlei = ViewBindings.findChildViewById(rootView, id);
      if (tvFenlei == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_main_character;
      TextView tvMainCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCharacter == null) {
        break missingId;
      }

      id = R.id.tv_zw;
      TextView tvZw = ViewBindings.findChildViewById(rootView, id);
      if (tvZw == null) {
        break missingId;
      }

      // Many arguments share a type (seven ImageViews, seven RelativeLayouts, seven TextViews), so
      // swapping two of them would still compile yet bind the wrong view; keep this order matched
      // to the constructor.
      return new ActivityWorkCreateBinding((LinearLayout) rootView, etInviter, etName, ivBookTypeBack, ivChannel, ivFenleiBack, ivIntro, ivMainCharacter, ivTag, ivZw, llTag, rlBookType, rlChannel, rlFenlei, rlIntro, rlMainCharacter, rlTag, rlZhengwen, rootView_, tvBookType, tvChannel, tvCreate, tvFenlei, tvIntro, tvMainCharacter, tvZw);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
