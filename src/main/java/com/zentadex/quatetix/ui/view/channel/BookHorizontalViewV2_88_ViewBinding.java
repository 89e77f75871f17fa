/*
 * Assigns BookHorizontalViewV2_88's four view fields by id from the source view, and clears them
 * in unbind. Nulling target first makes a second unbind throw instead of clearing twice.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookHorizontalViewV2_88_ViewBinding implements Unbinder {
  private BookHorizontalViewV2_88 target;

  @UiThread
  public BookHorizontalViewV2_88_ViewBinding(BookHorizontalViewV2_88 target) {
    // The view is its own search root, because BaseChannelView inflates the layout into itself.
    this(target, target);
  }

  @UiThread
  public BookHorizontalViewV2_88_ViewBinding(BookHorizontalViewV2_88 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails fast with the quoted field name when an id is missing or has
    // the wrong type.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHorizontalViewV2_88 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references to the child views held by the target.
    target.iv_cover = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.tv_tag = null;
  }
}
