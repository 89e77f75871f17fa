/*
 * Connects the share, comment, copy and error views found under a source view to
 * AnnotationMenu.onViewClicked, and keeps references to them so unbind can detach them. Each
 * handler is a DebouncingOnClickListener, which suppresses rapid repeated clicks before they reach
 * the menu. unbind may run only once: the first call nulls target, and a null target marks the
 * bindings as already cleared.
 */
package com.zentadex.quatetix.ui.component.readview.page.annotation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class AnnotationMenu_ViewBinding implements Unbinder {
  private AnnotationMenu target;

  private View shareView;

  private View commentView;

  private View copyView;

  private View errorView;

  @UiThread
  public AnnotationMenu_ViewBinding(AnnotationMenu target) {
    this(target, target);
  }

  @UiThread
  public AnnotationMenu_ViewBinding(final AnnotationMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the source, naming the method in its
    // message, so all four views must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops further taps from reaching the menu, and nulling the fields
    // releases the views.
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
