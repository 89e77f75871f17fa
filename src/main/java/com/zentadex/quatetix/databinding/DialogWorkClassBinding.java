/*
 * Wraps the dialog_work_class layout, exposing its label view, flex container, close image and
 * three text views as typed fields. inflate creates the tree under optional parent params and
 * passes it to bind, and bind can also take a tree the caller already has. bind looks up six
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find,
 * so no binding is built with a missing view. A view found under an id but of another type than
 * its field throws ClassCastException at the assignment.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.widget.BookClassLabelView;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogWorkClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookClassLabelView bookLabelView;

  @NonNull
  public final FlexboxLayout fbLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChannelLabel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  private DialogWorkClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookClassLabelView bookLabelView, @NonNull FlexboxLayout fbLayout,
      @NonNull ImageView ivClose, @NonNull TextView tvChannelLabel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bookLabelView = bookLabelView;
    this.fbLayout = fbLayout;
    this.ivClose = ivClose;
    this.tvChannelLabel = tvChannelLabel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that builds the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. The manual addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkClassBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and each assigns id before searching; if fb_layout and tv_tip are
    // both absent, the error names fb_layout because it is checked first.
    missingId: {
      id = ViewIds.bookLabelView;
      BookClassLabelView bookLabelView = ViewBindings.findChildViewById(rootView, id);
      if (bookLabelView == null) {
        break missingId;
      }

      id = ViewIds.fb_layout;
      FlexboxLayout fbLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_channel_label;
      TextView tvChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Casting the root throws if the layout's top
      // view is not a ConstraintLayout.
      return new DialogWorkClassBinding((ConstraintLayout) rootView, bookLabelView, fbLayout,
          ivClose, tvChannelLabel, tvConfirm, tvTip);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
