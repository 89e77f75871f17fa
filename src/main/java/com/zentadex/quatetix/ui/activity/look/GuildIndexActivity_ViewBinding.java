/*
 * Binds three text views of a GuildIndexActivity to its fields and sends their clicks to the
 * activity's single onViewClicked handler; unbind undoes all of it. Either constructor looks up
 * each view by id under a source view, casts it to TextView, stores it on the activity and keeps
 * its own reference so the listener can be detached later. unbind may run only once, after
 * construction, because a second call throws.
 */
package com.zentadex.quatetix.ui.activity.look;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class GuildIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private GuildIndexActivity target;

  /**
   * Held here, apart from the activity's field, so unbind can still reach the view to remove its
   * listener.
   */
  private View viewGuildLevel;

  private View viewGuildNumber;

  private View viewGuildTime;

  @UiThread
  public GuildIndexActivity_ViewBinding(GuildIndexActivity target) {
    // The whole window tree is the search root, so the activity's layout must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildIndexActivity_ViewBinding(final GuildIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_guild_level, "field 'mGuildLevelView' and method 'onViewClicked'");
    target.mGuildLevelView = Utils.castView(view, R.id.tv_guild_level, "field 'mGuildLevelView'", TextView.class);
    viewGuildLevel = view;
    // A debouncing listener ignores a repeat click that arrives while an earlier one is still
    // pending; all three views share one handler, which has to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guild_number, "field 'mGuildNumberView' and method 'onViewClicked'");
    target.mGuildNumberView = Utils.castView(view, R.id.tv_guild_number, "field 'mGuildNumberView'", TextView.class);
    viewGuildNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guild_time, "field 'mGuildTimeView' and method 'onViewClicked'");
    target.mGuildTimeView = Utils.castView(view, R.id.tv_guild_time, "field 'mGuildTimeView'", TextView.class);
    viewGuildTime = view;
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
    GuildIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuildLevelView = null;
    target.mGuildNumberView = null;
    target.mGuildTimeView = null;

    viewGuildLevel.setOnClickListener(null);
    viewGuildLevel = null;
    viewGuildNumber.setOnClickListener(null);
    viewGuildNumber = null;
    viewGuildTime.setOnClickListener(null);
    viewGuildTime = null;
  }
}
