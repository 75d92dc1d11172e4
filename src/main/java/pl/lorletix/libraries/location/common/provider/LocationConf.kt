/*
 * Keeps process-wide location settings in one singleton: the default provider, an automanagement
 * flag, and the minimum time and distance values for GPS and coarse updates. Both enable switches
 * work out a target provider from the enable flag and AppEnvironment.isFeatureDisabled(). Only
 * when that target differs from the current provider do they store it and post a LocationHolder
 * wrapping this object on the EventBus. The fields are plain mutable vars, so the values a reader
 * sees are whatever was last written.
 */
package pl.lorletix.libraries.location.common.provider

import androidx.annotation.Keep
import x.c.e.b.location.LocationProvider
import x.c.e.b.location.LocationSwitches
import app.device.AppEnvironment
import app.events2.EventBus
import location.config.LocationHolder

/**
 * Class used to manage automatic location change, to switch between GMS and
 * Android Location
 */
@Keep
object LocationConf : LocationSwitches {

    var AUTOMANAGEMENT: Boolean = false
    var DEAFULT_PROVIDER: LocationProvider.LocationType = LocationProvider.LocationType.ANDROID

    var GPS_FASTEST_TIME: Long = 500
    var GPS_MIN_DISTANCE: Float = 0.0f
    var GPS_MIN_TIME: Long = 1000

    var COARSE_MIN_TIME: Long = 1000
    var COARSE_MIN_DISTANCE: Float = 0.0f

    override fun enableGoogleLocation(enable: Boolean) {
        // Example: with enable false and the feature not disabled, GOOGLE falls back to ANDROID
        // while HUAWEI or ANDROID are kept; with the feature disabled the result is GOOGLE even
        // though disabling was asked.
        val newProvider = if (!enable) {
            if (!AppEnvironment.isFeatureDisabled()) {
                if (DEAFULT_PROVIDER == LocationProvider.LocationType.GOOGLE) LocationProvider.LocationType.ANDROID else DEAFULT_PROVIDER
            } else {
                LocationProvider.LocationType.GOOGLE
            }
        } else {
            LocationProvider.LocationType.GOOGLE
        }

        // Posting only on a real change means repeated calls with the same outcome send no event.
        if (DEAFULT_PROVIDER != newProvider) {
            DEAFULT_PROVIDER = newProvider
            EventBus.postEvent(LocationHolder(this), false)
        }
    }

    override fun enableHuaweiLocation(enable: Boolean) {

        // While GOOGLE is the provider it takes precedence, so this switch does nothing.
        if (DEAFULT_PROVIDER == LocationProvider.LocationType.GOOGLE) {
            return
        }

        val newProvider = if (!enable) {
            if (!AppEnvironment.isFeatureDisabled()) {
                LocationProvider.LocationType.ANDROID
            } else {
                LocationProvider.LocationType.HUAWEI
            }
        } else {
            LocationProvider.LocationType.HUAWEI
        }

        if (DEAFULT_PROVIDER != newProvider) {
            DEAFULT_PROVIDER = newProvider
            EventBus.postEvent(LocationHolder(this), false)
        }
    }

    /**
     * GPS_FASTEST_TIME is not touched here and keeps its current value.
     */
    fun restoreDefaults(){
        AUTOMANAGEMENT = false
        DEAFULT_PROVIDER = LocationProvider.LocationType.ANDROID

        GPS_MIN_TIME = 1000
        GPS_MIN_DISTANCE = 0f

        COARSE_MIN_TIME = 1000
        COARSE_MIN_DISTANCE = 0f
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("{")
        // Writes every field in the form {NAME=value, ...}.
        sb.append("AUTOMANAGEMENT=").append(AUTOMANAGEMENT)
        sb.append(", DEAFULT_PROVIDER=").append(DEAFULT_PROVIDER)
        sb.append(", GPS_MIN_TIME=").append(GPS_MIN_TIME)
        sb.append(", GPS_FASTEST_TIME=").append(GPS_FASTEST_TIME)
        sb.append(", GPS_MIN_DISTANCE=").append(GPS_MIN_DISTANCE)
        sb.append(", COARSE_MIN_TIME=").append(COARSE_MIN_TIME)
        sb.append(", COARSE_MIN_DISTANCE=").append(COARSE_MIN_DISTANCE)
        sb.append("}")
        return sb.toString()
    }

}
