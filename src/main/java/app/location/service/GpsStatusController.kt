/*
 * Turns a stream of fix and no-fix reports into an ACTIVE or INACTIVE status. Each change goes to
 * the GpsLocationListener and LastLocationStore, and changes after the first fix also send an
 * analytics event. All work runs on one Handler: each report cancels queued work and re-arms a
 * 30-second timeout, so the status falls back to INACTIVE when fixes stop arriving. initialize()
 * arms that timeout and uninitialize() cancels everything queued.
 */
package app.location.service

import android.content.Context
import android.os.Handler
import app.addcar.AnalyticsEvent
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.AppEnvironment
import app.events2.LastLocationStore
import app.location.status.StatusHolder
import app.log2.CompositeLogger
import location.permission.GpsStatus2
import location.permission.LocationPermission
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.pelnodex.mobi.android.common.AppState
import java.util.concurrent.TimeUnit

class GpsStatusController(
        private val locationService: GpsLocationListener,
        private val context: Context
) : LocationProvider {

    private val logger: CompositeLogger = ConsoleFileTagLogger("GpsStatusController", LOG_FILENAME)

    private val handler = Handler()
    private var status = StatusHolder.Status2.INACTIVE
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(30)
    private var sentInitialStatus = false
    override fun setEnabled(isGpsFix: Boolean) {
        logger.write("refreshGpsStatus: isGpsFix - $isGpsFix, lastGpsStatus - $status")

        // Clears both the pending timeout and any earlier report that has not run yet, so only the
        // newest report is applied.
        handler.removeCallbacksAndMessages(null)
        handler.post {
            if (isGpsFix) {
                handler.postDelayed({ setEnabled(false) }, timeoutMillis)
            }
            val newStatus = if (isGpsFix) StatusHolder.Status2.ACTIVE else StatusHolder.Status2.INACTIVE
            if (status != newStatus) {
                // The first switch to ACTIVE is not logged because the flag is set only after this
                // check. For example, INACTIVE to ACTIVE to INACTIVE logs only the second change.
                if (sentInitialStatus) {
                    logGpsStatus(isGpsFix)
                }
                locationService.onGpsStatus(newStatus)
                status = newStatus
                LastLocationStore.state = newStatus
                sentInitialStatus = sentInitialStatus || isGpsFix
            }
        }
    }

    private fun logGpsStatus(isGpsFix: Boolean) {
        val location: ILocation? = LastLocationStore.bestLocation
        val gpsEventType = if (isGpsFix) GpsStatus2.WORKING_GPS else GpsStatus2.LOST_GPS
        // A missing last location is reported as 0.0 for latitude, longitude and speed.
        AnalyticsEvent.newBuilder(6)
                .addDouble("last_location_latitude", location?.latitude ?: 0.0)
                .addDouble("last_location_longitude", location?.longitude ?: 0.0)
                .addDouble("last_location_speed", location?.speed?.toDouble() ?: 0.0)
                .addString("gps_event_type", gpsEventType.value)
                .addString("authorization_type", LocationPermission.determineState(context).value)
                .addBoolean("gps_in_background", AppState.isInBackground())
                .send()
    }

    override fun initialize() {
        // Without any report, this forces a switch to INACTIVE after 30 seconds.
        handler.postDelayed({ setEnabled(false) }, timeoutMillis)
    }

    override fun getGpsStatus(): StatusHolder.Status2 = status

    override fun uninitialize() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val LOG_FILENAME = "pelnodex-1.txt"
    }
}
