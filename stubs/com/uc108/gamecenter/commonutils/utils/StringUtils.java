// Replacement for the host SDK's string helper.
package com.uc108.gamecenter.commonutils.utils;

public class StringUtils {
    public static boolean isPhoneNumber(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
