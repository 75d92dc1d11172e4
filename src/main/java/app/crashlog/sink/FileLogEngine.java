/*
 * Forwards entries to LogFileManager.writeToFiles for a fixed list of log file names and formats
 * key-value pairs as "key = value". writeDebug drops its text unless the debug flag is on.
 */
package app.crashlog.sink;

import app.crashlog.crypto.LogFileManager;
import app.log2.DebugFlags;

public class FileLogEngine implements LogEngine {
    private String[] fileNames;

    public FileLogEngine(String... fileNames) {
        // An empty list becomes the main log file alone, so every instance writes to at least one
        // file.
        if (fileNames.length == 0) {
            this.fileNames = new String[1];
            this.fileNames[0] = LogFileManager.MAIN_FILE;
        } else {
            this.fileNames = fileNames;
        }
    }

    @Override
    public void write(String message) {
        LogFileManager.writeToFiles(message, this.fileNames);
    }

    @Override
    public void writeDebug(String message) {
        if (DebugFlags.INSTANCE.isEnabled()) {
            LogFileManager.writeToFiles(message, this.fileNames);
        }
    }

    @Override
    public void writeString(String key, String value) {
        // For example writeString("mode", "auto") sends "mode = auto" to each listed file, where
        // LogFileManager adds the timestamp prefix and applies the cipher.
        LogFileManager.writeToFiles(key + " = " + value, this.fileNames);
    }

    @Override
    public void writeBoolean(String key, boolean value) {
        LogFileManager.writeToFiles(key + " = " + value, this.fileNames);
    }

    @Override
    public void writeLong(String key, long value) {
        LogFileManager.writeToFiles(key + " = " + value, this.fileNames);
    }

    @Override
    public void writeDouble(String key, double value) {
        LogFileManager.writeToFiles(key + " = " + value, this.fileNames);
    }

    @Override
    public void writeInt(String key, int value) {
        LogFileManager.writeToFiles(key + " = " + value, this.fileNames);
    }
}
