/*
 * Wires WorkCreateActivity to its layout: the constructor finds each @BindView view under a root
 * view and stores it in the activity's fields, then gives each of the eight @OnClick views a
 * DebouncingOnClickListener that calls onViewClicked. The clickable views are also kept here, so
 * unbind can remove their listeners after it has cleared the activity's fields. unbind works once;
 * a second call throws because target is already null.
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

public class WorkCreateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private WorkCreateActivity target;

    /**
     * References to the eight views with click listeners, kept so unbind can detach those
     * listeners.
     */
    private View viewFenlei;
    private View viewTag;
    private View viewZhengwen;
    private View viewBookType;
    private View viewChannel;
    private View viewMainCharacter;
    private View viewIntro;
    private View viewCreate;

    @UiThread
    public WorkCreateActivity_ViewBinding(WorkCreateActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkCreateActivity_ViewBinding(final WorkCreateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type,
        // putting the quoted description in the message.
        target.mNameEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_name, "field 'mNameEt'", EditText.class);
        target.mInviterEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_inviter, "field 'mInviterEt'", EditText.class);
        target.mBookTypeTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_book_type, "field 'mBookTypeTv'", TextView.class);
        target.mChannelTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_channel, "field 'mChannelTv'", TextView.class);
        target.mFenleiTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_fenlei, "field 'mFenleiTv'", TextView.class);
        // rl_fenlei is both a field and a click target, so it is looked up once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.ViewIds.rl_fenlei, "field 'rlFenlei' and method 'onViewClicked'");
        target.rlFenlei = Utils.castView(view, R.ViewIds.rl_fenlei, "field 'rlFenlei'", RelativeLayout.class);
        viewFenlei = view;
        // The debouncing listener drops further clicks on debounced views until the first one has
        // been handled, so a double tap cannot open a sheet or dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTagLl = Utils.findRequiredViewAsType(source, R.ViewIds.ll_tag, "field 'mTagLl'", ActivityLinearLayout.class);
        view = Utils.findRequiredView(source, R.ViewIds.rl_tag, "field 'rlTag' and method 'onViewClicked'");
        target.rlTag = Utils.castView(view, R.ViewIds.rl_tag, "field 'rlTag'", RelativeLayout.class);
        viewTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIntroTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_intro, "field 'mIntroTv'", TextView.class);
        target.mMainCharacterTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_main_character, "field 'mMainCharacterTv'", TextView.class);
        // mZhengwenView is declared as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.ViewIds.rl_zhengwen, "field 'mZhengwenView' and method 'onViewClicked'");
        target.mZhengwenView = view;
        viewZhengwen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mZhengwenTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_zw, "field 'mZhengwenTv'", TextView.class);
        // The book-type, channel, main-character, intro and create views have no activity field
        // and are held only here for their listeners.
        view = Utils.findRequiredView(source, R.ViewIds.rl_book_type, "method 'onViewClicked'");
        viewBookType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.ViewIds.rl_channel, "method 'onViewClicked'");
        viewChannel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.ViewIds.rl_main_character, "method 'onViewClicked'");
        viewMainCharacter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.ViewIds.rl_intro, "method 'onViewClicked'");
        viewIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.ViewIds.tv_create, "method 'onViewClicked'");
        viewCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be reached after this.target is nulled.
        WorkCreateActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it holds no views after unbinding.
        target.mNameEt = null;
        target.mInviterEt = null;
        target.mBookTypeTv = null;
        target.mChannelTv = null;
        target.mFenleiTv = null;
        target.rlFenlei = null;
        target.mTagLl = null;
        target.rlTag = null;
        target.mIntroTv = null;
        target.mMainCharacterTv = null;
        target.mZhengwenView = null;
        target.mZhengwenTv = null;

        // Removes each listener before dropping the reference, so the views no longer call back
        // into the activity.
        viewFenlei.setOnClickListener(null);
        viewFenlei = null;
        viewTag.setOnClickListener(null);
        viewTag = null;
        viewZhengwen.setOnClickListener(null);
        viewZhengwen = null;
        viewBookType.setOnClickListener(null);
        viewBookType = null;
        viewChannel.setOnClickListener(null);
        viewChannel = null;
        viewMainCharacter.setOnClickListener(null);
        viewMainCharacter = null;
        viewIntro.setOnClickListener(null);
        viewIntro = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
    }
}
