/*
 * Acts on the author check for UserFragment. When the request succeeds and the JSON body's
 * is_author is the string "1", the intent the caller passed in is pointed at ImAuthorActivity and
 * started. In every other case, the handled message is shown as a toast.
 */
package com.zentadex.quatetix.fragment;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.ImAuthorActivity;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.StringUtils;

/** The author check, body {"is_author"}: an author goes to the author centre, others get the server's word. */
class WriterCallback extends RequestListener<String> {
    private final UserFragment fragment;
    private final android.content.Intent intent;

    WriterCallback(UserFragment fragment, android.content.Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // The check is against the string "1", so a missing key (getString gives null) or any
        // other value leads to the toast; parsing is skipped for an empty body.
        if (code == CODE_OK && !StringUtils.isEmpty(result) && "1".equals(JSON.parseObject(result).getString("is_author"))) {
            // setClass replaces the intent's target component but keeps any extras the caller
            // already put on it.
            intent.setClass(fragment.activity, ImAuthorActivity.class);
            fragment.startActivity(intent);
        } else {
            fragment.showToast(handledMsg, fragment.activity);
        }
    }
}
