/*
 * Handles one characteristic through a one-byte buffer, which enableStatus fills.
 */
package app.solnoria.gatt.status

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class StatusService(
    context: Context,
    solnoriaService: SolnoriaService
) : SolnoriaGattHandler(context, "8EC90003-F315-4F60-9FB8-838830DAEA50", solnoriaService, 1) {

    /**
     * Sets index 0, the only slot in the buffer, from booleanToInt(true).
     */
    fun enableStatus() {
        this.readBuffer[0] = booleanToInt(true).toByte()
    }

}
