/*
 * Reads throttle position, dropping one trailing character before parsing; the inherited putValues
 * stores the float under THROTTLE_POSITION.
 */
package app.obd.reading.engine;

import com.github.pires.obd.commands.engine.ThrottlePositionCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class ThrottlePositionReading extends ObdReading {
    public ThrottlePositionReading() {
        super(new ThrottlePositionCommand(), 1, ObdParamType.THROTTLE_POSITION);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // A parsed 99.6 becomes 99, since the cast truncates rather than rounds.
        obdData.setThrottlePosition((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 17; // 11
    }
}
