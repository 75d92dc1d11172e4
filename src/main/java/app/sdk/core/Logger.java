package app.sdk.core;

import android.util.Log;

/**
 * The SDK's log, written to logcat under one tag. Logger.log and Logger.instance are the same
 * logger under the two names the SDK's classes use.
 */
public final class Logger {
    private static final String TAG = "ProxiCloudSdk";

    public static final Logger log = new Logger();
    public static final Logger instance = log;

    private Logger() {
    }

    /**
     * Turns the SDK's log on; it writes to logcat only, so there is nothing to set up.
     */
    public static void initialize() {
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void logMessage(String message) {
        Log.i(TAG, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }

    public void warn(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public void logException(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    /**
     * The event is logged through its toString.
     */
    public void logBeaconEvent(Object beaconEvent, String message) {
        Log.i(TAG, message + ": " + beaconEvent);
    }
}
