/*
 * Subclasses the library page renderer without adding or changing behaviour.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.providers;

import com.quatetix.reader.readerlib.support.PageRenderer;

public class PageLayoutConfig extends PageRenderer {
}
