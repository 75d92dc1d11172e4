/*
 * Handles the driving-state characteristic through the shared GATT handler, with a buffer size
 * chosen by the caller, and lists three driving states.
 */
package app.solnoria.gatt.driving.state

import android.content.Context
import app.alert.solnoria.SolnoriaGattHandler
import app.alert.solnoria.SolnoriaService

class DrivingStateCharacteristic(
    context: Context,
    solnoriaService: SolnoriaService,
    bufferSize: Int
) : SolnoriaGattHandler(
    context, "27831581-33EE-9B9C-124D-109D6B0C0A91",
    solnoriaService, bufferSize
) {
    enum class DrivingState { PARKED, STOPPED, DRIVING }
}
