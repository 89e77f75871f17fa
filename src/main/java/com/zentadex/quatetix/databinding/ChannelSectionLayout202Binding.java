/*
 * Wraps the channel_section_layout_202 view tree in an object whose final fields hold its
 * LinearLayout root, four LinearLayout children and one TextView. Both inflate overloads build the
 * tree and pass it to bind, which looks up every required child by id in a fixed order. The
 * instance is only built when all five are found, so callers never receive a partly filled
 * binding.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ChannelSectionLayout202Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlAllClass;

  @NonNull
  public final LinearLayout rlClass1;

  @NonNull
  public final LinearLayout rlRanking;

  @NonNull
  public final LinearLayout rlStory;

  @NonNull
  public final TextView tvClass1;

  private ChannelSectionLayout202Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlAllClass, @NonNull LinearLayout rlClass1,
      @NonNull LinearLayout rlRanking, @NonNull LinearLayout rlStory,
      @NonNull TextView tvClass1) {
    this.rootView = rootView;
    this.rlAllClass = rlAllClass;
    this.rlClass1 = rlClass1;
    this.rlRanking = rlRanking;
    this.rlStory = rlStory;
    this.tvClass1 = tvClass1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSectionLayout202Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSectionLayout202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so this method keeps the root itself, and is added
    // afterwards; parent must be non-null whenever attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.channel_section_layout_202, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSectionLayout202Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id still naming the view that was not found, and only a
    // failure reaches the throw below. For example, if rl_all_class and rl_class1 are found but
    // rl_ranking is not, the message ends with the resource name of rl_ranking, in the form
    // package:id/rl_ranking.
    missingId: {
      id = R.ViewIds.rl_all_class;
      LinearLayout rlAllClass = ViewBindings.findChildViewById(rootView, id);
      if (rlAllClass == null) {
        break missingId;
      }

      id = R.ViewIds.rl_class1;
      LinearLayout rlClass1 = ViewBindings.findChildViewById(rootView, id);
      if (rlClass1 == null) {
        break missingId;
      }

      id = R.ViewIds.rl_ranking;
      LinearLayout rlRanking = ViewBindings.findChildViewById(rootView, id);
      if (rlRanking == null) {
        break missingId;
      }

      id = R.ViewIds.rl_story;
      LinearLayout rlStory = ViewBindings.findChildViewById(rootView, id);
      if (rlStory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_class1;
      TextView tvClass1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClass1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ChannelSectionLayout202Binding((LinearLayout) rootView, rlAllClass, rlClass1,
          rlRanking, rlStory, tvClass1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
