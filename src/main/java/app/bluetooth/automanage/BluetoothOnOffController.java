/*
 * Switches Bluetooth on when the screen goes off and off again when it comes back on, and steps
 * back while a classic (non-LE) device is connected. Screen and Bluetooth state events arrive
 * through the events receiver, and device connect and disconnect broadcasts arrive through a
 * broadcast receiver. Each handler updates fields, and most then schedule checkConditions, which
 * decides whether to enable Bluetooth after a one-minute delay, disable it, or leave it, and then
 * persists the control state. The control state, the operation state and disabledByApp are static,
 * so static accessors read them without an instance. init must run before events are handled, and
 * uninit undoes it and turns off Bluetooth the app still controls.
 */
package app.bluetooth.automanage;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.state.ScreenState;

import app.settings.SettingsPrefs;

import app.scanner.prefs.ScanPreferences;

import bluetooth.restart.BluetoothRestartController;

import bluetooth.restart.impl.BluetoothRestarter;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.events.BluetoothStateEvent;
import me.ixnobex.sdk.service.events.ScreenStateEvent;
import me.ixnobex.sdk.service.events.bus.EventsReceiver;
import me.ixnobex.sdk.util.BluetoothUtil;
import me.ixnobex.sdk.util.Log;

import io.reactivex.Single;

import kotlin.Lazy;

import kotlinx.coroutines.Dispatchers;

public class BluetoothOnOffController implements BluetoothRestartController {

    /**
     * 60000 ms between checkConditions scheduling an enable on screen-off and the actual enable
     * call; any clearLastBtOnTask in that window, including a new scheduleBtOn, cancels the
     * pending enable.
     */
    private static final long BT_ON_DELAY_MS = TimeUnit.MINUTES.toMillis(1);
    /**
     * 20 ms, passed with the checkConditions request in scheduleConditionCheck.
     */
    private static final long CONDITION_CHECK_DELAY_MS = 20;


    /**
     * Who owns the current Bluetooth state: the app turned it on, the app has scheduled or
     * requested turning it on, nobody, or the app turned it off because a classic device
     * connected; stateValue is the int persisted under BLUETOOTH_STATE_AFTER_SCREEN_OFF.
     */
    public enum BluetoothControl {
        APP_STARTED_BT(0), APP_STARTING_BT(1), NONE(2), DISABLED_BEACAUSE_OF_DEVICE_CONNECTED(3);

        public int stateValue;

        BluetoothControl(int state) {
            stateValue = state;
        }

        /**
         * Linear search over the constants; any int that matches none of them, for example 7,
         * yields NONE, so an unrecognised persisted value restores as no control.
         */
        public static BluetoothControl fromValue(int value) {
                for (BluetoothControl control : BluetoothControl.values()) {
                    if(control.stateValue == value){
                        return control;
                    }
                }
            return BluetoothControl.NONE;
        }
    }

    ;

    /**
     * The adapter operation in flight: ENABLING is set by enableBluetooth, DISABLING replaces
     * ENABLING when a disable is requested during an enable, and RESTARTING is set by
     * restartBluetooth; onBluetoothStateEvent returns it to NONE, ending RESTARTING only on an
     * enabled event.
     */
    public enum OperationState {
        DISABLING, ENABLING, RESTARTING, NONE;
    }

    ;


