package pl.lorletix.pelnodex.mobi.android.common.utils;

import app.log2.AppLogger;

/**
 * Log of the common layer. Every call is handed to AppLogger, so the messages follow its debug
 * switch and tag.
 */
public class AppLog {

    public static void log(String message) {
        AppLogger.logDebug(message);
    }

    public static void debug(String message) {
        AppLogger.logDebug(message);
    }

    public static void trace(String message) {
        AppLogger.logDebug(message);
    }

    public static void verbose(String message) {
        AppLogger.logDebug(message);
    }

    public static void info(String message) {
        AppLogger.logInfo(message);
    }

    public static void logInfo(String message) {
        AppLogger.logInfo(message);
    }

    public static void warn(String message) {
        AppLogger.logWarning(message);
    }

    public static void error(String message) {
        AppLogger.logWarning(message);
    }

    public static void error(String message, Throwable e) {
        AppLogger.logThrowable(message, e);
    }

    public static void logError(String message, Throwable e) {
        AppLogger.logThrowable(message, e);
    }

    public static void log(Throwable e) {
        AppLogger.logThrowable("Exception", e);
    }

    public static void info(Throwable e) {
        AppLogger.logThrowable("Exception", e);
    }

    public static void error(Throwable e) {
        AppLogger.logThrowable("Exception", e);
    }

    public static void log(String message, Throwable e) {
        AppLogger.logThrowable(message, e);
    }

    public static void logError(Throwable e) {
        AppLogger.logThrowable("Exception", e);
    }

    public static void logException(Throwable e) {
        AppLogger.logThrowable("Exception", e);
    }
}
