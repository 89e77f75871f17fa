/*
 * Uses the same inflate-then-bind flow as the self-render binding, here over
 * R.layout.read_layout_chapter_end_template_ad. Besides the ConstraintLayout root, it keeps only a
 * FrameLayout ad container and a timer-or-skip text view. bind checks ad_container first and
 * tv_timer_or_skip_next second, so only the first missing one is named in the thrown exception.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ReadLayoutChapterEndTemplateAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout, unlike the NativeAdContainer in the self-render binding, so any view can
   * be added to it as a child.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvTimerOrSkipNext;

  private ReadLayoutChapterEndTemplateAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView tvTimerOrSkipNext) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tvTimerOrSkipNext = tvTimerOrSkipNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLayoutChapterEndTemplateAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadLayoutChapterEndTemplateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent.
    // Attaching, if asked, happens on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.read_layout_chapter_end_template_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadLayoutChapterEndTemplateAdBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tv_timer_or_skip_next;
      TextView tvTimerOrSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOrSkipNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // both children were found.
      return new ReadLayoutChapterEndTemplateAdBinding((ConstraintLayout) rootView, adContainer,
          tvTimerOrSkipNext);
    }
    // id holds whichever of the two IDs was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
