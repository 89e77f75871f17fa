/*
 * Applies a page of a paragraph's comments to ParagraphCommentActivity: the header's total row
 * count fills the count view and decides whether the empty view shows, and the page's reviews go
 * to onCommentsLoaded. A failed reply only toasts the message, and onPostExecute clears the
 * loading flag and the refresh spinner.
 */
package com.zentadex.quatetix;

import android.view.View;
import android.widget.Toast;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ParagraphCommentInfo;
import com.zentadex.quatetix.entity.Review;

import java.util.ArrayList;

/** A page of the paragraph's comments, with how many it has in all (none: the empty view). */
class ParagraphCommentCallback extends RequestListener<ParagraphCommentInfo> {
    private final ParagraphCommentActivity s;

    ParagraphCommentCallback(ParagraphCommentActivity s, Class<ParagraphCommentInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ParagraphCommentInfo r) {
        if (code != CODE_OK || r == null) {
            Toast.makeText(s, handledMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing header reads as a total of 0, so the count view shows "0" and the empty view
        // appears.
        int total = r.getHeader() == null ? 0 : r.getHeader().getTotalrows();
        s.commentCountView.setText(String.valueOf(total));
        s.noCommentView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        s.onCommentsLoaded(r.getBody() == null ? new ArrayList<Review>() : r.getBody());
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
        s.refreshLayout.setRefreshing(false);
    }
}
