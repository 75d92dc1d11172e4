/*
 * Static logging helpers shared by the whole process. Each log method writes to Android Log under
 * one fixed tag, but only when DebugFlags is enabled and its arguments are non-null. logAndReport
 * also sends the message to CrashReporter. The shutdown and logAfterShutdown flags are set from
 * outside. reportShutdown forwards a message only while shutdown is true and then raises
 * logAfterShutdown.
 */
package app.log2;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Class for app messages logging.
 */
public class AppLogger {

    /**
     * Static, so every caller sees the same flags; logAfterShutdown stays true until
     * setLogAfterShutdown clears it.
     */
    private static boolean shutdown;
    private static boolean logAfterShutdown;
    private static String logTag = "pelnodex-test";

    //Logs message and passes it to the crash reporter
    public static void logAndReport(String message) {
      if (DebugFlags.INSTANCE.isEnabled() && message != null) {
        Log.d(logTag, message);
      }

      // The crash reporter receives the message even when debug output is disabled.
      if (message != null) {
        CrashReporter.INSTANCE.logMessage(message);
      }
    }

    //Logs message for detail debugging
    public static void logDebug(String message) {
        if (DebugFlags.INSTANCE.isEnabled() && message != null) {
          Log.d(logTag, message);
        }
    }

    //Logs exception information
    public static void logException(Exception e) {
        if (DebugFlags.INSTANCE.isEnabled() && e != null) {
            // printStackTrace into a StringWriter turns the full trace into one string, so it goes
            // out as a single Log.e entry.
            StringWriter fullLog = new StringWriter();
            PrintWriter writer = new PrintWriter(fullLog);
            e.printStackTrace(writer);
            Log.e(logTag, fullLog.toString() + "");
        }
    }

    //Logs custom error information
    public static void logError(String message, Exception e) {
        // Nothing is logged unless both message and exception are present; the summary line and
        // the trace become two entries.
        if (DebugFlags.INSTANCE.isEnabled() && message != null && e != null) {
            Log.e(logTag, message + ": " + e.toString());
            StringWriter fullLog = new StringWriter();
            PrintWriter writer = new PrintWriter(fullLog);
            e.printStackTrace(writer);
            Log.e(logTag, fullLog.toString() + "");
        }
    }

    public static void logThrowable(String message, Throwable e) {
        // Unlike logError, the message and the full trace share one entry.
        if (DebugFlags.INSTANCE.isEnabled()  && message != null && e != null) {
            StringWriter fullLog = new StringWriter();
            PrintWriter writer = new PrintWriter(fullLog);
            e.printStackTrace(writer);
            Log.e(logTag, message + ": " + fullLog.toString());
        }
    }


    public static void logInfo(String message) {
        if (DebugFlags.INSTANCE.isEnabled() && message != null) {
          Log.i(logTag, message);
        }
    }

    public static boolean isLogAfterShutdown() {
        return logAfterShutdown;
    }

    private static void reportShutdown(String message) {
        if (shutdown) {
            CrashReporter.INSTANCE.logMessage("Shutdown: " + message);
            logAfterShutdown = true;
        }
    }

     public static void setShutdown(boolean shutdown) {
        AppLogger.shutdown = shutdown;
    }

    public static void setLogAfterShutdown(boolean logAfterShutdown) {
        AppLogger.logAfterShutdown = logAfterShutdown;
    }

    public static void showToast(Context context, String message) {
        // Trimming first means a message of only spaces shows no toast.
        if (message != null && !message.trim().equals("")) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void logWarning(String message) {
        if (DebugFlags.INSTANCE.isEnabled() && message != null) {
          Log.w(logTag, message);
        }
    }
}
