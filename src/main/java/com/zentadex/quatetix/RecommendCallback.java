/*
 * Fills the reader's end-of-chapter recommendation when the server answers: the parsed body is
 * stored on the activity, and its title and cover image are drawn into the activity's views.
 */
package com.zentadex.quatetix;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentadex.quatetix.api.JsonCallback;
import com.zentadex.quatetix.entity.TuiJianWeiInfo;
import com.zentadex.quatetix.util.ImageOptions;

/** The book recommended at the chapter's end: its title and cover (a tap opens it). */
class RecommendCallback extends JsonCallback<TuiJianWeiInfo> {
    private final ReadBookActivity activity;

    RecommendCallback(ReadBookActivity activity, Class<TuiJianWeiInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, TuiJianWeiInfo result) {
        // A failed code or a missing body leaves the earlier recommendation and its views as they
        // were, and shows no toast.
        if (code != CODE_OK || result == null || result.getBody() == null) {
            return;
        }
        // The body is kept on the activity so code there can reach the book that is shown.
        activity.tuiJianWei = result.getBody();
        activity.tuijianText.setText(activity.tuiJianWei.getTitle());
        ImageLoader.getInstance().displayImage(activity.tuiJianWei.getCover(), activity.tvCoverImage,
                ImageOptions.getDefaultOptions());
    }
}
