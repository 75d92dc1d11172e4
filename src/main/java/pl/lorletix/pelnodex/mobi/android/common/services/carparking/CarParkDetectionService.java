/*
 * Watches location fixes and tells the rest of the app, through a local broadcast, whether the
 * device is inside a paid parking zone and whether that zone charges right now. On creation a
 * background thread loads a grid index of city boxes from external storage, or checks the server
 * header and downloads a gzip copy that is unpacked to JSON. Each fix is mapped to a grid cell,
 * and the city box that contains it triggers loading that city's polygon file and payment file.
 * The zone polygon that contains the fix then selects prices and active hours. A broadcast is sent
 * only when the in-zone or active state flips, or when reSendBroadcast has been set.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.BufferOverflowException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.api.RetrofitHelper;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.City;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.CityBox;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ColRowRegion;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.Index;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.Zone;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePayment;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePrices;
import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationListener;
import app.events2.EventReceiver;
import app.gps.model.Polygon2;
import app.location.status.AccurateLocationEvent;
import app.location.status.CoarseLocationEvent;
import app.permission.PolygonContainment;
import pl.lorletix.libraries.network.model.Coordinates;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class CarParkDetectionService extends Service {


    /**
     * Action string of the local broadcast. The package name is appended when the class loads, so
     * AppContext must already hold a context by then.
     */
    public static final String RECEIVER = "pl.lorletix.pelnodex.mobi.android.action.CAR_PARKING" + AppContext.getContext().getPackageName();
    public static final String EXTRA_IN_ZONE = "x-in-zone";
    public static final String EXTRA_ZONE = "x-zone";
    public static final String EXTRA_ZONE_ACTIVE = "x-zone-active";
    public static final String EXTRA_ZONE_COLOR = "x-zone-color";
    public static final String EXTRA_CITY = "x-city";
    /**
     * Read in onStartCommand, where its boolean value overwrites reSendBroadcast.
     */
    public static final String EXTRA_HIDE_POI = "pl.lorletix.pelnodex.mobi.adnroid.action.HIDE_POI_CAR_PARK";
    /**
     * Time in milliseconds that the stored index is reused without a network check. It counts from
     * the server time saved by the last successful header call.
     */
    private static final long INDEX_UPDATE_TIME = 24 * 60 * 60 * 1000L; // 24h
    private static final long CITY_POLYGONS_UPDATE_TIME = 889032704L;
    private static final long CITY_PAYMENT_UPDATE_TIME = 7 * 24 * 60 * 60 * 1000L; // 7 dni
    /**
     * Downloaded and cached city files are named prefix + box.getFile(). fileCallback uses the
     * prefix to choose the model it builds, and treats any other name as the index.
     */
    private static final String CITY_POLYGONS_PREFIX = "r";
    private static final String CITY_PAYMENT_PREFIX = "p";
    private static final String JSON_SUFIX = ".json";
    private static final String GZIP_SUFIX = ".gzip";
    private Index index;
    private City currentCity;
    private Zone currentZone;
    private ZonePayment currentZonePayment;
    private ZonePrices currentZonePrices;
    private CityBox currentCityBox;
    private RetrofitHelper retrofitHelper;
    /**
     * Fixes come from the app's location service (app/location/service) through the EventBus.
     */
    private final EventReceiver locationEvents = new EventReceiver(this);
    private ActiveZoneChecker activeZoneChecker;
    private File indexFile;
    /**
     * Forces the next updateLocation to broadcast even when no state changed. It is cleared once a
     * broadcast is sent.
     */
    private boolean reSendBroadcast;

    /**
     * Previous results, compared with each new fix to decide whether to broadcast. wasZoneActive
     * starts true to match the default of inZoneActive, so a first fix outside any zone sends
     * nothing.
     */
    private boolean wasInParkingArea = false;
    /**
     * True once the index is fresh or the header call has succeeded. It allows city files to be
     * downloaded; while it is false, stale local city files are accepted instead.
     */
    private boolean headerDownloadSuccess = false;
    private boolean wasZoneActive = true;

    /**
     * Saves the server time as the last index update, then compares Content-Length with the stored
     * body length of the last index download. For example, a stored 10240 against a header of
     * 10300 wipes the directory and downloads the index again.
     */
    private Callback<Response> hedaerCallback = new Callback<Response>() {
        @Override
        public void success(Response response, Response response2) {
            AppLog.log("CarParkDetectionService - hedaerCallback retrofit headers: " + response.getHeaders());
            headerDownloadSuccess = true;
            AppPreferences.putLong(PreferenceKey2.CARPARKS_INDEX_FILE_LAST_UPDATE, Clock2.getServerTime());
            // Each branch that starts a download returns, so in that case the index is parsed
            // later by fileCallback rather than below.
            for (Header h : response2.getHeaders()) {
                if (h.getName() == null) {
                    continue;
                } else if (h.getName().equals("Content-Length")) {
                    AppLog.log("CarParkDetectionService - hedaerCallback retrofit length: " + h.getValue());
                    if (!indexFile.exists()) {
                        retrofitHelper.requestFile("_app/other/parking_zone_ex", "index.gzip", fileCallback);
                        return;
                    } else {
                        AppLog.log("CarParkDetectionService - file exists ");
                        if (AppPreferences.getLong(PreferenceKey2.CARPARKS_INDEX_FILE_SIZE) != Long.valueOf(h.getValue())) {
                            AppLog.log("CarParkDetectionService - file exists index differs");
                            removeAllFiles();
                            retrofitHelper.requestFile("_app/other/parking_zone_ex", "index.gzip", fileCallback);
                            return;
                        }
                    }
                }
            }
            // Reached when there is no Content-Length header or the sizes match, so the cached
            // index is parsed.
            if (indexFile.exists()) {
                try {
                    index = new Index(getRootSdPath(null) + AppConfig.getInstance().resolve("index.json"));
                } catch (NullPointerException e) {
                    AppLog.log(e);
                }
            }

        }

        @Override
        public void failure(RetrofitError retrofitError) {
            // On failure the code falls back to any cached index. Clearing the flag stops city
            // downloads and makes loadCityBox and loadCityPayment accept cached files of any age.
            if (indexFile.exists()) {
                try {
                    index = new Index(getRootSdPath(null) + AppConfig.getInstance().resolve("index.json"));
                    headerDownloadSuccess = false;
                } catch (NullPointerException e) {
                    AppLog.log(e);
                }
            }
        }
    };

    /**
     * Unpacks a downloaded gzip body into a JSON file in the storage directory, then parses it
     * into the model that matches the file name prefix.
     */
    private Callback<Response> fileCallback = new Callback<Response>() {
        @Override
        public void success(Response response, Response response2) {
            // This stores the compressed body length, which is the value the header callback later
            // compares with Content-Length.
            if (response.getUrl().contains("index.gzip"))
                AppPreferences.putLong(PreferenceKey2.CARPARKS_INDEX_FILE_SIZE, response.getBody().length());
            // The local name comes from the last URL segment, e.g. ".../index.gzip" becomes
            // "index.json". Decoding %2C lets a name with commas match the path that loadCityBox
            // and loadCityPayment build.
            String[] urlSplit = response.getUrl().split("/");
            String fileName = "";
            try {
                fileName = urlSplit[urlSplit.length - 1];
                // swap the gzip extension of the downloaded file for json
                fileName = fileName.substring(0, fileName.length() - 4) + "json";
                fileName = fileName.replace("%2C", ",");
            } catch (StringIndexOutOfBoundsException e) {
                AppLog.log(e);
            }
            if (!fileName.equals("")) {
                try {
                    String resolvePath = getRootSdPath(null) + AppConfig.getInstance().resolve(fileName);


                    try (GZIPInputStream retrofitIs = new GZIPInputStream(response.getBody().in());
                         OutputStream os = new FileOutputStream(resolvePath)) {
                        byte[] b = new byte[512];
                        int length;
                        while ((length = retrofitIs.read(b)) != -1) {
                            os.write(b, 0, length);
                        }
                        os.flush();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    } catch (IOException e2) {
                        // The partial file is deleted so that a truncated JSON is never picked up
                        // later as a cached file. The rethrow reaches the outer catch, which
                        // resets currentCityBox.
                        new File(resolvePath).delete();
                        throw e2;
                    }

                    if (fileName.startsWith(CITY_POLYGONS_PREFIX)) {
                        try {
                            currentCity = new City(resolvePath);
                        } catch (NullPointerException e) {
                            AppLog.log(e);
                        }
                    } else if (fileName.startsWith(CITY_PAYMENT_PREFIX)) {
                        try {
                            currentZonePayment = new ZonePayment(resolvePath);
                        } catch (NullPointerException e) {
                            AppLog.log(e);
                        }
                    } else {
                        try {
                            index = new Index(resolvePath);
                        } catch (NullPointerException e) {
                            AppLog.log(e);
                        }
                    }
                } catch (IOException | BufferOverflowException e) {
                    AppLog.log(e);
                    // A null currentCityBox makes the next fix in the same box fail the equals
                    // check and call the loaders again.
                    currentCityBox = null;
                }
            }
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            // oj, nie tym razem...
            currentCityBox = null;
        }
    };
    private Binder serviceBinder = new CarParkDetectionBinder();


    /**
     * GPS fixes and coarse fixes take the same path into updateLocation; null fixes are dropped.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onGpsLocationChanged(Location location) {
            if (location != null) {
                updateLocation(location);
            }
        }

        @Override
        public void onCoarseLocationChanged(Location location) {
            if (location != null) {
                updateLocation(location);
            }
        }

        @Override
        public void onGpsStatusChanged(GpsStatus gpsStatus) {

        }

        public void onSatellitesCountChanged(int i, int i2) {

        }
    };

    public static void start() {
        Context ctx = AppContext.getContext();
        Intent i = new Intent(ctx, CarParkDetectionService.class);
        ctx.startService(i);
    }

    public static void stop() {
        Context ctx = AppContext.getContext();
        Intent i = new Intent(ctx, CarParkDetectionService.class);
        ctx.stopService(i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init();
        // A blocked app stops at once, without creating the directory, starting init or
        // subscribing to location events.
        if (AppState.isBlocked()) {
            stopSelf();
        } else {
            // Creates the storage directory before any download tries to write into it.
            String path = getRootSdPath(null) + AppConfig.getInstance().resolve("");
            new File(path).mkdirs();
            // init may parse the index file, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }).start();
            // Subscriptions start right after the init thread is launched, so fixes can arrive
            // before the index exists; updateLocation ignores them while index is null.
            locationEvents.subscribeTo(AccurateLocationEvent.class,
                    event -> locationListener.onGpsLocationChanged(event.getLocation().toAndroidLocation()));
            locationEvents.subscribeTo(CoarseLocationEvent.class,
                    event -> locationListener.onCoarseLocationChanged(event.getLocation().toAndroidLocation()));
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_HIDE_POI)) {
            reSendBroadcast = intent.getExtras().getBoolean(EXTRA_HIDE_POI);
        }
        return START_STICKY;
    }

    /**
     * Example: the index file exists and the last header check was 25h ago, so 25h > 24h and a
     * header request is sent. At 10h the cached index is parsed directly and downloads are
     * allowed.
     */
    private void init() {
        AppLog.log("CarParkDetectionService - init2: " + Clock2.getServerTime());
        String indexResolvePath = getRootSdPath(null) + AppConfig.getInstance().resolve("index.json");
        indexFile = new File(indexResolvePath);
        retrofitHelper = new RetrofitHelper("http://parking.example");
        long dateLastUpdate = AppPreferences.getLong(PreferenceKey2.CARPARKS_INDEX_FILE_LAST_UPDATE);
        if (indexFile.exists() && dateLastUpdate + INDEX_UPDATE_TIME > Clock2.getServerTime()) {
            headerDownloadSuccess = true;
            try {
                index = new Index(getRootSdPath(null) + AppConfig.getInstance().resolve("index.json"));
            } catch (NullPointerException e) {
                AppLog.log(e);
            }
        } else {
            retrofitHelper.requestHeader("_app/other/parking_zone_ex", "index.gzip", hedaerCallback);
        }
    }

    public ZonePayment getCurrentZonePayment() {
        return currentZonePayment;
    }

    public ZonePrices getCurrentZonePrices() {
        // Prices are looked up by zone id in the payment map. The result is null when the zone,
        // the payment data or that id is missing.
        if (currentZone != null && currentZonePayment != null) {
            return currentZonePayment.getPricesMap().get(currentZone.getId());
        } else {
            return null;
        }

    }

    public Zone getCurrentZone() {
        return currentZone;
    }

    /**
     * Uses the cached polygon file if it is younger than CITY_POLYGONS_UPDATE_TIME, or if the
     * header call failed. Otherwise it downloads the file when allowed. If nothing can be loaded,
     * currentCity keeps its previous value.
     */
    private void loadCityBox(CityBox box) {
        String fileName = CITY_POLYGONS_PREFIX + box.getFile();
        String resolve = getRootSdPath(null) + AppConfig.getInstance().resolve(fileName + JSON_SUFIX);
        File rPanFile = new File(resolve);
        if (rPanFile.exists() &&
                (rPanFile.lastModified() + CITY_POLYGONS_UPDATE_TIME > Clock2.getServerTime() || !headerDownloadSuccess)) {
            try {
                currentCity = new City(rPanFile);
            } catch (NullPointerException e) {
                AppLog.log(e);
            }
        } else {
            if (headerDownloadSuccess)
                retrofitHelper.requestFile("_app/other/parking_zone_ex", fileName + GZIP_SUFIX, fileCallback);
        }

    }

    /**
     * Same rule as loadCityBox, with a 7-day age limit for payment files, filling
     * currentZonePayment.
     */
    private void loadCityPayment(CityBox box) {
        String fileName = CITY_PAYMENT_PREFIX + box.getFile();
        String resolve = getRootSdPath(null) + AppConfig.getInstance().resolve(fileName + JSON_SUFIX);
        File pPanFile = new File(resolve);
        if (pPanFile.exists() &&
                (pPanFile.lastModified() + CITY_PAYMENT_UPDATE_TIME > Clock2.getServerTime() || !headerDownloadSuccess)) {
            try {
                currentZonePayment = new ZonePayment(pPanFile);
            } catch (NullPointerException e) {
                AppLog.log(e);
            }
        } else {
            if (headerDownloadSuccess)
                retrofitHelper.requestFile("_app/other/parking_zone_ex", fileName + GZIP_SUFIX, fileCallback);
        }

    }

    /**
     * Deletes only the direct children of the storage directory, including the index and all city
     * files.
     */
    private void removeAllFiles() {
        String path = getRootSdPath(null) + AppConfig.getInstance().resolve("");
        File dir = new File(path);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }


    /**
     * Turns a fix into a grid cell, picks the city box and zone, refreshes prices and active
     * hours, and broadcasts any change. Every exception in that path is logged and skips the state
     * update.
     */
    private void updateLocation(Location location) {
        boolean inZone = false;
        boolean inZoneActive = true;

        if (index != null) {
            try {
                Coordinates coordinates = new Coordinates(location);
                // Example: origin latitude 49.0, mesh 0.5, fix 50.3 gives 2.6, and the int cast
                // gives row 2. Truncation toward zero also maps small negative offsets, such as
                // -0.4, to 0.
                double latDiff = coordinates.getLatitude() - index.getOrigin().getLatitude();
                latDiff = latDiff / index.getMesh().getLatitude();
                double lngDiff = (coordinates.getLongitude() - index.getOrigin().getLongitude()) / index.getMesh().getLongitude();
                ColRowRegion cRr = new ColRowRegion((int) latDiff, (int) lngDiff);

                // When the cell has no list, the previous city and zone state is left as it was.
                List<CityBox> citiesBoxes = index.getMapRegions().get(cRr);
                if (citiesBoxes != null) {

                    Iterator<CityBox> entryIterator = citiesBoxes.iterator();
                    while (entryIterator.hasNext()) {
                        CityBox cityBox = entryIterator.next();
                        // The first box containing the fix wins. Files are reloaded only when that
                        // box differs from the current one.
                        if (cityBox.isInBox(coordinates)) {
                            if (!cityBox.equals(currentCityBox)) {
                                currentCityBox = cityBox;
                                try {
                                    loadCityBox(cityBox);
                                    loadCityPayment(cityBox);
                                } catch (Exception e) {
                                    AppLog.log(e);
                                    currentCityBox = null;
                                }
                            }
                            break;
                        } else {
                            // The state is cleared only after the last box in the cell also
                            // misses, meaning no box in this cell contains the fix.
                            if (!entryIterator.hasNext()) {
                                currentCity = null;
                                currentZonePayment = null;
                                currentZone = null;
                                currentZonePrices = null;
                                currentCityBox = null;
                                activeZoneChecker = null;
                            }
                        }
                    }

                }
                // Labelled break stops at the first zone with a polygon that contains the fix.
                // Each polygon miss resets currentZone to null before the next test.
                if (currentCity != null) {
                    zoneLoop:
                    for (Zone z : currentCity.getZones()) {
                        for (Polygon2 p : z.getPolys()) {
                            if (PolygonContainment.containsLocation(p, coordinates)) {
                                currentZone = z;
                                break zoneLoop;
                            } else {
                                currentZone = null;
                            }
                        }
                    }
                }

                ZonePrices zonePrices = null;
                // ogarnij opłaty dla obsazru na którym się znajdujemy
                if (currentZonePayment != null && currentZone != null) {
                    zonePrices = currentZonePayment.getPricesMap().get(currentZone.getId());
                    // A change of prices inside a zone forces a broadcast even when both flags
                    // stay the same. Going from null prices to real ones does not force one.
                    if (currentZonePrices != null && zonePrices != null && !zonePrices.equals(currentZonePrices)) {
                        reSendBroadcast = true;
                    }
                    currentZonePrices = zonePrices;
                    inZone = true;
                }
                final Intent intent = new Intent(RECEIVER);
                intent.putExtra(EXTRA_IN_ZONE, inZone);
                // Zone details are added only when all parts are present. Color.parseColor throws
                // on a bad color string, and the outer catch then skips the broadcast.
                if (inZone && currentCity != null && zonePrices != null && currentZone != null && currentZonePrices != null) {
                    intent.putExtra(EXTRA_ZONE, currentZone.getName());
                    intent.putExtra(EXTRA_CITY, currentCity.getName());
                    intent.putExtra(EXTRA_ZONE_COLOR, Color.parseColor(currentZone.getColor()));
                    try {
                        // The checker is rebuilt only when the hours list is not equal to the one
                        // it was built from, so each schedule is parsed once.
                        if (activeZoneChecker == null || !activeZoneChecker.getHours().equals(currentZonePrices.getHours())) {
                            activeZoneChecker = new ActiveZoneChecker(currentZonePrices.getHours());
                        }
                        inZoneActive = activeZoneChecker.isZoneActive();
                        intent.putExtra(EXTRA_ZONE_ACTIVE, inZoneActive);
                    } catch (Exception e) {
                        AppLog.log("CarParkDetectionService zone - Blad parsowania zone exception: ", e);
                    }
                }
                // Example: leaving a zone with wasInParkingArea true and inZone false sends an
                // intent that holds only EXTRA_IN_ZONE=false.
                if ((wasInParkingArea != inZone) || reSendBroadcast || wasZoneActive != inZoneActive) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    reSendBroadcast = false;
                }
                wasInParkingArea = inZone;
                wasZoneActive = inZoneActive;
            } catch (Exception e) {
                AppLog.log(e);
            }
        }
    }

    /**
     * Parses hour lines with Polish day abbreviations into one HoursEntity per day, keyed by
     * Calendar.DAY_OF_WEEK values (SUNDAY=1 to SATURDAY=7).
     */
    private static class ActiveZoneChecker {

        private static final String SEPARATOR = " - ";
        private static Map<String, Integer> DAYS_PL_TO_ENG = new LinkedHashMap<String, Integer>() {
            private static final long serialVersionUID = 654578368678L;

            {
                put("ndz.", 1);
                put("pn.", 2);
                put("wt.", 3);
                put("sr.", 4);
                put("czw.", 5);
                put("pt.", 6);
                put("sob.", 7);
            }
        };
        /**
         * Keys are inserted in the order 2..7 then 1, and fillDateMap walks day ranges in this
         * order. A null value means the zone has no paid hours that day.
         */
        private Map<Integer, HoursEntity> dateMap = new LinkedHashMap<>();
        private List<String> hours;

        public ActiveZoneChecker(List<String> hours) {
            AppLog.log(" CarParkDetectionService zone new ActiveZoneChecker");
            dateMap.put(2, null);
            dateMap.put(3, null);
            dateMap.put(4, null);
            dateMap.put(5, null);
            dateMap.put(6, null);
            dateMap.put(7, null);
            dateMap.put(1, null);
            this.hours = hours;
            fillDateMap();
        }

        /**
         * Day tokens are keyed by their position, so the TreeMap gives the first and last day
         * named in the line. Only the text between those two tokens is checked for " - ", so a
         * time range such as "8:00 - 18:00" cannot count as a day range.
         */
        private void fillDateMap() {
            for (String str : hours) {
                Iterator entries = DAYS_PL_TO_ENG.entrySet().iterator();
                TreeMap<Integer, Integer> innerDateMap = new TreeMap<>();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    if (str.contains((String) entry.getKey())) {
                        innerDateMap.put(str.indexOf((String) entry.getKey()), (Integer) entry.getValue());
                    }
                }
                if (innerDateMap.size() > 1) {
                    // Example: "pn. - pt. 8:00 - 18:00" contains "pn. - " between its day tokens,
                    // so days 2 to 6 each get HoursEntity(800, 1800). Two days with no separator
                    // between them, such as "pn., sr.", assign nothing.
                    if (str.substring(innerDateMap.firstKey(), innerDateMap.lastKey()).contains(SEPARATOR)) {
                        Iterator it = dateMap.entrySet().iterator();
                        Map.Entry tempEntry = null;
                        while (it.hasNext()) {
                            tempEntry = (Map.Entry) it.next();
                            if (innerDateMap.firstEntry().getValue().equals(tempEntry.getKey())) {
                                break;
                            }
                        }
                        while (tempEntry != null) {
                            HoursEntity e = getHoursEntity(str);
                            dateMap.put((int) tempEntry.getKey(), e);
                            if (innerDateMap.lastEntry().getValue().equals(tempEntry.getKey())) {
                                break;
                            }
                            // When the walk runs past the end of the map it restarts from the
                            // beginning. So "pt. - pn." covers 6, 7, 1, then 2.
                            if (!it.hasNext()) {
                                it = dateMap.entrySet().iterator();
                            }
                            tempEntry = (Map.Entry) it.next();
                        }
                    }
                } else {
                    // A line naming a single day sets only that day.
                    HoursEntity e = getHoursEntity(str);
                    dateMap.put(innerDateMap.firstEntry().getValue(), e);
                }
            }
        }

        /**
         * Looks up today's entry using the server calendar. A day with no entry returns false.
         */
        public boolean isZoneActive() {
            Calendar c = Clock2.getServerCalendar();
            HoursEntity hoursEntity = dateMap.get(c.get(Calendar.DAY_OF_WEEK));
            boolean result = false;
            if (hoursEntity != null) {
                result = hoursEntity.isHourBetween(c.getTime());
            }
            return result;
        }

        /**
         * The first two H:MM matches are taken as the start and end, with colons removed, so
         * "8:00" becomes 800 and "18:00" becomes 1800. Fewer than two matches throws, which
         * updateLocation catches.
         */
        private HoursEntity getHoursEntity(String str) {
            List<String> pattern = getPattern(str, "\\d+:\\d+");
            String fromStr = pattern.get(0);
            String toStr = pattern.get(1);
            return new HoursEntity(Integer.valueOf(fromStr.replace(":", "")), Integer.valueOf(toStr.replace(":", "")));
        }

        private List<String> getPattern(String input, String sPattern) {
            List<String> result = new LinkedList<>();
            Pattern pattern = Pattern.compile(sPattern);
            Matcher m = pattern.matcher(input);
            while (m.find()) {
                result.add(m.group());
            }
            return result;
        }

        public List<String> getHours() {
            return hours;
        }

        public void setHours(List<String> hours) {
            this.hours = hours;
        }

        private class HoursEntity {
            private int from;
            private int to;

            /**
             * Compares the time as HHMM, including both ends. When to < from the range crosses
             * midnight: with 2200 to 600, both 23:30 (2330) and 05:00 (500) count. When from
             * equals to, the result is always false.
             */
            private boolean isHourBetween(Date time) {
                Calendar c = Clock2.getServerCalendar();
                c.setTime(time);
                int currTimeInt = c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);

                return (to > from && currTimeInt >= from && currTimeInt <= to) || (
                        (to < from) && (currTimeInt >= from || currTimeInt <= to)
                );
            }

            public HoursEntity(int from, int to) {
                this.from = from;
                this.to = to;
            }

            public int getFrom() {
                return from;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public int getTo() {
                return to;
            }

            public void setTo(int to) {
                this.to = to;
            }

            @Override
            public String toString() {
                return "HoursEntity{" +
                        "from=" + from +
                        ", to=" + to +
                        '}';
            }
        }
    }

    /**
     * Builds the external storage root plus "/" and an optional sub-path. Every caller here passes
     * null.
     */
    private String getRootSdPath(String subPath) {
        StringBuilder stringBuilder = new StringBuilder(Environment.getExternalStorageDirectory().toString())
                .append("/");
        if (!TextUtils.isEmpty(subPath)) {
            stringBuilder.append(subPath).append("/");
        }
        return stringBuilder.toString();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops the event bus from delivering fixes to a destroyed service.
        super.onDestroy();
        locationEvents.unsubscribeAll();
    }

    /**
     * Lets clients in the same process bind and call the getters directly on this service.
     */
    public class CarParkDetectionBinder extends Binder {
        public CarParkDetectionService getService() {
            return CarParkDetectionService.this;
        }
    }

    /**
     * Sends nothing itself; it only makes the next location fix broadcast.
     */
    public void refreshParkingState() {
        AppLog.log("CarParkDetectionService -  refresh:" + wasInParkingArea);
        reSendBroadcast = true;
    }
}
