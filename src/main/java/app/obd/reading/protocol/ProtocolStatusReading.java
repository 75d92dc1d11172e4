/*
 * Wraps the protocol status command as a reading with no numeric value and the UNKNOWN column.
 */
package app.obd.reading.protocol;

import app.obd.command.ProtocolStatusCommand;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

/**
 * Komenda operacji ACK
 */
public class ProtocolStatusReading extends ObdReading {
    public ProtocolStatusReading() {
        super(new ProtocolStatusCommand(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        // Reports data even while value is still NO_DATA, so any reply, or none, passes.
        return true;
    }
}
