/*
 * Connects the activity's tab bar field to the R.id.tab_layout view, found under the window's
 * decor view or under a given root, after the base binding has run. unbind clears that field
 * again.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class BookRankingDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    private BookRankingDetailActivity target;

    @UiThread
    public BookRankingDetailActivity_ViewBinding(BookRankingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        BookRankingDetailActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabLayout = null;
        super.unbind();
    }

    @UiThread
    public BookRankingDetailActivity_ViewBinding(BookRankingDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    }
}
