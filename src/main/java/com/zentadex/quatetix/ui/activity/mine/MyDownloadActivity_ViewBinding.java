/*
 * Binds MyDownloadActivity's navigation bar, tab strip, available-storage label and view pager
 * fields to views found under a source view, and sends back-icon clicks to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that source. unbind
 * works only once: it clears every field it set and detaches the click listener, so the activity
 * must not use those fields afterwards.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyDownloadActivity_ViewBinding implements Unbinder {
    private MyDownloadActivity activity;
    private View backView;

    @UiThread
    public MyDownloadActivity_ViewBinding(MyDownloadActivity activity) {
        // Looks up views under the decor view, so the activity's content view must already be set
        // or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyDownloadActivity_ViewBinding(final MyDownloadActivity activity, View source) {
        this.activity = activity;

        activity.mNavigationView = Utils.findRequiredView(source, R.id.rl_navigation, "field 'mNavigationView'");
        activity.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabStrip'", SlidingTabLayout.class);
        activity.mAvailableStorageTv = Utils.findRequiredViewAsType(source, R.id.tv_available_storage, "field 'mAvailableStorageTv'", TextView.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Kept in a field so unbind can later detach its listener.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyDownloadActivity activity = this.activity;
        // The first unbind nulls the activity reference, so any second call ends here and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mNavigationView = null;
        activity.mTabStrip = null;
        activity.mAvailableStorageTv = null;
        activity.mViewPager = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
