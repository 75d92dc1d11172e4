/*
 * Reads control module voltage, dropping one trailing character before parsing; the inherited
 * putValues stores the float, while ObdData gets it truncated, so 13.8 becomes 13.
 */
package app.obd.reading.control;

import com.github.pires.obd.commands.control.ModuleVoltageCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class ModuleVoltageReading extends ObdReading {
    public ModuleVoltageReading() {
        super(new ModuleVoltageCommand(), 1, ObdParamType.MODULE_VOLTAGE);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        obdData.setModuleVoltage((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 66; // 42
    }
}
