/*
 * Binds item_story_waterfall, whose QMUILinearLayout root carries a TextView and a Fresco
 * SimpleDraweeView. inflate creates the tree and calls bind. bind looks up the two children by id
 * and throws, naming the first one missing; otherwise it returns a holder. The root itself doubles
 * as llContent, so rootView and llContent refer to one object.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemStoryWaterfallBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView itemTxtIntro;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  /**
   * Same object as the root, not a separate child, so any change made through this field affects
   * the whole item view.
   */
  @NonNull
  public final QMUILinearLayout llContent;

  private ItemStoryWaterfallBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView itemTxtIntro, @NonNull SimpleDraweeView ivBookcover,
      @NonNull QMUILinearLayout llContent) {
    this.rootView = rootView;
    this.itemTxtIntro = itemTxtIntro;
    this.ivBookcover = ivBookcover;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; when attachToParent is true, the addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_story_waterfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryWaterfallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.ViewIds.item_txt_intro;
      TextView itemTxtIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtIntro == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      // No lookup is done for this view because the root is that view. The cast fails with
      // ClassCastException if the root is some other type.
      QMUILinearLayout llContent = (QMUILinearLayout) rootView;

      return new ItemStoryWaterfallBinding((QMUILinearLayout) rootView, itemTxtIntro, ivBookcover,
          llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
