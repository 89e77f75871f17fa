/*
 * Connects StoryDialogCommentFragment's annotated fields and click handler to views in the given
 * layout, and undoes that in unbind. The constructor looks up each required view by id, failing
 * with a message that names the field or method if one is missing. It routes clicks on the
 * add-comment view and both close views to onViewClicked through debouncing listeners. The
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.zentadex.quatetix.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class StoryDialogCommentFragment_ViewBinding implements Unbinder {
  private StoryDialogCommentFragment target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners later.
   */
  private View view2131689928;

  private View view2131690139;

  private View view2131690142;

  @UiThread
  public StoryDialogCommentFragment_ViewBinding(final StoryDialogCommentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout lacking any of these views fails
    // here at binding time.
    target.mTriangleView = Utils.findRequiredView(source, R.id.triangle_view, "field 'mTriangleView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.contentView, "field 'mContentView'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.add_comment_layout, "method 'onViewClicked'");
    view2131690139 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_close, "method 'onViewClicked'");
    view2131690142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryDialogCommentFragment target = this.target;
    // Clearing target before releasing the views makes a repeated call fail here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTriangleView = null;
    target.imageView = null;
    target.mContentView = null;
    target.mEmptyView = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // on to it.
    view2131690139.setOnClickListener(null);
    view2131690139 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131690142.setOnClickListener(null);
    view2131690142 = null;
  }
}
