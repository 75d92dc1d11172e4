/*
 * Decides whether a batch of scanned beacons goes to the network now or into storage, and relays
 * the network service's delivery events back to a listener. sendBeacons wraps each beacon in
 * ExtendedBeacon and asks shouldSend unless the mode skips that check. It then either hands
 * requests to the Koin-provided NetworkService through sendRequest or writes the normal beacons to
 * BeaconStorage. shouldSend and sendRequest share the lastSendTime and lastAdvertCheckTime
 * timestamps. start must run before delivery events can reach the listener, because it stores the
 * coroutine scope and registers the status callback; stop unregisters that callback.
 */
package app.beacon.sender

import android.content.Context
import app.beacon.model.BeaconBatch
import app.beacon.model.ExtendedBeacon
import app.beacon.storage.BeaconStorage
import app.config.AppConfig
import app.net.request.BeaconsRequest
import app.net.request.BeaconsUpdateRequest
import app.network.proto.Request2
import app.network.proto.NetworkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.ixnobex.sdk.data.model.IBeacon
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * The class is responsible for sending beacon to the network.
 * It keeps track how often beacons are sent.
 *
 * [BeaconSender.sendBeacons]
 */
class BeaconSender(
        private val context: Context,
        private val listener: BeaconSenderApi.BeaconSenderListener<ExtendedBeacon>,
        private val beaconStorage: BeaconStorage<ExtendedBeacon>
) : BeaconSenderApi {

    /**
     * Last send time for normal beacons.
     */
    private var lastSendTime = 0L

    /**
     * Last check time for advert beacons.
     */
    private var lastAdvertCheckTime = 0L

    /**
     * Coroutine scope in which [BeaconSender.iBeaconSenderStatus] are lanched.
     */
    private var scope: CoroutineScope? = null

    /**
     * Network service for sending beacons.
     */
    private val serviceLazy: Lazy<NetworkService> = KoinJavaComponent.inject(NetworkService::class.java)

    /**
     * Listener for beacon send status. From these events we obtain info, if beacons were send
     * or dropped
     */
    private val iBeaconSenderStatus = object : MessageBatchListener {
        // Each callback launches in the scope passed to start; if start was never called or got
        // null, the event is dropped without reaching the listener.
        override fun onMessagesQueued(beacons: List<ExtendedBeacon>){
            scope?.launch {
                if (AppConfig.isSdLogEnabled()) {
                    beacons.forEach {
                        it.location.gpsTime
                        Log.d("BeaconSender onSendSuccess $it")
                    }
                }
                listener.onSendSuccess(beacons)
            }
        }

        override fun onMessagesSent(beacons: List<ExtendedBeacon>){
            scope?.launch {
                if (AppConfig.isSdLogEnabled()) {
                    beacons.forEach {
                        it.location.gpsTime
                        Log.d("BeaconSender onSendFail $it")
                    }
                }
                listener.onSendFail(beacons)
            }
        }

        override fun onMessagesFailed(beacons: List<ExtendedBeacon>){
            scope?.launch {
                if (AppConfig.isSdLogEnabled()) {
                    beacons.forEach {
                        it.location.gpsTime
                        Log.d("BeaconSender onSendSuccess $it")
                    }
                }
                listener.onSendSuccess(beacons)
            }
        }

        override fun onMessagesDropped(beacons: List<ExtendedBeacon>){
            scope?.launch {
                if (AppConfig.isSdLogEnabled()) {
                    beacons.forEach {
                        it.location.gpsTime
                        Log.d("BeaconSender onSendFail $it")
                    }
                }
                listener.onSendFail(beacons)
            }
        }
    }


    /**
     * The period lives in the companion object, so every new instance whose terminal config loads
     * overwrites the value seen by all instances; otherwise it stays at 5.
     */
    init {
        if (AppConfig.loadTerminalConfig(context)) {
            sendPeriodMinutes = AppConfig.scanMultiplier.toLong()
        }
    }

    /**
     * Returns true when the whole minutes since lastSendTime reach the period; toMinutes
     * truncates, so 4 min 59 s counts as 4. Since lastSendTime starts at 0, the first call always
     * sends.
     */
    private fun shouldSend(sendBeaconsPeriodInMinutes: Long, advertBeaconsDetected: Boolean): Boolean {
        if (advertBeaconsDetected) {
            // if advert beacons are detected, we periodically forget last send time to force send
            val minutesWithAdvertBeacons =
                    TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastAdvertCheckTime)
            // Example: with a period of 5, an advert check 6 minutes ago and a last send 2 minutes
            // ago, 6 > 5 resets lastSendTime to 0, so the check below passes. The first advert
            // batch also resets it, because lastAdvertCheckTime starts at 0.
            if (minutesWithAdvertBeacons > sendBeaconsPeriodInMinutes) {
                // we forget last send time
                lastSendTime = 0L

                // we set new check time
                lastAdvertCheckTime = System.currentTimeMillis()
            }
        }

        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastSendTime)
        return elapsedMinutes >= sendBeaconsPeriodInMinutes
    }

    override fun stop() {
        // Only the network callback is removed; the stored scope is kept, so a later start
        // replaces both.
        service.setBeaconSenderStatus(null)
    }

    override suspend fun sendBeacons(beaconList: List<IBeacon>, advertBeacons: BeaconBatch, mode: SendMode): Boolean {
        val sendNow = if (mode == SendMode.WITHOUT_CONDITION) {
            true
        } else {
            shouldSend(
                    advertBeacons.getCycleSendTimePeriod(),
                    advertBeacons.hasBeacons()
            )
        }

        val oLocalBeaconList: MutableList<ExtendedBeacon> = ArrayList()
        val oCABeaconList: MutableList<ExtendedBeacon> = ArrayList()

        beaconList.forEach {
            val beacon = ExtendedBeacon(it)
            oLocalBeaconList.add(beacon)

            Log.d("BeaconSender sending$beacon")
        }

        advertBeacons.getBeacons().forEach {
            oCABeaconList.add(ExtendedBeacon(it))
        }

        Log.d("BeaconSender sending beacon size${oLocalBeaconList.size}")


        val request = BeaconsRequest(oLocalBeaconList)
        val advertisementRequest = BeaconsUpdateRequest(oCABeaconList)

        if (sendNow) {

            // The advert request goes first, and only when there are advert beacons; both calls
            // update lastSendTime.
            if (oCABeaconList.isNotEmpty()) {
                Log.d("BeaconSender sending advert beacons")
                sendRequest(advertisementRequest)
            }

            Log.d("BeaconSender sending normal beacons")

            sendRequest(request)
        } else {
            // When not sending, only the normal beacons are stored; the advert beacons built above
            // are discarded.
            beaconStorage.updateBeacons(request.beacons)
        }

        return sendNow
    }

    override fun start(scope: CoroutineScope?) {
        this.scope = scope
        service.setBeaconSenderStatus(iBeaconSenderStatus)
    }

    /**
     * Resolved from Koin on first access, so the first start, stop or send triggers the lookup.
     */
    private val service: NetworkService
        private get() = serviceLazy.value

    private fun sendRequest(request: Request2) {
        // Set before handing the request off, so the period counts from the attempt, not from
        // delivery.
        lastSendTime = System.currentTimeMillis()
        service.send(request)
    }

    enum class SendMode {
        STANDARD, WITHOUT_CONDITION
    }

    companion object {

        /**
         * Shared by all instances; read by defaultSendPeriod and replaced in init.
         */
        private var sendPeriodMinutes = 5L

        @JvmStatic
        val defaultSendPeriod: Long
            get() {
                return sendPeriodMinutes
            }
    }
}
