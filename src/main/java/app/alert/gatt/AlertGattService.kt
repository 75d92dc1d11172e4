/*
 * Groups an alert GATT service's three characteristic handlers under one service UUID and reports
 * readiness only when the service and all three characteristics are present. Incoming POI
 * notification state is logged and then passed to the inform-alert handler alone.
 */
package app.alert.gatt

import android.bluetooth.BluetoothGatt
import android.content.Context
import app.alert.solnoria.SolnoriaService
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.notify.NotificationState
import app.solnoria.characteristic.AlarmCharacteristic
import app.solnoria.characteristic.ConfigCharacteristic
import app.solnoria.characteristic.StatusCharacteristic

class AlertGattService(context: Context, bluetoothGatt: BluetoothGatt) :
    SolnoriaService(
        context,
        "278315A0-33EE-9B9C-124D-109D6B0C0A91",
        bluetoothGatt
    ) {
    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    val informAlert = AlarmCharacteristic(context, this)
    val warningAlert = ConfigCharacteristic(context, this)
    val alertStatus = StatusCharacteristic(context, this)


    /**
     * Every check must pass, so if discovery has not found the service or any one of the three
     * characteristics, the service is not ready.
     */
    override fun isReady() =
        hasService() && informAlert.hasCharacteristic() && warningAlert.hasCharacteristic() && alertStatus.hasCharacteristic()

    /**
     * Logs first and then hands the state only to informAlert; warningAlert and alertStatus never
     * see it here.
     */
    fun forwardPoiEvent(poiUiEvent: NotificationState) {
        logger.log(DeviceEvent.APP, "Try to set up info (from PoiUiEvent) about inform, for send to PelnodexAlert")
        informAlert.onPoiEvent(poiUiEvent)
    }


    companion object {

        private const val TAG = "RaService"

    }
}
