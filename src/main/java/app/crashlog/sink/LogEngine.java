/*
 * Contract for log sinks: plain text through write, debug-only text through writeDebug, and one
 * method per value type for key-value pairs.
 */
package app.crashlog.sink;

public interface LogEngine {
    void write(String message);
    void writeDebug(String message);

    void writeString(String key, String value);

    void writeBoolean(String key, boolean message);

    void writeLong(String key, long message);

    void writeDouble(String key, double value);

    void writeInt(String key, int value);
}
