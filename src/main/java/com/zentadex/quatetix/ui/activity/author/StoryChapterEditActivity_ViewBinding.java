/*
 * Wires the chapter-editing screen's layout to its activity. Eleven views are stored in activity
 * fields. Clicks go to one of two handlers: onBtnClicked for the left, center and right buttons,
 * and onViewClicked for every other clickable view. Each view that gets a listener is also kept in
 * a field here so unbind can detach it, including five views that have no activity field. unbind
 * nulls the activity fields, removes all eleven listeners and refuses a second call.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class StoryChapterEditActivity_ViewBinding implements Unbinder {
  private StoryChapterEditActivity target;

  /**
   * One field per clicked view. unbind needs them because five of these views are not stored on
   * the activity.
   */
  private View viewOption;

  private View viewSave;

  private View viewSend;

  private View viewCenter;

  private View viewLeft;

  private View viewRight;

  private View viewCharacterManager;

  private View viewBack;

  private View viewAnalysis;

  private View viewWarn;

  private View viewTimer;

  @UiThread
  public StoryChapterEditActivity_ViewBinding(StoryChapterEditActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryChapterEditActivity_ViewBinding(final StoryChapterEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing, naming the
    // field and handler involved.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'mOptionTv' and method 'onViewClicked'");
    target.mOptionTv = Utils.castView(view, R.id.tv_option, "field 'mOptionTv'", TextView.class);
    viewOption = view;
    // The debouncing listener passes on only the first of several rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mContainerView = Utils.findRequiredView(source, R.id.frame_container, "field 'mContainerView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The three bottom buttons are typed as TextView and share onBtnClicked, which receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mLeftBtn' and method 'onBtnClicked'");
    target.mLeftBtn = Utils.castView(view, R.id.btn_left, "field 'mLeftBtn'", TextView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_center, "field 'mCenterBtn' and method 'onBtnClicked'");
    target.mCenterBtn = Utils.castView(view, R.id.btn_center, "field 'mCenterBtn'", TextView.class);
    viewCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mRightBtn' and method 'onBtnClicked'");
    target.mRightBtn = Utils.castView(view, R.id.btn_right, "field 'mRightBtn'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    target.mCharacterRecyclerView = Utils.findRequiredViewAsType(source, R.id.character_recycler_view, "field 'mCharacterRecyclerView'", RecyclerView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text_view, "field 'mContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'onViewClicked'");
    // Unlike the three bottom buttons, btn_send must be a Button and goes to onViewClicked.
    target.mSendBtn = Utils.castView(view, R.id.btn_send, "field 'mSendBtn'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the four after it are found only to attach listeners; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_analysis, "method 'onViewClicked'");
    viewAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warn, "method 'onViewClicked'");
    viewWarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timer, "method 'onViewClicked'");
    viewTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.character_manager_view, "method 'onViewClicked'");
    viewCharacterManager = view;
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
    StoryChapterEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call fail at the check above.
    this.target = null;

    target.mOptionTv = null;
    target.mSaveTv = null;
    target.mNameEt = null;
    target.mContainerView = null;
    target.mRecyclerView = null;
    target.mLeftBtn = null;
    target.mCenterBtn = null;
    target.mRightBtn = null;
    target.mCharacterRecyclerView = null;
    target.mContentEt = null;
    target.mSendBtn = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding and releases
    // the references the anonymous listeners hold to it.
    viewOption.setOnClickListener(null);
    viewOption = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewCenter.setOnClickListener(null);
    viewCenter = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAnalysis.setOnClickListener(null);
    viewAnalysis = null;
    viewWarn.setOnClickListener(null);
    viewWarn = null;
    viewTimer.setOnClickListener(null);
    viewTimer = null;
    viewCharacterManager.setOnClickListener(null);
    viewCharacterManager = null;
  }
}
