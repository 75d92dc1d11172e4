/*
 * Wraps the sensor reset characteristic in the shared handler with a two-byte buffer.
 */
package app.solnoria.gatt.sensor.reading

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class ResetCharacteristic(
    context: Context,
    solnoriaService: SolnoriaService
) : SolnoriaGattHandler(
    context, "27831563-33EE-9B9C-124D-109D6B0C0A91",
    solnoriaService, 2
) {

    /**
     * Clears both bytes of the local buffer. Indices 0 and 1 fit the buffer size of 2 passed to
     * the superclass.
     */
    fun resetValue() {
        this.readBuffer[0] = 0.toByte()
        this.readBuffer[1] = 0.toByte()

    }

    companion object {
        /**
         * Evaluates to "SolnoriaAppResetCharacteristic".
         */
        private val TAG = "SolnoriaApp" + ResetCharacteristic::class.java.simpleName
    }

}
