package com.zentadex.quatetix.ui.activity.look;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Adds the topic screen's list and refresh layout to the views bound by the base screen binding,
 * and clears them again before the base binding unbinds its own views.
 */
public class SpecialActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private SpecialActivity target;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    // The base binding runs first, so its views are in place before this class looks up its own
    // two.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.ry, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.ViewIds.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than reach the base unbind
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refresh_layout = null;

    // The base unbind runs last, after this class has nulled its own fields.
    super.unbind();
  }
}
