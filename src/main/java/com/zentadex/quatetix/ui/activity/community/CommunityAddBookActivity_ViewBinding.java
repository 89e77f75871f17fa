/*
 * Connects the add-book activity to its layout using ButterKnife. Each annotated field is set to
 * the view with its id under a root view, and clicks on the complete button go to onViewClicked
 * through a debouncing listener. unbind undoes this once, clearing the fields and the listener.
 */
package com.zentadex.quatetix.ui.activity.community;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.ClearEditText;

public class CommunityAddBookActivity_ViewBinding implements Unbinder {
  private CommunityAddBookActivity target;

  private View completeView;

  @UiThread
  public CommunityAddBookActivity_ViewBinding(CommunityAddBookActivity target) {
    // With only the activity given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityAddBookActivity_ViewBinding(final CommunityAddBookActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mSearchEt'", ClearEditText.class);
    target.mSerachLv = Utils.findRequiredViewAsType(source, R.id.list_serach, "field 'mSerachLv'", ListView.class);
    target.mResultLv = Utils.findRequiredViewAsType(source, R.id.list_result, "field 'mResultLv'", ListView.class);
    // The lookup fails with this description if the layout has no view with that id.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mCompleteBtn' and method 'onViewClicked'");
    target.mCompleteBtn = Utils.castView(view, R.id.btn_complete, "field 'mCompleteBtn'", Button.class);
    // The button is kept here so unbind can remove its click listener.
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'mResultView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAddBookActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mSerachLv = null;
    target.mResultLv = null;
    target.mCompleteBtn = null;
    target.mResultView = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
