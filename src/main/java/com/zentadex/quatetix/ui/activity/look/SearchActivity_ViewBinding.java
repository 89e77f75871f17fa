/*
 * Binds the search screen's views into SearchActivity's fields by resource id and sends clicks on
 * the cancel text and the clear-history button to the activity's onViewClicked through debouncing
 * listeners. Construction does all the lookups, and the two click views are kept in fields so that
 * unbind can detach their listeners. Unbind nulls every bound field on the activity and can run
 * only once per binding, because it throws on a second call.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.ClearEditText;
import com.zentadex.quatetix.widget.TagCloudLayout;
import com.github.ybq.android.spinkit.SpinKitView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvCancelView;

  private View btnClearHisView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_search, "field 'mSearchEt'", ClearEditText.class);
    target.mDynamicRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_dynamic, "field 'mDynamicRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_search, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.mSuggestionView = Utils.findRequiredView(source, R.ViewIds.ll_search_suggestion, "field 'mSuggestionView'");
    target.mRecommendTagCloud = Utils.findRequiredViewAsType(source, R.ViewIds.container, "field 'mRecommendTagCloud'", TagCloudLayout.class);
    target.mHistroyTagCloud = Utils.findRequiredViewAsType(source, R.ViewIds.his_container, "field 'mHistroyTagCloud'", TagCloudLayout.class);
    target.mSpinKitView = Utils.findRequiredViewAsType(source, R.ViewIds.spin_kit, "field 'mSpinKitView'", SpinKitView.class);
    target.ad_container = Utils.findRequiredViewAsType(source, R.ViewIds.ad_container, "field 'ad_container'", FrameLayout.class);
    // The view is kept in a field so that unbind can later remove this listener; clicks reach the
    // activity's single onViewClicked, which tells the two views apart by the view passed in.
    view = Utils.findRequiredView(source, R.ViewIds.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_clear_his, "method 'onViewClicked'");
    btnClearHisView = view;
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
    SearchActivity target = this.target;
    // Clearing target first turns a repeated unbind into this exception instead of a second pass
    // over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mDynamicRecyclerView = null;
    target.mSearchRecyclerView = null;
    target.mSuggestionView = null;
    target.mRecommendTagCloud = null;
    target.mHistroyTagCloud = null;
    target.mSpinKitView = null;
    target.ad_container = null;

    // Listeners are removed before the references are dropped, so that a detached view no longer
    // calls back into the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnClearHisView.setOnClickListener(null);
    btnClearHisView = null;
  }
}
