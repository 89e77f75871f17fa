/*
 * Binds the supplementary sign tip dialog: a close icon, a SpinKit loading spinner, text views for
 * the coin option, the supplementary action and a card count, and a watch-video row with its
 * label. The inflate overloads build the layout and pass the root to bind. bind looks up the seven
 * children in declaration order and throws a NullPointerException naming the first missing id.
 * Only after every lookup succeeds is the root cast to RelativeLayout and the binding built.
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
import com.github.ybq.android.spinkit.SpinKitView;

public final class DialogSupplementarySignTipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvCoinSupplementarySign;

  @NonNull
  public final TextView tvSupplementary;

  @NonNull
  public final TextView tvSupplementaryCardCount;

  @NonNull
  public final TextView watchVideo;

  @NonNull
  public final LinearLayout watchVideoRoot;

  private DialogSupplementarySignTipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull SpinKitView spinKit,
      @NonNull TextView tvCoinSupplementarySign, @NonNull TextView tvSupplementary,
      @NonNull TextView tvSupplementaryCardCount, @NonNull TextView watchVideo,
      @NonNull LinearLayout watchVideoRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.spinKit = spinKit;
    this.tvCoinSupplementarySign = tvCoinSupplementarySign;
    this.tvSupplementary = tvSupplementary;
    this.tvSupplementaryCardCount = tvSupplementaryCardCount;
    this.watchVideo = watchVideo;
    this.watchVideoRoot = watchVideoRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupplementarySignTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplementarySignTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root. The optional
    // addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_supplementary_sign_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplementarySignTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the failing id out to the error path. For example, if
    // iv_close through tv_supplementary are found but tv_supplementary_card_count is not, the
    // fifth lookup fails and the message names tv_supplementary_card_count.
    missingId: {
      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_coin_supplementary_sign;
      TextView tvCoinSupplementarySign = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSupplementarySign == null) {
        break missingId;
      }

      id = R.ViewIds.tv_supplementary;
      TextView tvSupplementary = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementary == null) {
        break missingId;
      }

      id = R.ViewIds.tv_supplementary_card_count;
      TextView tvSupplementaryCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementaryCardCount == null) {
        break missingId;
      }

      id = R.ViewIds.watch_video;
      TextView watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      id = R.ViewIds.watch_video_root;
      LinearLayout watchVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoRoot == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root of the wrong type therefore raises
      // ClassCastException instead of the missing-view error.
      return new DialogSupplementarySignTipLayoutBinding((RelativeLayout) rootView, ivClose,
          spinKit, tvCoinSupplementarySign, tvSupplementary, tvSupplementaryCardCount, watchVideo,
          watchVideoRoot);
    }
    // getResourceName turns the integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
