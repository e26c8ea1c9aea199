package com.onesignal;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the OneSignal push SDK: there is no push service here, so it keeps the tags it is
 * sent and logs the whole set after each change.
 */
public class OneSignal {

    private static final Map<String, String> TAGS = new TreeMap<>();

    public static synchronized void sendTag(String key, String value) {
        TAGS.put(key, value);
        Log.i("OneSignal", "tags " + TAGS);
    }

    public static synchronized void deleteTag(String key) {
        TAGS.remove(key);
        Log.i("OneSignal", "tags " + TAGS);
    }
}
