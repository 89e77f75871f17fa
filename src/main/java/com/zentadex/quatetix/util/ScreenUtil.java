package com.zentadex.quatetix.util;

/** The name some earlier screens use for DisplayUtils (dp and px, the screen's size and density). */
public class ScreenUtil extends DisplayUtils {
}
