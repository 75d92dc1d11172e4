/*
 * Holds the identity, mode and connection state of one device and turns requests into work for a
 * subclass or a GattManager. getNewInstance picks the subclass from the request's DeviceVersion.
 * consume then handles each GattRequestType on the RxJava io scheduler, first updating
 * highConnectionPriority and gattDeviceMode and then calling the matching abstract hook.
 * Disconnect and the periodic RSSI timer send request objects to gattManager, which is built only
 * for non-phone devices and shares this object's CompositeDisposable. Connection callbacks such as
 * onConnected set deviceState, and the RSSI loop reads it.
 */
package me.ixnobex.sdk.gatt.model;

import androidx.annotation.RequiresApi;

import modes.BeaconMode;
import modes.GattDeviceMode;

import connection.GattManager;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

import listener.GattDeviceListener;

import me.ixnobex.sdk.gatt.enums.DeviceVersion;
import me.ixnobex.sdk.gatt.enums.GattDeviceState;
import me.ixnobex.sdk.gatt.enums.GattRequestType;
import me.ixnobex.sdk.manager.event.BluetoothStateEvent;
import me.ixnobex.sdk.util.Log;

import devices.BleGattDevice;
import devices.ClassicGattDevice;
import devices.PhoneGattDevice;

import requests.DescriptorWriteEvent;
import requests.DisconnectRequest;
import requests.RssiRequest;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import identity.IdGenerator;

import app.AppContext;

/**
 * Contains all information about single gatt device.
 */
@RequiresApi(api = 18)
public abstract class GattDevice implements Serializable {

    /**
     * Never assigned in this class; getUniqueId returns it and GattDeviceRequest copies it.
     */
    public String uniqueId;
    /**
     * Holds the subscriptions started by disconnect, consume, onBluetoothStateChanged and the RSSI
     * timer, and is passed to GattManager so both use the same container.
     */
    public CompositeDisposable disposables;
    public BeaconMode deviceMode = BeaconMode.ADVERTISING;
    public GattDeviceMode gattDeviceMode = GattDeviceMode.NORMAL_MODE;
    public int major;
    public int minor;
    public String mac;
    public int deviceType;
    public GattManager gattManager;
    public GattDeviceListener gattDeviceListener;
    /**
     * Null until a connection callback assigns it; the RSSI tick sends a request only while it
     * equals INITIATED.
     */
    public GattDeviceState deviceState;

    /**
     * New random id for each instance, separate from uniqueId, which this class never assigns.
     */
    private String uuid;
    private Timer rssiTimer;
    /**
     * Subscription from the latest RSSI timer tick, replaced on every tick.
     */
    private transient Disposable rssiDisposable;
    /**
     * Set by consume: true for find and alarm modes, false for normal mode, disconnect and remove.
     */
    private boolean highConnectionPriority;
    private int beaconCounter;

    public GattDevice(String mac, int major, int minor, GattDeviceListener gattDeviceListener, int deviceType) {
        uuid = IdGenerator.newUuid();
        this.mac = mac;
        this.major = major;
        this.minor = minor;
        this.deviceType = deviceType;
        this.disposables = new CompositeDisposable();
        this.gattDeviceListener = gattDeviceListener;

        // Phone devices get no GattManager, so gattManager stays null for them.
        if (deviceType != DeviceVersion.PHONE.getVersion()) {
            this.gattManager = new GattManager(AppContext.context, gattDeviceListener, disposables);
        }
    }

