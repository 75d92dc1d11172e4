/*
 * Receives the OBD live data list once tracks finish loading.
 */
package app.chart;

import java.util.List;

import app.obd.model.ObdLiveData;

public interface TrackDataListener {
    void onTracksLoaded(List<ObdLiveData> list);
}
