/*
 * Receives the work tag list, saves the raw JSON in user preferences and binds it to the tag
 * screen.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.UserPrefs;
import org.json.JSONObject;

/** The work tags: kept to show at once next time, and shown. */
class TagsCallback extends RequestListener<JSONObject> {
    private final WorkTagActivity s;

    TagsCallback(WorkTagActivity s) {
        super(JSONObject.class);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, JSONObject r) {
        if (code == CODE_OK && r != null) {
            // The tags are cached only on success and before binding, so a failed request never
            // overwrites a list cached earlier.
            UserPrefs.setCachedTags(s, r.toString());
            s.bindClassItems(r);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
