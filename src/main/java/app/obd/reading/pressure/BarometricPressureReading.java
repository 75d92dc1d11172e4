/*
 * Reads barometric pressure, cutting three trailing characters before parsing; the inherited
 * putValues stores the float under BAROMETRIC_PRESSURE.
 */
package app.obd.reading.pressure;

import com.github.pires.obd.commands.pressure.BarometricPressureCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class BarometricPressureReading extends ObdReading {
    public BarometricPressureReading() {
        super(new BarometricPressureCommand(), 3, ObdParamType.BAROMETRIC_PRESSURE);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // The cast truncates, so 101.9 reaches ObdData as 101.
        obdData.setBarometricPressure((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 51; // 33
    }
}
