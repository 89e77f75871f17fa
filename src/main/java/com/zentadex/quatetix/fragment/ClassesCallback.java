/*
 * Handles the classes reply. A good reply is saved as a string in UserPrefs and then parsed into
 * the screen; a failure shows the handled message as a toast.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.UserPrefs;

import org.json.JSONObject;

/** The classes, kept for the next start and shown. */
class ClassesCallback extends RequestListener<JSONObject> {
    private final ClassifyFragment fragment;

    ClassesCallback(ClassifyFragment fragment) {
        super(JSONObject.class);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, JSONObject r) {
        if (code == CODE_OK && r != null) {
            // Saved before parsing, so the stored copy is the raw reply.
            UserPrefs.setClassifyCache(fragment.mainActivity, r.toString());
            fragment.parseClasses(r);
        } else {
            fragment.showToast(handledMsg, fragment.mainActivity);
        }
    }

    @Override
    public void onPostExecute() {
        // Resetting loaded lets the pull-to-refresh listener ask again, and the refresh spinner is
        // closed as well.
        fragment.loaded = false;
        fragment.scrollView.onRefreshComplete();
    }
}
