/*
 * Collects distance and speed statistics from accurate location fixes while the service runs, and
 * saves them to the default shared preferences under track_stats_* keys after every fix. onCreate
 * stops at once in restricted state; otherwise it records the start time, subscribes to
 * AccurateLocationEvent, forwards each fix to an inner listener, and sets
 * TRACK_STATISTICS_ENABLED. The listener adds up distance between consecutive fixes, a speed sum
 * and a fix count, copies them into a TrackStatistics, and saves it. onDestroy unsubscribes and
 * clears the preference.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.statistics;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.IBinder;
import android.preference.PreferenceManager;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationListener;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import app.events2.EventReceiver;
import app.location.status.AccurateLocationEvent;

public class TrackStatisticsService extends Service {

	private SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit();
	
	/**
	 * Fixes come from the app's location service (app/location/service) through the EventBus.
	 */
	private final EventReceiver locationEvents = new EventReceiver(this);
	/**
	 * Null until the first fix, so the first fix adds no distance.
	 */
	private Location lastLocation = null;

	
	private TrackStatistics statistics = new TrackStatistics();
	
	/**
	 * Running totals for the service's lifetime, copied into statistics on every fix.
	 */
	private float totalDistance = 0;
	private float totalSpeed = 0;
	private long sampleCount = 0;

	
	
	
	@Override
	public void onCreate() {

		
		super.onCreate();
		// Initialized before AppState and preferences are read.
		AppContext.ensureInitialized();

		if (AppState.isRestricted()) {
			stopSelf();	
		} else {
			// subskrypcja lokalizacji (zdarzenia serwisu lokalizacji)
			
			statistics.setStartTime(System.currentTimeMillis());
			// The lambda reads locationListener when an event arrives; field initializers have
			// already run before onCreate.
			locationEvents.subscribeTo(AccurateLocationEvent.class,
					event -> locationListener.onGpsLocationChanged(event.getLocation().toAndroidLocation()));
			AppPreferences.setBoolean(PreferenceKey2.TRACK_STATISTICS_ENABLED, true);
		}
	}
	
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		

		
		// koniec subskrypcji lokalizacji
		locationEvents.unsubscribeAll();
		// Cleared even when onCreate stopped early in restricted state.
		AppPreferences.setBoolean(PreferenceKey2.TRACK_STATISTICS_ENABLED, false);
	}
	
	private void saveStatistics(TrackStatistics statistics) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit();
		editor.putLong("track_stats_start", statistics.getStartTime());
		editor.putLong("track_stats_stop", statistics.getStopTime());
		editor.putFloat("track_stats_distance", statistics.getDistance());
		// Average speed is the speed sum over the count, e.g. speeds 10, 12 and 14 over three
		// fixes store 12; this runs only after a fix increments the count, so the count is at
		// least one.
		editor.putFloat("track_stats_avg_speed", statistics.getSpeedSum() / statistics.getSampleCount());
		// commit writes synchronously on the calling thread, once for every fix.
		editor.commit();
	}
	
	/* listener lokalizacji */
	private LocationListener locationListener = new LocationListener() {
		

		@Override
		public void onGpsLocationChanged(Location l) {
			
			if (lastLocation != null) {
				// distanceTo gives metres between consecutive fixes, e.g. legs of 40 and 25 bring
				// totalDistance to 65.
				totalDistance += lastLocation.distanceTo(l);
				lastLocation = new Location(l);
			} else {
				lastLocation = new Location(l);
			}
			
			// A fix without speed adds 0 but is still counted, which lowers the average.
			totalSpeed += l.getSpeed();
			sampleCount++;
			
			statistics.setDistance(totalDistance);
			statistics.setSpeedSum(totalSpeed);
			statistics.setSampleCount(sampleCount);
			// Stop time is when the latest fix was processed, not when the service stops.
			statistics.setStopTime(System.currentTimeMillis());
			
			saveStatistics(statistics);
		}

		
		// The subscription feeds only onGpsLocationChanged, so these stay empty.
		@Override
		public void onGpsStatusChanged(GpsStatus gpsStatus) {}
		@Override
		public void onCoarseLocationChanged(Location arg0) {}
	};
	

}
