/*
 * Binds the story editor dialog: a LinearLayout root holding an inner LinearLayout and a text
 * input for the content. inflate creates the layout and passes its root to bind. bind finds the
 * two children by id and throws a NullPointerException naming the first id it cannot find. The
 * root is reachable both from getRoot and from the public rootView field.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogStoryEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout rootView;

  private DialogStoryEditorBinding(@NonNull LinearLayout rootView_, @NonNull EditText etContent,
      @NonNull LinearLayout llContent, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.etContent = etContent;
    this.llContent = llContent;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogStoryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the manual addView so that bind receives the inflated root, not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_story_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoryEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only inside the
      // root's children. The same cast object fills both rootView_ and rootView.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new DialogStoryEditorBinding(rootView_, etContent, llContent, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
