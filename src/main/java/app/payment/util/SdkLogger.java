/*
 * Writes Logcat output gated by a global flag. log and logIfEnabled print only while the flag is
 * true, whereas printError writes unconditionally. Each message is framed as a block of ten Log.e
 * lines under the APLog tag: star and separator banners around the SDK name and the formatted
 * class and message.
 */
package app.payment.util;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkLogger {

    public static final String TAG = "APLog";
    public static final String SDK_NAME = "demo pay kit";
    public static final String SEPARATOR = "****************************************************************************";
    public static final String STARS = "****";

    /**
     * An AtomicBoolean lets a change made on one thread be seen by logging on another. It starts
     * false, so nothing is logged until setEnabled(true).
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public static void log(String className, String message) {
        logIfEnabled(className, message, null);
    }

    public static void logIfEnabled(String clazz, String message, Throwable throwable) {
        if (enabled.get()) {
            printError(clazz, message, throwable);
        }
    }

    public static void setEnabled(boolean enabled) {
        SdkLogger.enabled.set(enabled);
    }

    public static void printError(String className, String message, Throwable throwable) {
        Log.e(TAG, SEPARATOR);
        Log.e(TAG, SEPARATOR);
        Log.e(TAG, STARS);
        Log.e(TAG, STARS + " " + SDK_NAME);
        Log.e(TAG, STARS);
        Log.e(TAG, STARS);
        // A non-null throwable is appended through its toString. With no throwable,
        // formatMessage("Foo", "bar") yields "**** Foo:: bar".
        Log.e(TAG, formatMessage(className, message) + (throwable == null ? "" : throwable));
        Log.e(TAG, STARS);
        Log.e(TAG, SEPARATOR);
        Log.e(TAG, SEPARATOR);
    }

    public static String formatMessage(final String className, final String message) {
        return STARS + " " + className + ":: " + message;
    }
}
