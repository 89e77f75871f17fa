/*
 * Holds typed references to the views of the view_reader_live layout. The two inflate overloads
 * create the layout and hand its root to bind, which looks up each required child by id and builds
 * the binding, while getRoot returns the root RelativeLayout.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.roundedimage.RoundedImageView;

public final class ViewReaderLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivTvcover;

  @NonNull
  public final RelativeLayout rlLive;

  @NonNull
  public final TextView tvContent;

  private ViewReaderLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivTvcover, @NonNull RelativeLayout rlLive,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivTvcover = ivTvcover;
    this.rlLive = rlLive;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // params; attaching is done by addView afterwards, and bind then runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.view_reader_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderLiveBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out of this block past
    // the return and the code below reports the last id tried; with iv_tvcover present but rl_live
    // absent, id still holds R.id.rl_live and the message names that resource.
    missingId: {
      id = R.id.iv_tvcover;
      RoundedImageView ivTvcover = ViewBindings.findChildViewById(rootView, id);
      if (ivTvcover == null) {
        break missingId;
      }

      id = R.id.rl_live;
      RelativeLayout rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewReaderLiveBinding((RelativeLayout) rootView, ivTvcover, rlLive, tvContent);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
