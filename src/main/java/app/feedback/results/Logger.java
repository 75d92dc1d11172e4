package app.feedback.results;

import app.log2.AppLogger;

/**
 * Debug log of the speech recognition; callers tag their own lines with TAG when they log to Logcat directly.
 */
public class Logger {

    public static final String TAG = "SpeechRecognition";

    public static void log(String message) {
        AppLogger.logDebug(message);
    }
}
