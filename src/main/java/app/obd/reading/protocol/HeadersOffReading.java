/*
 * Wraps the adapter's headers-off command, which carries no measurement, so it uses the UNKNOWN
 * column and scale -1.
 */
package app.obd.reading.protocol;

import com.github.pires.obd.commands.protocol.HeadersOffCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

/**
 * Komenda Header Off
 */
public class HeadersOffReading extends ObdReading {
    public HeadersOffReading() {
        super(new HeadersOffCommand(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        // matches needs the whole string to equal 'OK'; any other reply, including NO_DATA, counts
        // as no data.
        return (this.value.matches("OK"));
    }
}
