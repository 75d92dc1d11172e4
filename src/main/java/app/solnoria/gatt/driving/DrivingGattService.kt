/*
 * Binds the driving service UUID to a single driving-state handler built with a one-byte buffer.
 * The service is ready only when both the service and its characteristic were discovered.
 */
package app.solnoria.gatt.driving

import android.bluetooth.BluetoothGatt
import android.content.Context
import app.alert.solnoria.SolnoriaService
import app.solnoria.gatt.driving.state.DrivingStateCharacteristic

class DrivingGattService(context: Context, bluetoothGatt: BluetoothGatt) :
    SolnoriaService(
        context,
        "27831580-33EE-9B9C-124D-109D6B0C0A91",
        bluetoothGatt
    ) {

    val drivingCharacteristic =
        DrivingStateCharacteristic(context, this, 1)

    override fun isReady() = hasService() && drivingCharacteristic.hasCharacteristic()

}