    /**
     * Delivers bus events on the IO dispatcher; init subscribes the two handlers and uninit drops
     * them.
     */
    private EventsReceiver eventsReceiver = new EventsReceiver(this, Dispatchers.getIO());
    /**
     * Stays UNKNOWN until the first screen event, which triggers the restore-or-persist step in
     * onScreenStateEvent.
     */
    private ScreenState screenState = ScreenState.UNKNOWN;
    private boolean bluetoothEnabled;
    /**
     * True while a classic device is known to be connected, either from otherDevices or from the
     * profile check in init.
     */
    private boolean otherDeviceConnected;
    private boolean started;
    /**
     * Wall-clock milliseconds of the last restartBluetooth that passed its check; 0 before any.
     */
    private long lastRestartTime;
    /**
     * Holds every pending Rx task: delayed enables, condition checks, disable retries and
     * device-action work; clear disposes all of them at once.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The pending condition check; scheduleConditionCheck removes it, which also disposes it,
     * before scheduling the next, so at most one check waits at a time.
     */
    private io.reactivex.disposables.Disposable conditionCheckDisposable;
    private BluetoothRestarter bluetoothRestarter;
    private Lazy<ScanPreferences> automanageConfig;
    /**
     * Addresses of connected classic devices; a repeated connect for the same address counts once,
     * and otherDeviceConnected is cleared only when the set becomes empty.
     */
    private final Set<String> otherDevices = new HashSet<>();


    private Context context;
    /**
     * Static, so the value is shared by all instances and the static accessors; every constructor
     * resets it to NONE.
     */
    private static BluetoothControl bluetoothControl;
    /**
     * Null until first assigned; null differs from every constant, so the comparisons below treat
     * it like no operation in flight.
     */
    private static OperationState operationState;
    /**
     * Set on every disableBluetooth call, even when runtime auto-management is off; cleared when
     * checkConditions sees Bluetooth enabled or when resetDisabledByApp runs.
     */
    private static boolean disabledByApp;

    public BluetoothOnOffController(Context context) {
        this.context = context;
        // ScanPreferences is resolved lazily through Koin and read on each
        // isAutomanagementAvailable call.
        automanageConfig = org.koin.java.KoinJavaComponent.inject(ScanPreferences.class);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        bluetoothControl = BluetoothControl.NONE;
        bluetoothRestarter = new BluetoothRestarter(this.context);
    }

    /**
     * True while the app has started or is starting Bluetooth. It is also true after the app has
     * switched Bluetooth off, until an enabled state reaches checkConditions or
     * resetDisabledByApp runs.
     */
    public static boolean isAppControllingBluetooth() {
        Log.d("BluetoothOnOffController - appStartedBluetooth "
                + bluetoothControl + " bluetooth state " + operationState + " disablingBy app " + disabledByApp);
        if (bluetoothControl == BluetoothControl.APP_STARTED_BT || bluetoothControl == BluetoothControl.APP_STARTING_BT
                || disabledByApp == true) {
            return true;
        } else return false;
    }

