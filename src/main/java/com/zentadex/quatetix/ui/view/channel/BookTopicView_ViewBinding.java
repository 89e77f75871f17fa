/*
 * Binds BookTopicView's one image field by id from the source view and nulls it in unbind. The
 * target field acts as the bound flag for a single unbind.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookTopicView_ViewBinding implements Unbinder {
  private BookTopicView target;

  @UiThread
  public BookTopicView_ViewBinding(BookTopicView target) {
    // The view itself is the search root for its inflated layout.
    this(target, target);
  }

  @UiThread
  public BookTopicView_ViewBinding(BookTopicView target, View source) {
    this.target = target;

    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTopicView target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
  }
}
