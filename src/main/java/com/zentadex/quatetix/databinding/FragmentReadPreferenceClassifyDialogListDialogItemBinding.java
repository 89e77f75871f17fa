/*
 * View binding for a list-item layout whose root is a single TextView, so rootView and text refer
 * to the same view. inflate creates the view, attaches it only when asked and passes it to bind.
 * bind checks for null and casts, so any root that is not a TextView fails with a
 * ClassCastException.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentadex.quatetix.R;

public final class FragmentReadPreferenceClassifyDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FragmentReadPreferenceClassifyDialogListDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadPreferenceClassifyDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadPreferenceClassifyDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView so that root stays the item view rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_read_preference_classify_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadPreferenceClassifyDialogListDialogItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java. Without this check, a null view would produce
    // a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done; the root itself is the text view.
    TextView textView = (TextView) rootView;

    return new FragmentReadPreferenceClassifyDialogListDialogItemBinding((TextView) rootView,
        textView);
  }
}
