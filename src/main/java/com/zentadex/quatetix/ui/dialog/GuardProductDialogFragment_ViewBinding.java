/*
 * Binds the guard dialog's views to its fields and click handlers. Each required view is looked up
 * by id in the source view and cast to RelativeLayout where the field needs it. Clickable views
 * get a debouncing listener that forwards to onContentClicked for options and the background, or
 * to onViewClicked for tier tabs. References to clickable views are kept so unbind can detach
 * their listeners, clear the fields and then let the base class release its own bindings.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpLceDialogFragment_ViewBinding;

public class GuardProductDialogFragment_ViewBinding extends BaseMvpLceDialogFragment_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private GuardProductDialogFragment target;

  /**
   * Kept separately from the target's fields so listeners can still be removed after those fields
   * are nulled. viewGuardBg has no matching field on the target at all.
   */
  private View viewContent;

  private View viewGuard1;

  private View viewGuard2;

  private View viewGuard3;

  private View viewGold;

  private View viewSliver;

  private View viewBronze;

  private View viewGuardBg;

  @UiThread
  public GuardProductDialogFragment_ViewBinding(GuardProductDialogFragment target, View source) {
    // The base class binds its own views first, before this class binds the guard views.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field, so a layout without rl_bg fails at bind time.
    target.mGuardBgView = Utils.findRequiredView(source, R.id.rl_bg, "field 'mGuardBgView'");
    View view;
    // ll_content is both stored as a field and wired to onContentClicked; that handler ignores its
    // id, so the listener only absorbs taps on the content.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'mContentView' and method 'onContentClicked'");
    target.mContentView = view;
    viewContent = view;
    // The debouncing listener drops rapid repeated clicks, which keeps a double tap from opening
    // two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentClicked(v);
      }
    });
    target.mGuardTime1Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_time1, "field 'mGuardTime1Tv'", TextView.class);
    target.mGuardPrice1Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_price1, "field 'mGuardPrice1Tv'", TextView.class);
    target.mGuardOldPrice1Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_old_price1, "field 'mGuardOldPrice1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guard1, "field 'mGuardView1' and method 'onContentClicked'");
    // castView checks that the view really is a RelativeLayout and throws with the field name if
    // it is not.
    target.mGuardView1 = Utils.castView(view, R.id.rl_guard1, "field 'mGuardView1'", RelativeLayout.class);
    viewGuard1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentClicked(v);
      }
    });
    target.mGuardTime2Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_time2, "field 'mGuardTime2Tv'", TextView.class);
    target.mGuardPrice2Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_price2, "field 'mGuardPrice2Tv'", TextView.class);
    target.mGuardOldPrice2Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_old_price2, "field 'mGuardOldPrice2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guard2, "field 'mGuardView2' and method 'onContentClicked'");
    target.mGuardView2 = Utils.castView(view, R.id.rl_guard2, "field 'mGuardView2'", RelativeLayout.class);
    viewGuard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentClicked(v);
      }
    });
    target.mGuardTime3Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_time3, "field 'mGuardTime3Tv'", TextView.class);
    target.mGuardPrice3Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_price3, "field 'mGuardPrice3Tv'", TextView.class);
    target.mGuardOldPrice3Tv = Utils.findRequiredViewAsType(source, R.id.tv_guard_old_price3, "field 'mGuardOldPrice3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guard3, "field 'mGuardView3' and method 'onContentClicked'");
    target.mGuardView3 = Utils.castView(view, R.id.rl_guard3, "field 'mGuardView3'", RelativeLayout.class);
    viewGuard3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentClicked(v);
      }
    });
    // The three tier tabs go to onViewClicked, which resets the selection and refills the options.
    view = Utils.findRequiredView(source, R.id.rl_gold, "field 'mGoldView' and method 'onViewClicked'");
    target.mGoldView = Utils.castView(view, R.id.rl_gold, "field 'mGoldView'", RelativeLayout.class);
    viewGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sliver, "field 'mSliverView' and method 'onViewClicked'");
    target.mSliverView = Utils.castView(view, R.id.rl_sliver, "field 'mSliverView'", RelativeLayout.class);
    viewSliver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bronze, "field 'mBronzeView' and method 'onViewClicked'");
    target.mBronzeView = Utils.castView(view, R.id.rl_bronze, "field 'mBronzeView'", RelativeLayout.class);
    viewBronze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_guardbg, which is separate from rl_bg above, gets only a click listener and no field;
    // tapping it dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.rl_guardbg, "method 'onContentClicked'");
    viewGuardBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuardProductDialogFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views from a destroyed layout.
    target.mGuardBgView = null;
    target.mContentView = null;
    target.mGuardTime1Tv = null;
    target.mGuardPrice1Tv = null;
    target.mGuardOldPrice1Tv = null;
    target.mGuardView1 = null;
    target.mGuardTime2Tv = null;
    target.mGuardPrice2Tv = null;
    target.mGuardOldPrice2Tv = null;
    target.mGuardView2 = null;
    target.mGuardTime3Tv = null;
    target.mGuardPrice3Tv = null;
    target.mGuardOldPrice3Tv = null;
    target.mGuardView3 = null;
    target.mGoldView = null;
    target.mSliverView = null;
    target.mBronzeView = null;

    // Each kept view has its listener removed so it no longer refers back to the fragment through
    // the anonymous listener.
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewGuard1.setOnClickListener(null);
    viewGuard1 = null;
    viewGuard2.setOnClickListener(null);
    viewGuard2 = null;
    viewGuard3.setOnClickListener(null);
    viewGuard3 = null;
    viewGold.setOnClickListener(null);
    viewGold = null;
    viewSliver.setOnClickListener(null);
    viewSliver = null;
    viewBronze.setOnClickListener(null);
    viewBronze = null;
    viewGuardBg.setOnClickListener(null);
    viewGuardBg = null;

    // The base class is unbound last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
