/*
 * Picks, from a batch of scanned devices that pass checkDevice, the one with the strongest signal.
 * It then reports that device to the listener as found and connected, or reports a disconnect.
 * Each checkDevices call runs in its own coroutine on the given dispatcher, and a shared mutex
 * makes those runs take turns. The class also listens to its own Downloader, whose replies resume
 * the continuation stored in pendingContinuation.
 */
package app.obd.verification

import app.gps.model.AccessResponseMessage
import app.gps.model.MacAddressRequest
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.obd.model.ScannedDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeviceVerificationManager(private val listener: ConnectionCallbacks2, private val dispatcher: CoroutineDispatcher): Downloader.Listener<MacAddressRequest, AccessResponseMessage> {

    private val knownUsernames = arrayOf("sample_user_1", "sample_user_2", "sample_user_3", "sample_user_4", "sample_user_5", "sample_user_6")
    private val knownMacAddresses = arrayOf("02:00:00:00:00:01", "02:00:00:00:00:02", "02:00:00:00:00:03", "02:00:00:00:00:04", "02:00:00:00:00:05")
    private val mutex = Mutex()

    private val requestClient = Downloader.Builder<MacAddressRequest, AccessResponseMessage>(this)
            .withDispatcher(dispatcher)
            .withTag("deviceVerfication")
            .build()
    /**
     * Set while a request awaits its reply, and read by the Downloader callbacks.
     */
    private var pendingContinuation: Continuation<Boolean>? = null

    private suspend fun checkAddress(mac: String): Boolean {
        val result = suspendCoroutine<Boolean> {
            pendingContinuation = it
            requestClient.send(MacAddressRequest(mac))
        }

        pendingContinuation = null
        return result
    }

    private suspend fun checkDevice(device: ScannedDevice): Boolean {
        return true
    }

    fun checkDevices(devices: List<ScannedDevice>) {
        AppLogger.logDebug("DeviceVerificationManager - checkDevices()")
        // Orders devices by descending rssi. With a at -40 and b at -70, b - a is -30, so a comes
        // first.
        val comparator = Comparator<ScannedDevice> { a, b -> b.rssi - a.rssi }

        CoroutineScope(dispatcher).launch {
            // Holding the mutex keeps overlapping calls from interleaving their listener
            // callbacks.
            mutex.withLock(null) {
                // pick the verified device with the strongest signal
                val device = devices
                        .toList()
                        .filter { checkDevice(it) }
                        .sortedWith(comparator)
                        .firstOrNull()

                // An empty or fully rejected list ends in onDisconnected().
                if (device == null) {
                    listener.onDisconnected()
                } else {
                    listener.onDeviceFound(device.device)
                    listener.onConnected()
                }
            }
        }
    }

    override fun onCustomError(request: MacAddressRequest, response: ProtobufMessage?) {
        AppLogger.logDebug("DeviceVerificationManager - ObdAuthorizationResponse - FAIL")
        // Network failures also arrive here, so both failure paths resume a waiting check with
        // false. If no check is pending, nothing happens.
        pendingContinuation?.resume(false)
    }

    override fun onNetworkFail(request: MacAddressRequest) {
        onCustomError(request, null)
    }

    override fun onSuccess(request: MacAddressRequest, response: AccessResponseMessage) {
        AppLogger.logDebug("DeviceVerificationManager - ObdAuthorizationResponse - ${request.mac}, ${response.result}")
        // Only an ALLOW result resumes the check with true.
        pendingContinuation?.resume(response.result == AccessResponseMessage.AccessResult.ALLOW)
    }

    fun close() {
        requestClient.uninitialize()
    }
}
