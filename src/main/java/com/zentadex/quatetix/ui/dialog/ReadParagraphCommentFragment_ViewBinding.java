/*
 * Connects the fragment's view fields and its three click targets to views in the inflated layout,
 * and unbind reverses all of it. The constructor looks up each id in the source view, assigns the
 * fragment fields, and routes the add-comment and both close views to the fragment's single
 * onViewClicked, which tells them apart by id. The click views are kept in fields only so that
 * unbind can detach their listeners.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment_ViewBinding;

public class ReadParagraphCommentFragment_ViewBinding extends BaseMvpLceFragment_ViewBinding {
  private ReadParagraphCommentFragment target;

  private View addCommentLayout;

  private View tvClose;

  private View vClose;

  @UiThread
  public ReadParagraphCommentFragment_ViewBinding(final ReadParagraphCommentFragment target,
      View source) {
    // The parent binding runs first, so the base fragment's views are bound before this fragment's
    // own.
    super(target, source);

    this.target = target;

    // The required lookups fail when an id is absent from the layout, so every id named here must
    // exist in it.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTriangleView = Utils.findRequiredView(source, R.id.triangle_view, "field 'mTriangleView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.contentView, "field 'mContentView'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    View view;
    view = Utils.findRequiredView(source, R.id.add_comment_layout, "method 'onViewClicked'");
    addCommentLayout = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, which helps
    // keep a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_close, "method 'onViewClicked'");
    vClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadParagraphCommentFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitleTv = null;
    target.mTriangleView = null;
    target.imageView = null;
    target.mContentView = null;
    target.mEmptyView = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, and super.unbind
    // goes last to mirror the constructor's order.
    addCommentLayout.setOnClickListener(null);
    addCommentLayout = null;
    tvClose.setOnClickListener(null);
    tvClose = null;
    vClose.setOnClickListener(null);
    vClose = null;

    super.unbind();
  }
}
