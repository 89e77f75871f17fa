package com.zentadex.quatetix.ui.activity.reader.reader.model;

import androidx.annotation.NonNull;

/**
 * Object-valued ExpiringCache that adds nothing; the value and duration go straight to the base.
 */
public class PrimaryExpiringCache extends ExpiringCache<Object> {
    public PrimaryExpiringCache(@NonNull Object value, long duration) {
        super(value, duration);
    }
}
