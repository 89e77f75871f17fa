/*
 * Connects FanCoilInfoFragment's fields to views in its inflated layout and sends clicks on
 * tv_rank, tv_level and rl_book to its onViewClicked. Each required lookup fails with an exception
 * if the id is missing or the view has the wrong type. unbind undoes both steps.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FanCoilInfoFragment_ViewBinding implements Unbinder {
  private FanCoilInfoFragment target;

  /**
   * The click views are kept so unbind can remove their listeners; tv_level and rl_book are not
   * stored in the fragment.
   */
  private View rankView;

  private View levelView;

  private View bookView;

  @UiThread
  public FanCoilInfoFragment_ViewBinding(final FanCoilInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mBookcoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'mBookcoverIv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mIntroTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
    // tv_rank is both a bound field and a click target, so it is found once, cast for the field,
    // and also kept as rankView.
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'mRankTv' and method 'onViewClicked'");
    target.mRankTv = Utils.castView(view, R.id.tv_rank, "field 'mRankTv'", TextView.class);
    rankView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_level, "method 'onViewClicked'");
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book, "method 'onViewClicked'");
    bookView = view;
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
    FanCoilInfoFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets fillWithData see that no views are bound, through its null
    // check on mBookcoverIv.
    target.mScrollView = null;
    target.mBookcoverIv = null;
    target.mNameTv = null;
    target.mIntroTv = null;
    target.mAvatarIv = null;
    target.mAuthorTv = null;
    target.mRankTv = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // onViewClicked.
    rankView.setOnClickListener(null);
    rankView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    bookView.setOnClickListener(null);
    bookView = null;
  }
}
