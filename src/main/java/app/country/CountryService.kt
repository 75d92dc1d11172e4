/*
 * Works out which country the device is in from location events and broadcasts the result.
 * onCreate subscribes onLocationEvent to location events. When no lookup is pending and more than
 * UPDATE_INTERVAL_MS has passed since the last result, a valid location goes to a new thread.
 * There, resolveCountry reverse-geocodes it and maps the first address to PL, UK, OTHER or
 * NO_DATA. The result is posted back to the main thread, where updateCountry stores it, clears the
 * pending flag, sets the speed unit and posts a CountryResult.
 */
package app.country

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.device.Clock2
import app.device.SpeedUnits
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.lifecycle.service.MainThreadHandler
import app.log2.CompositeLogger
import app.config.zalrimex.ServiceComponent
import java.io.IOException
import pl.lorletix.libraries.events.model.ILocation

class CountryService(
    val context: Context,
    val handler: MainThreadHandler,
    val logger: CompositeLogger,
) : ServiceComponent {

    override fun getServiceName(): String = TAG

    @Suppress("MagicNumber")
    companion object {
        /**
         * How many miliseconds between checking country.
         */

        const val UPDATE_INTERVAL_MS = 120_000L
        const val TAG = "CountryService"
    }

    private val watcher by lazy { EventReceiver(this) }
    /**
     * Starts at 0, so the first valid location triggers a lookup as long as the server time
     * already exceeds UPDATE_INTERVAL_MS.
     */
    private var lastUpdateTime = 0L

    private var country: CountryCode = CountryCode.NO_DATA

    private val addresses: MutableList<Address> = mutableListOf()

    /**
     * Set before the worker thread starts and cleared only in updateCountry, so a second lookup
     * never starts while one is running.
     */
    private var pending = false

    /**
     * Ireland counts as UK here; either the ISO code or the Polish or English country name is
     * enough to match.
     */
    private fun isUkAddress(address: Address): Boolean =
        address.countryCode == "GB" || address.countryCode == "IE"
                || address.countryName == "Wielka Brytania"
                || address.countryName == "United Kingdom"
                || address.countryName == "Irlandia"
                || address.countryName == "Ireland"

    /**
     * Runs on a worker thread and asks the blocking geocoder for at most one address. Every path,
     * including an IOException, still ends in updateCountry, so pending is always reset.
     */
    private fun resolveCountry(location: ILocation) {
        var countryValue: CountryCode = CountryCode.NO_DATA
        try {
            val geocoder = Geocoder(context)
            val listAddresses: List<Address>? =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // The clear comes after getFromLocation, so on an IOException the list keeps the
            // addresses from the previous check.
            addresses.clear()
            if (!listAddresses.isNullOrEmpty()) {
                addresses.addAll(listAddresses)

                // Poland matches by ISO code or by its Polish or English name; for example,
                // countryCode "DE" falls through to OTHER.
                if (listAddresses.first().countryCode == "PL" ||
                    listAddresses.first().countryName == "Polska" ||
                    listAddresses.first().countryName == "Poland"
                ) {
                    countryValue = CountryCode.PL
                } else {
                    val address: Address = listAddresses.first()
                    countryValue = if (isUkAddress(address)) {
                        CountryCode.UK
                    } else {
                        CountryCode.OTHER
                    }
                }
            } else {
                countryValue = CountryCode.NO_DATA
            }
        } catch (_: IOException) {
            countryValue = CountryCode.NO_DATA
        }

        // Hands the result to the main thread, so country, lastUpdateTime and pending are written
        // there.
        handler.runOnMainThread {
            updateCountry(countryValue)
        }
    }

    private fun updateCountry(value: CountryCode) {
        country = value
        logger.write("${TAG} Country=$country")
        // The interval is measured from when a result arrives, not from when the lookup started.
        lastUpdateTime = Clock2.getServerTime()
        pending = false

        // UK selects unit 1, and every other result, including NO_DATA, selects unit 0.
        SpeedUnits.setCurrentUnit(when (country) {
            CountryCode.UK -> 1
            else -> 0
        })
        // The posted list is a copy of the service's own list, which the next check clears and refills.
        EventBus.postEvent(CountryResult(country, addresses.toMutableList()), true)
    }

    /**
     * Rejects out-of-range coordinates, such as latitude 91.0, before any thread is started.
     */
    private val ILocation.isValid: Boolean
        get() {
            return longitude in (-180.0..180.0) &&
                    latitude in (-90.0..90.0)
        }

    fun onLocationEvent(event: CurrentLocationEvent) {
        // For example, with lastUpdateTime 1_000_000, the next lookup needs a server time above
        // 1_120_000.
        if (!pending && Clock2.getServerTime() - lastUpdateTime > UPDATE_INTERVAL_MS) {
            val location = event.location.takeIf { it.isValid }

            if (location != null) {
                pending = true
                Thread {
                    resolveCountry(location)
                }.start()
            }
        }
    }

    override fun onCreate() {
        // Events arrive off the main thread, and onLocationEvent only hands the lookup to a worker thread.
        watcher.subscribeSuspendTo(
            CurrentLocationEvent::class.java, skipRetained = false, ::onLocationEvent
        )
    }

    /**
     * Stops event delivery; a lookup already running still finishes and posts its result.
     */
    override fun onDestroy() {
        watcher.unsubscribeAll()
    }

}