    /**
     * Tracks classic (non-LE) devices connecting to and disconnecting from the adapter.
     */
    private final BroadcastReceiver bluetoothActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            // Moves the work off the broadcast thread onto the Rx single scheduler and locks the
            // controller, so the device set and flags change in step with the synchronized event
            // handlers and checkConditions; the task is also cancelled if the disposables are
            // cleared before it runs.
            disposables.add(
                    Single.just(action)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                            .subscribe(s -> { synchronized (BluetoothOnOffController.this) {
                                Log.d("BluetoothOnOffController - bluetooth action" + s);
                                final BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                                // LE devices are excluded, so only classic connections such as
                                // headsets count as another device.
                                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action) && btDevice.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
                                    otherDevices.add(btDevice.getAddress());
                                    otherDeviceConnected = true;
                                    Log.d("BluetoothOnOffController - other device connected" + otherDeviceConnected);
                                    // Runs checkConditions directly rather than through
                                    // scheduleConditionCheck, and only when the app holds some
                                    // control.
                                    if (getBluetoothControl() != BluetoothControl.NONE) {
                                        Log.d("BluetoothOnOffController - other device connected - scheduling bluetooth check");
                                        runConditionCheck(BluetoothOnOffController.this);

                                        Log.logExternal("BluetoothOnOffController - other device connected");
                                    }

                                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action) && btDevice.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
                                    Log.d("BluetoothOnOffController - other device disconnected");
                                    // Removing an address not in the set changes nothing; with two
                                    // headsets connected, the first disconnect leaves the flag
                                    // true and only the second clears it.
                                    otherDevices.remove(btDevice.getAddress());
                                    if (otherDevices.size() == 0) {
                                        Log.d("BluetoothOnOffController - other device disconnected");
                                        Log.logExternal("BluetoothOnOffController - other device disconnected");
                                        otherDeviceConnected = false;
                                    }


                                }
                            }})
            );

        }
    };


    /**
     * On the first event after start, a screen-off restores the persisted control so Bluetooth the
     * app enabled earlier is still treated as the app's, while a screen-on overwrites the
     * persisted value with the current control, which is NONE right after construction. Every
     * event then records the screen state and, unless it is UNKNOWN, schedules a condition check.
     */
    public synchronized void onScreenStateEvent(ScreenStateEvent screenStateEvent) {

        if (screenState.equals(ScreenState.UNKNOWN)) {
            if (screenStateEvent.getScreenState().equals(ScreenState.SCREEN_OFF)) {
                BluetoothControl control = BluetoothControl.fromValue(Pref.getPreferences(context).getInt(PrefType.BLUETOOTH_STATE_AFTER_SCREEN_OFF));
                bluetoothControl = control;
                Log.d("BluetoothOnOffController - onNewScreenStateEvent() - bluetooth control restored " + bluetoothControl);
            } else {
                Log.d("BluetoothOnOffController - onNewScreenStateEvent() - bluetooth control not restoring beacause screen is on - reseting to -> " + bluetoothControl);
                Pref.getPreferences(context).setInt(PrefType.BLUETOOTH_STATE_AFTER_SCREEN_OFF, bluetoothControl.stateValue);
            }

        }

        screenState = screenStateEvent.getScreenState();
        Log.d("BluetoothOnOffController - onNewScreenState event state: " + screenState);
        Log.logExternal("BluetoothOnOffController - onNewScreenState event state: " + screenState);

        // An UNKNOWN event leaves screenState unknown and skips the check, so the next event
        // repeats the restore step above.
        if (screenState == ScreenState.UNKNOWN) {
            return;
        }

        scheduleConditionCheck();
    }

    /**
     * Only Bluetooth the app fully started is turned off here; the control value is left as is,
     * and the resulting Bluetooth state event drives the next checkConditions.
     */
    @Override
    public void onLowMemory() {
        if (bluetoothControl == BluetoothControl.APP_STARTED_BT) {
            Log.d("BluetoothOnOffController - onLowMemory - disabling");

            Log.logExternal("BluetoothOnOffController - onLowMemory - disabling");
            disableBluetooth();
        }
    }

    /**
     * Marks the app as the one that switched Bluetooth off before anything else. With runtime
     * auto-management off it only drops control to NONE and leaves the adapter alone; otherwise it
     * asks the adapter to disable, and a SecurityException is logged and swallowed.
     */
    public void disableBluetooth() {

        disabledByApp = true;

        if (!SettingsPrefs.canAutoManage()) {
            Log.d("BluetoothOnOffController - disableBluetooth() can`t disable beacouse Automanage at runtime is off  ");
            bluetoothControl = BluetoothControl.NONE;
            return;
        }
        try {
            if (BluetoothUtil.getBluetoothAdapter(context) != null) {
                Log.d("BluetoothOnOffController - disableBluetooth()");
                BluetoothUtil.getBluetoothAdapter(context).disable();
            }
            // An enable still in flight becomes DISABLING, so an enabled event that arrives
            // afterwards makes onBluetoothStateEvent retry the disable instead of accepting
            // Bluetooth as on.
            if (operationState == OperationState.ENABLING) {
                operationState = OperationState.DISABLING;
            }
        } catch (SecurityException e) {
            Log.e(e);
        }
    }

    @Override
    public void init() {
        // Repeated calls register the receiver and subscriptions only once until uninit.
        if (started) {
            return;
        }
        started = true;
        Log.d("BluetoothOnOffController -init() bluetoothControl " + bluetoothControl);

        Log.logExternal("BluetoothOnOffController -init() bluetoothControl " + bluetoothControl);

        // Connections made while stopped were not tracked, so the set starts empty and the flag is
        // seeded from profile states below instead.
        otherDevices.clear();

        final IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // The receiver also gets A2DP, headset and adapter state broadcasts, but its handler acts
        // only on ACL connect and disconnect.
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(bluetoothActionReceiver, filter);

        // If this seeds true while the set is empty, a later classic disconnect leaves the set
        // empty and clears the flag.
        otherDeviceConnected = isBluetoothConnected();

        Log.d("BluetoothOnOffController -init() isBluetoothConected " + otherDeviceConnected);

        // Subscribed last, so the first events find the receiver registered and the connection
        // flag seeded.
        eventsReceiver.subscribeTo(BluetoothStateEvent.class, this::onBluetoothStateEvent);
        eventsReceiver.subscribeTo(ScreenStateEvent.class, this::onScreenStateEvent);
    }

    /**
     * Auto-management counts as available only while the scan preferences report Bluetooth ready;
     * checkConditions stops early otherwise.
     */
    private boolean isAutomanagementAvailable() {
        if (automanageConfig.getValue().isBluetoothReady()) {
            return true;
        }
        return false;
    }


    /**
     * A DISABLING state followed by an enabled event means an enable won the race, so the disable
     * is retried after 500 ms and the event is not recorded. Otherwise the state is stored,
     * RESTARTING survives the off half of a restart, and a condition check is scheduled on every
     * path.
     */
    public synchronized void onBluetoothStateEvent(BluetoothStateEvent bluetoothStateEvent) {


        if (operationState == OperationState.DISABLING && bluetoothStateEvent.isBluetoothEnabled()) {
            Log.d("BluetoothOnOffController - onNewBluetoothEvent() enabled " + bluetoothStateEvent.isBluetoothEnabled() + " expected disabled - disabling once again");
            Log.logExternal("BluetoothOnOffController - onNewBluetoothEvent() enabled " + bluetoothStateEvent.isBluetoothEnabled() + " expected disabled - disabling once again");
            disposables.add(Single.just(0)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribe(this::disableAgain));
            return;
        } else {
            bluetoothEnabled = bluetoothStateEvent.isBluetoothEnabled();

            // Example: the app turned Bluetooth off because a headset connected, then Bluetooth
            // comes back on; control becomes NONE and the flag false, so later checks manage it
            // again.
            if (this.bluetoothEnabled && bluetoothControl == BluetoothControl.DISABLED_BEACAUSE_OF_DEVICE_CONNECTED) {
                otherDeviceConnected = false;
                bluetoothControl = BluetoothControl.NONE;
            }


            // Keeping RESTARTING through the off event stops checkConditions from dropping
            // APP_STARTED_BT to NONE when it sees Bluetooth off mid-restart.
            if (operationState == OperationState.RESTARTING) {
//                Intercept state managing
                if (bluetoothEnabled) {
                    operationState = OperationState.NONE;
                }
                scheduleConditionCheck();
                return;
            } else {
                operationState = OperationState.NONE;
            }

            Log.d("BluetoothOnOffController - onNewBluetoothEvent() enabled " + bluetoothEnabled);
            Log.logExternal("BluetoothOnOffController - onNewBluetoothEvent() enabled " + bluetoothEnabled);

        }
        scheduleConditionCheck();
    }

    /**
     * Runs on the Rx scheduler after the 500 ms delay. operationState stays DISABLING here, so
     * each further enabled event retries again until a disabled event resets it to NONE.
     */
    private synchronized void disableAgain(Integer integer) throws Exception {
        Log.d("BluetoothOnOffController - onNewBluetoothEvent()  expected disabled - disabling once again - Handler");

        Log.logExternal("BluetoothOnOffController - onNewBluetoothEvent()  expected disabled - disabling once again - Handler");
        disableBluetooth();

    }

    /**
     * Check current state of automanage  need to be called after some state changes to turn on/off bluetooth
     */
    private synchronized void checkConditions() {
        // Seeing Bluetooth on ends the window in which isAppControllingBluetooth reports the app's
        // own disable.
        if (bluetoothEnabled) {
            disabledByApp = false;
        }

        Log.d("BluetoothOnOffController - checkConditions() - " +
                "isScreenOn: " + screenState + " , " +
                "isBluetoothEnabled: " + bluetoothEnabled + ", " +
                "bluetoothControl: " + bluetoothControl + " , " +
                "otherDeviceConnected: " + otherDeviceConnected + "" +
                "automanage enabled " + isAutomanagementAvailable());

        Log.logExternal("BluetoothOnOffController - checkConditions() - " +
                "isScreenOn: " + screenState + " , " +
                "isBluetoothEnabled: " + bluetoothEnabled + ", " +
                "bluetoothControl: " + bluetoothControl + " , " +
                "otherDeviceConnected: " + otherDeviceConnected + "" +
                "automanage enabled " + isAutomanagementAvailable());
        Log.d("BluetoothOnOffController - isAutomanagementAvailable " + isAutomanagementAvailable() + " parram " + automanageConfig.getValue().isBluetoothReady());


        // When unavailable, control stays unchanged and the persisted value is not rewritten.
        if (!isAutomanagementAvailable()) {
            Log.d("BluetoothOnOffController - BtAutomanagementNotAvailable");
            return;
        }

        // With a classic device connected, only Bluetooth the app started is turned off and marked
        // as disabled for the device, which stops screen-off from scheduling an enable; this
        // branch returns before the screen logic and persistence.
        if (otherDeviceConnected) {
            if (bluetoothEnabled && bluetoothControl == BluetoothControl.APP_STARTED_BT) {
                Log.d("BluetoothOnOffController - OTHER_DEVICE_CONNECTED - disabling()");
                bluetoothControl = BluetoothControl.DISABLED_BEACAUSE_OF_DEVICE_CONNECTED;

                Log.logExternal("BluetoothOnOffController - OTHER_DEVICE_CONNECTED - disabling()");
                disableBluetooth();
            }
            return;
        } else {
            // The app believed it started Bluetooth but Bluetooth is off, so control is given up,
            // except during a restart.
            if (!bluetoothEnabled && bluetoothControl == BluetoothControl.APP_STARTED_BT) {
                Log.d("BluetoothOnOffController - checkConditions() - changing to NONE");
                if (operationState != OperationState.RESTARTING) {
                    bluetoothControl = BluetoothControl.NONE;

                }
            }
        }

        switch (screenState) {
            case SCREEN_ON:
                // On screen-on, Bluetooth the app started or is starting is turned off: control
                // drops to NONE unless restarting, and every pending task, including the delayed
                // enable, is cancelled before the disable.
                if ((bluetoothControl == BluetoothControl.APP_STARTED_BT ||
                        bluetoothControl == BluetoothControl.APP_STARTING_BT) &&
                        BluetoothUtil.getBluetoothAdapter(context) != null
                        && bluetoothControl != BluetoothControl.NONE) {
                    Log.d("BluetoothOnOffController - disabling()");
                    if (operationState != OperationState.RESTARTING) {
                        bluetoothControl = BluetoothControl.NONE;

                    }

                    Log.logExternal("BluetoothOnOffController - screen on ->  disabling()");
                    clearLastBtOnTask();
                    disableBluetooth();
                }

                // Screen-on also clears the device-connected mark, so the next screen-off may
                // schedule an enable again.
                if (bluetoothControl == BluetoothControl.DISABLED_BEACAUSE_OF_DEVICE_CONNECTED) {
                    bluetoothControl = BluetoothControl.NONE;
                }
                break;
            case SCREEN_OFF:
                // Nothing happens on screen-off when runtime auto-management is off or Bluetooth
                // is already on, which leaves Bluetooth the app did not start alone.
                if (!SettingsPrefs.canAutoManage() || bluetoothEnabled) {
                    break;
                }

                // Each check that reaches here restarts the one-minute wait, because scheduleBtOn
                // clears pending tasks first; two screen-off checks 30 s apart enable Bluetooth
                // about 60 s after the second.
                if (bluetoothControl != BluetoothControl.DISABLED_BEACAUSE_OF_DEVICE_CONNECTED) {
                    if (operationState != OperationState.RESTARTING) {
                        bluetoothControl = BluetoothControl.APP_STARTING_BT;
                    }
                    Log.d("BluetoothOnOffController - schedule enable()");
                    scheduleBtOn();
                } else {
                    Log.d("BluetoothOnOffController - not scheduling beacause some device was connected");
                }
                break;
            default:
                break;
        }

        //Need to save this states
        if (bluetoothEnabled && bluetoothControl == BluetoothControl.APP_STARTING_BT) {
            bluetoothControl = BluetoothControl.APP_STARTED_BT;

            Pref.getPreferences(context).setInt(PrefType.BLUETOOTH_STATE_AFTER_SCREEN_OFF, bluetoothControl.stateValue);
        } else {

            Pref.getPreferences(context).setInt(PrefType.BLUETOOTH_STATE_AFTER_SCREEN_OFF, BluetoothControl.NONE.stateValue);
        }

        Log.d("BluetoothOnOffController -checkConditions() bluetoothControl " + bluetoothControl);
    }

    /**
     * Runs when the delayed task fires and marks ENABLING before the enable call unless a restart
     * is running, so a disable requested meanwhile is turned into DISABLING; null-pointer and
     * security exceptions are logged only.
     */
    private synchronized void enableBluetooth(Integer integer) throws Exception {
        Log.d("BluetoothOnOffController - enabling()");

        Log.logExternal("BluetoothOnOffController - enabling() " +
                "BluetoothAutoManageOn " + Pref.getPreferences(context).getBoolean(PrefType.BLUETOOTH_AUTO_MANAGING) +
                " canAutoManage(listener) " + SettingsPrefs.canAutoManage());

        try {
            if (BluetoothUtil.getBluetoothAdapter(context) != null) {
                if (operationState != OperationState.RESTARTING) {
                    operationState = OperationState.ENABLING;
                }
                BluetoothUtil.getBluetoothAdapter(context).enable();
            }
        } catch (NullPointerException e) {
            Log.e(e);
        } catch (SecurityException e) {
            Log.e(e);
        }
    }


    /**
     * Clears every pending task, not just the enable: condition checks, disable retries and queued
     * device-action work are cancelled as well.
     */
    private void clearLastBtOnTask() {
        Log.d("BluetoothOnOffController - clearLastBtOnTask()");
        Log.logExternal("BluetoothOnOffController - clearLastBtOnTask()");
        disposables.clear();
    }

    /**
     * True when any of the A2DP, headset or health profiles is in a state other than disconnected,
     * which includes connecting and disconnecting; false when no adapter is available.
     */
    private boolean isBluetoothConnected() {
        boolean rtn = false;
        BluetoothAdapter adapter = BluetoothUtil.getBluetoothAdapter(context);
        if (adapter != null) {
            int a2dp = adapter.getProfileConnectionState(BluetoothProfile.A2DP);
            int headset = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            int health = adapter.getProfileConnectionState(BluetoothProfile.HEALTH);

            rtn = a2dp != BluetoothProfile.STATE_DISCONNECTED || headset != BluetoothProfile.STATE_DISCONNECTED
                    || health != BluetoothProfile.STATE_DISCONNECTED;
        }

        return rtn;
    }

    public static boolean isOtherDeviceConnected(BluetoothOnOffController controller) {
        return controller.otherDeviceConnected;
    }

    /**
     * Runs checkConditions synchronously on the caller's thread while holding the controller's
     * lock.
     */
    public static void runConditionCheck(BluetoothOnOffController controller) {
        controller.checkConditions();
    }

    public static BluetoothControl getBluetoothControl() {
        return bluetoothControl;
    }

    /**
     * Lets other code end the app-disabled window early, so isAppControllingBluetooth reports
     * false unless the app has started or is starting Bluetooth.
     */
    public static void resetDisabledByApp() {
        disabledByApp = false;
        Log.d("BluetoothOnOffController - appStartedBluetooth reseting disableByAppVAriable"
                + bluetoothControl + " bluetooth state " + operationState + " disablingBy app " + disabledByApp);
    }

    private void scheduleBtOn() {
        // Runs clearLastBtOnTask first, then passes BT_ON_DELAY_MS with the enable request.
        clearLastBtOnTask();
        Log.d("BluetoothOnOffController - scheduleBTOn()");
        Log.logExternal("BluetoothOnOffController - scheduleBTOn()");
        // Single.delay without a scheduler uses the RxJava computation scheduler, so
        // enableBluetooth runs on a computation thread.
        disposables.add(
                Single.just(0)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                        .delay(BT_ON_DELAY_MS, TimeUnit.MILLISECONDS)
                        .subscribe(this::enableBluetooth));
    }

    /**
     * Schedules a condition check after a short delay.
     */
    private void scheduleConditionCheck() {
        // Disposing the previous pending check collapses bursts into one: a screen event and a
        // Bluetooth event 5 ms apart produce a single check 20 ms after the second.
        if (conditionCheckDisposable != null) {
            disposables.remove(conditionCheckDisposable);
        }
        Log.d("BluetoothOnOffController - scheduleConditionCheck()");
        Log.logExternal("BluetoothOnOffController - scheduleConditionCheck()");

        conditionCheckDisposable =
                Single.just(0)
                        .delay(CONDITION_CHECK_DELAY_MS, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                        .subscribe(this::onConditionCheck);
        disposables.add(conditionCheckDisposable);
    }

    /**
     * Adapts the Rx callback signature to checkConditions; the integer is ignored.
     */
    private void onConditionCheck(Integer integer) throws Exception {
        checkConditions();
    }

    @Override
    public void uninit() {
        // Calls without a matching init do nothing.
        if (!started) {
            return;
        }

        // Unsubscribing first stops new events from scheduling work while teardown runs.
        eventsReceiver.unsubscribeAll();
        otherDevices.clear();

        try {
            // Unregistering a receiver that is not registered throws, which is ignored here.
            context.unregisterReceiver(bluetoothActionReceiver);
        } catch (Exception e) {
            //handle exception when receiver not registered.
        }

        disposables.clear();

        // Any control other than NONE, including the device-connected mark, makes teardown request
        // a disable.
        if (bluetoothControl != BluetoothControl.NONE) {
            disableBluetooth();
        }
        // Persisting NONE keeps the next start from restoring a control value that no longer
        // applies.
        Pref.getPreferences(context).setInt(PrefType.BLUETOOTH_STATE_AFTER_SCREEN_OFF, BluetoothControl.NONE.stateValue);
        // Clearing the flag lets a later init register everything again.
        started = false;
    }

    @Override
    public void scheduleRestart() {
        // Scheduling is delegated entirely to the restarter; lastRestartTime is not updated here.
        bluetoothRestarter.scheduleRestart();
    }

    @Override
    public void restartIfDue() {

    }

    @Override
    public long getLastRestartTime() {
        return lastRestartTime;
    }

    /**
     * Returns without changes when a restart is not allowed. Otherwise RESTARTING is set before
     * the restarter runs, so the off and on events of the cycle keep the current control until the
     * enabled event ends it.
     */
    @Override
    public void restartBluetooth() {
        if (!BluetoothUtil.canRestartBluetooth(context)) {
            return;
        }
        Log.d("BluetoothOnOffController - restart- disabling");
        operationState = OperationState.RESTARTING;
        lastRestartTime = System.currentTimeMillis();
        bluetoothRestarter.restartBluetooth();
    }


}
