/*
 * Reads the equivalent ratio, dropping one trailing character before parsing, and hands it to
 * ObdData as an int.
 */
package app.obd.reading.control;

import android.content.ContentValues;

import com.github.pires.obd.commands.control.EquivalentRatioCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class EquivalentRatioReading extends ObdReading {
    public EquivalentRatioReading() {
        super(new EquivalentRatioCommand(), 1, ObdParamType.EQUIVALENT_RATIO);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // The cast truncates toward zero, so a parsed 0.98 reaches ObdData as 0.
        obdData.setEquivalentRatio((int) this.numericValue);
    }

    /**
     * Left empty so this reading writes no column into ContentValues.
     */
    @Override
    public void putValues(ContentValues cv) {

    }


    @Override
    public int getPid() {
        return 68; // 44
    }
}
