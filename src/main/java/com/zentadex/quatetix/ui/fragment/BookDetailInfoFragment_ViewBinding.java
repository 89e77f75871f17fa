/*
 * Connects BookDetailInfoFragment's annotated fields and its click handler to the views of the
 * inflated layout. The constructor looks up each required view by id and stores it in the target's
 * fields. It gives the six clickable views debouncing listeners that all forward to
 * target.onClick. Those six views are also kept here so unbind can detach their listeners; unbind
 * then clears every field it set, and a second call throws.
 */
package com.zentadex.quatetix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;

public class BookDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the binding has already been released.
   */
  private BookDetailInfoFragment target;

  /**
   * This field and the five below are held only so unbind can remove the click listeners from
   * those views.
   */
  private View viewExpand;

  private View viewCatalog;

  private View viewContri;

  private View viewChangeSame;

  private View viewGuild;

  private View viewRate;

  @UiThread
  public BookDetailInfoFragment_ViewBinding(final BookDetailInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mGuildnumTv = Utils.findRequiredViewAsType(source, R.id.tv_guildnum, "field 'mGuildnumTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mIntroTv'", TextView.class);
    target.mIntroLongTv = Utils.findRequiredViewAsType(source, R.id.tv_intro_long, "field 'mIntroLongTv'", TextView.class);
    // tv_expand is both a field and a click target, so it is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'mExpandTv' and method 'onClick'");
    target.mExpandTv = Utils.castView(view, R.id.tv_expand, "field 'mExpandTv'", TextView.class);
    viewExpand = view;
    // DebouncingOnClickListener lets one click through and ignores clicks that follow straight
    // after it, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNewCatlogTv = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mNewCatlogTv'", TextView.class);
    target.mTotalContriTv = Utils.findRequiredViewAsType(source, R.id.tv_total_contri, "field 'mTotalContriTv'", TextView.class);
    target.mTotalRateTv = Utils.findRequiredViewAsType(source, R.id.tv_total_rate, "field 'mTotalRateTv'", TextView.class);
    target.mTotalPeopleTv = Utils.findRequiredViewAsType(source, R.id.tv_rate_people, "field 'mTotalPeopleTv'", TextView.class);
    target.mSameworkGv = Utils.findRequiredViewAsType(source, R.id.gv_samework, "field 'mSameworkGv'", AutoHeightGridView.class);
    // rl_catalog and the other click-only views are never stored on the fragment; only this class
    // keeps them.
    view = Utils.findRequiredView(source, R.id.rl_catalog, "method 'onClick'");
    viewCatalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contri, "method 'onClick'");
    viewContri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_changesame, "method 'onClick'");
    viewChangeSame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guild, "method 'onClick'");
    viewGuild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "method 'onClick'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the check above.
    this.target = null;

    // Nulling these fields is what the fragment's posted intro check detects when it tests
    // mIntroLongTv for null.
    target.mGuildnumTv = null;
    target.mIntroTv = null;
    target.mIntroLongTv = null;
    target.mExpandTv = null;
    target.mNewCatlogTv = null;
    target.mTotalContriTv = null;
    target.mTotalRateTv = null;
    target.mTotalPeopleTv = null;
    target.mSameworkGv = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // fragment.
    viewExpand.setOnClickListener(null);
    viewExpand = null;
    viewCatalog.setOnClickListener(null);
    viewCatalog = null;
    viewContri.setOnClickListener(null);
    viewContri = null;
    viewChangeSame.setOnClickListener(null);
    viewChangeSame = null;
    viewGuild.setOnClickListener(null);
    viewGuild = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
  }
}
