/*
 * Detects the fuel type as text: scale -1 skips numeric parsing, pushTo hands ObdData the raw
 * value, and putValues writes nothing.
 */
package app.obd.reading.fuel;

import android.content.ContentValues;

import com.github.pires.obd.commands.fuel.FindFuelTypeCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

/**
 * Rozpoznawanie typu paliwa
 */
public class FuelTypeReading extends ObdReading {
    public FuelTypeReading() {
        super(new FindFuelTypeCommand(), -1, ObdParamType.FUEL_TYPE);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // Receives NO_DATA if no run has succeeded, since runCommand resets value on failure.
        obdData.setFuelType(this.value);
    }

    @Override
    public void putValues(ContentValues cv) {

    }


    @Override
    public int getPid() {
        return 81; // 51
    }
}
