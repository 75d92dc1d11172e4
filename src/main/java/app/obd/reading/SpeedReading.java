/*
 * Reads vehicle speed; runCommand cuts the last four characters before parsing, so '50km/h' would
 * parse as 50.
 */
package app.obd.reading;

import com.github.pires.obd.commands.SpeedCommand;

import app.obd.model.ObdParamType;

public class SpeedReading extends ObdReading {
    public SpeedReading() {
        super(new SpeedCommand(), 4, ObdParamType.SPEED);
    }

    @Override
    public int getPid() {
        return 13; // 0D
    }
}
