package shared.core.modules.mobile.android.dvr.log;

import app.log2.LogWriter;

/**
 * The logger shared by the DVR's recorder, services and controller. It is a logcat LoggerWrapper
 * until DvrController hands in the app's logger.
 */
public final class DvrLogging {
    private static final String TAG = "Dvr";

    private static volatile LogWriter logger = new LoggerWrapper(TAG);

    private DvrLogging() {
    }

    public static LogWriter getLogger() {
        return logger;
    }

    public static void setLogger(LogWriter logWriter) {
        logger = logWriter;
    }

    /**
     * A logcat logger of the DVR's own, apart from the shared one.
     */
    public static LogWriter createLogger() {
        return new LoggerWrapper(TAG);
    }
}
