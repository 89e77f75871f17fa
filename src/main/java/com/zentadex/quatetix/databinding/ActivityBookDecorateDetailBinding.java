/*
 * Binds the book decorate detail layout to typed references for fourteen child views: a cover
 * image, two wrap-content image views, layout containers and eight text views, all under a
 * LinearLayout root. The inflate overloads load the layout and pass its root to bind, which
 * searches for each child in declaration order. Only when all fourteen are found does the private
 * constructor run, so every public field is non-null once an instance exists. The first child that
 * cannot be found stops the search and is reported by its resource name in a NullPointerException.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityBookDecorateDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind hands the same cast root to this field and to the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Cover image, typed as the drawee view class, so the layout must declare that type under
   * iv_bookcover.
   */
  @NonNull
  public final SimpleDraweeView ivBookcover;

  /**
   * Both this view and ivGuardLable use the project's wrap-content drawee subclass; a plain drawee
   * under either ID would not match the field type.
   */
  @NonNull
  public final WrapContentDraweeView ivGuardDress;

  @NonNull
  public final WrapContentDraweeView ivGuardLable;

  @NonNull
  public final LinearLayout llGuardDress;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBookname;

  /**
   * Same object as rootView_, exposed for callers.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBookinfo;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvBooknum;

  @NonNull
  public final TextView tvBookwriter;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters follow field declaration order, and bind passes arguments in that same order;
   * reordering either side would assign views to the wrong fields, including the eight text views
   * that share one type.
   */
  private ActivityBookDecorateDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull SimpleDraweeView ivBookcover, @NonNull WrapContentDraweeView ivGuardDress,
      @NonNull WrapContentDraweeView ivGuardLable, @NonNull LinearLayout llGuardDress,
      @NonNull LinearLayout llTip, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlBookname, @NonNull LinearLayout rootView,
      @NonNull TextView tvBookinfo,
      @NonNull TextView tvBookname, @NonNull TextView tvBooknum, @NonNull TextView tvBookwriter,
      @NonNull TextView tvDone, @NonNull TextView tvMemo, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView_ = rootView_;
    this.ivBookcover = ivBookcover;
    this.ivGuardDress = ivGuardDress;
    this.ivGuardLable = ivGuardLable;
    this.llGuardDress = llGuardDress;
    this.llTip = llTip;
    this.rlBg = rlBg;
    this.rlBookname = rlBookname;
    this.rootView = rootView;
    this.tvBookinfo = tvBookinfo;
    this.tvBookname = tvBookname;
    this.tvBooknum = tvBooknum;
    this.tvBookwriter = tvBookwriter;
    this.tvDone = tvDone;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookDecorateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDecorateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a true attachToParent is honoured by addView below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_decorate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDecorateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Fourteen lookups run in field order and stop at the first null. For example, if the layout
    // lacks ll_tip, id ends as R.id.ll_tip, and the remaining containers, the root cast and all
    // eight text view lookups are skipped.
    missingId: {
      id = R.id.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.id.iv_guard_dress;
      WrapContentDraweeView ivGuardDress = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardDress == null) {
        break missingId;
      }

      id = R.id.iv_guard_lable;
      WrapContentDraweeView ivGuardLable = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardLable == null) {
        break missingId;
      }

      id = R.id.ll_guard_dress;
      LinearLayout llGuardDress = ViewBindings.findChildViewById(rootView, id);
      if (llGuardDress == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bookname;
      RelativeLayout rlBookname = ViewBindings.findChildViewById(rootView, id);
      if (rlBookname == null) {
        break missingId;
      }

      // The root is cast after the seven image and container lookups but before the text views, so
      // a root that is not a LinearLayout throws a ClassCastException even when a text view is
      // also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_bookinfo;
      TextView tvBookinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookinfo == null) {
        break missingId;
      }

      // tv_bookname and the rl_bookname container are distinct IDs; each is looked up separately
      // and both must be present.
      id = R.id.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.id.tv_booknum;
      TextView tvBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvBooknum == null) {
        break missingId;
      }

      id = R.id.tv_bookwriter;
      TextView tvBookwriter = ViewBindings.findChildViewById(rootView, id);
      if (tvBookwriter == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all fourteen children were found.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // rootView_ appears twice, filling both the getRoot field and the public rootView field with
      // the same instance.
      return new ActivityBookDecorateDetailBinding(rootView_, ivBookcover,
          ivGuardDress, ivGuardLable, llGuardDress, llTip, rlBg, rlBookname, rootView_, tvBookinfo,
          tvBookname, tvBooknum, tvBookwriter, tvDone, tvMemo, tvName, tvNum);
    }
    // Reached only by a break, with id holding the first absent child's ID, which getResourceName
    // expands into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
