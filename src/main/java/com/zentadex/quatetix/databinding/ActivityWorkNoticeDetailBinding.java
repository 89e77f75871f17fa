/*
 * Binds the activity_work_notice_detail layout, a LinearLayout root holding a ScrollView and two
 * TextViews for a title and content. inflate creates the tree and always hands it to bind, which
 * resolves the three children in order and returns the binding, or throws naming the first absent
 * id.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityWorkNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as ScrollView here, while the activity_web binding types its contentView as
   * RelativeLayout; each layout declares its own view for this id.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityWorkNoticeDetailBinding(@NonNull LinearLayout root,
      @NonNull ScrollView contentView, @NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.contentView = contentView;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // root and rootView are the same object.
      return new ActivityWorkNoticeDetailBinding((LinearLayout) rootView, contentView, rootView_,
          tvContent, tvTitle);
    }
    // id names the first failing lookup, in the order contentView, tv_content, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
