/*
 * Connects JoyBeanActivity to its layout. After the base class binds its own views, the
 * constructor looks up the balance TextView and attaches a debounced click listener to the help
 * link, which calls onViewClicked. unbind clears those references and the listener, then delegates
 * to the base. The first unbind nulls the stored activity, so a second call throws
 * IllegalStateException.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;

public class JoyBeanActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private JoyBeanActivity activity;

  private View howGetView;

  @UiThread
  public JoyBeanActivity_ViewBinding(JoyBeanActivity target) {
    // Binds against the window's decor view, so the layout must already be inflated or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoyBeanActivity_ViewBinding(final JoyBeanActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.mBeanTv = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'mBeanTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_howget, "method 'onViewClicked'");
    howGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JoyBeanActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mBeanTv = null;

    howGetView.setOnClickListener(null);
    howGetView = null;

    super.unbind();
  }
}
