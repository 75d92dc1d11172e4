/*
 * Wraps the acknowledgement command; no measurement, so the UNKNOWN column and scale -1 are used.
 */
package app.obd.reading.protocol;

import app.obd.command.ProtocolAckCommand;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

/**
 * Komenda ACK
 */
public class ProtocolAckReading extends ObdReading {
    public ProtocolAckReading() {
        super(new ProtocolAckCommand(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        // Only a reply of exactly 'OK' counts as success.
        return (this.value.matches("OK"));
    }
}
