/*
 * Supplies the concrete binding for the paragraph comment header. It declares no variables and
 * observes no fields, so rebinding only clears a dirty flag. The public constructor maps the
 * layout's views into a three-slot array, hands them to the abstract parent and marks itself
 * dirty. executeBindings later resets that state.
 */
package com.zentadex.quatetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;

public class DialogStoryCommentParagraphHeaderViewBindingImpl extends DialogStoryCommentParagraphHeaderViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id to its slot in the bindings array: the root takes slot 0, tv_comment_content
    // slot 1 and tv_comment_count slot 2, matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.tv_comment_content, 1);
    sViewsWithIds.put(R.ViewIds.tv_comment_count, 2);
  }

  public DialogStoryCommentParagraphHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogStoryCommentParagraphHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clearing the root's tag and then calling setRootTag marks the root view as belonging to this
    // binding.
    this.clContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 1. Any nonzero
   * value makes hasPendingBindings report true.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