    /**
     * Checks CLASSSIC, then PHONE, then any other version DeviceVersion reports as available,
     * which becomes a BleGattDevice; anything else throws RuntimeException. A null deviceVersion
     * makes version.getVersion() throw NullPointerException before that branch.
     */
    public static GattDevice getNewInstance(GattDeviceRequest gattDeviceRequest, GattDeviceListener gattDeviceListener) {
        DeviceVersion version = gattDeviceRequest.deviceVersion;
        GattDevice gattDevice = null;

        if (version == DeviceVersion.CLASSSIC) {
            gattDevice = new ClassicGattDevice(gattDeviceRequest.mac, gattDeviceRequest.major,
                    gattDeviceRequest.minor, gattDeviceListener);

        } else if (version == DeviceVersion.PHONE) {
            gattDevice = new PhoneGattDevice(gattDeviceRequest.mac, gattDeviceRequest.major,
                    gattDeviceRequest.minor, gattDeviceListener, gattDeviceRequest.uniqueId);
            // Phone devices start out CONNECTED; the other types keep a null deviceState until a
            // callback sets it.
            gattDevice.onConnected();
        } else if (DeviceVersion.deviceVersionAvailable(version.getVersion())) {
            gattDevice = new BleGattDevice(gattDeviceRequest.mac, gattDeviceRequest.major,
                    gattDeviceRequest.minor, gattDeviceListener, gattDeviceRequest.deviceVersion.getVersion());
        } else {
            throw new RuntimeException("GattDevice unexpected device version");
        }

        return gattDevice;
    }

    public abstract DeviceVersion getDeviceVersion();

    public abstract void onFirmwareUpdateRequest(GattDevice gattDevice);

    public abstract void onFirmwareUpdateFinishedRequest(GattDevice gattDevice);

    public abstract void connectWhenVisibleAround();

    public abstract boolean keepConnection();

    public abstract void writePairFlag();

    public abstract void writeSleepPairFlag();

    public abstract void turnOnFindModeWithoutMelody();

    public abstract void turnOnFindModeWithMelody();

    public abstract void turnOffFindMode();

    public abstract void turnOnAlarmMode();

    public abstract void onPairingFinishedSuccessfully();

    public abstract void onRemoveRequest();

    public void changeDeviceMode(GattDeviceMode deviceMode){
        gattDeviceMode = deviceMode;
    }

    public void disconnect(){
        // Takes mac at call time and runs the request on an io thread, so the method returns
        // before gattManager executes it.
        disposables.add(Single.just(new DisconnectRequest(mac))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(disconnectRequest -> gattManager.execute(disconnectRequest)));
    }

