/*
 * Wraps the library's ambient air temperature command as an AMBIENT_AIR_TEMP reading that reports
 * PID 70. pushTo writes its numeric value, truncated to an int, into the ObdData ambient air
 * temperature.
 */
package app.obd.data;

import com.github.pires.obd.commands.temperature.AmbientAirTemperatureCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class AmbientAirTempItem  extends ObdReading {

    public AmbientAirTempItem() {
        super(new AmbientAirTemperatureCommand(), 1, ObdParamType.AMBIENT_AIR_TEMP);
    }

    @Override
    public void pushTo(final ObdData pushObdDataRequest) {
        pushObdDataRequest.setAmbientAirTemp((int) super.numericValue);
    }

    @Override
    public int getPid() {
        return 70;
    }

}
