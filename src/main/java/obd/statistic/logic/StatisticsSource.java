/*
 * Defines the track data contract: lifecycle calls, synchronous database reads and server
 * requests. Server requests report their results asynchronously through StatisticsDataListener,
 * with each result carrying a priority and a start date.
 */
package obd.statistic.logic;

import java.util.Calendar;
import java.util.List;

import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.libraries.network.model.TrackData;

import app.obd.model.ObdParamType;
import app.obd.model.TrackSample;

public interface StatisticsSource {
    void initialize();

    void uninitialize();

    interface StatisticsDataListener {
        void onTracksLoaded(List<Track> tracks);

        void onFailure();

        void onTrackDataLoaded(short priority, List<TrackData> data, long startDate);
    }

    long getLastSyncTime();

    boolean requestDayFromServer(Calendar calendar);

    /**
     * Returns whether the data was already available locally; otherwise it arrives later through
     * onTrackDataLoaded.
     */
    boolean loadTrack(short priority, String trackId, long startDate);

    List<TrackSample> getParamStatistics(ObdParamType param);

    List<TrackData> getLatestTrackData();
}
