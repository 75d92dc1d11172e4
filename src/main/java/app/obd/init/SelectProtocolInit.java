/*
 * Wraps the library's select protocol command for the given ObdProtocols value. hasData is true
 * only when the whole stored response is exactly "OK".
 */
package app.obd.init;

import com.github.pires.obd.commands.protocol.SelectProtocolCommand;
import com.github.pires.obd.enums.ObdProtocols;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class SelectProtocolInit extends ObdReading {

    public SelectProtocolInit(final ObdProtocols protocol) {
        super(new SelectProtocolCommand(protocol), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        return value.matches("OK");
    }

}
