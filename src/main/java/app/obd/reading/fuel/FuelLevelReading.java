/*
 * Reads fuel level, dropping one trailing character before parsing; the float goes to
 * ContentValues through the inherited putValues.
 */
package app.obd.reading.fuel;

import com.github.pires.obd.commands.fuel.FuelLevelCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class FuelLevelReading extends ObdReading {
    public FuelLevelReading() {
        super(new FuelLevelCommand(), 1, ObdParamType.FUEL_LEVEL);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // The cast truncates, so 57.8 reaches ObdData as 57.
        obdData.setFuelLevel((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 47; // 2F
    }
}
