/*
 * Connects the fields of a CommuntiyTopicSection.TopicViewHolder to the views of an inflated topic
 * row, and later releases them. The constructor looks up each view by id in the source view and
 * stores it on the holder. unbind drops those references and can run only once per instance,
 * because a second call throws.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class CommuntiyTopicSection$TopicViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CommuntiyTopicSection.TopicViewHolder target;

  @UiThread
  public CommuntiyTopicSection$TopicViewHolder_ViewBinding(CommuntiyTopicSection.TopicViewHolder target, View source) {
    this.target = target;

    // If the id is missing from source, the lookup fails right away with the quoted field name in
    // the message, instead of leaving a null to fail later.
    target.rootView = Utils.findRequiredView(source, R.ViewIds.item_root_view, "field 'rootView'");
    target.topTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_top, "field 'topTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_new, "field 'newTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuntiyTopicSection.TopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.topTv = null;
    target.newTv = null;
    target.contentTv = null;
  }

}
