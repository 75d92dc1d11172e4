/*
 * Binds the sensor service UUID to temperature, status and reset handlers, each created with a
 * two-byte buffer.
 */
package app.solnoria.gatt.sensor

import android.bluetooth.BluetoothGatt
import android.content.Context
import app.alert.solnoria.SolnoriaService
import app.solnoria.gatt.sensor.reading.ResetCharacteristic
import app.solnoria.gatt.sensor.reading.StatusCharacteristic
import app.solnoria.gatt.sensor.reading.TemperatureCharacteristic

class SensorGattService(context: Context, bluetoothGatt: BluetoothGatt) :
    SolnoriaService(
        context,
        "27831560-33EE-9B9C-124D-109D6B0C0A91",
        bluetoothGatt
    ) {

    val temperature =
        TemperatureCharacteristic(context, this)

    val status =
        StatusCharacteristic(context, this)


    val reset =
        ResetCharacteristic(context, this)

    /**
     * Requires the service and all three characteristics, so a single missing handle makes the
     * result false.
     */
    override fun isReady() = hasService() &&
            temperature.hasCharacteristic() &&
            status.hasCharacteristic() &&
            reset.hasCharacteristic()

}
