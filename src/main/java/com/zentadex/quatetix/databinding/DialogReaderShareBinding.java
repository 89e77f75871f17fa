/*
 * Holds typed references to a dialog layout rooted in a LinearLayout: four Buttons, an ImageView,
 * a Fresco SimpleDraweeView, a nested LinearLayout and four TextViews. Both inflate methods funnel
 * into bind. bind resolves every child by id and builds the object only when all are found;
 * otherwise it throws an exception naming the first missing view. All fields are final and set
 * once in the private constructor.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogReaderShareBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after all eleven lookups, so a wrong root type surfaces
   * only once every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBgBlack;

  @NonNull
  public final Button btnBgWhite;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * The lookup result is assigned to this Fresco type, so the layout must put a SimpleDraweeView
   * (or a subclass) at iv_user_head, or the assignment throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivUserHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private DialogReaderShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnBgBlack,
      @NonNull Button btnBgWhite, @NonNull Button btnCancel, @NonNull Button btnShare,
      @NonNull ImageView ivQrCode, @NonNull SimpleDraweeView ivUserHead,
      @NonNull LinearLayout llContent, @NonNull TextView tvBookName, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBgBlack = btnBgBlack;
    this.btnBgWhite = btnBgWhite;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.ivQrCode = ivQrCode;
    this.ivUserHead = ivUserHead;
    this.llContent = llContent;
    this.tvBookName = tvBookName;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogReaderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_reader_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eleven children from btn_bg_black through tv_user_name. The first null lookup
   * jumps past the return with id still set to that view. If tv_time is absent, nine lookups
   * succeed, id becomes tv_time, and tv_user_name is never searched.
   */
  @NonNull
  public static DialogReaderShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.ViewIds.btn_bg_black;
      Button btnBgBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnBgBlack == null) {
        break missingId;
      }

      id = R.ViewIds.btn_bg_white;
      Button btnBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnBgWhite == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user_head;
      SimpleDraweeView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new DialogReaderShareBinding((LinearLayout) rootView, btnBgBlack, btnBgWhite, btnCancel,
          btnShare, ivQrCode, ivUserHead, llContent, tvBookName, tvContent, tvTime, tvUserName);
    }
    // Only a break from the block above reaches here; the resource name makes the
    // NullPointerException message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
