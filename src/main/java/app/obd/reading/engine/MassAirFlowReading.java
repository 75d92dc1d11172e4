/*
 * Reads mass air flow, cutting three trailing characters before parsing, with the float stored
 * through the inherited putValues.
 */
package app.obd.reading.engine;

import com.github.pires.obd.commands.engine.MassAirFlowCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class MassAirFlowReading extends ObdReading {
    public MassAirFlowReading() {
        super(new MassAirFlowCommand(), 3, ObdParamType.MAF);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // The cast truncates, so 4.7 reaches ObdData as 4.
        obdData.setMaf((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 16; // 10
    }
}
