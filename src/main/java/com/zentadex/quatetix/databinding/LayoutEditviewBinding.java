/*
 * Binds the layout_editview layout: an EditText, a TextView and the LinearLayout root, which is
 * also exposed as editTextBodyLl. inflate creates the tree and then calls bind. bind finds the two
 * children by id and throws, naming the first missing one, if either is absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutEditviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText circleEt;

  @NonNull
  public final LinearLayout editTextBodyLl;

  @NonNull
  public final TextView sendIv;

  private LayoutEditviewBinding(@NonNull LinearLayout rootView, @NonNull EditText circleEt,
      @NonNull LinearLayout editTextBodyLl, @NonNull TextView sendIv) {
    this.rootView = rootView;
    this.circleEt = circleEt;
    this.editTextBodyLl = editTextBodyLl;
    this.sendIv = sendIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view joins parent through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being searched for, so breaking out lets the code below report
    // exactly that view.
    missingId: {
      id = R.ViewIds.circleEt;
      EditText circleEt = ViewBindings.findChildViewById(rootView, id);
      if (circleEt == null) {
        break missingId;
      }

      // editTextBodyLl is the root cast to LinearLayout rather than a looked-up child. It
      // therefore refers to the same object as rootView.
      LinearLayout editTextBodyLl = (LinearLayout) rootView;

      id = R.ViewIds.sendIv;
      TextView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      // This is reached only once circleEt and sendIv were both found.
      return new LayoutEditviewBinding((LinearLayout) rootView, circleEt, editTextBodyLl, sendIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
