package pl.lorletix.pelnodex.mobi.android.common.services.statistics;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.IBinder;
import android.preference.PreferenceManager;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationListener;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationService;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class TrackStatisticsService extends Service {

	private SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit();
	
	private LocationService locationService = null;
	private Location lastLocation = null;

	
	private TrackStatistics statistics = new TrackStatistics();
	
	private float totalDistance = 0;
	private float totalSpeed = 0;
	private long sampleCount = 0;

	
	private ServiceConnection connection = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName arg0) {

			
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			locationService = ((LocationService.LocationBinder) service).getService();
			locationService.addListener(locationListener);
			statistics.setStartTime(System.currentTimeMillis());

		}
	};
	
	
	@Override
	public void onCreate() {

		
		super.onCreate();
		AppContext.ensureInitialized();

		if (AppState.isRestricted()) {
			stopSelf();	
		} else {
			// bindowanie do serwisu lokalizacji
			
			bindService(new Intent(AppContext.getContext(), LocationService.class), connection, BIND_AUTO_CREATE);
			AppPreferences.setBoolean(PreferenceKey2.TRACK_STATISTICS_ENABLED, true);
		}
	}
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		

		
		// odbindowanie się od serwisu lokalizacji
		if (locationService != null) {
			locationService.removeListener(locationListener);
			try {
				unbindService(connection);
			} catch (IllegalArgumentException e) {
				AppLog.error(e);
			}
			locationService = null;
		}
		AppPreferences.setBoolean(PreferenceKey2.TRACK_STATISTICS_ENABLED, false);
	}
	
	private void saveStatistics(TrackStatistics statistics) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit();
		editor.putLong("track_stats_start", statistics.getStartTime());
		editor.putLong("track_stats_stop", statistics.getStopTime());
		editor.putFloat("track_stats_distance", statistics.getDistance());
		editor.putFloat("track_stats_avg_speed", statistics.getSpeedSum() / statistics.getSampleCount());
		editor.commit();
	}
	
	/* listener lokalizacji */
	private LocationListener locationListener = new LocationListener() {
		

		@Override
		public void onGpsLocationChanged(Location l) {
			
			if (lastLocation != null) {
				totalDistance += lastLocation.distanceTo(l);
				lastLocation = new Location(l);
			} else {
				lastLocation = new Location(l);
			}
			
			totalSpeed += l.getSpeed();
			sampleCount++;
			
			statistics.setDistance(totalDistance);
			statistics.setSpeedSum(totalSpeed);
			statistics.setSampleCount(sampleCount);
			statistics.setStopTime(System.currentTimeMillis());
			
			saveStatistics(statistics);
		}

		
		@Override
		public void onGpsStatusChanged(GpsStatus gpsStatus) {}
		@Override
		public void onCoarseLocationChanged(Location arg0) {}
	};
	

}
