/*
 * Wraps the library's echo-off command as an UNKNOWN-type reading that counts as having data only
 * when the whole response is exactly "OK".
 */
package app.obd.init;

import com.github.pires.obd.commands.protocol.EchoOffCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class EchoOffInit extends ObdReading {

    public EchoOffInit() {
        super(new EchoOffCommand(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        return value.matches("OK");
    }

}
