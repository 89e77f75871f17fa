package com.zentadex.quatetix.util;

/** The name some earlier screens use for StringUtils. */
public class StringUtil extends StringUtils {
}
