/*
 * Reads intake manifold pressure, cutting three trailing characters before parsing; the inherited
 * putValues stores the float under the IMAP column.
 */
package app.obd.reading.pressure;

import com.github.pires.obd.commands.pressure.IntakeManifoldPressureCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class IntakeManifoldPressureReading extends ObdReading {
    public IntakeManifoldPressureReading() {
        super(new IntakeManifoldPressureCommand(), 3, ObdParamType.IMAP);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // The cast truncates, so 35.9 reaches ObdData as 35.
        obdData.setImap((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 11; // 0B
    }
}
