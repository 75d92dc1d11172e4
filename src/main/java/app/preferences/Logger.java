package app.preferences;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Helper class for logging use to encapsulate android loggers. It logs only when
 * {@link AppConfig#debug} is set and tags every log with {@link #TAG}.
 */
public class Logger {
    /**
     * Every message is logged under this tag; debugTagged appends a space and its own tag.
     */
    public static String TAG = "RoadwiseNotice";

    /**
     * Writes debug message to log.
     *
     * @param msg info to log
     */
    public static void debug(String msg) {
        // All logging methods except showToast are silent unless AppConfig.debug is true, and they
        // drop null input.
        if (AppConfig.debug && msg != null) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Writes to log information to analyze behavior of the code.
     *
     * @param msg info to log
     */
    public static void trace(String msg) {
        if (AppConfig.debug && msg != null) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Writes debug message to log with an additional tag.
     *
     * @param tag   tag appended to the log tag
     * @param msg   actual text to log
     */
    public static void debugTagged(String tag, String msg) {
        if (AppConfig.debug && msg != null) {
            // The tag becomes, for example, TAG + " " + "Ble".
            Log.d(TAG + " " + tag, msg);
        }
    }

    /**
     * Writes exception stack trace to log.
     *
     * @param e exception to write to log
     */
    public static void logException(Exception e) {
        if (AppConfig.debug && e != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            Log.e(TAG, "" + sw.toString());
        }
    }

    /**
     * Logs error and exception related with it.
     *
     * @param msg error description
     * @param e   exception to log
     */
    public static void logErrorWithException(String msg, Exception e) {
        // Nothing is logged unless both the message and the exception are non-null.
        if (AppConfig.debug && msg != null && e != null) {
            // This writes two entries: the message with the exception text, then the full stack
            // trace.
            Log.e(TAG, msg + ": " + e.toString());
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            Log.e(TAG, "" + sw.toString());
        }
    }

    /**
     * Log error and exception related with it
     *
     * @param msg - error message
     * @param ex  - throwable/exception related with the error
     */
    public static void logError(String msg, Throwable ex) {
        if (AppConfig.debug && msg != null && ex != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            // This writes one entry: the message followed by the stack trace.
            Log.e(TAG, msg + ": " + sw.toString());
        }
    }

    /**
     * Writes info message to log.
     *
     * @param msg message to log
     */
    public static void info(String msg) {
        if (AppConfig.debug && msg != null) {
            Log.i(TAG, msg);
        }
    }

    /**
     * Shows notification toast with given message.
     *
     * @param context context for notification
     * @param message message to show
     */
    public static void showToast(Context context, String message) {
        // This ignores AppConfig.debug; null, empty and whitespace-only messages show nothing.
        if (message != null && !message.trim().equals("")) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes warning message to log.
     *
     * @param msg message to log
     */
    public static void warn(String msg) {
        if (AppConfig.debug && msg != null) {
            Log.w(TAG, msg);
        }
    }
}
