/*
 * Binds the tab layout of the ranking activity to its mTabLayout field, after the parent binding
 * has bound its own views. It clears that field again on unbind. The two-argument constructor does
 * the lookup; the one-argument form searches from the window's decor view.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class ListenBookRankingActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private ListenBookRankingActivity target;

  @UiThread
  public ListenBookRankingActivity_ViewBinding(ListenBookRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenBookRankingActivity_ViewBinding(ListenBookRankingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    ListenBookRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above. The base unbind runs after this
    // class's own field is cleared.
    this.target = null;

    target.mTabLayout = null;

    super.unbind();
  }
}
