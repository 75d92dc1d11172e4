/*
 * Base for handlers tied to one GATT characteristic, found by UUID on the service's current
 * service object. Callers set the expected bytes with setWriteBuffer and fill readBuffer, then
 * buffersMatch compares their contents.
 */
package app.alert.solnoria

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import java.util.UUID

abstract class SolnoriaGattHandler(
        val context: Context,
        uuidString: String,
        val solnoriaService: SolnoriaService,
        length: Int
) {

    /**
     * Both gatt and characteristic are captured once here, so later changes on solnoriaService are
     * not picked up.
     */
    val gatt: BluetoothGatt? = solnoriaService.gatt
    /**
     * Null if the service or this UUID is absent; fromString throws on a malformed string.
     */
    val characteristic: BluetoothGattCharacteristic? = solnoriaService.service?.getCharacteristic(UUID.fromString(uuidString))
    var readBuffer = ByteArray(length)
    private var writeBuffer = ByteArray(length)

    fun setWriteBuffer(byteArray: ByteArray) {
        // Copies, so later changes to the caller's array don't affect buffersMatch.
        writeBuffer = byteArray.copyOf()
    }

    fun buffersMatch() = readBuffer.contentEquals(writeBuffer)
    fun hasCharacteristic() = characteristic != null

    fun booleanToInt(value: Boolean) = if (value) 1 else 0
}
