/*
 * Writes log entries to one file, either as formatted lines (doLog) or as ciphertext chunks each
 * followed by a space (appendEncrypted). open must run before any write. It creates the
 * FileOutputStream and PrintWriter and sets the inherited logOpen flag that both write methods
 * check, and close clears that flag. The append flag decides whether open truncates the file or
 * extends it, and rotate clears it to start the file over with a header line. The size callers use
 * for rotation is read straight from the file on disk.
 */
package app.crashlog.crypto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class FileAppender extends com.google.code.microlog4android.appender.AbstractAppender {
    private static final String TAG = "Microlog.FileAppender";

    private PrintWriter writer;

    private FileOutputStream stream;

    private String fileName = "microlog.txt";

    /**
     * Passed to FileOutputStream by open: false empties the file on open, true writes after the
     * existing content.
     */
    private boolean append = false;
    private boolean external;

    public FileAppender(String finalFileName) {
        // Prefixes the given name with microlog.txt, so "pelnodex-1.txt" becomes
        // "microlog.txtpelnodex-1.txt"; setFileName can replace the whole name afterwards.
        this.fileName = "microlog.txt".concat(finalFileName);
    }

    @Override
    public long getLogSize() {
        // Reads the length from disk on each call, so it counts everything flushed so far; a file
        // that does not exist gives 0.
        return getFile().length();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() throws IOException {
        if (writer != null) {
            writer.close();
        }
        if (stream != null) {
            stream.close();
            stream = null;
        }
        // The writer is closed but not set to null, so the write methods depend on this flag, not
        // on a null writer, to skip writing after close.
        logOpen = false;
    }

    @Override
    public void doLog(String clientID, String loggerName, long timestamp,
                  com.google.code.microlog4android.Level level, Object message, Throwable t) {
        com.google.code.microlog4android.format.Formatter currentFormatter;
        if (!logOpen) {
            return;
        }

        currentFormatter = formatter;
        if (currentFormatter != null && writer != null) {
            writer.println(currentFormatter.format(clientID, loggerName,
                    timestamp, level, message, t));
            writer.flush();

            // The formatted text goes to the file first; the throwable's stack trace goes to
            // standard error, not to the file.
            if (t != null) {
                t.printStackTrace();
            }
        }
    }

    public void appendEncrypted(String clientID, String loggerName, long timestamp,
                  com.google.code.microlog4android.Level level, Object message, Throwable t, AesCipher encryption) {
        com.google.code.microlog4android.format.Formatter currentFormatter;
        if (!logOpen) {
            return;
        }

        currentFormatter = formatter;
        if (currentFormatter != null && writer != null) {
            // No newline is written, so successive encrypted entries sit on one line, separated by
            // single spaces.
            writer.append(encryption.encryptOrEmpty(currentFormatter.format(clientID, loggerName,
                    timestamp, level, message, t)));
            writer.append(" ");
            writer.flush();

            if (t != null) {
                t.printStackTrace();
            }
        }
    }

    public File getFile() {
        return new File(fileName);
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isExternal() {
        return external;
    }

    public void rotate() {
        boolean wasOpen = logOpen;
        try {
            // Opening with append false empties the file, which then starts with a timestamped
            // "new file" line.
            append = false;
            open();
            writer.println(new Date(System.currentTimeMillis()) + " : new file");
            writer.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // append is left true whatever it was before, and the file is reopened only if it was
            // open on entry, so a closed appender stays closed after rotation.
            append = true;
            try {
                close();
                if (wasOpen) {
                    open();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void open() throws IOException {
        // Closing first releases any stream from an earlier open, so repeated opens do not leave
        // handles behind.
        close();
        File file = null;
        file = getFile();
        logOpen = false;

        if (file != null) {
            if (!file.exists()) {
                file.createNewFile();
            }
            stream = new FileOutputStream(file, append);
            writer = new PrintWriter(stream);
            logOpen = true;
        }
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public void setFileName(String fileName) {
        if (fileName != null) {
            this.fileName = fileName;
        }
    }

}
