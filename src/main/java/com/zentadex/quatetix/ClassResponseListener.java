/*
 * A good class response is stored as text in UserPrefs and then drawn; any other response shows
 * the handled message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.UserPrefs;

import org.json.JSONObject;

/** The book classes: shown, and kept to show at once next time. */
class ClassResponseListener extends RequestListener<JSONObject> {
    private final ClassifyMenuActivity activity;

    ClassResponseListener(ClassifyMenuActivity activity) {
        super(JSONObject.class);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, JSONObject result) {
        if (code != CODE_OK || result == null) {
            activity.showToast(handledMsg, activity);
            return;
        }
        // Only a good response reaches the cache, so a failed request keeps the previous one.
        UserPrefs.setClassifyCache(activity, result.toString());
        activity.showClasses(result);
    }

    @Override
    public void onPostExecute() {
        // Clears the loading flag that ClassRefreshListener checks, so the next pull can request
        // again.
        activity.loading = false;
        activity.refreshScrollView.onRefreshComplete();
    }
}
