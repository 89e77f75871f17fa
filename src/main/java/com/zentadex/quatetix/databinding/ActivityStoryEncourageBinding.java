/*
 * Binds the activity_story_encourage layout, whose root is a RelativeLayout, exposing a
 * SimpleDraweeView, an ImageView, a nested RelativeLayout and five TextViews. Unlike the
 * LinearLayout-rooted bindings, it keeps the root only in the private rootView field, which
 * callers reach through getRoot. inflate builds the tree and always finishes in bind. bind checks
 * eight ids in order and either returns a complete instance or throws for the first absent one.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityStoryEncourageBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Fresco SimpleDraweeView, so a view of another class under iv_background makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final ImageView ivOpenNow;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvFirstChapter;

  @NonNull
  public final TextView tvGuard;

  @NonNull
  public final TextView tvGuardClose;

  @NonNull
  public final TextView tvGuardPrice;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityStoryEncourageBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBackground, @NonNull ImageView ivOpenNow,
      @NonNull RelativeLayout rlRecommend, @NonNull TextView tvBookName,
      @NonNull TextView tvFirstChapter, @NonNull TextView tvGuard, @NonNull TextView tvGuardClose,
      @NonNull TextView tvGuardPrice) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivOpenNow = ivOpenNow;
    this.rlRecommend = rlRecommend;
    this.tvBookName = tvBookName;
    this.tvFirstChapter = tvFirstChapter;
    this.tvGuard = tvGuard;
    this.tvGuardClose = tvGuardClose;
    this.tvGuardPrice = tvGuardPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryEncourageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryEncourageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand. With attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_story_encourage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryEncourageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id in "id".
    int id;
    // Lookups run in declaration order starting from iv_background, so when several views are
    // missing only the earliest is reported.
    missingId: {
      id = R.id.iv_background;
      // findChildViewById is generic, so its result is cast to the declared type. A view of
      // another class under this id throws ClassCastException instead of reaching the missing-id
      // path.
      SimpleDraweeView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_open_now;
      ImageView ivOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenNow == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RelativeLayout rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_first_chapter;
      TextView tvFirstChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstChapter == null) {
        break missingId;
      }

      id = R.id.tv_guard;
      TextView tvGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard == null) {
        break missingId;
      }

      id = R.id.tv_guard_close;
      TextView tvGuardClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardClose == null) {
        break missingId;
      }

      id = R.id.tv_guard_price;
      TextView tvGuardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardPrice == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a wrong root type is detected
      // last.
      return new ActivityStoryEncourageBinding((RelativeLayout) rootView, ivBackground, ivOpenNow,
          rlRecommend, tvBookName, tvFirstChapter, tvGuard, tvGuardClose, tvGuardPrice);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.zentadex.quatetix:id/tv_guard" when
    // tv_guard is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
