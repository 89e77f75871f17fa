/*
 * Binds the work-introduction screen's text input to its activity field and releases it again. The
 * one-argument constructor searches the window's decor view, and unbind clears the reference and
 * refuses a second call.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class WorkIntroActivity_ViewBinding implements Unbinder {
  private WorkIntroActivity target;

  @UiThread
  public WorkIntroActivity_ViewBinding(WorkIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkIntroActivity_ViewBinding(WorkIntroActivity target, View source) {
    this.target = target;

    // Throws if the view with this id is absent or is not an EditText, naming the field in the
    // message.
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_intro, "field 'mIntroEt'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroEt = null;
  }
}
