/*
 * Shows the bottom navigation panel. A NavigatePresenter fills the distance and time-left texts
 * from route events, and a waypoints presenter reports the waypoint list and navigation status.
 * The traffic box is recolored from POI-on-route events. Both presenters subscribe in onStart and
 * unsubscribe in onStop, while the POI subscription made in onViewCreated is dropped in
 * onDestroyView and again in onDetach. The navigate button posts a NavigationStub event and saves
 * the retained route's destinations to geocode history, but only when navigation is not already
 * active.
 */
package app.navi.hud

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.device.intDpToPx
import app.events2.EventBus
import app.events2.EventReceiver
import app.geocode.db.HistoryGeocodeRepository
import app.map.events.PoisOnRouteEvent
import app.map.listener.MapEventDispatcher
import app.map.panel.BaseMapFragment
import app.navigation.progress.GeocodeResult
import app.navigation.progress.NavigationStub
import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navi.waypoints.WayPointsPresenterImpl
import navi.waypoints.WayPointsView
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class NavigateBottomFragment : BaseMapFragment(), NaviOverlay, MapEventDispatcher.MapReadyListener,
  WayPointsView {

  /**
   * Set from the naviStatus passed to showWayPoints; while true, taps on the navigate button do
   * nothing.
   */
  private var navigationActive = false
  private val navigationPresenter = WayPointsPresenterImpl(this)
  private val eventBus = EventReceiver()

  /**
   * Lazy, so NavigatePresenter and its Handler are built on the first onStart call, on the thread
   * running that callback.
   */
  val interactor: NavigateLifecycle by lazy {
    NavigatePresenter(this)
  }
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Paired with removeMapReadyListener in onDetach.
    mapCallbacks.addMapReadyListener(this)
  }

  override fun setDistanceText(text: String) {
    // requireView throws if the view is gone; calls arrive through NavigatePresenter's handler
    // posts, which its uninitialize clears in onStop, before onDestroyView.
    requireView().findViewById<TextView>(R.id.distanceText).text = text
  }

  override fun setTimeLeftText(text: String) {
    requireView().findViewById<TextView>(R.id.timeText).text = text
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_navigate_bottom, container, false)
  }

  /**
   * Visibility requests from the presenter's toll and ferry callbacks are ignored, so both texts
   * stay as laid out.
   */
  override fun setTimeLeftVisible(show: Boolean) = Unit
  override fun setDistanceVisible(show: Boolean) = Unit

  override fun showWayPoints(geoCodes: List<IGeocode>, error: Boolean, naviStatus: Int) {
    // Only status 1 counts as active; any other value lets the navigate button start navigation.
    navigationActive = naviStatus == 1

    // An empty list leaves the button's visibility as it was, but the status above is still
    // updated.
    if (geoCodes.isEmpty()) {
      return
    }

    // The button is hidden when the last waypoint is a custom start point, e.g. a list whose only
    // entry is such a point.
    requireView().findViewById<View>(R.id.navigateButton).setVisible(!geoCodes.last().isCustomStartPoint)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    eventBus.unsubscribeAll()
  }

  override fun onDetach() {
    super.onDetach()

    eventBus.unsubscribeAll()

    mapCallbacks.removeMapReadyListener(this)
  }

  override fun onMapReady(ready: Boolean) {
    // The ready flag is ignored, and if no view exists yet no padding is set.
    val root = view?.findViewById<View>(R.id.navigationContainer)
    // The padding change runs in a later main-thread message; the isAdded check skips it if the
    // fragment was removed in between.
    root?.post {
      if (isAdded) {
        // 80 dp is converted to pixels for the current screen density before being applied.
        controller.paddingController.updatePaddingBottom(intDpToPx(80, requireContext()))
      }
    }
  }

  override fun onStart() {
    super.onStart()

    // Both presenters subscribe on each start and unsubscribe in onStop, so updates arrive only
    // while the fragment is started.
    interactor.initialize()
    navigationPresenter.initialize()
  }

  override fun onStop() {
    super.onStop()

    interactor.uninitialize()
    navigationPresenter.uninitialize()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<View>(R.id.navigateButton)?.setOnClickListener {
      if (!navigationActive) {
        // saveHistory reads the GeocodeResult retained on the bus and writes in a background
        // coroutine.
        EventBus.postEvent(NavigationStub(), false)
        saveHistory()
      }
    }

    // Sums the delay of every traffic POI and counts them; e.g. delays 120 and 0 give totalDelay
    // 120 and trafficAmount 2.
    eventBus.subscribeSuspendTo(PoisOnRouteEvent::class.java, false) {

      var totalDelay = 0
      var trafficAmount = 0

      it.trafficPois.forEach { poiInfo ->
        totalDelay += poiInfo.delay
        trafficAmount += 1
      }

      //has delay
      if (totalDelay > 0) {
        applyTrafficDelay(totalDelay, trafficAmount)
      } else {
        // No POIs, or only zero-delay ones, reset the box to its normal look.
        applyNormalTraffic()
      }
    }
  }

  private fun saveHistory() {
    // Does nothing if no GeocodeResult is retained; the inserts run on the IO dispatcher in the
    // fragment's lifecycle scope.
    EventBus.getRetainedOfType(GeocodeResult::class.java)?.let {
      lifecycleScope.launch(Dispatchers.IO) {
        val geocodes = it.geocodes
        // With one geocode or none there is nothing after the first entry to store.
        if (geocodes.size - 1 <= 0) {
          return@launch
        }
        // Drops the first entry: for 3 geocodes, the last 2 are kept.
        val destinations = geocodes.takeLast(geocodes.size - 1)

        for (geo in destinations) {
          // Start points are never written to history, even when they appear after the first
          // entry.
          if (geo.isUserStartPoint || geo.isCustomStartPoint) {
            continue
          }
          // Geocodes already in adapter form are stored directly, with an empty list.
          if (geo is GeocodeAdapter) {
            HistoryGeocodeRepository.insertVarargsAsync(arrayOf(WaypointsGeocode(geo, emptyList())))
            continue
          }
          // Others without a location are skipped; the rest are rebuilt as a generic POI waypoint
          // from their title and coordinates.
          val location = geo.location ?: continue
          val geocode = GeocodeDescription().apply {
            poiName = geo.getTitle()
            geocodePoiType = PoiType.UNKNOWN_POI_TYPE
            placeType = PlaceType.POI
            coordinates = Coordinates(location.latitude, location.longitude)
            isWayPoint = true
          }

          HistoryGeocodeRepository.insertVarargsAsync(arrayOf(
            WaypointsGeocode(
              GeocodeAdapter(geocode),
              emptyList())))
        }
      }
    }
  }

  private fun applyTrafficDelay(delay: Int, trafficAmount: Int) {
    // delay/60 is shown as minutes; subtracting minutes mod 60 before dividing by 60 gives whole
    // hours, e.g. 4500 gives 75 minutes, so 1 hour and 15 minutes.
    val hours = (((delay / 60) - (delay / 60).mod(60)) / 60)
    val mins = (delay / 60).mod(60)

    // E.g. 4500 gives "+1h 15min", 300 gives "+5min", and values under 60 produce no label.
    val delayLabel = when {
      hours > 0 -> "+${hours}h ${mins}min"
      mins > 0 -> "+${mins}min"
      else -> {
        //delay less than 1min
        applyNormalTraffic()
        // Returns so the delay styling below is not applied over the normal one.
        return
      }
    }

    requireView().findViewById<TextView>(R.id.timeText).setTextColor(
      resources.getColor(R.color.red_traffic_info_delay_text, null))
    requireView().findViewById<TextView>(R.id.distanceText).setTextColor(
      resources.getColor(R.color.black_five_white_text, null))
    requireView().findViewById<View>(R.id.trafficDivider).background.setTint(
      resources.getColor(R.color.traffic_divider_color, null))
    requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).background.setTint(
      resources.getColor(R.color.traffic_delay_item_background, null))
    requireView().findViewById<TextView>(R.id.delayText).setText(
      resources.getString(R.string.delay_tag))
    requireView().findViewById<TextView>(R.id.delayValue).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.delayValue).text = delayLabel

    // From the POI subscription this is always at least 1, because a positive total needs at least
    // one POI.
    if (trafficAmount > 0) {
      requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).isClickable = true
      requireView().findViewById<ImageView>(R.id.difficultiesIcon).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.amount).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.amount).text = trafficAmount.toString()
    } else {
      requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).isClickable = false
      requireView().findViewById<ImageView>(R.id.difficultiesIcon).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.amount).visibility = View.GONE
    }
  }

  /**
   * Resets every element applyTrafficDelay changes, so either state can follow the other.
   */
  private fun applyNormalTraffic() {
    requireView().findViewById<TextView>(R.id.timeText).setTextColor(
      resources.getColor(R.color.black_five_white_text, null))
    requireView().findViewById<TextView>(R.id.distanceText).setTextColor(
      resources.getColor(R.color.black_five_white_text, null))
    requireView().findViewById<View>(R.id.trafficDivider).background.setTint(
      resources.getColor(R.color.traffic_normal_divider_color, null))
    requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).background.setTint(
      resources.getColor(R.color.traffic_normal_item_background, null))
    requireView().findViewById<RelativeLayout>(R.id.trafficDelayContainer).isClickable = false
    requireView().findViewById<TextView>(R.id.delayText).setText(
      resources.getString(R.string.normal_traffic_tag))
    requireView().findViewById<TextView>(R.id.delayValue).visibility = View.GONE
    requireView().findViewById<ImageView>(R.id.difficultiesIcon).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.amount).visibility = View.GONE
  }
}
