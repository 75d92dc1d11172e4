/*
 * Runs the car history request on the IO dispatcher and drops its Result2.
 */
package app.sell.fresh

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdCarDetailsViewModel.carHistoryHtmlCoroutine(
    vehicleId: Long,
    vin: String
) {
    withContext(Dispatchers.IO) {
        carHistoryRequestCoroutine(vehicleId, vin)
    }
}
