/*
 * Contract for loading and showing chart and track data for an ObdParamType, with lifecycle calls.
 */
package app.obd.presenter2;

import app.obd.model.ObdParamType;

public interface ObdParamPresenter {

    void setParamType(ObdParamType obdParamType);

    void sendTrackData(ObdParamType obdParamType);

    void loadParamData(ObdParamType obdParamType);

    void initialize();

    void uninitialize();
}
