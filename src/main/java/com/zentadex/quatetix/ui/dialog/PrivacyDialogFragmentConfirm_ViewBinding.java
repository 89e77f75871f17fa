/*
 * Binds a PrivacyDialogFragmentConfirm to its views. The privacy text, scroll view, title and
 * disagree button go into the fragment's fields, and clicks on the disagree and agree buttons are
 * routed to onViewClicked. Each lookup throws if its id is missing, and each typed lookup also
 * throws if the view has another type. unbind clears the fields and listeners once and throws on a
 * repeat.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class PrivacyDialogFragmentConfirm_ViewBinding implements Unbinder {
  private PrivacyDialogFragmentConfirm target;

  private View disagreeView;

  private View agreeView;

  @UiThread
  public PrivacyDialogFragmentConfirm_ViewBinding(final PrivacyDialogFragmentConfirm target,
      View source) {
    this.target = target;

    View view;
    target.mPrivacyTv = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mPrivacyTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btn_disagree is found once and cast to Button, because the same view is both the btnDisagree
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onViewClicked'");
    target.btnDisagree = Utils.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_agree gets only a listener. The fragment keeps no field for it, so agreeView is the one
    // reference unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialogFragmentConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacyTv = null;
    target.mScrollView = null;
    target.title = null;
    // After this, the fragment's bound fields are null. Code that reads them, such as setUpWindow,
    // must not run until a new binding is made.
    target.btnDisagree = null;

    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
