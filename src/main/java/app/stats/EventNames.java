/*
 * Holds the string keys for logged events: day-level starts and runtime, Bluetooth and location
 * changes, app state, beacon detection and sending, values captured at app init, and summed
 * outcomes.
 */
package app.stats;

public class EventNames {
    /**
     * Compare against the string value and not the constant name, because the two differ here.
     */
    public static final String   putDataOccurCount = "put_data_to_buffer_occure_count";

    /**
     * The four day-level keys share the app_lib_day_ prefix.
     */
    public static final String   dayStartCount = "app_lib_day_start_count";
    public static final String   dayAutoStartCount = "app_lib_day_auto_start_count";
    public static final String   dayBluetoothStartCount = "app_lib_day_bluetooth_start_count";
    public static final String   dayRuntime = "app_lib_day_runtime";



    public static final String   handledException = "handled_exception";
    public static final String   bluetoothMedic = "bluetooth_medic";

    public static final String   bluetoothStateChanged = "bluetooth_state_changed";
    public static final String   bluetoothTurnOnBySdk = "bluetooth_turn_on_by_sdk";

    public static final String   locationStateChanged = "location_state_changed";

    public static final String   appStarted = "app_started";
    /**
     * The stored value is spelled differently from the constant name, so any matching must use the
     * value exactly.
     */
    public static final String   appStateChanged = "app_sate_changed";

    public static final String   newBeaconsDetected = "new_beacons_detected";
    public static final String   noBeaconsDetected = "no_beacons_detected";

    public static final String   serviceModeChanged = "service_mode_changed";
    public static final String   serviceActionCalled = "service_action_called";

    public static final String   sendBeaconsSuccess = "send_beacons_success";
    /**
     * These app_init_ keys, together with appInitPermissions below, form one group of init-time
     * values.
     */
    public static final String   appInitBluetoothState ="app_init_bluetooth_state";
    public static final String   appInitLocationState ="app_init_location_state";
    public static final String   appInitBatteryOptimization ="app_init_system_battery_optimization";
    /**
     * The string value does not follow the constant's name; changing it changes the key that every
     * caller emits.
     */
    public static final String   appInitIxnobexInstalled ="app_init_notione_installed";
    public static final String   appInitBluetoothAutoManagement ="app_init_bluetooth_auto_management";
    public static final String   appInitForegroundServiceAvailable ="app_init_foreground_service_available";
    public static final String   sendBeaconsFailed = "send_beacons_failed";
    public static final String   monitorJobStarted = "monitor_job_started";
    public static final String  restartBroadcastReceiver = "restart_broadcast_receiver";
    public static final String startServiceCalled = "start_service_called";
    /**
     * As above, the value does not follow the name.
     */
    public static final String stopIxnobexInstalled = "stop_noti_installed";
    public static final String appInitPermissions ="app_init_permissions";

    /**
     * This summed key sits beside the per-event sendBeaconsSuccess key, and sendBeaconsFailSum
     * does the same for sendBeaconsFailed.
     */
    public static final String sendBeaconsSuccessSum = "send_beacons_success_sum";

    public static final String sendBeaconsFailSum = "send_beacons_fail_sum";

    public static final String databaseClearSum = "database_clear_sum";
    public static final String bufferClearSum = "buffer_clear_sum";



}
