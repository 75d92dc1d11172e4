/*
 * Sends every entry to the app's debug console logger. Key-value entries are formatted as "Key:
 * key - value", and writeDebug passes text on only when the debug flag is set.
 */
package app.crashlog.sink;

import app.log2.AppLogger;
import app.log2.DebugFlags;

public class ConsoleLogEngine implements LogEngine {
    private static final String KEY_VALUE_FORMAT = "Key: %s - %s";

    @Override
    public void write(String message) {
        AppLogger.logDebug(message);
    }

    @Override
    public void writeDebug(String message) {
        if (DebugFlags.INSTANCE.isEnabled()) {
            AppLogger.logDebug(message);
        }
    }

    @Override
    public void writeString(String key, String value) {
        // For example writeString("mode", "auto") logs "Key: mode - auto"; the other variants also
        // use %s, so writeInt("count", 3) gives "Key: count - 3".
        AppLogger.logDebug(String.format(KEY_VALUE_FORMAT, key, value));
    }

    @Override
    public void writeBoolean(String key, boolean value) {
        AppLogger.logDebug(String.format(KEY_VALUE_FORMAT, key, value));
    }

    @Override
    public void writeLong(String key, long value) {
        AppLogger.logDebug(String.format(KEY_VALUE_FORMAT, key, value));
    }

    @Override
    public void writeDouble(String key, double value) {
        AppLogger.logDebug(String.format(KEY_VALUE_FORMAT, key, value));
    }

    @Override
    public void writeInt(String key, int value) {
        AppLogger.logDebug(String.format(KEY_VALUE_FORMAT, key, value));
    }
}
