/*
 * Static helpers for masking an email, parsing numbers with zero as the fallback, shifting a time
 * by the zone offset and formatting epoch seconds as a date.
 */
package ru.ixnorix.app.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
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
        // Input with no "@", or with a split count other than two such as "a@b@c", comes back
        // unchanged.
        return email;
    }

    public static int parseIntOrZero(String value) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well, so null also yields
            // 0.
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static double parseDoubleOrZero(String str) {
        // Double.parseDouble throws NullPointerException for null, which the catch below would not
        // handle.
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static long toLocalTime(long time) {
        // getRawOffset is the zone's standard offset in milliseconds, without daylight saving, so
        // time is expected in milliseconds.
        return time + TimeZone.getDefault().getRawOffset();
    }

    /**
     * Seconds since the epoch as dd.MM.yyyy, e.g. 0 gives "01.01.1970" in UTC.
     */
    public static String formatDate(long seconds) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
