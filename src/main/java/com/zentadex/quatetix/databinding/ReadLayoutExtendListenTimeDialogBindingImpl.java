/*
 * Concrete binding for read_layout_extend_listen_time_dialog: the public constructor maps the
 * inflated tree into an eight-slot array, passes slots 1 to 7 to the superclass fields and keeps
 * slot 0 as the root RelativeLayout. The layout has no variables and no observed fields, so the
 * binding tracks only one dirty flag: the constructor's invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.zentadex.quatetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.quatetix.R;

public class ReadLayoutExtendListenTimeDialogBindingImpl extends ReadLayoutExtendListenTimeDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view's slot in the bindings array: slots 1 to 7 match the casts passed to the
        // superclass below, and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.extend_listen_top, 1);
        sViewsWithIds.put(R.id.extend_listen_title, 2);
        sViewsWithIds.put(R.id.extend_listen_tip, 3);
        sViewsWithIds.put(R.id.watch_video, 4);
        sViewsWithIds.put(R.id.openMember, 5);
        sViewsWithIds.put(R.id.iv_cancel, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ReadLayoutExtendListenTimeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReadLayoutExtendListenTimeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so a later lookup from the root view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here; any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the value is not stored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flags is all that is needed to mark the
            // bindings as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
