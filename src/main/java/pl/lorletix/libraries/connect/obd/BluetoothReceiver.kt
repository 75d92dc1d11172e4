/*
 * Collects the results of one Bluetooth device discovery and hands them to callbacks. register
 * subscribes to the discovery-started, device-found and discovery-finished broadcasts. A started
 * broadcast fires onSearchStarted and empties the list, and each found broadcast adds a
 * ScannedDevice. The finished broadcast unregisters the receiver before passing the list to
 * onDiscoveryFinished, so register has to be called again before each new discovery.
 */
package pl.lorletix.libraries.connect.obd

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.obd.model.ScannedDevice
import app.log2.AppLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.crypto.AesCrypto
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The three callbacks run from onReceive; onDeviceFound fires only when a found device matches the
 * stored test code, not for every device.
 */
class BluetoothReceiver constructor(
        private val onSearchStarted: () -> Unit,
        private val onDeviceFound: () -> Unit,
        private val onDiscoveryFinished: (List<ScannedDevice>) -> Unit) : BroadcastReceiver() {

    /**
     * Stops the receiver from being registered or unregistered twice: getAndSet lets only the
     * first register call reach registerReceiver, and only the first unregister call after it
     * reach unregisterReceiver.
     */
    private val registered = AtomicBoolean(false)
    private val intentFilter = IntentFilter().apply {
        addAction(BluetoothDevice.ACTION_FOUND)
        addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
    }

    /**
     * Declared var because a test-code match replaces it with a fresh list; onDiscoveryFinished
     * receives this same list object.
     */
    private var foundDevices = mutableListOf<ScannedDevice>()

    fun register(context: Context) {
        AppLogger.logDebug("ObdService BluetoothReceiver register isRegistered:$registered")
        if(registered.getAndSet(true))
            return

        AppLogger.logDebug("ObdService BluetoothReceiver register OK")
        context.registerReceiver(this, intentFilter)
    }

    fun unregister(context: Context) {
        AppLogger.logDebug("ObdService BluetoothReceiver unregister isRegistered:$registered")
        if(!registered.getAndSet(false))
            return

        AppLogger.logDebug("ObdService BluetoothReceiver unregister OK")
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.logDebug("ObdService BluetoothReceiver onReceive action:${intent.action}")
        when (intent.action) {
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                AppLogger.logDebug("ObdService - [ACTION_DISCOVERY_STARTED]")

                onSearchStarted()

                synchronized(foundDevices) {
                    foundDevices.clear()
                }
            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                AppLogger.logDebug("ObdService - [ACTION_DISCOVERY_FINISHED]")

                // After this, broadcasts are ignored until register is called again; since
                // registered is reset to false, that call goes through.
                unregister(context)

                onDiscoveryFinished(foundDevices)

            }

            BluetoothDevice.ACTION_FOUND -> {
                val foundDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if(foundDevice == null)  {
                    AppLogger.logDebug("ObdService - found device is NULL")
                    return
                }

                // When the broadcast carries no RSSI, the value is Short.MIN_VALUE, -32768.
                val foundRssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)

                val foundDeviceAddr = foundDevice.address
                val foundDeviceName = foundDevice.name

                AppLogger.logDebug("ObdService - [ACTION_FOUND] - $foundDeviceName - $foundDeviceAddr - RSSI($foundRssi)")

                // A device whose encrypted address matches the stored test code becomes the only result
                if(AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.TEST_CODE) == AesCrypto.encryptDefault(foundDevice.address).replace(" ".toRegex(), "")) {
                    // The address is encrypted, its spaces are stripped, and the result is
                    // compared with the TEST_CODE preference. On a match the list is replaced
                    // before the device is inserted at index 0, so devices found earlier are
                    // dropped, while devices found later are still appended after it.
                    foundDevices = mutableListOf()
                    synchronized(foundDevices) {
                        foundDevices.clear()
                        foundDevices.add(0, ScannedDevice(foundDevice, foundRssi))
                        onDeviceFound()
                    }

                } else {
                    synchronized(foundDevices) { foundDevices.add(ScannedDevice(foundDevice, foundRssi)) }
                }

            }
        }
    }
}
