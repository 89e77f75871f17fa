/*
 * Binds a section layout: a ConstraintLayout root, a RecyclerView for a list of labels and a title
 * TextView. Callers either inflate the resource or bind an existing view, and both paths go
 * through bind. bind checks ry_label_list and then tv_title, and throws a NullPointerException
 * naming the first ID that is absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutWorkClassSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryLabelList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after both lookups have returned non-null views, which is what the
   * NonNull markers on the fields rely on.
   */
  private LayoutWorkClassSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ryLabelList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ryLabelList = ryLabelList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkClassSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkClassSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching happens only through the addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_work_class_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkClassSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only views below this root. The tv_title ID is also bound in other
      // layouts, so the lookup finds this section's own title.
      id = R.id.ry_label_list;
      RecyclerView ryLabelList = ViewBindings.findChildViewById(rootView, id);
      if (ryLabelList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException rather than the missing-view error.
      return new LayoutWorkClassSectionBinding((ConstraintLayout) rootView, ryLabelList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
