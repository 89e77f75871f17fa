/*
 * Holds typed references to the views of the activity_letter_detail layout, whose root is a
 * LinearLayout containing a content container, an emotion keyboard and panel, a recycler view and
 * a refresh layout. The inflate overloads inflate the layout and hand the root to bind, which
 * resolves each child by id and calls the private constructor only when every lookup succeeded.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLetterDetailBinding implements ViewBinding {
    /**
     * Backs getRoot; holds the same LinearLayout instance as the public rootView field.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final RelativeContentContainer contentView;

    @NonNull
    public final EmotionsKeyBoard emoticonsKeyboard;

    @NonNull
    public final PanelView panelEmotion;

    @NonNull
    public final AutoHidePanelRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Not looked up by id: bind fills it by casting the root, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Only bind calls this, and only after every view has been found, which keeps all fields
     * non-null.
     */
    private ActivityLetterDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeContentContainer contentView,
            @NonNull EmotionsKeyBoard emoticonsKeyboard,
            @NonNull PanelView panelEmotion,
            @NonNull AutoHidePanelRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout rootView1) {
        this.rootView_ = rootView;
        this.contentView = contentView;
        this.emoticonsKeyboard = emoticonsKeyboard;
        this.panelEmotion = panelEmotion;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLetterDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that the result is the layout root bind expects;
        // attaching happens separately below, and that step needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_letter_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLetterDetailBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id for the error message.
        int id;
        // Lookups run in field order, and each one is a separate search from the root, so the
        // order decides only which missing id is reported. For example, with panel_emotion and
        // refresh_layout both missing, only panel_emotion is named.
        missingId: {
            id = R.ViewIds.contentView;
            RelativeContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.ViewIds.emoticons_keyboard;
            EmotionsKeyBoard emoticonsKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (emoticonsKeyboard == null) {
                break missingId;
            }

            id = R.ViewIds.panel_emotion;
            PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
            if (panelEmotion == null) {
                break missingId;
            }

            id = R.ViewIds.recycler_view;
            AutoHidePanelRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.ViewIds.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all child
            // ids have already been found.
            LinearLayout rootView1 = (LinearLayout) rootView;

            return new ActivityLetterDetailBinding((LinearLayout) rootView, contentView,
                    emoticonsKeyboard, panelEmotion, recyclerView, refreshLayout, rootView1);
        }
        // The resource name replaces the bare integer in the message, so the failure names the
        // view that is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
