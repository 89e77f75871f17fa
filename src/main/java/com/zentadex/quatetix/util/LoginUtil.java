package com.zentadex.quatetix.util;

/** The name some earlier screens use for StringUtils (the empty-text check). */
public class LoginUtil extends StringUtils {
}
