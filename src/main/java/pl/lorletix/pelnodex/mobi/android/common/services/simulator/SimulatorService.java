/*
 * Replays a supplied or earlier track as fake location fixes through a bound LocationService, and
 * fetches a POI list over a bound HttpNetworkService for the simulator. onStartCommand parses any
 * track passed as JSON in the user_track, track or long_track extras, loads POIs cached in
 * pois.json, and starts a background task. After a 5 second delay, that task injects one location
 * per interval until it is stopped. Track, task, pause and interval settings are static, so the
 * static togglePause, speedUp and slowDown calls reach the running simulation without a service
 * reference. POIs come either from the cache at start or from the download once it completes.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationService;
import pl.lorletix.pelnodex.mobi.android.common.services.network.HttpNetworkCallback;
import pl.lorletix.pelnodex.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IPoi;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.util4.FileStorage;
import app.simulator.FakePoiParser;
import app.simulator.Simulator;
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.track.Track;

/**
 * Service do symulacji przejazdu w oparciu o prekazana przez uzytkownika
 * wlasciwa trase
 *
 */
public class SimulatorService extends Service {

    /**
     * Loop flag for SimulationTask; set true only when a non-empty track starts, and false in
     * stopSimulation.
     */
    private static boolean running = false;
    private static SimulationTask task;
    private static Track track;
    private static boolean paused = false;
    private LocationService locationService;
    /**
     * Step length in milliseconds, used when the track's own interval is 200 ms or less, and in
     * every case once speedUp or slowDown has set intervalOverridden.
     */
    private static int intervalMs = 1000;
    private static boolean intervalOverridden = false;

