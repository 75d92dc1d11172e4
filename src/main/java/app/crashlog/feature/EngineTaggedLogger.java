/*
 * A CompositeLogger with the given tag that forwards to exactly the engines supplied.
 */
package app.crashlog.feature;

import app.crashlog.sink.LogEngine;
import app.log2.CompositeLogger;

public class EngineTaggedLogger extends CompositeLogger {
    public EngineTaggedLogger(String tag, LogEngine... logEngine) {
        super(tag, logEngine);
    }
}
