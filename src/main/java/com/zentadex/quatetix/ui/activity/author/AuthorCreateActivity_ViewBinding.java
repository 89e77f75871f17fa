/*
 * Binds AuthorCreateActivity's three input fields and sends taps on the confirm view to
 * onViewClicked; unbind clears the fields and detaches that listener.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class AuthorCreateActivity_ViewBinding implements Unbinder {

  private AuthorCreateActivity target;

  private View confirmView;

  @UiThread
  public AuthorCreateActivity_ViewBinding(AuthorCreateActivity target) {
    // The decor view serves as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorCreateActivity_ViewBinding(final AuthorCreateActivity target, View source) {
    this.target = target;

    View view;
    target.mPennameEt = Utils.findRequiredViewAsType(source, R.id.et_penname, "field 'mPennameEt'", EditText.class);
    target.mQqEt = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mQqEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    // The confirm view has no activity field; it is kept only in confirmView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Debouncing drops rapid repeat taps, which limits duplicate createAuthor calls from a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorCreateActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPennameEt = null;
    target.mQqEt = null;
    target.mPhoneEt = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
