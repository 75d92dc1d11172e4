/*
 * Shows the route's waypoints in a list over the map and turns actions on that list into route
 * requests. The presenter runs from onStart to onStop. It delivers geocode results through
 * showWayPoints, which refills the list the adapter reads and pads the map around the panel. Edit
 * and add open the geocode search activity. Removals, checkbox changes and apply taps post a
 * GeocodeResults event on the EventBus with the current waypoints.
 */
package navi.waypoints

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.AppEnvironment
import app.device.intDpToPx
import app.events2.EventBus
import app.events2.LastLocationStore
import app.map.listener.MapEventDispatcher
import app.map.panel.BaseMapFragment
import app.navigation.progress.RouteStub
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.routing.GeocodeResults
import kotlinx.android.synthetic.main.fragment_navi_top_bar.*
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.utils.kotlin.isPortrait
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity
import pl.lorletix.pelnodex.mobi.android.core.R

open class WayPointsFragment: BaseMapFragment(), WayPointsView, WayPointsListener,
    MapEventDispatcher.MapReadyListener {

    /**
     * Shared with the adapter by reference: showWayPoints changes this list in place, and the
     * adapter sees the new contents after notifyDataSetChanged.
     */
    val wayPoints = ArrayList<IGeocode>()
    /**
     * Lazy because wayPointsRecycler is resolved from the inflated view, so it must first be read
     * after onCreateView, as onViewCreated does.
     */
    val adapter by lazy {
        WayPointsAdapter(wayPoints, this, wayPointsRecycler)
    }

    val presenter: WayPointsPresenter by lazy {
        WayPointsPresenterImpl(this)
    }

    private fun requestRoute() {
        // Without a location fix, only a custom start point (or no waypoint) lets the request go out.
        if (LastLocationStore.bestLocation == null && wayPoints.firstOrNull()?.isCustomStartPoint == false) {
            Toast.makeText(context, "Brak sygnału GPS", Toast.LENGTH_SHORT).show()
        } else {
            val results = GeocodeResults()
            results.geocodes = wayPoints
            EventBus.postEvent(results, false)
        }
    }

    /**
     * Loads both checkbox states from preferences. Each toggle is saved first and then triggers a
     * new route request, so the request is made after the new setting is stored.
     */
    private fun initCheckboxes() {
        noFerryCheckbox.isChecked = AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.NAVI_FERRY)
        noFerryCheckbox.setOnCheckedChangeListener { compoundButton, checked ->
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.NAVI_FERRY, checked)
            requestRoute()
        }

        noFeeCheckbox.isChecked = AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.NAVI_TOLL)
        noFeeCheckbox.setOnCheckedChangeListener { compoundButton, checked ->
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.NAVI_TOLL, checked)
            requestRoute()
        }
    }

    override fun close() {
        // The RouteStub event is posted before the back press, while the fragment is still
        // attached.
        EventBus.postEvent(RouteStub(), false)
        activity?.onBackPressed()
    }

    override fun editWayPoint(waypoint: IGeocode, position: Int) {
        val intent = Intent(activity, GeocodeNewNaviActivity::class.java)
        // Position is the waypoint's index in the full list, 0 for the start or the last index for
        // the destination, as the adapter passes it.
        intent.putExtra("waypointPosition", position)
        intent.putExtra("wayPointExtra", waypoint)
        activity?.startActivity(intent)
    }

    override fun addWayPoint() {
        val intent = Intent(activity, GeocodeNewNaviActivity::class.java)
        intent.putExtra("request_code", 342)
        activity?.startActivity(intent)
    }

    /**
     * Removes the first equal waypoint but does not notify the adapter, so the rows change only
     * when showWayPoints runs again. The event carries a new list holding the remaining waypoints
     * rather than this fragment's own list.
     */
    override fun removeWayPoint(waypoint: IGeocode) {
        wayPoints.remove(waypoint)
        val list = ArrayList<IGeocode>()
        list.addAll(wayPoints)
        val results = GeocodeResults()
        results.geocodes = list
        EventBus.postEvent(results, false)
    }

    /**
     * The error flag and status are not used here; each call replaces every waypoint and rebinds
     * every row.
     */
    override fun showWayPoints(geoCodes: List<IGeocode>, error: Boolean, naviStatus: Int) {
        wayPoints.clear()
        wayPoints.addAll(geoCodes)
        adapter.notifyDataSetChanged()

        val context = AppEnvironment.context
        // Map padding follows the waypoint panel once it has been laid out
        waypointContainer?.post {
            // In portrait the panel's measured height becomes top padding and left padding is
            // cleared. In landscape top padding is cleared and a fixed 322 dp left padding is
            // used.
            if (context.isPortrait()) {
                controller.paddingController.updatePaddingTop(waypointContainer?.measuredHeight ?: 0)
                controller.paddingController.updatePaddingLeft(0)
            } else {
                controller.paddingController.updatePaddingTop(0)
                controller.paddingController.updatePaddingLeft(322.intDpToPx(context))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_navi_top_bar, container, false)
    }

    /**
     * The subscription starts here and ends in onStop, so waypoint updates reach showWayPoints
     * only while the fragment is started; the map-ready listener follows the same pairing.
     */
    override fun onStart() {
        super.onStart()
        presenter.initialize()
        mapCallbacks.addMapReadyListener(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
        mapCallbacks.removeMapReadyListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wayPointsRecycler.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        // This is the adapter's first access, so the recycler already exists when the lazy block
        // runs.
        wayPointsRecycler.adapter = adapter
        adapter.notifyDataSetChanged()
        initCheckboxes()
    }

    override fun onMapReady(ready: Boolean) {

    }

    /**
     * Reached from a middle-row tap; it simply resends the current waypoints.
     */
    override fun applyWayPoints() {
        requestRoute()
    }
}
