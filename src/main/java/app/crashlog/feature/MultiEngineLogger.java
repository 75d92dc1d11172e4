/*
 * Fans each log call out to a fixed array of engines, prefixing the text with the tag and " - ",
 * after checking an activity condition on every call. The constructors that take file names build
 * the default crash-reporter, console and file engines. The constructors that take engines use
 * them directly, and without a condition the logger always writes. Only write is called on the
 * engines, so their debug and key-value methods are never reached from here.
 */
package app.crashlog.feature;

import app.crashlog.sink.ConsoleLogEngine;
import app.crashlog.sink.CrashReporterAdapter;
import app.crashlog.sink.FileLogEngine;
import app.crashlog.sink.LogEngine;
import app.log2.LogWriter;
import app.log2.LoggingCondition;

public class MultiEngineLogger implements LogWriter {
    private String tag;
    private final LogEngine[] engines;
    private final LoggingCondition activeCondition;
    /**
     * Field initializers run before any constructor body, so constructors can already assign this
     * to activeCondition.
     */
    private final LoggingCondition alwaysActive = () -> true;

    public MultiEngineLogger(String tag, LoggingCondition logActiveCondition, String... filesToLog) {
        this(tag, logActiveCondition, new CrashReporterAdapter(), new ConsoleLogEngine(), new FileLogEngine(filesToLog));
    }

    @Override
    public void logInfo(String message) {
        if (!activeCondition.isEnabled()) {
            return;
        }

        for (LogEngine engine : engines) {
            engine.write(tag + " - " + message);
        }
    }

    @Override
    public void logDebug(String message) {
        // Debug messages are not forwarded to the engines.
        if (!activeCondition.isEnabled()) {
            return;
        }
    }

    @Override
    public void logError(String message, Exception exception) {
        if (!activeCondition.isEnabled()) {
            return;
        }

        for (LogEngine engine : engines) {
            // With tag "Net", message "send failed" and exception message "timeout", each engine
            // gets "Net - send failed: timeout".
            engine.write(tag + " - " + message + ": " + exception.getMessage());
        }
    }

    @Override
    public void logException(Exception exception) {
        if (!activeCondition.isEnabled()) {
            return;
        }

        for (LogEngine engine : engines) {
            // Only the exception's message is written; a null message appears as the text "null".
            engine.write(tag + " - " + exception.getMessage());
        }
    }

    public MultiEngineLogger(String tag, String... filesToLog) {
        // With no file names given, the file engine falls back to the main log file.
        this(tag, new CrashReporterAdapter(), new ConsoleLogEngine(), new FileLogEngine(filesToLog));
    }

    public MultiEngineLogger(String tag, LogEngine... logEngine) {
        this.tag = tag;
        this.engines = logEngine;
        this.activeCondition = alwaysActive;
    }

    public MultiEngineLogger(String tag, LoggingCondition logActiveCondition, LogEngine... logEngine) {
        this.tag = tag;
        this.engines = logEngine;
        this.activeCondition = logActiveCondition;
    }
}
