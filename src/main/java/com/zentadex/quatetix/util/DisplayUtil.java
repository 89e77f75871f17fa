package com.zentadex.quatetix.util;

/** The name some earlier screens use for DisplayUtils (dp and px and the screen's width). */
public class DisplayUtil extends DisplayUtils {
}
