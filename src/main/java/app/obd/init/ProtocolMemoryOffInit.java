/*
 * Wraps ProtocolMemoryOffCommand as an UNKNOWN-type reading that counts as having data only when
 * the whole response is exactly "OK".
 */
package app.obd.init;

import app.obd.command.ProtocolMemoryOffCommand;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class ProtocolMemoryOffInit extends ObdReading {

    public ProtocolMemoryOffInit() {
        super(new ProtocolMemoryOffCommand(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        return value.matches("OK");
    }

}
