/*
 * Writes info and error lines to the Android log, and a null message is logged as "null".
 */
package net.miriria.purchase.util;

import android.util.Log;

public class LogUtils {

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
