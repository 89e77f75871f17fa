/*
 * Binds the main activity's layout views to its fields, routes their clicks back to the activity,
 * and undoes all of that on request. The constructor looks up each view under a root view and
 * stores it on the activity. For the four tab views and the listening view it also installs a
 * debouncing click listener that calls the activity's handler. It keeps its own references to
 * those clickable views, so unbind can detach their listeners after nulling the activity's fields.
 * unbind may run only once per instance; a second call throws.
 */
package com.zentadex.quatetix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class IndexMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private IndexMainActivity target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can still clear their
   * listeners after it has nulled the activity's fields.
   */
  private View followView;

  private View lookView;

  private View communityView;

  private View mineView;

  private View listeningView;

  @UiThread
  public IndexMainActivity_ViewBinding(IndexMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexMainActivity_ViewBinding(final IndexMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source, and the quoted description
    // names the field in that error.
    target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'mFrameContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'mFollowView' and method 'onViewClicked'");
    target.mFollowView = Utils.castView(view, R.id.ll_follow, "field 'mFollowView'", LinearLayout.class);
    followView = view;
    // All four tab views call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id. The debouncing wrapper drops a repeat click that arrives before it
    // re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'mLookView' and method 'onViewClicked'");
    target.mLookView = Utils.castView(view, R.id.ll_look, "field 'mLookView'", LinearLayout.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'mCommunityView' and method 'onViewClicked'");
    target.mCommunityView = Utils.castView(view, R.id.ll_community, "field 'mCommunityView'", LinearLayout.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'mMineView' and method 'onViewClicked'");
    target.mMineView = Utils.castView(view, R.id.ll_mine, "field 'mMineView'", RelativeLayout.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_listening, "field 'mListeningView' and method 'onClickListeningView'");
    // Stored as a plain View with no cast, unlike the tab layouts; the badge view below is stored
    // the same way.
    target.mListeningView = view;
    listeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListeningView(v);
      }
    });
    target.mListeningIv = Utils.findRequiredViewAsType(source, R.id.iv_listening, "field 'mListeningIv'", SimpleDraweeView.class);
    target.mAnimationIv = Utils.findRequiredViewAsType(source, R.id.iv_listening_animation, "field 'mAnimationIv'", ImageView.class);
    target.mBadgeView = Utils.findRequiredView(source, R.id.view_badge, "field 'mBadgeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMainActivity target = this.target;
    // Because target is cleared right after this check, any later call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameContent = null;
    target.mFollowView = null;
    target.mLookView = null;
    target.mCommunityView = null;
    target.mMineView = null;
    target.mListeningView = null;
    target.mListeningIv = null;
    target.mAnimationIv = null;
    target.mBadgeView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and those
    // listeners reference the activity.
    followView.setOnClickListener(null);
    followView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    listeningView.setOnClickListener(null);
    listeningView = null;
  }
}
