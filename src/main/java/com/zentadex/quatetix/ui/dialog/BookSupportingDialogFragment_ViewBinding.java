/*
 * Butter Knife binding for BookSupportingDialogFragment, layered on the LCE base binding. The
 * constructor lets the base bind its own views first, then fills ten fields of this fragment and
 * routes clicks on ll_info to the fragment's onViewClicked. unbind reverses this: it clears its
 * fields and the click listener, then calls the base unbind.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpLceDialogFragment_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

public class BookSupportingDialogFragment_ViewBinding extends BaseMvpLceDialogFragment_ViewBinding {
    private BookSupportingDialogFragment target;

    private View infoView;

    @UiThread
    public BookSupportingDialogFragment_ViewBinding(final BookSupportingDialogFragment target, View view) {
        // The base binding runs before this class sets its own target and fields.
        super(target, view);

        this.target = target;

        // mRankTopView and mRankBottomView are bound as plain View with no cast, unlike the typed
        // lookups.
        target.mRankTopView = Utils.findRequiredView(view, R.id.ll_top_label, "field 'mRankTopView'");
        target.mTopThreeRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_top_three, "field 'mTopThreeRecyclerView'", RecyclerView.class);
        target.mRankBottomView = Utils.findRequiredView(view, R.id.rl_rewarder, "field 'mRankBottomView'");
        target.mHeadIv =  Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'mHeadIv'", SimpleDraweeView.class);
        target.mGiftIv = Utils.findRequiredViewAsType(view, R.id.iv_gift, "field 'mGiftIv'", SimpleDraweeView.class);
        target.mNameTv = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.mGiftTv = Utils.findRequiredViewAsType(view, R.id.tv_gift, "field 'mGiftTv'", TextView.class);
        target.mCastCountTv = Utils.findRequiredViewAsType(view, R.id.tv_castcount, "field 'mCastCountTv'", TextView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

        // ll_info has no field; it is looked up only to attach the click handler.
        infoView = Utils.findRequiredView(view, R.id.ll_info, "method 'onViewClicked'");
        // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before it
        // re-enables, so onViewClicked is not run twice by a fast double tap.
        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BookSupportingDialogFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankTopView = null;
        target.mTopThreeRecyclerView = null;
        target.mRankBottomView = null;
        target.mHeadIv = null;
        target.mGiftIv = null;
        target.mNameTv = null;
        target.mGiftTv = null;
        target.mCastCountTv = null;
        target.slidingTabLayout = null;
        target.mViewPager = null;

        // Removing the listener drops the anonymous class's hold on target.
        infoView.setOnClickListener(null);
        infoView = null;
        // The base unbind runs last, after this class has cleared its own state.
        super.unbind();
    }
}
