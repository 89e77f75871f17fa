/*
 * Concrete binding for the close-button layout. It declares no variables and observes no fields,
 * so executing bindings only clears a dirty flag. The public constructor maps the root's views
 * into a two-slot array using sViewsWithIds. The private constructor then takes slot 1 as btnClose
 * and slot 0 as the ConstraintLayout root, tags the root and marks the binding dirty.
 */
package com.zentadex.quatetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;

public class LayoutOneKeyLoginCustomPortDialogCloseBindingImpl extends LayoutOneKeyLoginCustomPortDialogCloseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_close goes to slot 1 and slot 0 is left for the root, which matches the count of 2
        // passed to mapBindings.
        sViewsWithIds.put(R.ViewIds.btn_close, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutOneKeyLoginCustomPortDialogCloseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOneKeyLoginCustomPortDialogCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears any tag on the root view before setRootTag ties the root to this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks a rebind as pending until
                // executeBindings clears it.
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
        // No variables are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
