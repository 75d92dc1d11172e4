/*
 * Stamps tracked location-aware objects with a device location fix and then notifies a listener.
 * start runs only when scanning is enabled in ScanPreferences. addAll registers objects and starts
 * a controller scan if none is running, recording when it started. onLocation, as the
 * BeaconLocationListener handed to the controller, writes the fix, provider type, network and GPS
 * enabled flags and time since that start into every object. The companion fills beacons with the
 * terminal position from AppConfig instead.
 */
package app.location.provider2

import android.annotation.TargetApi
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import app.beacon.model.LocationProviderSettings
import app.config.AppConfig
import app.location.BeaconLocationController
import app.location.BeaconLocationListener
import app.scanner.prefs.ScanPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.ixnobex.sdk.data.model.IBeacon
import me.ixnobex.sdk.data.model.ILocationAware
import me.ixnobex.sdk.data.model.LocationModel
import me.ixnobex.sdk.enums.ProviderType
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener
import me.ixnobex.sdk.service.location.types.ILocationInterface
import me.ixnobex.sdk.util.Log

class LocationProvider(
  context: Context,
  beaconsListener: AbstractLocationProvider.ModelsListener,
  fineLocationProvider: ILocationInterface<FineLocationChangeListener>,
  coarseProvider: Array<ILocationInterface<LocationProvidersListener>>
) : AbstractLocationProvider(context, beaconsListener), BeaconLocationListener {

  // Moment the location request was started, used to compute the time diff of the fix
  private var connectTimeNanos: Long = 0
  /**
   * Gets this instance as its listener.
   */
  private val locator = BeaconLocationController(context, this, fineLocationProvider, coarseProvider)

  override fun start(scope: CoroutineScope?) {
    // Returns before super.start, so neither the base start nor the screen-event subscription
    // happens.
    if (!ScanPreferences(context).isScanningEnabled()) {
      return
    }
    super.start(scope)
    locator.subscribeScreenEvents()
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  override fun onLocation(location: Location, providerType: ProviderType) {
    // With a null scope the fix is dropped without logging.
    scope?.launch {
      Log.d("LocationProvider onLocationReached  $location providerType $providerType isMainThread ${Looper.getMainLooper() == Looper.myLooper()}")
      val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
      val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
      val locationProviderSettings = LocationProviderSettings(networkEnabled, gpsEnabled)
      // Replaces the fix's own timestamp with wall-clock time, so time marks when it was applied.
      location.time = System.currentTimeMillis()

      // A scan started at 1,000,000,000 ns elapsed and a fix at 3,500,000,000 ns give 2500 ms; if
      // connectTimeNanos is still 0, this is the time since boot.
      val timeDiff = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - connectTimeNanos)
      // Holds the lock on objects while each one gets its own LocationModel built from the same
      // Location.
      synchronized(objects) {
        objects.forEach {
          it.location = LocationModel(location)
          it.setProvider(providerType)
          it.locationProviderSettings = locationProviderSettings
          it.setTimeDiff(timeDiff)
        }
      }
      // Called after the lock is released.
      notifyListener()
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  override fun addAll(obj: List<ILocationAware>) {
    super.addAll(obj)
    scope?.launch {
      // A repeated addAll during a scan keeps the first connectTimeNanos.
      if (!locator.isScanning()) {
        Log.d("LocationProvider addAll - connectIfDisconnected")
        connectTimeNanos = SystemClock.elapsedRealtimeNanos()
        locator.startScan()
      } else {
        Log.d("LocationProvider addAll - already listening for location")
      }
    }
  }

  override fun addAllWithPassiveLocation(obj: List<ILocationAware>, location: Location, providerType: ProviderType){
    // The objects are added at once, even if the coroutine below never runs.
    super.addAll(obj)
    scope?.launch {
      // While a scan is running, the passed location is ignored.
      if (!locator.isScanning()) {
        Log.d("LocationProvider addAllWithPassiveLocation ")
        connectTimeNanos = SystemClock.elapsedRealtimeNanos()
        // connectTimeNanos is reset just before, so timeDiff is only the delay until onLocation's
        // coroutine runs.
        onLocation(location, providerType)
      } else {
        Log.d("LocationProvider addAllWithPassiveLocation - already listening for location")
      }
    }
  }

  override fun clear() {
    super.clear()
    locator.unsubscribe()
  }

  companion object {

    // Assigns the terminal's configured position to all given beacons
    fun fillBeaconsLocation(
      context: Context,
      beacons: List<IBeacon>
    ): List<IBeacon> {
      val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
      val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
      val locationProviderSettings = LocationProviderSettings(networkEnabled, gpsEnabled)
      // Fixed 5 m accuracy under the provider name TERMINAL.
      val location = Location("TERMINAL")
      location.latitude = AppConfig.getTerminalLatitude(context)
      location.longitude = AppConfig.getTerminalLongitude(context)
      location.accuracy = 5f
      location.time = System.currentTimeMillis()

      beacons.forEach {
        it.location = LocationModel(location)
        it.setProvider(ProviderType.UNKNOWN)
        it.locationProviderSettings = locationProviderSettings
        // No request was made, so the delay is 0.
        it.setTimeDiff(0)
      }
      // Returns the same list, with its beacons changed in place.
      return beacons
    }
  }
}
