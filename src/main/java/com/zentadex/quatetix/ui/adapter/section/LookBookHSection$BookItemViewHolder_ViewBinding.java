/*
 * Finds the eight views of a horizontal book row in its inflated layout and assigns them to the
 * row holder's fields, and on unbind sets each of those fields back to null. Each lookup is
 * required, so a missing id or a view of the wrong type throws while the holder is built.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class LookBookHSection$BookItemViewHolder_ViewBinding implements Unbinder {
  private LookBookHSection.BookItemViewHolder target;

  @UiThread
  public LookBookHSection$BookItemViewHolder_ViewBinding(LookBookHSection.BookItemViewHolder target,
      View source) {
    this.target = target;

    // rootView needs no cast: the holder uses it only as a View that takes clicks.
    target.rootView = Utils.findRequiredView(source, R.id.item_root_view, "field 'rootView'");
    target.bookIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'bookIv'", ImageView.class);
    target.guardIv = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'guardIv'", ImageView.class);
    target.guardDressIv = Utils.findRequiredViewAsType(source, R.id.iv_guard_dress, "field 'guardDressIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'bookNameTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'authorTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'introTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_booknum, "field 'countTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBookHSection.BookItemViewHolder target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.bookIv = null;
    target.guardIv = null;
    target.guardDressIv = null;
    target.bookNameTv = null;
    target.authorTv = null;
    target.introTv = null;
    target.countTv = null;
  }
}
