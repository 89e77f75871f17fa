/*
 * Binds BookCommentAdSection.ViewHolder's mAdContainer to the feed_ad_container view, cast to
 * ViewGroup so the section can add the ad to it and remove it. unbind drops that reference, and a
 * second call throws IllegalStateException because the target is cleared on the first call.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookCommentAdSection$ViewHolder_ViewBinding implements Unbinder {
  private BookCommentAdSection.ViewHolder target;

  @UiThread
  public BookCommentAdSection$ViewHolder_ViewBinding(BookCommentAdSection.ViewHolder target,
      View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.feed_ad_container, "field 'mAdContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentAdSection.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
  }
}
