/*
 * Binds the listening player activity's layout views into that activity's fields and sends clicks
 * from nine controls to its single onViewClicked(View) handler, which tells them apart by the view
 * passed in. The two-argument constructor runs every lookup against a source view. The
 * one-argument form passes the window's decor view, so the whole window is searched. Each view
 * that gets a click listener is also kept in this object's own fields so unbind() can detach that
 * listener later. Construction needs the layout already inflated, and unbind() may run only once
 * per instance.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.LoadingImageView;
import com.zentadex.quatetix.widget.ShadowImageView;

public class ListenAudioPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind(); a null value marks the bindings as already cleared.
   */
  private ListenAudioPlayerActivity target;

  /**
   * Each View field here keeps one clickable view so that unbind() can remove its listener and
   * then drop the reference.
   */
  private View timerView;

  private View playToggleView;

  private View playPreviousView;

  private View playNextView;

  private View speedView;

  private View fastRewindView;

  private View fastForwardView;

  /**
   * The category and follow views are bound for clicks only and get no field on the activity, so
   * this object keeps the only references to them that this binding holds.
   */
  private View categoryView;

  private View followView;

  @UiThread
  public ListenAudioPlayerActivity_ViewBinding(ListenAudioPlayerActivity target) {
    // Uses the decor view as the search root, so any id in the activity's window can be found; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenAudioPlayerActivity_ViewBinding(final ListenAudioPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not of the given class, so a layout change that drops or retypes a
    // view fails here at bind time.
    target.content_root = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'content_root'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.mShadowIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'mShadowIv'", ShadowImageView.class);
    target.mChpaterNameTv = Utils.findRequiredViewAsType(source, R.id.tv_chpater_name, "field 'mChpaterNameTv'", TextView.class);
    target.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
    target.mOrignBookTv = Utils.findRequiredViewAsType(source, R.id.tv_orign_book, "field 'mOrignBookTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", AppCompatSeekBar.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDurationTv'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field; the uncast reference is kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.btn_timer, "field 'mTimerTv' and method 'onViewClicked'");
    target.mTimerTv = Utils.castView(view, R.id.btn_timer, "field 'mTimerTv'", TextView.class);
    timerView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a rapid double tap on these controls reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the activity, which is why unbind() must clear it from
        // the view.
        target.onViewClicked(v);
      }
    });
    target.mPlayLoadingIv = Utils.findRequiredViewAsType(source, R.id.iv_play_loading, "field 'mPlayLoadingIv'", LoadingImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_play_toggle, "field 'mPlayToggleBtn' and method 'onViewClicked'");
    target.mPlayToggleBtn = Utils.castView(view, R.id.btn_play_toggle, "field 'mPlayToggleBtn'", AppCompatImageView.class);
    playToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_previous, "field 'mPlayPreviousBtn' and method 'onViewClicked'");
    target.mPlayPreviousBtn = Utils.castView(view, R.id.btn_play_previous, "field 'mPlayPreviousBtn'", AppCompatImageView.class);
    playPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_next, "field 'mPlayNextBtn' and method 'onViewClicked'");
    target.mPlayNextBtn = Utils.castView(view, R.id.btn_play_next, "field 'mPlayNextBtn'", AppCompatImageView.class);
    playNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'mSpeedTv' and method 'onViewClicked'");
    target.mSpeedTv = Utils.castView(view, R.id.tv_speed, "field 'mSpeedTv'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are plain fields with no listener, so unbind() only nulls them.
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
    target.ll_book_info = Utils.findRequiredViewAsType(source, R.id.ll_book_info, "field 'll_book_info'", LinearLayout.class);
    target.tv_free_time = Utils.findRequiredViewAsType(source, R.id.tv_free_time, "field 'tv_free_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fast_rewind, "field 'iv_fast_rewind' and method 'onViewClicked'");
    target.iv_fast_rewind = Utils.castView(view, R.id.iv_fast_rewind, "field 'iv_fast_rewind'", AppCompatImageView.class);
    fastRewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fast_forward, "field 'iv_fast_forward' and method 'onViewClicked'");
    target.iv_fast_forward = Utils.castView(view, R.id.iv_fast_forward, "field 'iv_fast_forward'", AppCompatImageView.class);
    fastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    // The description string names no field because only the click handler is bound for this id.
    view = Utils.findRequiredView(source, R.id.btn_category, "method 'onViewClicked'");
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    followView = view;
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
    ListenAudioPlayerActivity target = this.target;
    // A second unbind() on the same instance throws here instead of reaching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to every view bound in the constructor, including the ones
    // that also carry listeners.
    target.content_root = null;
    target.scrollView = null;
    target.contentView = null;
    target.mShadowIv = null;
    target.mChpaterNameTv = null;
    target.mBookNameTv = null;
    target.mOrignBookTv = null;
    target.mSeekBar = null;
    target.mProgressTv = null;
    target.mDurationTv = null;
    target.mTimerTv = null;
    target.mPlayLoadingIv = null;
    target.mPlayToggleBtn = null;
    target.mPlayPreviousBtn = null;
    target.mPlayNextBtn = null;
    target.mSpeedTv = null;
    target.ad_container = null;
    target.ll_book_info = null;
    target.tv_free_time = null;
    target.iv_fast_rewind = null;
    target.iv_fast_forward = null;
    target.tv_follow_num = null;
    target.tv_follow = null;

    // Removing each listener breaks the view-to-activity link formed by the captured target, so a
    // view that outlives the activity no longer keeps it reachable.
    timerView.setOnClickListener(null);
    timerView = null;
    playToggleView.setOnClickListener(null);
    playToggleView = null;
    playPreviousView.setOnClickListener(null);
    playPreviousView = null;
    playNextView.setOnClickListener(null);
    playNextView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    fastRewindView.setOnClickListener(null);
    fastRewindView = null;
    fastForwardView.setOnClickListener(null);
    fastForwardView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
