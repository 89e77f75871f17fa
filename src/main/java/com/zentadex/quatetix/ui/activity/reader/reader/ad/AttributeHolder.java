/*
 * A named value lookup that falls back to defaultVal when no value is stored for name.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

public interface AttributeHolder {

    Object getAttribute(String name, Object defaultVal);
}
