package pl.lorletix.pelnodex.mobi.android.common.utils;

import app.log2.AppLogger;

/**
 * Short-named log calls of the older screens, handed to AppLogger.
 */
public class Logger {

    public static void d(String message) {
        AppLogger.logDebug(message);
    }

    public static void debug(String message) {
        AppLogger.logDebug(message);
    }

    public static void log(String message) {
        AppLogger.logDebug(message);
    }

    public static void i(String message) {
        AppLogger.logInfo(message);
    }

    public static void info(String message) {
        AppLogger.logInfo(message);
    }

    public static void w(String message) {
        AppLogger.logWarning(message);
    }

    public static void e(Throwable e) {
        AppLogger.logThrowable("Exception", e);
    }

    public static void e(String message, Throwable e) {
        AppLogger.logThrowable(message, e);
    }

    public static void error(String message, Throwable e) {
        AppLogger.logThrowable(message, e);
    }

    public static void logException(Throwable e) {
        AppLogger.logThrowable("Exception", e);
    }
}
