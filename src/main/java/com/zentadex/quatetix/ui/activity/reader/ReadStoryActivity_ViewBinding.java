/*
 * Connects the story reader's views to ReadStoryActivity: sixteen activity fields are filled from
 * the layout, and seven views send their clicks to the activity's single onViewClicked handler,
 * which tells them apart by view id. Three of the clickable views (auto-read, prompt and the sort
 * toggle) are also stored in activity fields. Every lookup happens once in the constructor, so the
 * layout must already be set by then. unbind reverses all of it and may run only once.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public class ReadStoryActivity_ViewBinding implements Unbinder {
  private ReadStoryActivity activity;

  /**
   * Each private reference is kept only so unbind can remove that view's listener; these are
   * separate from the activity's fields, which unbind nulls first.
   */
  private View autoReadView;

  private View promptView;

  private View changeSortView;

  private View toolbarView;

  private View backView;

  private View menuView;

  private View catBackView;

  @UiThread
  public ReadStoryActivity_ViewBinding(ReadStoryActivity activity) {
    // The decor view is the root of the whole window, so lookups cover every id in the activity's
    // content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReadStoryActivity_ViewBinding(final ReadStoryActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // text names the field in that error message.
    activity.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    activity.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // No type is given here, so mToolbarLayout, like mLoadingView and mCategoryView, is held as a
    // plain View.
    activity.mToolbarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.read_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the activity field and the click binding, so the same View object is
    // stored twice: once in the activity and once in autoReadView.
    view = Utils.findRequiredView(source, R.id.iv_story_auto_read, "field 'mAutoReadView' and method 'onViewClicked'");
    activity.mAutoReadView = view;
    autoReadView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling a previous bound click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_story_prompt, "field 'mPromptView' and method 'onViewClicked'");
    activity.mPromptView = view;
    promptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mProgressbar = Utils.findRequiredViewAsType(source, R.id.read_progressbar, "field 'mProgressbar'", ProgressBar.class);
    activity.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    activity.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    activity.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    activity.mEditText = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mEditText'", EditText.class);
    activity.mCategoryView = Utils.findRequiredView(source, R.id.ll_book_categroy, "field 'mCategoryView'");
    activity.mCategoryBgIv = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mCategoryBgIv'", SimpleDraweeView.class);
    activity.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
    activity.mCategoryLv = Utils.findRequiredViewAsType(source, R.id.lv_read_category, "field 'mCategoryLv'", ListView.class);
    // The raw View is kept for the listener, while castView checks the same view and casts it to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_change_sort, "field 'mChangeSortIv' and method 'onViewClicked'");
    activity.mChangeSortIv = Utils.castView(view, R.id.iv_change_sort, "field 'mChangeSortIv'", ImageView.class);
    changeSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The toolbar, back, menu and category-back views have no activity field; only the private
    // references here keep them for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catback, "method 'onViewClicked'");
    catBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the activity reference and then nulling it makes a second unbind call fail with
    // IllegalStateException instead of touching cleared views.
    ReadStoryActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mRootView = null;
    activity.mTitleTv = null;
    activity.mToolbarLayout = null;
    activity.mRecyclerView = null;
    activity.mAutoReadView = null;
    activity.mPromptView = null;
    activity.mProgressbar = null;
    activity.mLoadingView = null;
    activity.mEmoticonKeyBoard = null;
    activity.mEmotionPanelView = null;
    activity.mEditText = null;
    activity.mCategoryView = null;
    activity.mCategoryBgIv = null;
    activity.mBookNameTv = null;
    activity.mCategoryLv = null;
    activity.mChangeSortIv = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping the activity reachable.
    autoReadView.setOnClickListener(null);
    autoReadView = null;
    promptView.setOnClickListener(null);
    promptView = null;
    changeSortView.setOnClickListener(null);
    changeSortView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    catBackView.setOnClickListener(null);
    catBackView = null;
  }
}