    /**
     * The switch runs later on an io thread, and request types not listed reach default and are
     * ignored. Each branch sets priority and mode before calling its hook, so the hook already
     * sees the new mode.
     */
    public void consume(GattRequestType requestType){
        disposables.add(Single.just(requestType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(requestType1 -> {
            Log.d("GatDevices consume request " + requestType1 + " mac " + mac);
            switch (requestType1) {
                case CONNECT_WHEN_VISIBLE_AROUND:
                    connectWhenVisibleAround();
                    break;
                case DISCONNECT:
                    // Goes back to normal mode before disconnecting, so a device leaving find or
                    // alarm mode also drops high priority.
                    highConnectionPriority = false;
                    changeDeviceMode(GattDeviceMode.NORMAL_MODE);
                    disconnect();
                    break;
                case PAIRING_STARTED:
                    writePairFlag();
                    break;
                case WRITE_SLEEP_PAIR_VALUE:
                    writeSleepPairFlag();
                    break;
                case SWITCH_TO_FIND_ME_MODE_WITHOUT_DEVICE_PLAY:
                    highConnectionPriority = true;
                    changeDeviceMode(GattDeviceMode.FIND_DEVICE_MODE);
                    turnOnFindModeWithoutMelody();
                    break;
                case SWITCH_TO_FIND_ME_MODE_WITH_DEVICE_PLAY:
                    highConnectionPriority = true;
                    changeDeviceMode(GattDeviceMode.FIND_DEVICE_MODE);
                    turnOnFindModeWithMelody();
                    break;
                case SWITCH_TO_ALARM_MODE:
                    highConnectionPriority = true;
                    changeDeviceMode(GattDeviceMode.ALARM_MODE);
                    turnOnAlarmMode();
                    break;
                case SWITCH_TO_NORMAL_MODE:
                    highConnectionPriority = false;
                    changeDeviceMode(GattDeviceMode.NORMAL_MODE);
                    turnOffFindMode();
                    break;
                // Clears priority but, unlike DISCONNECT, leaves gattDeviceMode as it was.
                case REMOVE:
                    highConnectionPriority = false;
                    onRemoveRequest();
                    break;
                case PAIRING_FINISHED_SUCCESS:
                    // Assigns the field directly instead of calling changeDeviceMode, so an
                    // override of that method is not invoked here.
                    gattDeviceMode = GattDeviceMode.NORMAL_MODE;
                    onPairingFinishedSuccessfully();
                    break;
                default:
                    break;
            }
        }));
    }

    public void enablePairingMode(){
        gattDeviceMode = GattDeviceMode.PAIR_MODE;
    }

    public int getBeaconCounter() {
        return beaconCounter;
    }

    public GattDeviceState getDeviceState() {
        return deviceState;
    }

    public GattDeviceMode getGattDeviceMode() {
        return gattDeviceMode;
    }

    public String getMac() {
        return mac;
    }


    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Splits mac on colons and returns true only when the first two parts are exactly "00", e.g.
     * "00:00:1A:2B:3C:4D" gives true and "00:01:1A:2B:3C:4D" gives false. If the first part is
     * "00" and there is no second part, splitted[1] throws ArrayIndexOutOfBoundsException.
     */
    public boolean hasIphoneMac(){
        boolean res = false;
        String[] splitted = mac.split(":");
        if(splitted[0].equals("00") && splitted[1].equals("00")){
            res = true;
        }
        return res;
    }

    public boolean isConnected() {
        // Delegates to gattManager, which is null for phone devices.
        return gattManager.isConnected();
    }

    public boolean isHighConnectionPriority() {
        return highConnectionPriority;
    }

    public boolean isInPairingMode() {
        return gattDeviceMode == GattDeviceMode.PAIR_MODE;
    }

    public void onBluetoothStateChanged(BluetoothStateEvent bluetoothStateEvent) {
        disposables.add(Single.just(bluetoothStateEvent)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(bluetoothStateEvent1 -> {
                    // Phone devices have no GattManager, so the event is dropped for them.
                    if (gattManager != null) {
                        gattManager.handleBluetoothState(bluetoothStateEvent1);
                    }
                }));
    }

    public void onConnected() {
        deviceState = GattDeviceState.CONNECTED;
    }

    public void onConnecting() {
        deviceState = GattDeviceState.CONNECTING;
    }

    public void onDescriptorWrite(DescriptorWriteEvent descriptorWriteEvent, int status) {
        //Nothing to do here
    }

    public void onDisconnected() {
        deviceState = GattDeviceState.DISCONNECTED;
    }

    /**
     * Leaves deviceState unchanged; no method of this class assigns INITIATED, which the RSSI tick
     * waits for.
     */
    public void onInitiated() {
        //Nothing to do here
    }

    public void setBeaconCounter(int beaconCounter) {
        this.beaconCounter = beaconCounter;
    }

    public void setMac(String mac) {
        Log.d("GatDevices get() set new mac: " + mac);
        this.mac = mac;
    }

    public void startPeriodicRssi() {
        // Cancels any running timer first so at most one polling timer exists per device.
        stopPeriodicRssi();
        rssiTimer = new Timer();
        // Runs with no initial delay and then repeatedly with 600 ms between runs, on the Timer's
        // own thread.
        rssiTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Removes the previous tick's subscription from the composite without disposing
                // it, so the composite does not gain one entry per tick.
                if (rssiDisposable != null) {
                    disposables.delete(rssiDisposable);
                }
                rssiDisposable = Single.just(new RssiRequest(mac))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::requestRssi);
                disposables.add(rssiDisposable);
            }

            // Builds a fresh request from the current mac and sends it only while deviceState is
            // INITIATED; in any other state the tick does nothing.
            private void requestRssi(RssiRequest rssiRequest) throws Exception {
                if (deviceState == GattDeviceState.INITIATED) {
                    RssiRequest request = new RssiRequest(mac);
                    gattManager.execute(request);
                }
            }
        }, 0, 600);
    }

    public void stopPeriodicRssi() {
        // Nulling the field makes repeated calls harmless.
        if (rssiTimer != null) {
            rssiTimer.cancel();
            rssiTimer = null;
        }
    }

    @Override
    public String toString() {
        // Calls the abstract getDeviceVersion, so the text depends on the subclass.
        return "GattDevice mac: " + mac
                + " minor: " + minor
                + " major " + major
                + " uuid " + uuid
                + " devVersion " + getDeviceVersion();
    }
}
