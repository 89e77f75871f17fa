/*
 * Binds ReaderShareDialogFragment to its inflated layout using Butter Knife. The constructor finds
 * each required view, casts it and assigns it to the fragment's field, and connects four buttons
 * to the fragment's two click handlers through DebouncingOnClickListener. unbind undoes this by
 * clearing the fields and listeners, and it can run only once.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReaderShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * The binding holds this target until unbind; null means the bindings have already been cleared.
   */
  private ReaderShareDialogFragment target;

  /**
   * The four clickable views are kept here only so that unbind can detach their listeners; cancel
   * and share have no field on the fragment.
   */
  private View viewBgWhite;

  private View viewBgBlack;

  private View viewCancel;

  private View viewShare;

  @UiThread
  public ReaderShareDialogFragment_ViewBinding(final ReaderShareDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception with the quoted description if the id is missing from
    // source, so the layout must contain every id used here.
    target.mContentView = Utils.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mUserHeadIv'", SimpleDraweeView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mQrCodeIv'", ImageView.class);
    // One lookup serves both the button field and its click listener. castView fails if the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_bg_white, "field 'mWhiteBgBtn' and method 'onBgViewClicked'");
    target.mWhiteBgBtn = Utils.castView(view, R.id.btn_bg_white, "field 'mWhiteBgBtn'", Button.class);
    viewBgWhite = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBgViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_black, "field 'mBlackBgBtn' and method 'onBgViewClicked'");
    target.mBlackBgBtn = Utils.castView(view, R.id.btn_bg_black, "field 'mBlackBgBtn'", Button.class);
    viewBgBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBgViewClicked(v);
      }
    });
    // Cancel and share both call onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderShareDialogFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding views after unbind.
    target.mContentView = null;
    target.mUserHeadIv = null;
    target.mUserNameTv = null;
    target.mTimeTv = null;
    target.mContentTv = null;
    target.mBookNameTv = null;
    target.mQrCodeIv = null;
    target.mWhiteBgBtn = null;
    target.mBlackBgBtn = null;

    // Listeners are detached so the views no longer reference the binding or the fragment.
    viewBgWhite.setOnClickListener(null);
    viewBgWhite = null;
    viewBgBlack.setOnClickListener(null);
    viewBgBlack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
