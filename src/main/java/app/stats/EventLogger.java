/*
 * Gives a lazily created singleton for recording named events with an optional label, a count or a
 * value. logEvent, logCount, logValue and logLabel fill the missing label or value with an empty
 * string and call logLabelValue or logLabelCount.
 */
package app.stats;

import me.ixnobex.sdk.util.Log;

public class EventLogger {

    private static EventLogger instance;

    public static EventLogger getInstance() {
        // Any exception during construction is logged and swallowed, so if no instance could be
        // made, the method returns null.
        try {
            if (instance == null) {
                instance = new EventLogger();
            }
        } catch (Exception e) {
            Log.e(e);
        }

        return instance;
    }

    private EventLogger() {
        initialize();
    }

    private void initialize() {
    }

    public void logEvent(String name) {
        logLabelValue(name, "", "");
    }

    public void logCount(String name, int count) {
        logLabelCount(name, "", count);
    }

    public void logValue(String name, Object value) {
        logLabelValue(name, "", value);
    }

    public void logLabel(String name, String label) {
        logLabelValue(name, label, "");
    }

    public void logLabelCount(String name, String label, int count) {
    }

    public void logLabelValue(String name, String label, Object value) {
    }

    public void logTimed(String name, String label, Object value, long pastTime) {
    }

    public void flush() {
    }

    public void reset() {

    }

}
