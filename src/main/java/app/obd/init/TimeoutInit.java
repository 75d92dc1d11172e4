/*
 * Wraps the library's timeout command built with the given timeout value. The reading counts as
 * having data only when the whole response is exactly "OK".
 */
package app.obd.init;

import com.github.pires.obd.commands.protocol.TimeoutCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class TimeoutInit extends ObdReading {

    public TimeoutInit(final int timeout) {
        super(new TimeoutCommand(timeout), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        return value.matches("OK");
    }

}
