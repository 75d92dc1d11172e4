/*
 * Reads the fuel consumption rate, cutting three trailing characters before parsing; putValues is
 * inherited and stores the float.
 */
package app.obd.reading.fuel;

import com.github.pires.obd.commands.fuel.ConsumptionRateCommand;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class FuelConsumptionReading extends ObdReading {
    public FuelConsumptionReading() {
        super(new ConsumptionRateCommand(), 3, ObdParamType.CONSUMPTION_RATE);
    }

    @Override
    public void pushTo(final ObdData obdData) {
        // The cast truncates, so 2.9 reaches ObdData as 2.
        obdData.setConsumptionRate((int) this.numericValue);
    }

    @Override
    public int getPid() {
        return 94; // 5E
    }
}
