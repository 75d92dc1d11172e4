/*
 * Reads oil temperature with one trailing character removed before parsing; ContentValues gets the
 * float, ObdData a truncated int.
 */
package app.obd.reading.engine;

import com.github.pires.obd.commands.engine.OilTempCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class OilTempReading extends ObdReading {
    public OilTempReading() {
        super(new OilTempCommand(), 1, ObdParamType.OIL_TEMP);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        obdData.setOilTemp((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 92; // 5C
    }
}
