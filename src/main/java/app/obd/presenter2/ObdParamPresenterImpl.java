/*
 * Drives a ConnectView from a StatisticsRepository and from bus events. Between initialize and
 * uninitialize it handles pop-back, calendar-date and track-position events; these ask the
 * repository for a day or a track and set chart and data visibility. The repository reports back
 * through onTracksLoaded, onTrackDataLoaded and onFailure. sendTrackData and loadParamData read
 * the latest data synchronously and skip the view when it is null or empty.
 */
package app.obd.presenter2;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.libraries.network.model.TrackData;

import app.chart.ConnectView;
import app.connect.model.TimedRecord;
import app.connect.model.TrackPosition;
import app.connect.simulator.ObdSampleDatabase;
import app.events2.EventReceiver;
import app.events2.PopBackEvent;
import app.obd.model.ObdParamType;
import app.obd.model.TrackSample;
import obd.statistic.logic.StatisticsRepository;
import obd.statistic.logic.StatisticsSource;

public class ObdParamPresenterImpl implements ObdParamPresenter, StatisticsSource.StatisticsDataListener {

    private ConnectView view;

    private StatisticsSource model;

    /**
     * Subscriptions are added in initialize and all removed in uninitialize.
     */
    private final EventReceiver eventBus = new EventReceiver(this);

    /**
     * Set through setParamType and used by onTrackDataLoaded, so set it before a track is
     * requested or the view gets null.
     */
    private ObdParamType paramType;

    public ObdParamPresenterImpl(Context context, ConnectView view) {
        this.view = view;
        this.model = new StatisticsRepository(ObdSampleDatabase.getInstance(context), this);
    }

    private void onPopBackEvent(PopBackEvent popBackEvent) {

        view.setDataVisible(false);
        // Every pop-back hides the data, but only POP_BACK_STACK also clears it.
        if (popBackEvent.getType() == PopBackEvent.Type.POP_BACK_STACK) view.clearData();
    }

    private void onCalendarClick(TimedRecord obdCalendarClickEvent) {

        // The event's date is copied into a Calendar because the repository's day request takes
        // one; chart and data are shown before the reply arrives.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(obdCalendarClickEvent.getDate());
        model.requestDayFromServer(cal);
        view.setChartVisible(true);
        view.setDataVisible(true);
    }

    private void onRouteClick(TrackPosition clickEvent) {

        view.setChartVisible(true);
        // The chart shows while the track loads; onTrackDataLoaded hides it again.
        model.loadTrack(clickEvent.getPosition(), clickEvent.getTrack().getTrackId(),
                clickEvent.getTrack().getStartDate());
    }

    @Override
    public void onTracksLoaded(List<Track> tracks) {

        view.setDataVisible(false);
        view.showTracks(tracks);
    }

    @Override
    public void setParamType(ObdParamType obdParamType) {

        this.paramType = obdParamType;
    }

    @Override
    public void sendTrackData(ObdParamType obdParamType) {

        final List<TrackData> data = model.getLatestTrackData();
        // With no data the view keeps whatever it showed before.
        if (data != null && data.size() > 0)
            view.showObdData(data, obdParamType, model.getLastSyncTime());
    }

    @Override
    public void onFailure() {

        view.showEmpty();
        view.setDataVisible(false);
        view.setChartVisible(false);
    }

    @Override
    public void loadParamData(ObdParamType obdParamType) {

        final List<TrackSample> samples = model.getParamStatistics(obdParamType);
        if (samples != null && samples.size() > 0)
            view.showObdChart(samples, obdParamType, model.getLastSyncTime());
    }

    @Override
    public void onTrackDataLoaded(short trackPos, List<TrackData> datas, final long date) {

        // The date comes from the callback, not from getLastSyncTime, and the chart is hidden even
        // when the list is empty.
        if (datas.size() > 0) view.showObdData(datas, paramType, date);
        view.setChartVisible(false);
    }

    @Override
    public void initialize() {

        model.initialize();
        // The model is initialized before the handlers subscribe, so no event reaches an
        // uninitialized model.
        eventBus.subscribeTo(PopBackEvent.class, this::onPopBackEvent)
                .subscribeTo(TimedRecord.class, this::onCalendarClick)
                .subscribeTo(TrackPosition.class, this::onRouteClick);
    }

    @Override
    public void uninitialize() {

        model.uninitialize();
        eventBus.unsubscribeAll();
    }
}
