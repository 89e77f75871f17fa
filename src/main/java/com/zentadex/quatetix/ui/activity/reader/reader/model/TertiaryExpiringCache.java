package com.zentadex.quatetix.ui.activity.reader.reader.model;

import androidx.annotation.NonNull;

/**
 * Object-valued ExpiringCache that adds nothing; the value and duration go straight to the base.
 */
public class TertiaryExpiringCache extends ExpiringCache<Object> {
    public TertiaryExpiringCache(@NonNull Object value, long duration) {
        super(value, duration);
    }
}
