/*
 * Connects ExchangeDialyJoyBeanProductActivity to its layout with ButterKnife. The two TextView
 * fields are filled by id lookup, and the tv_change view forwards taps to onViewClicked. unbind
 * nulls the fields and detaches that listener, and a second unbind throws.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ExchangeDialyJoyBeanProductActivity_ViewBinding implements Unbinder {
    private ExchangeDialyJoyBeanProductActivity target;

    private View changeView;

    @UiThread
    public ExchangeDialyJoyBeanProductActivity_ViewBinding(ExchangeDialyJoyBeanProductActivity target) {
        // Without an explicit root, lookups start at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeDialyJoyBeanProductActivity_ViewBinding(final ExchangeDialyJoyBeanProductActivity target, View source) {
        this.target = target;

        View view;
        target.mBeanNumTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_bean_num, "field 'mBeanNumTv'", TextView.class);
        target.mRulesTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_rules, "field 'mRulesTv'", TextView.class);
        // tv_change is bound only for its click and is not stored on the activity, so changeView
        // keeps it for unbind.
        view = Utils.findRequiredView(source, R.ViewIds.tv_change, "method 'onViewClicked'");
        changeView = view;
        // Debouncing drops a tap that follows another too closely, so a quick double tap sends one
        // exchange request.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked();
                                    }
                                });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeDialyJoyBeanProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.mBeanNumTv = null;
        target.mRulesTv = null;

        changeView.setOnClickListener(null);
        changeView = null;
    }
}
