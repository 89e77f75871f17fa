/*
 * Gives a dialog direct handles to the ten child views of the dialog_listen_subscribe layout under
 * a LinearLayout root. They are an ImageButton, two text buttons, a ConstraintLayout, a plain
 * View, a LinearLayout and four text views. Both inflate overloads lead into bind, which looks up
 * all ten ids in a fixed order. bind stops at the first absent id and throws with its resource
 * name. The fields are final and set only by the private constructor, so a holder exists only when
 * every lookup succeeded.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogListenSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAutoSubscribe;

  /**
   * Declared as TextView despite its button-style name, so only TextView methods are available.
   * The id must point to a TextView or a subclass.
   */
  @NonNull
  public final TextView btnOpenMember;

  @NonNull
  public final TextView btnOperate;

  /**
   * This type comes from the androidx ConstraintLayout library, so the layout must use that class
   * or a subclass for this field's lookup to pass.
   */
  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscribeLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogListenSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAutoSubscribe, @NonNull TextView btnOpenMember,
      @NonNull TextView btnOperate, @NonNull ConstraintLayout clSubscribe, @NonNull View emptyView,
      @NonNull LinearLayout llContent, @NonNull TextView tvBalance, @NonNull TextView tvPrice,
      @NonNull TextView tvSubscribeLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAutoSubscribe = btnAutoSubscribe;
    this.btnOpenMember = btnOpenMember;
    this.btnOperate = btnOperate;
    this.clSubscribe = clSubscribe;
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.tvBalance = tvBalance;
    this.tvPrice = tvPrice;
    this.tvSubscribeLabel = tvSubscribeLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller places the returned root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the dialog's own root. Attaching to parent, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_listen_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenSubscribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ten lookups run in this order. If btn_operate and tv_title are both absent, the
      // exception names btn_operate, because the block is left at the first miss.
      id = R.id.btn_auto_subscribe;
      ImageButton btnAutoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_open_member;
      TextView btnOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMember == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      TextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.cl_subscribe;
      ConstraintLayout clSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_label;
      TextView tvSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the lookup order. Several share the type TextView, so a swap among
      // them would still compile and put the wrong view in a field.
      return new DialogListenSubscribeBinding((LinearLayout) rootView, btnAutoSubscribe,
          btnOpenMember, btnOperate, clSubscribe, emptyView, llContent, tvBalance, tvPrice,
          tvSubscribeLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once it is restored, the next bind may report a later
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
