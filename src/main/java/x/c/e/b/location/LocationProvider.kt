/*
 * Contract for a location source of one LocationType that reports fixes, satellite counts, start,
 * stop and enabled changes to its mutable listener.
 */
package x.c.e.b.location

import android.location.Location

/**
 * Source of location updates of a single [LocationType]
 */
interface LocationProvider {

    fun init()

    /**
     * cancelJob defaults to true when callers omit it.
     */
    fun uninit(cancelJob: Boolean = true)

    val isAvailable: Boolean

    /**
     * Both capability checks default to true unless an implementation overrides them.
     */
    fun canAutoSwitch(): Boolean = true

    fun canCreateWatchdog(): Boolean = true

    val TAG: String

    val type: LocationType

    fun onNewAccurateLocation(location: Location)

    var listener: LocationProviderListener


    interface LocationProviderListener {

        fun onNewAccurateLocation(location: Location)

        fun onLocation(location: Location)

        fun onSatellites(number: Int)

        fun onStart()

        fun onStop()

        fun onEnabledChanged(enabled: Boolean)
    }

    enum class LocationType {
        GOOGLE,
        HUAWEI,
        ANDROID,
        PASSIVE,
        MOCK
    }
}
