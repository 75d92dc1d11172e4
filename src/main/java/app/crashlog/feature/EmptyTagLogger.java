/*
 * A CompositeLogger with an empty tag and no engines.
 */
package app.crashlog.feature;

import app.log2.CompositeLogger;

public class EmptyTagLogger extends CompositeLogger {
    public EmptyTagLogger() {
        super("");
    }
}
