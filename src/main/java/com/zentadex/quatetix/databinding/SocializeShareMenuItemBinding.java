/*
 * Binds the socialize_share_menu_item layout, a LinearLayout root holding a SocializeImageView and
 * a text label. inflate creates the view and hands its root to bind. bind finds both children by
 * id and throws a NullPointerException naming the first one missing, so a returned binding always
 * holds both views.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.umeng.socialize.shareboard.SocializeImageView;

public final class SocializeShareMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SocializeImageView socializeImageView;

  @NonNull
  public final TextView socializeTextView;

  private SocializeShareMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull SocializeImageView socializeImageView, @NonNull TextView socializeTextView) {
    this.rootView = rootView;
    this.socializeImageView = socializeImageView;
    this.socializeTextView = socializeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocializeShareMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocializeShareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. A requested attach happens
    // through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocializeShareMenuItemBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required child that is missing.
    int id;
    // The image view is checked before the text view, so if both are absent the error names
    // socialize_image_view.
    missingId: {
      id = R.ViewIds.socialize_image_view;
      SocializeImageView socializeImageView = ViewBindings.findChildViewById(rootView,
          R.ViewIds.socialize_image_view);
      if (socializeImageView == null) {
        break missingId;
      }

      id = R.ViewIds.socialize_text_view;
      TextView socializeTextView = ViewBindings.findChildViewById(rootView, R.ViewIds.socialize_text_view);
      if (socializeTextView == null) {
        break missingId;
      }

      return new SocializeShareMenuItemBinding((LinearLayout) rootView, socializeImageView,
          socializeTextView);
    }
    // Reached only through a break. id then holds the resource id of the missing child, which is
    // turned into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
