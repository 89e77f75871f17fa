/*
 * Binds the header_look_chain_and_class layout to typed fields: a LinearLayout root with five
 * container views and two text views below it. bind resolves the seven children in a fixed order
 * and stops at the first one it cannot find, throwing with that view's resource name. inflate only
 * builds the tree and then delegates to bind. Each public field is final and set once, so a
 * binding describes one inflated tree for its whole life.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class HeaderLookChainAndClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlAllClass;

  /**
   * Unlike the other rl-prefixed fields, this one is a RelativeLayout. The layout must declare the
   * view with that type, or the assignment's cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlChain;

  @NonNull
  public final LinearLayout rlClass1;

  @NonNull
  public final LinearLayout rlRanking;

  @NonNull
  public final LinearLayout rlStory;

  @NonNull
  public final TextView tvClass1;

  @NonNull
  public final TextView tvNotification;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private HeaderLookChainAndClassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlAllClass, @NonNull RelativeLayout rlChain,
      @NonNull LinearLayout rlClass1, @NonNull LinearLayout rlRanking,
      @NonNull LinearLayout rlStory, @NonNull TextView tvClass1,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.rlAllClass = rlAllClass;
    this.rlChain = rlChain;
    this.rlClass1 = rlClass1;
    this.rlRanking = rlRanking;
    this.rlStory = rlStory;
    this.tvClass1 = tvClass1;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLookChainAndClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLookChainAndClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; it is attached by addView only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.header_look_chain_and_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLookChainAndClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing ID is reported. If both rl_ranking and tv_class1 are
      // absent, the exception names rl_ranking because it is checked first.
      id = R.ViewIds.rl_all_class;
      LinearLayout rlAllClass = ViewBindings.findChildViewById(rootView, id);
      if (rlAllClass == null) {
        break missingId;
      }

      id = R.ViewIds.rl_chain;
      RelativeLayout rlChain = ViewBindings.findChildViewById(rootView, id);
      if (rlChain == null) {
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

      id = R.ViewIds.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a tree whose root is another type throws
      // ClassCastException even when all seven children were found.
      return new HeaderLookChainAndClassBinding((LinearLayout) rootView, rlAllClass, rlChain,
          rlClass1, rlRanking, rlStory, tvClass1, tvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
