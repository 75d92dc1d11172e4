/*
 * Builds a tagged CompositeLogger over the crash reporter and console engines only, with no file
 * output.
 */
package app.crashlog.feature;

import app.crashlog.sink.ConsoleLogEngine;
import app.crashlog.sink.CrashReporterAdapter;
import app.log2.CompositeLogger;

public class ConsoleTagLogger extends CompositeLogger {
    public ConsoleTagLogger(String tag) {
        super(tag, new CrashReporterAdapter(), new ConsoleLogEngine());
    }
}
