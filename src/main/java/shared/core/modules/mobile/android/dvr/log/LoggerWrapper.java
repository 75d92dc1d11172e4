package shared.core.modules.mobile.android.dvr.log;

import android.util.Log;

import app.log2.LogWriter;

/**
 * Writes the DVR log to logcat under one tag; the default until the app hands the DVR its own
 * logger.
 */
public class LoggerWrapper implements LogWriter {
    private final String tag;

    public LoggerWrapper(String tag) {
        this.tag = tag;
    }

    @Override
    public void logInfo(String message) {
        Log.i(tag, message);
    }

    @Override
    public void logDebug(String message) {
        Log.d(tag, message);
    }

    @Override
    public void logError(String message, Exception exception) {
        Log.e(tag, message, exception);
    }

    @Override
    public void logException(Exception exception) {
        Log.e(tag, "", exception);
    }
}
