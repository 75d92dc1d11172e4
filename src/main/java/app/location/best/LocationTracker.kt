/*
 * Keeps the best recent location fix in state, fed by onLocation from any provider. Each fix with
 * nonzero coordinates becomes CommonData.LAST_KNOWN_LOCATION, and fixes older than the configured
 * locationMaxOld are then ignored. While state.provider is UNKNOWN the first fresh fix is taken as
 * is. Later fixes replace it only with a smaller accuracy value, and stop resets the state.
 */
package app.location.best

import android.annotation.TargetApi
import android.location.Location
import android.os.SystemClock
import app.config2.ConfigRegistry
import app.data.repository.LogRepository
import app.storage.log.LogType
import me.ixnobex.sdk.data.CommonData
import me.ixnobex.sdk.enums.ProviderType
import org.koin.java.KoinJavaComponent.inject

class LocationTracker {
    var state: BestLocation = BestLocation()

    private val logger: LogRepository by inject(LogRepository::class.java)

    @TargetApi(17)
    private fun isTimeOk(location: Location?): Boolean {
        if (location == null) {
            return false
        }
        // Age in milliseconds on the boot-based clock: with now at 120000 ms and a fix stamped
        // 115000000000 ns (115000 ms), diff is 5000 ms.
        val diff = SystemClock.elapsedRealtime() - location.elapsedRealtimeNanos / 1000000

        logger.insertLog("Location location age: $diff maxAge ${ConfigRegistry.getBasicConfig().locationSettings.locationMaxOld}", LogType.LOCATION)

        return diff <= ConfigRegistry.getBasicConfig().locationSettings.locationMaxOld
    }

    @TargetApi(17)
    private fun processLocation(location: Location?, providerType: ProviderType) {
        // A fix at exactly 0.0 latitude or longitude counts as empty and does not replace the last
        // known location.
        if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
            CommonData.LAST_KNOWN_LOCATION = location
            logger.insertLog("Location $location isTimeOk ${isTimeOk(location)}", LogType.LOCATION)
        } else {
            logger.insertLog("Location null or empty", LogType.LOCATION)
        }

        // Null and stale fixes stop here, so isMoreAccurate below never receives a null location.
        if (!isTimeOk(location)) {
            return
        }

        // With no provider recorded yet there is no stored accuracy to compare against, so the fix
        // is taken directly.
        if (state.provider == ProviderType.UNKNOWN) {
            state.location = location
            state.provider = providerType
            return
        }

        if (isMoreAccurate(location)) {
            state.location = location
            state.provider = providerType
        }
    }

    @TargetApi(17)
    private fun isMoreAccurate(location: Location?): Boolean {
        // Location accuracy is a radius in meters, so smaller is better, and equal accuracy keeps
        // the current fix.
        return location!!.accuracy < state.location!!.accuracy
    }

    fun stop() {
        state.reset()
    }

    fun onLocation(location: Location?, providerType: ProviderType) {
        processLocation(location, providerType)
    }
}
