/*
 * Reads fuel pressure, cutting three trailing characters before parsing; the float is stored
 * through the inherited putValues.
 */
package app.obd.reading.pressure;

import com.github.pires.obd.commands.pressure.FuelPressureCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class FuelPressureReading extends ObdReading {
    public FuelPressureReading() {
        super(new FuelPressureCommand(), 3, ObdParamType.FUEL_PRESSURE);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // The cast truncates, so 300.5 reaches ObdData as 300.
        obdData.setFuelPressure((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 10; // 0A
    }
}
