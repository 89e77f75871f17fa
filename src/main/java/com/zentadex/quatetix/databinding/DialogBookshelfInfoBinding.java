/*
 * Binds the dialog_bookshelf_info layout, whose root is a LinearLayout, to eleven required
 * children: seven TextViews, a SimpleDraweeView, a LinearLayout, a LinearLayoutCompat and one
 * plain View. Each inflate overload funnels into bind, which resolves the IDs in field order and
 * passes them to the private constructor; one missing ID aborts the whole bind with an exception.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogBookshelfInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBookDetail;

  /**
   * Declared as plain View, so whatever view class carries empty_view in the layout is accepted
   * without a narrowing cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLastchapter;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final LinearLayoutCompat viewGroup;

  private DialogBookshelfInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBookDetail,
      @NonNull View emptyView, @NonNull SimpleDraweeView ivCover, @NonNull LinearLayout llBook,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvDelete,
      @NonNull TextView tvLastchapter, @NonNull TextView tvShare, @NonNull TextView tvSign,
      @NonNull LinearLayoutCompat viewGroup) {
    this.rootView = rootView;
    this.btnBookDetail = btnBookDetail;
    this.emptyView = emptyView;
    this.ivCover = ivCover;
    this.llBook = llBook;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvDelete = tvDelete;
    this.tvLastchapter = tvLastchapter;
    this.tvShare = tvShare;
    this.tvSign = tvSign;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookshelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container; the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookshelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, if given, only shapes its LayoutParams,
    // and attaching is done by addView, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_bookshelf_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookshelfInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each failed lookup jumps past the return with id still set to the ID that missed; if
    // iv_cover is absent, ll_book and the later IDs are never looked up and iv_cover is reported.
    missingId: {
      id = R.ViewIds.btn_book_detail;
      TextView btnBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBookDetail == null) {
        break missingId;
      }

      id = R.ViewIds.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cover;
      // findChildViewById returns its generic type, so a view found under iv_cover that is not a
      // SimpleDraweeView fails with ClassCastException at this assignment rather than taking the
      // missing-view path.
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lastchapter;
      TextView tvLastchapter = ViewBindings.findChildViewById(rootView, id);
      if (tvLastchapter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.ViewIds.view_group;
      LinearLayoutCompat viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything other than a LinearLayout.
      return new DialogBookshelfInfoBinding((LinearLayout) rootView, btnBookDetail, emptyView,
          ivCover, llBook, tvBookAuthor, tvBookName, tvDelete, tvLastchapter, tvShare, tvSign,
          viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
