/*
 * Concrete binding for read_layout_comment_view_paragraph that has no variables and no binding
 * expressions, so its update cycle only sets and clears a dirty flag. The public constructor maps
 * the root's tree into four slots and passes them to the parent in field order. It then schedules
 * a first rebind through invalidateAll. hasPendingBindings, invalidateAll and executeBindings all
 * read or write mDirtyFlags while holding this object's lock.
 */
package com.zentadex.quatetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public class ReadLayoutCommentViewParagraphBindingImpl extends ReadLayoutCommentViewParagraphBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot index in the array that mapBindings returns; slot 0 is not
        // listed because the constructor takes it as the root PanelSwitchLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.emoticons_keyboard, 2);
        sViewsWithIds.put(R.id.panel_emotion, 3);
    }

    public ReadLayoutCommentViewParagraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 is one root slot plus the three IDs registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReadLayoutCommentViewParagraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeContentContainer) bindings[1]
            , (EmotionsKeyBoard) bindings[2]
            , (PanelView) bindings[3]
            , (PanelSwitchLayout) bindings[0]
            );
        // Clears the root's plain view tag; setRootTag then stores this binding on the root.
        this.panelSwitchLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; 1 marks a full rebind.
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
        boolean variableSet = true;
            // No variable is stored for any variableId, and true is returned in every case.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were given to the parent, so no field change is handled and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated here; clearing the flags makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones. Field initializers run right after the super call, before the rest of
     * the constructor, so invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
