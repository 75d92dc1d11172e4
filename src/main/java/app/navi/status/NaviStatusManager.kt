/*
 * Holds the ordered route geocodes and the guidance status and publishes them on the event bus.
 * Once initialize subscribes, waypoint and indexed-geocode events edit geocodesList on the main
 * thread and pass the whole list to naviManager. updateGeocodes and updateNaviStatus replace the
 * list or the status and post GeocodeResult events, plus a GuidanceEvent for status changes.
 * uninitialize drops every subscription.
 */
package app.navi.status

import android.widget.Toast
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.device.AppEnvironment
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.guide.resolver.GeocodeListener
import app.lifecycle.service.MainThreadHandler
import app.navi.events.NaviLogTag
import app.navi.events.model.IndexedGeocodeEvent
import app.navi.events.model.NewWaypointEvent
import app.navigation.progress.GeocodeResult
import app.navigation.progress.GuidanceEvent
import app.util4.isSameLocation
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.pelnodex.mobi.android.core.R

class NaviStatusManager constructor(val naviManager: GeocodeListener, val handler: MainThreadHandler) : Initializable {
  private val eventBus by lazy { EventReceiver(this) }

  private val logger = FeatureLogger(LogFeature.NAVI, TAG)

  var geocodesList: MutableList<IGeocode> = ArrayList<IGeocode>()

  var active = false

  /**
   * Only 0, 3 or 2 are stored here by storeValidStatus; any other value keeps the previous one,
   * unlike currentStatus.
   */
  var status: Int = 0
    private set
    get() = field

  var currentStatus: Int = 0
    private set
    get() = field

  private fun addWaypoint(event: NewWaypointEvent) {
    handler.runOnMainThread {
      val geocodes = filterNewGeocodes(listOf(event.desc), geocodesList)
      if (geocodes.isEmpty()) return@runOnMainThread
      // Inserts before the last entry so the final point stays last: [A, B] plus C gives [A, C,
      // B].
      if (!geocodesList.isEmpty()) {
        geocodesList.add(geocodesList.size - 1, event.desc)
      } else {
        geocodesList.add(event.desc)
      }
      naviManager.onGeocodes(geocodesList)
    }
  }

  private fun replaceGeocode(event: IndexedGeocodeEvent) {
    handler.runOnMainThread {
      // Start points always replace index 0 whatever pos says; otherwise pos must be a valid index
      // or removeAt throws.
      if (event.desc.isCustomStartPoint || event.desc.isUserStartPoint) {
        geocodesList.removeAt(0)
        geocodesList.add(0, event.desc)
        naviManager.onGeocodes(geocodesList)
      } else {
        geocodesList.removeAt(event.pos)
        geocodesList.add(event.pos, event.desc)
        naviManager.onGeocodes(geocodesList)
      }
    }
  }

  private fun buildState(): GeocodeResult = GeocodeResult(currentStatus, active, geocodesList)

  private fun storeValidStatus(value: Int) {
    if (listOf(0, 3, 2).contains(value)) {
      status = value
    }
  }

  /**
   * Drops input geocodes that share a location with another input (both of such a pair go, as each
   * sees the other), then drops those matching any of _lastGeocodes; a toast shows when anything
   * was removed. All locations must be non-null for the !! calls.
   */
  fun filterNewGeocodes(_geocodes: List<IGeocode>, _lastGeocodes: List<IGeocode>): List<IGeocode> {
    val filteredGeocode = ArrayList<IGeocode>()

    for (geocode in _geocodes) {
      var isConflicting = false

      for (geocode2 in _geocodes) {
        // Identity check skips only the geocode itself, so an equal but separate object still
        // conflicts.
        if (geocode2 !== geocode) {
          if (geocode2.location!!.isSameLocation(geocode.location!!)) {
            isConflicting = true
            break
          }
        }
      }

      if (!isConflicting) {
        filteredGeocode.add(geocode)
      }
    }

    val geocodesToSchedule = ArrayList<IGeocode>()

    for (geocode in filteredGeocode) {
      var isConflicting = false

      for (lastGeocode in _lastGeocodes) {
        //compare new geocodes with those previously added and filter out ones that would bring conflict

        if (lastGeocode.location!!.isSameLocation(geocode.location!!)) {
          isConflicting = true
          break
        }
      }

      if (!isConflicting) {
        geocodesToSchedule.add(geocode)
      }
    }

    if (geocodesToSchedule.size != _geocodes.size) {
      Toast.makeText(AppEnvironment.context, AppEnvironment.context.resources.getString(R.string.too_close_road_stop), Toast.LENGTH_LONG).show()
    }

    return geocodesToSchedule
  }

  override fun initialize() {
    eventBus
        .subscribeSuspendTo(NewWaypointEvent::class.java, false) { addWaypoint(it) }
        .subscribeSuspendTo(IndexedGeocodeEvent::class.java, false) { replaceGeocode(it) }

    // Posts a snapshot right after subscribing.
    EventBus.postEvent(buildState(), true)
  }

  fun updateGeocodes(newGeocodes: List<IGeocode>) {
    // Copying first keeps the call working when newGeocodes is geocodesList itself, which clear
    // would otherwise empty.
    val newList = ArrayList<IGeocode>()
    newList.addAll(newGeocodes)

    geocodesList.clear()
    geocodesList.addAll(newList)

    EventBus.postEvent(buildState(), true)
  }

  override fun uninitialize() {
    eventBus.unsubscribeAll()
  }

  fun updateNaviStatus(value: Int) {
    currentStatus = value
    storeValidStatus(value)
    logger.log(NaviLogTag.STATUS, "Send NaviStatusEvent with status = ${value}")

    EventBus.postEvent(GuidanceEvent(value, active), true)
    // Same content as buildState, since currentStatus was just set to value.
    EventBus.postEvent(GeocodeResult(value, active, geocodesList), true)
  }

  companion object {
    private const val TAG = "NaviStatusManager"
  }
}
