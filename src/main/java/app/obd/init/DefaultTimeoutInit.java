/*
 * Wraps DefaultTimeoutCommand as an UNKNOWN-type reading that counts as having data only when the
 * whole response value is exactly "OK".
 */
package app.obd.init;

import app.obd.command.DefaultTimeoutCommand;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class DefaultTimeoutInit extends ObdReading {

    public DefaultTimeoutInit() {
        super(new DefaultTimeoutCommand(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        return value.matches("OK");
    }

}
