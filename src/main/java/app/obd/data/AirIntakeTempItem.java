/*
 * Wraps the library's intake air temperature command as an AIT reading that reports PID 15. pushTo
 * writes its numeric value, truncated to an int, into the ObdData intake air temperature.
 */
package app.obd.data;

import com.github.pires.obd.commands.temperature.AirIntakeTemperatureCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class AirIntakeTempItem extends ObdReading {

    public AirIntakeTempItem() {
        super(new AirIntakeTemperatureCommand(), 1, ObdParamType.AIT);
    }

    @Override
    public void pushTo(final ObdData pushObdDataRequest) {
        pushObdDataRequest.setIntakeAirTemp((int) super.numericValue);
    }

    @Override
    public int getPid() {
        return 15;
    }

}
