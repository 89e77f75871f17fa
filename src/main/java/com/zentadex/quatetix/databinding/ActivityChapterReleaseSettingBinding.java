/*
 * Binds the activity_chapter_release_setting layout, rooted at a LinearLayout, to typed fields for
 * two ImageViews, three RelativeLayouts and a TextView. Both inflate overloads end in bind, which
 * resolves each id in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException carrying the resource name of the first view it could not find. The fields
 * are final and set once in the private constructor, so the binding holds the views exactly as
 * bind found them.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityChapterReleaseSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final RelativeLayout rlNoSet;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * This refers to the same LinearLayout as rootView_, since bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is declared and looked up as an ImageView. The view with id tv_pub must therefore
   * be an ImageView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvPub;

  @NonNull
  public final TextView tvTime;

  private ActivityChapterReleaseSettingBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView ivIntro, @NonNull RelativeLayout rlNoSet, @NonNull RelativeLayout rlSet,
      @NonNull RelativeLayout rlTime, @NonNull LinearLayout rootView, @NonNull ImageView tvPub,
      @NonNull TextView tvTime) {
    this.rootView_ = rootView_;
    this.ivIntro = ivIntro;
    this.rlNoSet = rlNoSet;
    this.rlSet = rlSet;
    this.rlTime = rlTime;
    this.rootView = rootView;
    this.tvPub = tvPub;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChapterReleaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterReleaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, it is attached by the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chapter_release_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterReleaseSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.rl_no_set;
      RelativeLayout rlNoSet = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSet == null) {
        break missingId;
      }

      id = R.id.rl_set;
      RelativeLayout rlSet = ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      // This cast runs only after the four lookups above succeed. If the root is not a
      // LinearLayout, a ClassCastException is raised here, but a missing iv_intro, rl_no_set,
      // rl_set or rl_time is reported first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_pub;
      ImageView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityChapterReleaseSettingBinding(rootView_, ivIntro, rlNoSet,
          rlSet, rlTime, rootView_, tvPub, tvTime);
    }
    // id is the last value assigned before the break. Only the first missing view is named, even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
