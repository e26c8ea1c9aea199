package ru.ixnorix.app.base;

import java.util.TimeZone;

public class Formats {

    public static String maskEmail(String email) {
        if (email == null) {
            return "";
        }
        if (email.contains("@")) {
            String[] split = email.split("@");
            if (split.length == 2) {
                String localPart = split[0];
                String host = split[1];
                if (localPart.length() > 1) {
                    return String.valueOf(localPart.charAt(0))
                            .concat("***")
                            .concat(String.valueOf(localPart.charAt(localPart.length() - 1)))
                            .concat("@")
                            .concat(host);
                }
                return "***"
                        .concat("@")
                        .concat(host);
            }
        }
        return email;
    }

    /**
     * Null, empty, non-numeric or out-of-range text all give 0.
     */
    public static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static double parseDoubleOrZero(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Adds only the raw zone offset, so daylight-saving shifts are not included.
     */
    public static long toLocalTime(long time) {
        return time + TimeZone.getDefault().getRawOffset();
    }
}