    private String longTrackData;
    private HttpNetworkService httpService = null;
    private Track customTrack;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both bindings complete asynchronously; locationService and httpService stay null until
        // their connections fire, and the code that uses them checks for null.
        bindService(new Intent(AppContext.getContext(), LocationService.class), locationConnection, Context.BIND_AUTO_CREATE);
        bindService(new Intent(AppContext.getContext(), HttpNetworkService.class), httpConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection locationConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLog.debug("SimulatorService - locationConnection - onServiceConnected");
            LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
            locationService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private ServiceConnection httpConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLog.debug("SimulatorService - httpNetworkConnection - onServiceConnected");
            HttpNetworkService.HttpNetworkBinder httpBinder = (HttpNetworkService.HttpNetworkBinder) service;
            httpService = httpBinder.getService();
            httpService.addCallback(poiListener);
            // POIs are requested only after the callback is registered, so the response reaches
            // poiListener.
            httpService.requestPois("http://203.0.113.11:8081/tg/api.php?method=get_pois");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    HttpNetworkCallback poiListener = new HttpNetworkCallback() {
        @Override
        public void onSuccess(String response, String mode, String method, String flapsId) {
            try {
                // The response is cached to pois.json and then parsed from that file, so start-up
                // and download go through the same loadPois path.
                FileStorage.writeFile("pois.json", response);
                loadPois();
            } catch (IOException ex) {
                AppLog.error(ex);
            }
        }

        @Override
        public void onImageSuccess(byte[] file, String name, String method) {
        }

        @Override
        public void onError(String method) {
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Each start clears an earlier speed override, so the track's own interval applies again.
        intervalOverridden = false;
        Bundle extras = intent.getExtras();

        // Each successful parse replaces customTrack, so when several extras are present,
        // long_track overrides track, which overrides user_track, provided its JSON array parses.
        if (extras != null && extras.getString("user_track") != null) {
            AppLog.info("SimulatorService - parsing user custom track");
            parseCustomTrack(extras.getString("user_track"));
        }
        if (extras != null && extras.getString("track") != null) {
            AppLog.info("SimulatorService - parsing custom track");
            parseCustomTrack(extras.getString("track"));
        }
        if (extras != null && extras.getString("long_track") != null) {
            AppLog.info("SimulatorService - EXTRA LONG TRACKS");
            try {
                // long_track holds a file name; that file's contents are parsed like the other
                // extras.
                longTrackData = FileStorage.readFile(extras.getString("long_track"));
                if (longTrackData != null) {
                    parseCustomTrack(longTrackData);
                }
            } catch (IOException ex) {
                AppLog.error(ex);
            }
        }
        loadPois();

        startSimulation();
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopSimulation();

        if (locationService != null) {
            locationService.setGpsEnabled(false);
        }
        // unbindService throws IllegalArgumentException for a connection that is not bound; for
        // the HTTP connection that case is logged instead of propagated.
        unbindService(locationConnection);
        locationService = null;

        if (httpService != null) {
            httpService.removeCallback(poiListener);
        }
        try {
            unbindService(httpConnection);
        } catch (IllegalArgumentException ex) {
            AppLog.error(ex);
        }
        httpService = null;
    }

    private void startSimulation() {

        // A custom track from the extras replaces the static track; otherwise the track from an
        // earlier run is reused.
        if (customTrack != null) {
            track = customTrack;
        }

        if (track == null) {
            logNoTrackWarning();

        } else {
            // prepare runs before the size check; for CustomTrack it does nothing, so its samples
            // come only from parseCustomTrack.
            track.prepare();
            if (track.size() == 0) {
                logNoSamplesWarning();

            } else {
                logSimulationHeader();
                running = true;
                task = new SimulationTask();
                task.execute(null, null, null);
            }
        }
    }

    private void stopSimulation() {

        if (running) {
            running = false;
            // cancel(true) interrupts the background thread while it sleeps, which ends
            // doInBackground through InterruptedException.
            task.cancel(true);
        }
    }

    private void logSimulationHeader() {
        AppLog.debug("---------- UWAGA -----------");
        AppLog.debug("Aplikacja w trybie symulacji");
        AppLog.debug("----------------------------");
    }

    private void logNoTrackWarning() {
        AppLog.warn("---------- UWAGA ---------------------------");
        AppLog.warn("Brak trasy symulatora (Conf.SIMULATOR_CLASS)");
        AppLog.warn("--------------------------------------------");
    }

    private void logNoSamplesWarning() {
        AppLog.warn("---------- UWAGA --------------------------");
        AppLog.warn("Brak pr\u00f3bek w trasie (Conf.SIMULATOR_CLASS)");
        AppLog.warn("-------------------------------------------");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class SimulationTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Waits 5 seconds before switching the GPS status on and emitting the first fix.
                TimeUnit.SECONDS.sleep(5);
                if (locationService != null) {
                    locationService.setGpsStatus(true);
                }
                while (running) {

                    // Example: a track interval of 1000 gives 1000 ms steps, while an interval of
                    // 150 falls back to intervalMs, 1000 by default.
                    long trackInterval = (track.getInterval() > 200) ? track.getInterval() : intervalMs;

                    if (intervalOverridden) {
                        trackInterval = intervalMs;
                    }

                    TimeUnit.MILLISECONDS.sleep(trackInterval);
                    // publishProgress hands each tick to onProgressUpdate on the main thread,
                    // where the location is injected.
                    publishProgress();
                }

            } catch (InterruptedException e) {
                AppLog.warn("SimulatorTask -> Interrupt");
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

            if (track != null && locationService != null) {
                locationService.setGpsEnabled(true);
                // While paused, each tick injects a location with speed 0 and no coordinates set,
                // and track.getLocation is not called.
                if (paused) {
                    Location l = new Location(track.getProvider());
                    l.setSpeed(0);
                    locationService.injectLocation(l);
                } else {
                    locationService.injectLocation(track.getLocation());
                }
            }
        }
    }

    private void parseCustomTrack(String trackData) {
        try {
            // Expects a JSON array of objects with lat, lon, speed and bearing, plus optional time
            // and provider; a missing key or bad JSON throws JSONException, which is logged and
            // leaves customTrack as far as it was built.
            JSONArray jTrack = new JSONArray(trackData);
            customTrack = new CustomTrack();

            for (int i = 0; i < jTrack.length(); i++) {
                JSONObject sample = jTrack.getJSONObject(i);
                double lat = sample.getDouble("lat");
                double lon = sample.getDouble("lon");
                int speed = sample.getInt("speed");
                int bearing = sample.getInt("bearing");

                String provider = "FAKE_GPS";
                long time = 0;
                if (sample.has("time")) {
                    time = sample.getLong("time");
                } else {
                    // Without a time field, speed is read as km/h and converted to m/s: 36 gives
                    // (int)(36 / 3.6f) = 10, and the cast truncates, so 50 gives 13.
                    speed = (int) (speed / 3.6f);
                }
                if (sample.has("provider")) {
                    provider = sample.getString("provider");
                }
                customTrack.add(provider, lat, lon, speed, bearing, time);
            }
            AppLog.info("SimulatorService - customTrack size: " + customTrack.size());
        } catch (JSONException e) {
            AppLog.error(e);
        }
    }

    private class CustomTrack extends Track {

        @Override
        public void prepare() {

        }
    }

    // -----------------------------------------------------------------------
    // ---------- Metody wspierajace symulacje -------------------------------
    // -----------------------------------------------------------------------

    private void loadPois() {
        try {
            String s = FileStorage.readFile("pois.json");
            if (s != null) {
                // Parsed POIs replace the simulator's point list; when readFile returns null,
                // nothing changes.
                List<IPoi> pois = FakePoiParser.parsePois(s);
                AppLog.info("Simulator - POIS: " + pois.size());
                Simulator.setPointsOfInterest(pois);
                for (IPoi p : pois) {
                    AppLog.info("Simulator poi: " + p.toString() + "\n");
                }
            }
        } catch (IOException e) {
            AppLog.error(e);
        } catch (JSONException e) {
            AppLog.error(e);
        }
    }

    public static void togglePause() {
        paused = !paused;
    }

    public static void speedUp() {
        intervalOverridden = true;
        // Steps shrink by 50 ms to a minimum of 50: from 100 one call gives 50, and at 50 the
        // value stays.
        if (intervalMs >= 100) {
            intervalMs -= 50;
        }
    }

    public static void slowDown() {
        intervalOverridden = true;
        // Steps grow by 50 ms to a maximum of 1000: from 950 one call gives 1000, and at 1000 the
        // value stays.
        if (intervalMs <= 950) {
            intervalMs += 50;
        }
    }
}
