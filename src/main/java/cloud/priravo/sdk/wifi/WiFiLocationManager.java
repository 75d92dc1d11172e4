/*
 * Tracks which watched Wi-Fi networks are in range and tells registered listeners when each one is
 * entered or exited. A main-looper Runnable reposts itself on each interval and calls scan().
 * scan() expires stale spots, checks its preconditions, asks WifiManager to start a scan and
 * registers a broadcast receiver. When results arrive, the receiver calls onScanResults, which
 * merges the scanned SSIDs with the connected one, records last-seen times and fires enter events.
 * The watched SSID set and the last-seen map are kept in SharedPreferences, and init(Context) must
 * run first because it sets context, permissions and wifiManager.
 */
package cloud.priravo.sdk.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.sdk.core.Logger;
import app.sdk.core.location.Column;
import app.sdk.core.permission.PermissionChecker;
import app.sdk.availability.ConnectivityChecker;

import cloud.priravo.utils.BatteryUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class WiFiLocationManager {

    /**
     * SharedPreferences keys: the watched SSIDs are stored as a string set, and the entered-spot
     * map is stored as a JSON string.
     */
    private static final String SSID_SET_KEY = "WIFI_SSIDS";
    private static final String ENTERED_SPOTS_KEY = "WIFI_SPOTS_ON_ENTER";
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WifiStateReceiver wifiStateReceiver = new WifiStateReceiver();
    private final ArrayList<Column> listeners = new ArrayList<>();
    private Context context;

    /**
     * Default only; scheduleScan raises any interval below 30000 ms to 30000 before storing it.
     */
    private long scanIntervalMs = 10000;
    /**
     * 1000 * 1000 = 1,000,000 ms, about 16.7 minutes without a sighting before a spot counts as
     * exited.
     */
    private long exitTimeMs = 1000 * 1000;
    private float minBatteryLevel = 15;
    private Set<String> ssids = new HashSet<>(128);
    /**
     * Maps each SSID to the elapsedRealtime() of its last sighting; an SSID already in the map
     * gets no second enter event.
     */
    private HashMap<String, Long> enteredSpots = new HashMap<>(128);
    private PermissionChecker permissions;
    private WifiManager wifiManager;

    public WiFiLocationManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * If parsing yields null, or throws and is logged, the current map is kept unchanged.
     */
    private void loadEnteredSpots() {
        try {
            String s = prefs.getString(ENTERED_SPOTS_KEY, "");
            HashMap<String, Long> enteredSpots = gson.fromJson(s, new TypeToken<HashMap<String, Long>>() {
            }.getType());
            if (enteredSpots != null) {
                this.enteredSpots = enteredSpots;
            }
        } catch (Exception e) {
            Logger.log.error("Eror loading entered wifi spots from file ", e);
        }
    }

    private void saveEnteredSpots() {
        try {
            prefs.edit().putString(ENTERED_SPOTS_KEY, gson.toJson(enteredSpots)).apply();
        } catch (Exception e) {
            Logger.log.error("Entered wifi spots could not be saved ", e);
        }
    }

    /**
     * Fires an exit event for every expired spot and then persists the map. For example, with
     * exitTimeMs 1,800,000, a spot last seen at 100,000 and now 1,950,000, the gap is 1,850,000,
     * so the spot is removed.
     */
    private void removeExpiredSpots() {

        long nowMs = SystemClock.elapsedRealtime();

        // An explicit Iterator is used so entries can be removed while walking the key set.
        for (Iterator<String> iterator = enteredSpots.keySet().iterator(); iterator.hasNext(); ) {
            String ssid = iterator.next();

            Logger.log.debug("WiFi - Left time - " + ssid + "  " + (exitTimeMs - (nowMs - enteredSpots.get(ssid))));
            // A spot expires once more than exitTimeMs has passed since it was last seen. Both
            // values come from elapsedRealtime(). A timestamp later than now predates a reboot.
            if (nowMs < enteredSpots.get(ssid) || nowMs - enteredSpots.get(ssid) > exitTimeMs) {
                iterator.remove();
                Logger.log.debug("WiFi - NOT AVAILABLE - " + ssid + " onExit");
                for (Column listener : listeners) {
                    listener.onWifiSpotChanged(ssid, false);
                }
            }
        }

        // Runs even when nothing expired, so timestamps refreshed by onScanResults are saved too.
        saveEnteredSpots();
    }

    /**
     * Only API levels above O (27 and up) enforce the 30-minute floor. A request of 600,000
     * becomes 1,800,000 on API 28 but stays 600,000 on API 26.
     */
    private void setExitTimeMs(long exitTimeMs) {

        //minimum exit time above Android 8.0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O
                && exitTimeMs < 30 * 60 * 1000) {
            this.exitTimeMs = 30 * 60 * 1000;
        } else {
            this.exitTimeMs = exitTimeMs;
        }
    }

    /**
     * Reads wifiManager, permissions and context, all set by init. If the battery status cannot be
     * read, the exception is swallowed and that check passes.
     */
    private boolean canScan() {

        // Wifi scanning not available on this device
        if (wifiManager == null) {
            return false;
        }

        //return if there is no permission to access WiFi state
        if (!permissions.hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE)) {
            return false;
        }

        try {
            //return if battery level to low
            if (BatteryUtils.getStatus(context).getLevel() < minBatteryLevel) {
                Logger.log.debug("WiFi - sorry not scanning. Bettery to low!");
                return false;
            }
        } catch (BatteryUtils.BatteryStatusException ignored) {
        }

        //return if there is nothing to scan for
        if (ssids.isEmpty()) {
            Logger.log.debug("WiFi - Nothing to scan");
            return false;
        }

        return true;
    }

    /**
     * Removing first keeps each listener in the list at most once, so it is notified once per
     * event.
     */
    public void addListener(Column listener) {
        removeListener(listener);
        listeners.add(listener);
    }

    /**
     * Only the in-memory set is replaced; the persisted set is untouched and comes back with
     * loadSsids.
     */
    public void clearSsids() {
        ssids = new HashSet<>(128);
    }

    /**
     * Returns a new list with the results whose SSID is watched, in their original order. Null
     * input gives an empty list.
     */
    public List<ScanResult> filterScanResults(List<ScanResult> scanResults) {

        if (scanResults == null) {
            return new ArrayList<>();
        }

        List<ScanResult> scanResultList = new ArrayList<>();
        for (ScanResult scanResult : scanResults) {
            if (ssids.contains(scanResult.SSID)) {
                scanResultList.add(scanResult);
            }
        }

        return scanResultList;
    }

    /**
     * Persisted state is loaded before registerScanReceiver because canScan needs a non-empty SSID
     * set and the WifiManager.
     */
    public void init(Context context) {

        this.context = context.getApplicationContext();
        this.permissions = new PermissionChecker(this.context);
        loadEnteredSpots();
        loadSsids();

        try {
            wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        } catch (Exception e) {
            wifiManager = null;
        }
        registerScanReceiver();
    }

    /**
     * Spots are expired before unregistering. The flag is cleared before the call, so a failing
     * unregister still leaves it false.
     */
    public void unregisterScanReceiver() {

        removeExpiredSpots();

        if (wifiStateReceiver.registered) {
            wifiStateReceiver.registered = false;
            try {
                context.unregisterReceiver(wifiStateReceiver);
            } catch (Exception e) {
                Logger.log.error("Wifi scan receiver already unregistered, ", e);
            }
        }
    }

    /**
     * When resultsUpdated is false, no scan list is read, but the connected network is still
     * counted and timestamps are refreshed. A SecurityException unregisters the receiver and stops
     * here.
     */
    public void onScanResults(boolean resultsUpdated) {

        Logger.log.debug("WiFi - WiFi scanned!");

        List<ScanResult> scanResults = null;

        if (resultsUpdated) {
            try {
                scanResults = wifiManager.getScanResults();
            } catch (SecurityException e) {
                Logger.log.error("WiFi scan error", e.getCause());
                unregisterScanReceiver();
                return;
            } catch (Exception e) {
                Logger.log.error("WiFi scan error", e.getCause());
                e.printStackTrace();
                return;
            }
        } else {
            Logger.log.debug("No new wifi scan results available");
        }

        // Without listeners, the method returns before timestamps are updated or spots expire.
        if (listeners.isEmpty()) {
            Logger.log.debug("WiFi - No one is listening!");
            return;
        }

        Set<String> availableSsids;

        //Collect SSIDs from the new scan results
        if (scanResults != null) {

            for (Column listener : listeners) {
                listener.onScanResults(scanResults);
            }

            // The extra capacity leaves room for the connected SSID added below.
            availableSsids = new HashSet<>(scanResults.size() + 2);
            for (ScanResult result : scanResults) {
                availableSsids.add(result.SSID);
            }
        } else {
            availableSsids = new HashSet<>(1);
        }

        long nowMs = SystemClock.elapsedRealtime();

        // Also count the currently connected WiFi as available
        WifiInfo connectionInfo = (wifiManager != null) ? wifiManager.getConnectionInfo() : null;
        if (connectionInfo != null) {
            String connectedSSID = connectionInfo.getSSID();
            if (!TextUtils.isEmpty(connectedSSID)) {
                // getSSID returns the name wrapped in double quotes when it decodes as UTF-8, so
                // "\"Office\"" becomes Office. The length check leaves a bare pair of quotes
                // alone.
                if (connectedSSID.length() > 2
                        && connectedSSID.startsWith("\"")
                        && connectedSSID.endsWith("\"")) {
                    connectedSSID = connectedSSID.substring(1, connectedSSID.length() - 1);
                }
                availableSsids.add(connectedSSID);
                Logger.log.debug("WiFi - Connected to - " + connectedSSID);
            } else {
                Logger.log.warn("WiFi - connected network ssid is null");
            }
        }

        //process all SSIDs that should be scanned for
        for (String ssid : availableSsids) {
            if (ssids.contains(ssid)) {
                if (!enteredSpots.containsKey(ssid)) {
                    Logger.log.debug("WiFi - Spotted - " + ssid + " - onEnter");
                    for (Column listener : listeners) {
                        listener.onWifiSpotChanged(ssid, true);
                    }
                } else {
                    Logger.log.debug("WiFi - Already onEnter - " + ssid);
                }
                enteredSpots.put(ssid, nowMs);
            }
        }

        // Expiry runs after the timestamps are refreshed, so spots seen in this scan survive it.
        removeExpiredSpots();
    }

    /**
     * The registered flag prevents a second registration of the same receiver.
     */
    public void registerScanReceiver() {
        if (canScan() && !wifiStateReceiver.registered) {
            wifiStateReceiver.registered = true;
            context.registerReceiver(wifiStateReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
    }

    public void removeListener(Column listener) {
        listeners.remove(listener);
    }

    /**
     * Returns true only when startScan reports that a scan began. Whatever the result,
     * registerScanReceiver is still attempted so a later broadcast can be handled.
     */
    public boolean scan() {

        Logger.log.debug("WiFi - scan");
        removeExpiredSpots();

        if (!canScan()) {
            return false;
        }

        boolean scanStarted = false;
        final PermissionChecker permissionsManager = new PermissionChecker(context);
        // startScan needs CHANGE_WIFI_STATE; without it, no scan is requested and false is
        // returned.
        if (permissionsManager.hasPermission(android.Manifest.permission.CHANGE_WIFI_STATE)) {

            try {
                scanStarted = wifiManager.startScan();
            } catch (Exception e) {
                Logger.log.error("Wifi scan could not be started ", e);
            }

            if (!scanStarted) {
                Logger.log.warn("WiFi scan not available");
            }

        } else {
            Logger.log.warn("WiFi - No android.permission.CHANGE_WIFI_STATE permission");
        }

        registerScanReceiver();

        return scanStarted;
    }

    /**
     * @param intervalMs        interval to start scanning for available WiFi networks
     * @param exitMs            vanish time when to trigger onExit listeners
     * @param minimumBatteryPct min battery requirement to allow scans
     */
    public void scheduleScan(long intervalMs, long exitMs, float minimumBatteryPct) {

        // Exit time and battery threshold are stored before the permission check, so they apply
        // even when scheduling is cancelled.
        setExitTimeMs(exitMs);
        this.minBatteryLevel = minimumBatteryPct;

        //not below 30 sec intervals
        if (intervalMs < 30000) {
            // For example, a 10,000 ms request is stored as 30,000 ms.
            intervalMs = 30000;
        }

        this.scanIntervalMs = intervalMs;
        // Clears any pending run so only one repost chain exists. It also unregisters the
        // receiver, which scan() registers again.
        unscheduleScan();

        Logger.log.debug("WiFi - scheduleScan:" + intervalMs + " exit:" + exitMs);

        //Do not schedule scans without permission - Clear scan schedule
        if (!permissions.hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE)) {
            Logger.log.debug("WiFi - schedule canceled - missing permission ACCESS_WIFI_STATE");
            return;
        }

        // Running directly scans now, and the Runnable queues the following runs itself.
        scanRunnable.run();
    }

    public void loadSsids() {
        // Reads the stored set, or an empty set when none has been saved.
        this.ssids = (HashSet<String>) prefs.getStringSet(SSID_SET_KEY, new HashSet<String>());
    }

    public void setSsids(Set<String> ssids) {
        this.ssids = ssids;
        // apply() writes asynchronously; the in-memory set is replaced at once.
        prefs.edit().putStringSet(SSID_SET_KEY, ssids).apply();
    }

    public void unscheduleScan() {
        Logger.log.debug("WiFi - unscheduleScan");
        handler.removeCallbacks(scanRunnable);
        unregisterScanReceiver();
    }

    /**
     * The next run is posted before scan() is called, so the chain keeps its interval whatever
     * scan() returns.
     */
    private final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, scanIntervalMs);
            scan();
        }
    };

    public class WifiStateReceiver extends BroadcastReceiver {
        /**
         * Kept in step with registration by registerScanReceiver and unregisterScanReceiver in the
         * outer class.
         */
        public boolean registered = false;

        private WifiStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts are ignored while ConnectivityChecker.isEnabled reports false.
            if (!ConnectivityChecker.isEnabled(context)) {
                return;
            }

            if (intent.getAction() != null
                    && intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {

                // Before API 23 the broadcast has no EXTRA_RESULTS_UPDATED, so results are treated
                // as updated. From API 23 on, a missing extra counts as false.
                final boolean resultsUpdated = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);

                onScanResults(resultsUpdated);
                return;
            }

            Logger.log.debug("WiFi - scan results not available:" + intent.getAction());
        }
    }
}
