/*
 * Wraps the library's engine coolant temperature command as a COOLANT_TEMP reading that reports
 * PID 5, with no push or value handling of its own.
 */
package app.obd.data;

import com.github.pires.obd.commands.temperature.EngineCoolantTemperatureCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class CoolantTempItem  extends ObdReading {

    public CoolantTempItem() {
        super(new EngineCoolantTemperatureCommand(), 1, ObdParamType.COOLANT_TEMP);
    }

    @Override
    public int getPid() {
        return 5;
    }

}
