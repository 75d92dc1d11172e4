package app.beacon.sender

import app.beacon.model.BeaconBatch
import kotlinx.coroutines.CoroutineScope
import me.ixnobex.sdk.data.model.IBeacon

/**
 * Interface for beacon sender.
 */
interface BeaconSenderApi {

    /**
     * Stop sending beacons.
     */
    fun stop()

    /**
     * Send beacons.
     *
     * @param beaconList Local beacons
     * @param advertBeacons "Advert" beacons
     * @param mode mode for send beacons. When [BeaconSender.SendMode.STANDARD] is used, then
     * beacons are sent only when a specific send period has been elapsed since the
     * last send, otherwise they are stored in [BeaconStorage]. When [BeaconSender.SendMode.WITHOUT_CONDITION]
     * mode is used, then beacons are always sent.
     * @return Boolean value indicating if beacons are sent or just saved.
     */
    suspend fun sendBeacons(
        beaconList: List<IBeacon>,
        advertBeacons: BeaconBatch,
        mode: BeaconSender.SendMode
    ): Boolean

    /**
     * Start sending beacons
     *
     * @param scope coroutine scope in which listener status are posted.
     */
    fun start(scope: CoroutineScope?)

    /**
     * Interface for receiving information about whether beacon messages were sent or not
     */
    interface BeaconSenderListener<B : IBeacon> {

        /**
         * Callend when message ware successfully sent to the network address.
         */
        suspend fun onSendSuccess(beacons: List<B>)

        /**
         * Called when messages have not been delivered to the target network address.
         */
        suspend fun onSendFail(beacons: List<B>)
    }
}
