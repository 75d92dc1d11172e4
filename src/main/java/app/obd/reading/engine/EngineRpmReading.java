/*
 * Reads engine RPM, dropping three trailing characters before parsing, so '2500RPM' gives 2500;
 * pushTo still throws.
 */
package app.obd.reading.engine;

import com.github.pires.obd.commands.engine.RPMCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class EngineRpmReading extends ObdReading {
    public EngineRpmReading() {
        super(new RPMCommand(), 3, ObdParamType.ENGINE_RPM);
    }

    @Override
    public int getPid() {
        return 12; // 0C
    }
}
