/*
 * Reads the vehicle identification number as text; scale -1 means runCommand never parses it, so
 * numericValue stays 0.
 */
package app.obd.reading.control;

import android.content.ContentValues;

import com.github.pires.obd.commands.control.VinCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class VinReading extends ObdReading {
    public VinReading() {
        super(new VinCommand(), -1, ObdParamType.VIN);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // Copies the raw string, which is NO_DATA before any run or after a failed one.
        obdData.setVin(this.value);
    }

    @Override
    public void putValues(ContentValues cv) {

    }


    @Override
    public int getPid() {
        return -1; // technicznie rzecz nie posiada
    }
}
