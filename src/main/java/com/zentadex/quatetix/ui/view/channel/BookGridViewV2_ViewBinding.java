/*
 * Fills BookGridViewV2's three view fields from the source view and nulls them again in unbind.
 * The target field doubles as the bound flag, so each instance can be unbound only once.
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

public class BookGridViewV2_ViewBinding implements Unbinder {
  private BookGridViewV2 target;

  @UiThread
  public BookGridViewV2_ViewBinding(BookGridViewV2 target) {
    // Passing the target as the source searches the view's own inflated children.
    this(target, target);
  }

  @UiThread
  public BookGridViewV2_ViewBinding(BookGridViewV2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the field text
    // names the field in that error.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'book_name'", TextView.class);
    target.tv_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookGridViewV2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.book_name = null;
    target.tv_chapter = null;
  }
}
