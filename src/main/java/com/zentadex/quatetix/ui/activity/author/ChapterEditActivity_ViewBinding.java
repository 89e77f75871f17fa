/*
 * Connects ChapterEditActivity's annotated fields and click handler to views found under a root
 * view, and releases them again. The constructor looks up each required view by id, stores five of
 * them in the activity's fields, and gives seven clickable views debouncing listeners that all
 * forward to onViewClicked, which switches on the view id. unbind must be called only once after
 * construction: it clears the activity's fields and removes the listeners, and a second call
 * throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChapterEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  private ChapterEditActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners.
   */
  private View analysisView;

  private View backView;

  private View psView;

  private View timerView;

  private View warnView;

  private View saveView;

  private View optionView;

  @UiThread
  public ChapterEditActivity_ViewBinding(ChapterEditActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterEditActivity_ViewBinding(final ChapterEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or has another
    // type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    // tv_option is both a field and a click target, so it is found as a plain View first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'mOptionTv' and method 'onViewClicked'");
    target.mOptionTv = Utils.castView(view, R.id.tv_option, "field 'mOptionTv'", TextView.class);
    optionView = view;
    // A click that comes before the debouncing listener re-enables clicks is dropped, so a fast
    // double tap on publish does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    // Views used only for clicks get no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_analysis, "method 'onViewClicked'");
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warn, "method 'onViewClicked'");
    warnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ps, "method 'onViewClicked'");
    psView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timer, "method 'onViewClicked'");
    timerView = view;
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
    ChapterEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the check above.
    this.target = null;

    target.mRootView = null;
    target.mOptionTv = null;
    target.mSaveTv = null;
    target.mNameEt = null;
    target.mContentEt = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // listeners.
    optionView.setOnClickListener(null);
    optionView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
    warnView.setOnClickListener(null);
    warnView = null;
    psView.setOnClickListener(null);
    psView = null;
    timerView.setOnClickListener(null);
    timerView = null;
  }
}
