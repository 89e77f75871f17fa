package com.zentadex.quatetix;

import com.zentadex.quatetix.api.JsonCallback;

import org.json.JSONObject;

/**
 * One picture of the post uploaded (the server keeps it for the post): the next picture goes up,
 * and after the last the post (type 1) or the reply (type 2) is sent.
 */
class UploadCallback2 extends JsonCallback<JSONObject> {
    private final PostTieziActivity activity;

    UploadCallback2(PostTieziActivity activity) {
        super(JSONObject.class);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, JSONObject result) {
        if (code != CODE_OK) {
            activity.hideProgress();
            activity.submitting = false;
            activity.picIndex = 0;
            activity.showToast(handledMsg, activity);
            return;
        }
        activity.picIndex++;
        if (activity.picIndex < activity.picFiles.size()) {
            activity.uploadPic();
        } else if (activity.postType == 2) {
            activity.submitReview();
        } else {
            activity.submitPost();
        }
    }
}
