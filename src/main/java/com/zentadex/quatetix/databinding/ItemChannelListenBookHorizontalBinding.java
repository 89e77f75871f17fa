/*
 * Collects the eight views of the item_channel_listen_book_horizontal layout: a RelativeLayout
 * root, a nested RelativeLayout around the cover, the RetryDraweeView cover and five TextViews.
 * inflate produces the tree and hands it to bind, which checks the seven children one by one in a
 * fixed order. It builds the holder only after all of them are found. Every field is final and set
 * only in the private constructor, which only bind calls, so a holder never exists with some views
 * unbound.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.RetryDraweeView;

public final class ItemChannelListenBookHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RetryDraweeView ivBookcover;

  /**
   * Looked up by id among the root's descendants like the other children. The cover image is also
   * found from the root, not searched for inside this container.
   */
  @NonNull
  public final RelativeLayout rlBookcover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvBooknum;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvIntro;

  private ItemChannelListenBookHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RetryDraweeView ivBookcover, @NonNull RelativeLayout rlBookcover,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookname, @NonNull TextView tvBooknum,
      @NonNull TextView tvChapter, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.rlBookcover = rlBookcover;
    this.tvAuthor = tvAuthor;
    this.tvBookname = tvBookname;
    this.tvBooknum = tvBooknum;
    this.tvChapter = tvChapter;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListenBookHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListenBookHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. When attachToParent is true the view
    // is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_listen_book_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListenBookHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // With seven required children, a tree lacking both rl_bookcover and tv_intro fails on
    // rl_bookcover, the second check, and tv_intro is never looked up.
    missingId: {
      RetryDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_bookcover);
      if (ivBookcover == null) {
        id = R.ViewIds.iv_bookcover;
        break missingId;
      }
      RelativeLayout rlBookcover = ViewBindings.findChildViewById(rootView, R.ViewIds.rl_bookcover);
      if (rlBookcover == null) {
        id = R.ViewIds.rl_bookcover;
        break missingId;
      }
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_author);
      if (tvAuthor == null) {
        id = R.ViewIds.tv_author;
        break missingId;
      }
      TextView tvBookname = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_bookname);
      if (tvBookname == null) {
        id = R.ViewIds.tv_bookname;
        break missingId;
      }
      TextView tvBooknum = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_booknum);
      if (tvBooknum == null) {
        id = R.ViewIds.tv_booknum;
        break missingId;
      }
      TextView tvChapter = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_chapter);
      if (tvChapter == null) {
        id = R.ViewIds.tv_chapter;
        break missingId;
      }
      TextView tvIntro = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_intro);
      if (tvIntro == null) {
        id = R.ViewIds.tv_intro;
        break missingId;
      }
      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would surface as a ClassCastException.
      return new ItemChannelListenBookHorizontalBinding((RelativeLayout) rootView, ivBookcover,
          rlBookcover, tvAuthor, tvBookname, tvBooknum, tvChapter, tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
