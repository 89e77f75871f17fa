package com.zentadex.quatetix.util;

/** The name some earlier screens use for UserPrefs (the signed-in user's token, the reading settings and the cached lists). */
public class AuthUtil extends UserPrefs {
}
