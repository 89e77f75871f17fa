/*
 * Binds ChannelChainView's fields by id and routes taps on the chain line and the four tiles to
 * its onViewClicked, then undoes both on unbind. Each clickable view is kept in its own field
 * here, so unbind can detach its listener after the target's fields are nulled.
 */
package com.zentadex.quatetix.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChannelChainView_ViewBinding implements Unbinder {
  private ChannelChainView target;

  private View chainClickView;
  private View rankingClickView;
  private View class1ClickView;
  private View allclassClickView;
  private View storyClickView;

  @UiThread
  public ChannelChainView_ViewBinding(ChannelChainView target) {
    this(target, target);
  }

  @UiThread
  public ChannelChainView_ViewBinding(final ChannelChainView target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup; the required-view calls fail with the quoted
    // description when an id is missing.
    View view;
    view = Utils.findRequiredView(source, R.ViewIds.rl_chain, "field 'chainView' and method 'onViewClicked'");
    target.chainView = view;
    chainClickView = view;
    // DebouncingOnClickListener drops a second tap that comes in quick succession, so a double tap
    // starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNotificationTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_notification, "field 'mNotificationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.rl_ranking, "field 'rankingView' and method 'onViewClicked'");
    target.rankingView = view;
    rankingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.rl_class1, "field 'class1View' and method 'onViewClicked'");
    target.class1View = view;
    class1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.rl_all_class, "field 'allclassView' and method 'onViewClicked'");
    target.allclassView = view;
    allclassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.class1Tv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_class1, "field 'class1Tv'", TextView.class);
    // The story tile has no field on the target, so this binding's storyClickView is its only kept
    // reference.
    view = Utils.findRequiredView(source, R.ViewIds.rl_story, "method 'onViewClicked'");
    storyClickView = view;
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
    ChannelChainView target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chainView = null;
    target.mNotificationTv = null;
    target.rankingView = null;
    target.class1View = null;
    target.allclassView = null;
    target.class1Tv = null;

    // Listeners are cleared so the views no longer hold the anonymous classes that capture target.
    chainClickView.setOnClickListener(null);
    chainClickView = null;
    rankingClickView.setOnClickListener(null);
    rankingClickView = null;
    class1ClickView.setOnClickListener(null);
    class1ClickView = null;
    allclassClickView.setOnClickListener(null);
    allclassClickView = null;
    storyClickView.setOnClickListener(null);
    storyClickView = null;
  }
}
