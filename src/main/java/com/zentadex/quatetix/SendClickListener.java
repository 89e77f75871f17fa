package com.zentadex.quatetix;

import android.net.Uri;
import android.view.View;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.StringUtils;

/**
 * The comment bar's send on the book review page: the text goes to the server as a review of the
 * page's book; once it is in, the bar closes and the page shows it.
 */
class SendClickListener implements View.OnClickListener {
    private final BookCommentActivity activity;

    SendClickListener(BookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.commentInput.getText().toString();
        if (StringUtils.isEmpty(content.trim())) {
            activity.showToast("评论内容不能为空", activity);
            return;
        }
        ApiClient.sendReview(activity, Uri.parse(activity.url).getQueryParameter("book"), content, new RequestListener<String>() {
            @Override
            public void onParsedInTime(int code, String handledMsg, String result) {
                if (code != CODE_OK) {
                    activity.showToast(handledMsg, activity);
                    return;
                }
                activity.commentInput.setText("");
                activity.inputLayout.setVisibility(View.GONE);
                activity.hideKeyboard();
                activity.webView.reload();
            }
        });
    }
}
