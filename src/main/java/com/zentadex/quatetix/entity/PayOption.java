/*
 * Wraps a single label String, null until set, as a serializable option entry.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class PayOption implements Serializable {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
