/*
 * Connects views in WorkSettingActivity's layout to fields on that activity and sends clicks from
 * twelve views to its one onViewClicked method. The constructor finds each view by id and writes
 * it into the activity. For clickable views it also keeps its own reference, so unbind can later
 * detach the listener. unbind is meant to be called once: it clears the activity's fields, removes
 * every listener and drops those references.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the bound activity and the clickable views, so the binding can be undone. A view that is
 * only assigned to a field needs no local reference, because unbind just nulls that field on the
 * activity.
 */
public class WorkSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind call, which is how a second call is detected and rejected.
     */
    private WorkSettingActivity target;
    /**
     * Each of these views carries a listener that captures the activity, so each one must stay
     * reachable until unbind detaches it.
     */
    private View applyCoverView;
    private View tipsView;
    private View fenleiView;
    private View tagView;
    private View contractView;
    private View uploadCoverView;
    private View channelView;
    private View introView;
    private View propertyView;
    private View statusView;
    private View mainCharacterView;
    private View deleteView;

    @UiThread
    public WorkSettingActivity_ViewBinding(WorkSettingActivity target) {
        // Uses the window's decor view as the search root, so views can be found anywhere in the
        // window, but the layout must already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkSettingActivity_ViewBinding(WorkSettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, optionally cast into a field,
        // saved locally and given a listener.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a
        // SimpleDraweeView. The quoted description is the name used in that error.
        target.mBookcoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'mBookcoverIv'", SimpleDraweeView.class);
        // Found first and cast in a separate step, because the same view is needed both as a typed
        // field and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_apply_cover, "field 'mApplyCoverTv' and method 'onViewClicked'");
        target.mApplyCoverTv = Utils.castView(view, R.id.tv_apply_cover, "field 'mApplyCoverTv'", TextView.class);
        applyCoverView = view;
        // Butterknife's debouncing listener drops clicks that arrive while an earlier debounced
        // click is still within its posted reset window, and that window is shared by all such
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method, so onViewClicked has to branch on
                // v.getId() to tell the twelve sources apart.
                target.onViewClicked(v);
            }
        });
        target.mApplyPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_prompt, "field 'mApplyPromptTv'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
        target.mChannelTv = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mChannelTv'", TextView.class);
        // The tv_fenlei view fills the mClassTv field, and the rl_fenlei row below is the
        // clickable part.
        target.mClassTv = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'mClassTv'", TextView.class);
        target.mMainCharacterTv = Utils.findRequiredViewAsType(source, R.id.tv_main_character, "field 'mMainCharacterTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_fenlei, "field 'rlFenlei' and method 'onViewClicked'");
        target.rlFenlei = Utils.castView(view, R.id.rl_fenlei, "field 'rlFenlei'", RelativeLayout.class);
        fenleiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The clickable tag area is the ll_tag ActivityLinearLayout, not the rl_tag layout bound
        // just after it.
        view = Utils.findRequiredView(source, R.id.ll_tag, "field 'mTagView' and method 'onViewClicked'");
        target.mTagView = Utils.castView(view, R.id.ll_tag, "field 'mTagView'", ActivityLinearLayout.class);
        tagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlTag is bound as a field only and gets no click listener.
        target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
        target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mIntroTv'", TextView.class);
        target.mPropertyTv = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mPropertyTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_contract, "field 'mContractTv' and method 'onViewClicked'");
        target.mContractTv = Utils.castView(view, R.id.tv_contract, "field 'mContractTv'", TextView.class);
        contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, each view is bound only for its click. Nothing is stored on the activity,
        // and the local field exists only so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_upload_cover, "method 'onViewClicked'");
        uploadCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onViewClicked'");
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel, "method 'onViewClicked'");
        channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_character, "method 'onViewClicked'");
        mainCharacterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_intro, "method 'onViewClicked'");
        introView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_property, "method 'onViewClicked'");
        propertyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_status, "method 'onViewClicked'");
        statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkSettingActivity target = this.target;
        // A second unbind call fails with an exception instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so the guard above also rejects any later call.
        this.target = null;

        // Nulling the activity's fields stops it from keeping views alive after they are unbound.
        target.mBookcoverIv = null;
        target.mApplyCoverTv = null;
        target.mApplyPromptTv = null;
        target.mNameEt = null;
        target.mChannelTv = null;
        target.mClassTv = null;
        target.mMainCharacterTv = null;
        target.rlFenlei = null;
        target.mTagView = null;
        target.rlTag = null;
        target.mIntroTv = null;
        target.mPropertyTv = null;
        target.mStatusTv = null;
        target.mContractTv = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener captured. The local reference is then dropped.
        applyCoverView.setOnClickListener(null);
        applyCoverView = null;
        fenleiView.setOnClickListener(null);
        fenleiView = null;
        tagView.setOnClickListener(null);
        tagView = null;
        contractView.setOnClickListener(null);
        contractView = null;
        uploadCoverView.setOnClickListener(null);
        uploadCoverView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
        channelView.setOnClickListener(null);
        channelView = null;
        mainCharacterView.setOnClickListener(null);
        mainCharacterView = null;
        introView.setOnClickListener(null);
        introView = null;
        propertyView.setOnClickListener(null);
        propertyView = null;
        statusView.setOnClickListener(null);
        statusView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
