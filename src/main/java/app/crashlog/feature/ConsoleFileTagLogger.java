/*
 * Builds a tagged CompositeLogger that sends to the crash reporter, the console and the given log
 * files, optionally gated by a condition; with no file names, FileLogEngine uses the main log
 * file.
 */
package app.crashlog.feature;

import app.crashlog.sink.ConsoleLogEngine;
import app.crashlog.sink.CrashReporterAdapter;
import app.crashlog.sink.FileLogEngine;
import app.log2.CompositeLogger;
import app.log2.LoggingCondition;

public class ConsoleFileTagLogger extends CompositeLogger {
    public ConsoleFileTagLogger(String tag, LoggingCondition logActiveCondition, String... filesToLog) {
        super(tag, logActiveCondition, new CrashReporterAdapter(), new ConsoleLogEngine(), new FileLogEngine(filesToLog));
    }

    public ConsoleFileTagLogger(String tag, String... filesToLog) {
        super(tag, new CrashReporterAdapter(), new ConsoleLogEngine(), new FileLogEngine(filesToLog));
    }
}
