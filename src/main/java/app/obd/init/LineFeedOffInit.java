/*
 * Wraps the library's line-feed-off command as an UNKNOWN-type reading that counts as having data
 * only when the whole response is exactly "OK".
 */
package app.obd.init;

import com.github.pires.obd.commands.protocol.LineFeedOffCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class LineFeedOffInit extends ObdReading {

    public LineFeedOffInit() {
        super(new LineFeedOffCommand(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        return value.matches("OK");
    }

}
