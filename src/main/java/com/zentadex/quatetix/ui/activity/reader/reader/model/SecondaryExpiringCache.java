package com.zentadex.quatetix.ui.activity.reader.reader.model;

import androidx.annotation.NonNull;

/**
 * Object-valued ExpiringCache that adds nothing; the value and duration go straight to the base.
 */
public class SecondaryExpiringCache extends ExpiringCache<Object> {
    public SecondaryExpiringCache(@NonNull Object value, long duration) {
        super(value, duration);
    }
}
