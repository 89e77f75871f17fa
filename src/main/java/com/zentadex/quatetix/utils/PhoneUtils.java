package com.zentadex.quatetix.utils;

import java.util.regex.Pattern;

/**
 * Tells a mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9.
 */
public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidPhone(CharSequence phone) {
        return phone != null && MOBILE.matcher(phone.toString().trim()).matches();
    }

    public static boolean isPhoneNumber(CharSequence phone) {
        return isValidPhone(phone);
    }

    public static boolean isMobileNumber(CharSequence phone) {
        return isValidPhone(phone);
    }
}
