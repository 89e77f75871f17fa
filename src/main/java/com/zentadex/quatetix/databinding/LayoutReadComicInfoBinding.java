/*
 * Binds layout_read_comic_info, a LinearLayout root with TextViews tv_chapter_page and
 * tv_chapter_title and a BatteryView view_battery. inflate inflates without attaching, adds the
 * root to parent on request, and hands it to bind. bind looks up the three children in that order
 * and throws with the resource name of the first one missing. Otherwise it builds the binding with
 * the root cast to LinearLayout.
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
import com.zentadex.quatetix.widget.BatteryView;

public final class LayoutReadComicInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvChapterPage;

    @NonNull
    public final TextView tvChapterTitle;

    /**
     * BatteryView is a widget from this project's own widget package, so the view found under
     * view_battery must be of that class or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final BatteryView viewBattery;

    private LayoutReadComicInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvChapterPage, @NonNull TextView tvChapterTitle,
            @NonNull BatteryView viewBattery) {
        this.rootView = rootView;
        this.tvChapterPage = tvChapterPage;
        this.tvChapterTitle = tvChapterTitle;
        this.viewBattery = viewBattery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReadComicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReadComicInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching to the step below; parent only provides layout
        // parameters.
        View root = inflater.inflate(R.layout.layout_read_comic_info, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReadComicInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // On a break, id holds the id of the child that was not found, and the remaining lookups
        // are skipped.
        missingId: {
            id = R.ViewIds.tv_chapter_page;
            TextView tvChapterPage = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterPage == null) {
                break missingId;
            }

            id = R.ViewIds.tv_chapter_title;
            TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterTitle == null) {
                break missingId;
            }

            id = R.ViewIds.view_battery;
            BatteryView viewBattery = ViewBindings.findChildViewById(rootView, id);
            if (viewBattery == null) {
                break missingId;
            }

            return new LayoutReadComicInfoBinding((LinearLayout) rootView, tvChapterPage,
                    tvChapterTitle, viewBattery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
