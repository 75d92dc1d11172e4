/*
 * Chart parameter choices. Each one pairs a string resource id, returned by getValue, with the
 * ObdParamType that the presenter uses; ENGINE_SPEED maps to SPEED and COOLER_TEMP to
 * COOLANT_TEMP. Being Serializable lets a constant travel in a fragment Bundle.
 */
package app.obd.details;

import java.io.Serializable;

import app.obd.model.ObdParamType;

import pl.lorletix.features.connectui.R;

public enum ObdChartParam implements Serializable {

    COOLER_TEMP(R.string.connect_cooler_temp, ObdParamType.COOLANT_TEMP),
    ENGINE_LOAD(R.string.connect_engine_load, ObdParamType.ENGINE_LOAD),
    ENGINE_RPM(R.string.connect_engine_rpm, ObdParamType.ENGINE_RPM),
    ENGINE_SPEED(R.string.connect_engine_speed, ObdParamType.SPEED);
    private int value;
    private ObdParamType obdParamType;

    ObdChartParam(int value, ObdParamType obdParamType) {
        this.value = value;
        this.obdParamType = obdParamType;
    }

    public ObdParamType getObdParam() {
        return obdParamType;
    }

    public int getValue() {
        return value;
    }
}
