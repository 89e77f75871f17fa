/*
 * Wires the story editor dialog's views to its fields and click handlers, starting from a given
 * root view, and clears them on unbind. The constructor looks up each required view by id and
 * casts the three buttons to TextView. Taps on all three buttons go to one shared onBtnClicked
 * handler, which tells them apart by the view passed in. The character manager view goes to
 * onViewClicked instead. Every view that gets a listener is also kept in this object's own fields,
 * so unbind can detach those listeners later.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class StoryEditorDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private StoryEditorDialogFragment target;

  /**
   * Kept only so unbind can remove the listener set here; the same view is also stored in
   * target.mLeftBtn.
   */
  private View leftBtnView;

  private View centerBtnView;

  private View rightBtnView;

  private View characterManagerView;

  @UiThread
  public StoryEditorDialogFragment_ViewBinding(final StoryEditorDialogFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    // Reused for each clickable view in turn; the label strings name the field and method, so a
    // missing id fails with a readable message.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mLeftBtn' and method 'onBtnClicked'");
    target.mLeftBtn = Utils.castView(view, R.id.btn_left, "field 'mLeftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // so a quick double tap calls onBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_center, "field 'mCenterBtn' and method 'onBtnClicked'");
    target.mCenterBtn = Utils.castView(view, R.id.btn_center, "field 'mCenterBtn'", TextView.class);
    centerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mRightBtn' and method 'onBtnClicked'");
    target.mRightBtn = Utils.castView(view, R.id.btn_right, "field 'mRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    target.mEditView = Utils.findRequiredView(source, R.id.ll_edit, "field 'mEditView'");
    target.mCharacterRecyclerView = Utils.findRequiredViewAsType(source, R.id.character_recycler_view, "field 'mCharacterRecyclerView'", RecyclerView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    // Bound only for its click; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.character_manager_view, "method 'onViewClicked'");
    characterManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryEditorDialogFragment target = this.target;
    // A second unbind throws here instead of working on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mLeftBtn = null;
    target.mCenterBtn = null;
    target.mRightBtn = null;
    target.mEditView = null;
    target.mCharacterRecyclerView = null;
    target.mContentEt = null;

    // Listeners are removed so the views stop holding the anonymous listeners, each of which
    // captures the fragment.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    centerBtnView.setOnClickListener(null);
    centerBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    characterManagerView.setOnClickListener(null);
    characterManagerView = null;
  }
}
