/*
 * Detects the user lingering near a POI and reports an advert STOP event once. Each
 * updateStatistics call takes the nearest filtered POI from the wrapped analyzer; one nearer than
 * NEAR_DISTANCE_METERS starts a record stamped with server time. If it stays nearest for over
 * STOP_TIMEOUT_MS with speed never above MAX_SPEED, a PoiEvent is posted and the record marked
 * sent. The record is kept in preferences by saveStatistics and read back in the constructor.
 */
package app.poi.advert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.ILocation;

import app.advert.AdvertAction;
import app.advert.AdvertScreen;
import app.backup.model2.SentPoiRecord;
import app.device.Clock2;
import app.device.SpeedUtils;
import app.events2.EventBus;
import app.events2.Poi;
import app.gps.model.PoiEvent;
import app.log2.AppLogger;
import app.log2.CrashReporter;
import app.poi.analyzer.AbstractPoiAnalyzer;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class PoiAdvertStatisticsAnalyzer {

	// stoppage detection time, while we are near poi not moving
	public static final long STOP_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2);
	// maximum allowed speed while we are near the poi
	public static final int MAX_SPEED = SpeedUtils.kmhToMs(10);
	// near distance between poi and user
	public static final int NEAR_DISTANCE_METERS = 100;

	private AbstractPoiAnalyzer poiAnalyzer;
	private SentPoiRecord statistics;

	public PoiAdvertStatisticsAnalyzer(AbstractPoiAnalyzer poiAnalyzer) {
		this.poiAnalyzer = poiAnalyzer;
		try {
			// A stored record that fails to load is logged, removed from preferences and replaced
			// by an empty one.
			statistics = AppPreferencesHolder.getAppPreferences().getObjectPref(PreferenceKey2.STATISTICS_LAST_ADS_POI_IN_NEIGHBOURHOOD, SentPoiRecord.class);
		} catch (Exception e) {
			CrashReporter.INSTANCE.logException(e);
			AppPreferencesHolder.getAppPreferences().removePref(PreferenceKey2.STATISTICS_LAST_ADS_POI_IN_NEIGHBOURHOOD);
			statistics = new SentPoiRecord(-1, -1);
		}
	}

	/**
	 * -1 id and time mark that no POI is being tracked.
	 */
	private void resetStatistics() {
		statistics.setPoiId(-1);
		statistics.setTimeStamp(-1);
		statistics.setPoiType(-1);
		statistics.setSent(false);
	}


	public void saveStatistics() {
		if (statistics != null) {
			AppPreferencesHolder.getAppPreferences().putObjectPref(PreferenceKey2.STATISTICS_LAST_ADS_POI_IN_NEIGHBOURHOOD, statistics);
		}
	}

	public void updateStatistics(ILocation location) {
		if (poiAnalyzer == null) {
			return;
		}

		// Any reading above MAX_SPEED clears the record, so the stop timer starts over.
		if (location.getSpeed() > MAX_SPEED) {
			resetStatistics();
			return;
		}

		// Sorting a copy leaves the analyzer's own list order alone.
		List<Poi> filteredPois = new ArrayList<Poi>(poiAnalyzer.getFilteredPois());
		if (filteredPois.size() == 0) {
			return;
		}

		// sort pois by distance - first one is the nearest
		Collections.sort(filteredPois, new Comparator<Poi>() {
			@Override
			public int compare(Poi lhs, Poi rhs) {
				if (lhs.getDistance() > rhs.getDistance()) return 1;
				if (lhs.getDistance() < rhs.getDistance()) return -1;
				return 0;
			}
		});

		Poi nearestPoi = filteredPois.get(0);

		// While the same POI stays nearest, the timestamp stays at its first approach; e.g.
		// tracked at t and still slow at t+120001 posts STOP, and the sent flag blocks repeats.
		// Its distance is not checked again here.
		if (nearestPoi.getId() == statistics.getPoiId()) {
			// detect stoppage - user near poi, not moving and send statistics STOP once
			if (Clock2.getServerTime() - statistics.getTimeStamp() > (STOP_TIMEOUT_MS) && !statistics.isSendDone()) {
				AppLogger.logDebug("!!! --- PoiAdvertStatisticsAnalyzer - stoppage detected --- !!!: " + statistics.toString());
				EventBus.postTransient(new PoiEvent(statistics.getPoiId(),
						AdvertScreen.UNKNOWN,
						AdvertAction.STOP,
						statistics.getPoiType()));
				statistics.setSent(true);
			}
		} else if (nearestPoi.getDistance() < NEAR_DISTANCE_METERS) { // dont't care about direction here
			// A different nearby POI replaces the record and restarts the timer.
			statistics.setPoiId(nearestPoi.getId());
			statistics.setPoiType(nearestPoi.getPoiType().getTypeId());
			statistics.setTimeStamp(Clock2.getServerTime());
			statistics.setSent(false);
		} else {
			// The nearest POI is out of range, so nothing is tracked.
			resetStatistics();
		}
	}

}
