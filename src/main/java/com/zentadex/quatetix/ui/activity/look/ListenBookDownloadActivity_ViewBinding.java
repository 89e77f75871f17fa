/*
 * Connects the download activity to its layout: the constructor looks up each required view,
 * stores it in the activity's fields and routes clicks on four views to onViewClicked through
 * debouncing listeners. References to those clickable views are kept so unbind can detach their
 * listeners, and both constructors are marked to run on the UI thread.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;

public class ListenBookDownloadActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    
    /**
     * Set by the constructor and cleared by unbind; null marks a binding already released.
     */
    private ListenBookDownloadActivity activity;
    
    /**
     * Views given click listeners, kept only so unbind can remove those listeners.
     */
    private View selectChapterView;
    private View downloadView;
    private View optionAllView;
    private View chapterSelectOverlayView;
    
    @UiThread
    public ListenBookDownloadActivity_ViewBinding(ListenBookDownloadActivity activity) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @UiThread
    public ListenBookDownloadActivity_ViewBinding(ListenBookDownloadActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // findRequiredView throws with the given description when the id is absent, so a layout
        // missing any of these views fails at bind time rather than on first use.
        activity.mTotalChapterCountTv = Utils.findRequiredViewAsType(view, R.id.tv_total_chapter_count,
                "field 'mTotalChapterCountTv'", TextView.class);
        
        View selectView = Utils.findRequiredView(view, R.id.tv_select_chapter, "field 'mSelectChapterTv' and method 'onViewClicked'");
        activity.mSelectChapterTv = Utils.castView(selectView, R.id.tv_select_chapter, "field 'mSelectChapterTv'", TextView.class);
        selectChapterView = selectView;
        selectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        
        // mOptionAllTv gets no listener; select-all clicks come from its container ll_option_all,
        // which is bound further down to no field.
        activity.mOptionAllTv = Utils.findRequiredViewAsType(view, R.id.tv_option_all, "field 'mOptionAllTv'", TextView.class);
        
        View downloadView1 = Utils.findRequiredView(view, R.id.tv_download, "field 'mDownloadTv' and method 'onViewClicked'");
        activity.mDownloadTv = Utils.castView(downloadView1, R.id.tv_download, "field 'mDownloadTv'", TextView.class);
        this.downloadView = downloadView1;
        downloadView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        
        View chapterSelectView = Utils.findRequiredView(view, R.id.rl_chapter_select, "field 'mChapterSelectView' and method 'onViewClicked'");
        activity.mChapterSelectView = chapterSelectView;
        this.chapterSelectOverlayView = chapterSelectView;
        chapterSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mChapterSelectRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_chapter_select,
                "field 'mChapterSelectRecyclerView'", RecyclerView.class);
        
        optionAllView = Utils.findRequiredView(view, R.id.ll_option_all, "method 'onViewClicked'");
        optionAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }
    
    
    @Override
    public void unbind() {
        ListenBookDownloadActivity activity = this.activity;
        // A second unbind throws instead of passing silently.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Activity fields are nulled, then listeners are detached and the stored views dropped,
        // and only then is the base binding released.
        this.activity = null;
        activity.mTotalChapterCountTv = null;
        activity.mSelectChapterTv = null;
        activity.mOptionAllTv = null;
        activity.mDownloadTv = null;
        activity.mChapterSelectView = null;
        activity.mChapterSelectRecyclerView = null;
    
        selectChapterView.setOnClickListener(null);
        selectChapterView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        chapterSelectOverlayView.setOnClickListener(null);
        chapterSelectOverlayView = null;
        optionAllView.setOnClickListener(null);
        optionAllView = null;
        
        super.unbind();
    }
}
