/*
 * Supplies track lists and per-track data by combining the local database with server requests
 * sent through a Downloader. A day request returns a server track list, which is merged with the
 * database tracks for that day, sorted newest first and reported. The first track's data is then
 * loaded from the database or fetched. Each track fetch records the start date for its id; when
 * the data arrives it is stored with that date and reported along with the request priority.
 * lastDate holds the date of the most recent load as a fallback.
 */
package obd.statistic.logic;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.libraries.network.model.TrackData;

import app.connect.simulator.ObdSampleDatabase;
import app.log2.AppLogger;
import app.message.GetObdTrackListRequestMessage;
import app.message.GetObdTrackListResponseMessage;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.network.downloader.Downloader;
import app.gps.model.TrackDataResponse;
import app.gps.model.TrackRequest;
import app.obd.model.ObdParamType;
import app.obd.model.TrackSample;

public class StatisticsRepository implements StatisticsSource, Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    private ObdSampleDatabase databaseHandler;

    /**
     * The Downloader decodes replies as one of these two classes, and onSuccess branches on
     * exactly these types.
     */
    private final Downloader requestManager = new Downloader.Builder<>(this)
            .withResponseClasses(TrackDataResponse.class, GetObdTrackListResponseMessage.class)
            .withDelays(5, 5, 10)
            .build();

    /**
     * Start date of the most recently requested track. Server track data is stored and reported
     * with the start date recorded for its track id when the request was sent.
     */
    private long lastDate;

    /**
     * Maps each requested track id to the start date captured at send time, so several outstanding
     * requests keep their own dates instead of sharing lastDate.
     */
    private final Map<String, Long> requestedStartDates = Collections.synchronizedMap(new HashMap<>());

    private StatisticsDataListener listener;
    /**
     * Orders tracks by descending start date, so a track starting at 200 comes before one at 100.
     */
    private Comparator<Track> trackComparator = new Comparator<Track>() {
        @Override
        public int compare(Track lhs, Track rhs) {
            if (lhs.getStartDate() > rhs.getStartDate()) {
                return -1;
            }
            if (lhs.getStartDate() < rhs.getStartDate()) {
                return 1;
            }
            return 0;
        }
    };
    public StatisticsRepository(ObdSampleDatabase databaseHandler, StatisticsDataListener listener) {
        this.databaseHandler = databaseHandler;
        this.listener = listener;
    }


    private void fetchTrackFromServer(int priority, String trackId) {
        TrackRequest request = new TrackRequest();
        request.setTrackId(trackId);
        request.setPriority((short) priority);
        // The date is recorded before sending so the response handler can find it by track id.
        requestedStartDates.put(trackId, lastDate);

        requestManager.send(request);
    }

    private void fetchDayFromServer(Calendar date) {
        GetObdTrackListRequestMessage requestMessage = new GetObdTrackListRequestMessage();
        // The day is sent in seconds; onSuccess multiplies it back by 1000 to rebuild the
        // Calendar.
        requestMessage.setDate(date.getTimeInMillis() / 1000L);
        requestManager.send(requestMessage);
    }

    @NonNull
    private List<Track> mergeTracks(List<Track> serverList,
                                                List<Track> localList) {
        Map<String, Track> map = new HashMap<>();
        // first place tracks from server, then tracks from db
        for (Track track : serverList) {
            map.put(track.getTrackId(), track);
        }
        for (Track track : localList) {
            if (!map.containsKey(track.getTrackId())) {
                map.put(track.getTrackId(), track);
            }
        }
        List<Track> result = new ArrayList<>(map.values());
        Collections.sort(result, trackComparator);
        return result;
    }

    @Override
    public long getLastSyncTime() {
        return databaseHandler.getLastTrackDate();
    }


    @Override
    public boolean requestDayFromServer(Calendar calendar) {
        // Always returns false because the result arrives later through the listener.
        fetchDayFromServer(calendar);
        return false;
    }

    @Override
    public boolean loadTrack(short priority, String trackId, long startDate) {
        final List<TrackData> trackData = databaseHandler.getTrackData(trackId);
        lastDate = startDate;
        if (trackData != null && trackData.size() > 0) {
            listener.onTrackDataLoaded(priority, trackData, startDate);
            return true;
        } else {
            fetchTrackFromServer(priority, trackId);
            return false;
        }

    }

    @Override
    public List<TrackSample> getParamStatistics(ObdParamType param) {
        // Uses the first id in the database's order and returns null when there are no tracks.
        List<String> tracks = databaseHandler.getTrackIds();
        if (tracks != null && tracks.size() > 0) {
            return databaseHandler.getTrackParamValues(tracks.get(0), param);

        }
        return null;
    }

    @Override
    public List<TrackData> getLatestTrackData() {
        List<String> tracks = databaseHandler.getTrackIds();
        if (tracks != null && tracks.size() > 0) {
            return databaseHandler.getTrackData(tracks.get(0));

        }

        return null;
    }

    @Override
    public void uninitialize() {
        requestManager.uninitialize();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onNetworkFail(@NotNull ProtobufRequest request) {
        // Every network failure is reported the same way, whether it was a day list or a track
        // data request.
        listener.onFailure();
    }

    @Override
    public void onSuccess(@NotNull ProtobufRequest request,
            @NotNull ProtobufMessage response) {
        if (response instanceof GetObdTrackListResponseMessage) {

            GetObdTrackListRequestMessage requestMessage = (GetObdTrackListRequestMessage) request;

            List<Track> trackList = ((GetObdTrackListResponseMessage) response).getTracks();

            final Calendar date = Calendar.getInstance();
            date.setTimeInMillis(requestMessage.getDate() * 1000L);
            List<Track> dbList = databaseHandler.getTracksForDay(date);
            // An empty id remains when no tracks exist, which later prevents a track fetch.
            String trackId = "";
            long startDate = 0;
            // Merging and sorting only happen when the database has tracks for that day; otherwise
            // the server list is reported in the order received.
            if (dbList != null && dbList.size() > 0) {
                List<Track> finalList = mergeTracks(trackList, dbList);
                listener.onTracksLoaded(finalList);
                if (finalList.size() > 0) {
                    trackId = finalList.get(0).getTrackId();
                    startDate = finalList.get(0).getStartDate();
                }
            } else {
                listener.onTracksLoaded(trackList);
                if (trackList.size() > 0) {
                    trackId = trackList.get(0).getTrackId();
                    startDate = trackList.get(0).getStartDate();
                }
            }


            final List<TrackData> trackData = databaseHandler.getTrackData(trackId);
            lastDate = startDate;
            if (trackData != null && trackData.size() > 0) {
                // The first track of a day is always loaded with priority 0.
                listener.onTrackDataLoaded((short) 0, trackData, startDate);
            } else if (!trackId.isEmpty()) {
                fetchTrackFromServer(0, trackId);
            }

        } else if (response instanceof TrackDataResponse) {

            final TrackDataResponse message = (TrackDataResponse) response;
            short priority = 0;
            // lastDate is the fallback when no start date was recorded for this track id.
            long startDate = lastDate;
            try {
                TrackRequest trackRequest = (TrackRequest) request;
                priority = trackRequest.getPriority();
                // Removing the entry keeps the map from growing; a repeated response for the same
                // id falls back to lastDate.
                Long requestedDate = requestedStartDates.remove(trackRequest.getTrackId());
                if (requestedDate != null) {
                    startDate = requestedDate;
                }
                databaseHandler.insertTrackData(trackRequest.getTrackId(), message.getTrackData(), startDate, 0L);
            } catch (ClassCastException ex) {
                AppLogger.logException(ex);
            }
            listener.onTrackDataLoaded(priority, message.getTrackData(), startDate);
        }
    }

    @Override
    public void onCustomError(@NotNull ProtobufRequest request,
            @org.jetbrains.annotations.Nullable ProtobufMessage response) {

    }
}
