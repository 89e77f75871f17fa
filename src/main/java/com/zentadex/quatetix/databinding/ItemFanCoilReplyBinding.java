/*
 * Wraps the item_fan_coil_reply layout, whose root is a RelativeLayout, exposing its text views as
 * typed fields. An inflate overload creates the layout and passes it to bind, which requires all
 * three text views and throws naming the first one it cannot find.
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

public final class ItemFanCoilReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplySurplus;

  private ItemFanCoilReplyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLoading,
      @NonNull TextView tvReply, @NonNull TextView tvReplySurplus) {
    this.rootView = rootView;
    this.tvLoading = tvLoading;
    this.tvReply = tvReply;
    this.tvReplySurplus = tvReplySurplus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanCoilReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanCoilReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_fan_coil_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanCoilReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view.
    missingId: {
      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_surplus;
      TextView tvReplySurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvReplySurplus == null) {
        break missingId;
      }

      // Reached only when tv_loading, tv_reply and tv_reply_surplus are all present.
      return new ItemFanCoilReplyBinding((RelativeLayout) rootView, tvLoading, tvReply,
          tvReplySurplus);
    }
    // Turns the stored numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
