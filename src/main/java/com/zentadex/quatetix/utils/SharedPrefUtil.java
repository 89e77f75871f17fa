package com.zentadex.quatetix.utils;

/**
 * The model managers' name for the app's preference store; it reads and writes the same file as
 * PreferenceHelper, so the managers and the sessions see one login state.
 */
public class SharedPrefUtil extends PreferenceHelper {

    private static final SharedPrefUtil instance = new SharedPrefUtil();

    public static SharedPrefUtil getInstance() {
        return instance;
    }
}
