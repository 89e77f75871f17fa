/*
 * Concrete login binding: a static table maps view ids to slots, mapBindings fills an array of 21
 * slots from the root, and the private constructor casts each slot into the parent class's fields.
 * The layout has no variables or bound expressions, so the dirty-flag cycle only records that an
 * initial bind is pending and executeBindings clears it without touching any view. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.zentadex.quatetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null here because the table holds no included-layout entries; slot 2 is handled as a plain
     * View and wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array: slots 2 through 20 come from this
        // table, slot 0 is the root and slot 1 is the FrameLayout kept in mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.tv_86, 6);
        sViewsWithIds.put(R.id.tv_phone_number_split, 7);
        sViewsWithIds.put(R.id.et_phone_number, 8);
        sViewsWithIds.put(R.id.et_pwd, 9);
        sViewsWithIds.put(R.id.tv_pwd_split, 10);
        sViewsWithIds.put(R.id.tv_verify_code, 11);
        sViewsWithIds.put(R.id.iv_login, 12);
        sViewsWithIds.put(R.id.iv_wechat, 13);
        sViewsWithIds.put(R.id.iv_qq, 14);
        sViewsWithIds.put(R.id.iv_sina, 15);
        sViewsWithIds.put(R.id.iv_baidu, 16);
        sViewsWithIds.put(R.id.iv_switch, 17);
        sViewsWithIds.put(R.id.ll_privacy, 18);
        sViewsWithIds.put(R.id.iv_login_privacy, 19);
        sViewsWithIds.put(R.id.tv_protocol, 20);
    }
    // views
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, indices 0 to 20 as used by the table and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no observable fields are tracked.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[16]
            , (Button) bindings[12]
            , (ImageView) bindings[19]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[18]
            , (bindings[2] != null) ? LayoutLoadingViewBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[20]
            , (View) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            );
        this.mboundView1 = (FrameLayout) bindings[1];
        // Clears the plain tags of the two views that were located without an id.
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        // Stores this binding on the root view, keyed separately from the plain tag cleared just
        // above, so the binding can be fetched from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class sets; any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
