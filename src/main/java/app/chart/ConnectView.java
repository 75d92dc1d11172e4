/*
 * Contract for a screen that shows a track list, an empty state, or one OBD parameter's data for a
 * date as a list or a chart, plus toggles for chart and data visibility.
 */
package app.chart;

import java.util.List;

import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.libraries.network.model.TrackData;

import app.obd.model.ObdParamType;
import app.obd.model.TrackSample;

public interface ConnectView {

    void showEmpty();

    void showTracks(List<Track> list);

    void showObdData(List<TrackData> list, ObdParamType type, long date);

    void showObdChart(List<TrackSample> list, ObdParamType type, long date);

    void setChartVisible(boolean visible);

    void clearData();

    void setSelectedTrack(short track);

    boolean isChartVisible();

    void setDataVisible(boolean visible);

}
