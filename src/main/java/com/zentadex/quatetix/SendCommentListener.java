package com.zentadex.quatetix;

import android.net.Uri;
import android.view.View;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.StringUtils;

/**
 * The comment bar's send on the chapter review page: the text goes to the server as a comment on
 * the page's book and chapter; once it is in, the bar closes and the page shows it.
 */
class SendCommentListener implements View.OnClickListener {
    private final ChapterCommentActivity activity;

    SendCommentListener(ChapterCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.commentInput.getText().toString();
        if (StringUtils.isEmpty(content.trim())) {
            activity.showToast("评论内容不能为空", activity);
            return;
        }
        Uri page = Uri.parse(activity.pageUrl);
        ApiClient.postTucao(activity, page.getQueryParameter("book"), "", "", "", page.getQueryParameter("chapter"),
                content, new RequestListener<String>() {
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
