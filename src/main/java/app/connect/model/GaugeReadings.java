/*
 * Keeps one live entry per gauge, seeded with zeros for RPM, engine load, speed and coolant
 * temperature, and looks entries up by parameter type.
 */
package app.connect.model;

import java.util.ArrayList;
import java.util.List;

import app.obd.model.ObdLiveData;
import app.obd.model.ObdParamType;

public class GaugeReadings {

    private List<ObdLiveData> readings;

    public GaugeReadings() {
        readings = new ArrayList<>();
        readings.add(new ObdLiveData(0, 0, 0, ObdParamType.ENGINE_RPM));
        readings.add(new ObdLiveData(0, 0, 0, ObdParamType.ENGINE_LOAD));
        readings.add(new ObdLiveData(0, 0, 0, ObdParamType.SPEED));
        readings.add(new ObdLiveData(0, 0, 0, ObdParamType.COOLANT_TEMP));
    }

    /**
     * Linear scan that returns the first entry of that type; an unmatched type gets a new UNKNOWN
     * entry that is not stored, so changes made to it are lost.
     */
    public ObdLiveData getReading(final ObdParamType paramType) {
        for ( int i = 0; i < readings.size(); i++ ) {
            if ( readings.get(i).getParamType() == paramType ) {
                return readings.get(i);
            }
        }

        //no reading for this type: return an empty one
        return new ObdLiveData(0, 0, 0, ObdParamType.UNKNOWN);
    }

    public List<ObdLiveData> getReadings() {
        return readings;
    }
}
