/*
 * Map panel that lists the route's points in an editable RecyclerView and sends edits back out as
 * a GeocodeResults event. WayPointsPresenterImpl delivers geocodes to showWayPoints, which stores
 * the full list in waypoints and the points after the first in viaPoints, the list the adapter
 * edits. The adapter receives drag and swipe gestures through WaypointTouchCallback.
 * onWaypointRemoved then rebuilds the full list by restoring the first geocode and posts it. The
 * presenter, the map-ready listener and the EmptyEventKey subscription are set up in onStart, and
 * onStop releases the presenter and the listener.
 */
package app.waypoint.editor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.events2.EventBus
import app.events2.EventReceiver
import app.log2.AppLogger
import app.map.listener.MapEventDispatcher
import app.map.panel.BaseMapFragment
import app.routing.GeocodeResults
import navi.waypoints.WayPointsPresenterImpl
import navi.waypoints.WayPointsView
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.pelnodex.mobi.android.core.R

public open class WaypointsEditorFragment : BaseMapFragment(),
    WaypointEditAdapter.WaypointRemovedListener, MapEventDispatcher.MapReadyListener,
    WayPointsView {

    /**
     * No action is taken when the map becomes ready, although the fragment registers for this
     * callback in onStart.
     */
    override fun onMapReady(ready: Boolean) {

    }

    companion object {
        fun newInstance() = WaypointsEditorFragment()
    }


    override fun showWayPoints(geoCodes: List<IGeocode>, error: Boolean, naviStatus: Int) {
        waypoints.clear()
        waypoints.addAll(geoCodes);
        viaPoints.clear()
        viaPoints.addAll(geoCodes)
        // Example: [A, B, C] gives waypoints [A, B, C] and viaPoints [B, C], while a single [A]
        // leaves both lists as [A].
        if (geoCodes.size > 1) {
            viaPoints.clear()
            viaPoints.addAll(geoCodes.subList(1, geoCodes.size))
        }
        adapter.notifyDataSetChanged()
        // Deferred with post so the height is read on a later pass of the UI thread rather than
        // during this update.
        requireView().findViewById<RecyclerView>(R.id.wayPointsRecycler).post { syncHeight() }
    }

    private val eventBus = EventReceiver()
    val dialogTag: String = "waypoints_dialog"
    /**
     * The full list from the last showWayPoints call; onWaypointRemoved takes the start point from
     * its first entry.
     */
    var waypoints: MutableList<IGeocode> = mutableListOf()
    /**
     * The adapter receives this same instance, so it must be changed in place with clear and
     * addAll; reassigning it would leave the adapter with the old list.
     */
    var viaPoints: MutableList<IGeocode> = mutableListOf()
    var presenter = WayPointsPresenterImpl(this)
    /**
     * Created lazily because it needs the inflated view; touching it before onCreateView returns
     * would make requireView throw.
     */
    val adapter by lazy {
        WaypointEditAdapter(
            viaPoints,
            requireView().findViewById(R.id.wayPointsRecycler),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_waypoints_editor, container, false)
    }
    /**
     * Uses the editor container's measured height as the map's top padding, or 0 when the view or
     * container is missing.
     */
    private fun syncHeight() {
        controller?.paddingController?.updatePaddingTop(
            view?.findViewById<LinearLayout>(R.id.waypointsContainer)?.measuredHeight ?: 0)
    }
    override fun onStart() {
        super.onStart()
        mapCallbacks?.addMapReadyListener(this)
        presenter.initialize()
        // Any EmptyEventKey event triggers the same rebuild-and-post that follows an edit made in
        // the adapter.
        eventBus.subscribeSuspendTo(EmptyEventKey::class.java, false) {
            onWaypointRemoved()
        }

    }

    override fun onStop() {
        super.onStop()
       mapCallbacks?.removeMapReadyListener(this)
        presenter.uninitialize()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is the touch listener, so this line is where the lazy adapter is first
        // created, after the view exists.
        val callback = WaypointTouchCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        requireView().findViewById<RecyclerView>(R.id.wayPointsRecycler).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                context,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )
        // Long-press drag is disabled in WaypointTouchCallback, so drags can only start through
        // this helper.
        adapter.setTouchHelper(touchHelper)
        requireView().findViewById<RecyclerView>(R.id.wayPointsRecycler).adapter = adapter
        touchHelper.attachToRecyclerView(requireView().findViewById(R.id.wayPointsRecycler))
        adapter.notifyDataSetChanged()

        requireView().findViewById<ImageView>(R.id.addWayPointButton)
            .setOnClickListener { onAddWaypointClicked(it) }
        requireView().findViewById<ImageView>(R.id.backButton)
            .setOnClickListener { onBackClicked(it) }
    }

    /**
     * With two or more geocodes from showWayPoints, waypoints[0] supplies the start.
     */
    override fun onWaypointRemoved() {
        AppLogger.logDebug("WayPointsTopEditFragment: waypointsChanged")
        // This local copy shadows the field, so the insertion below leaves the adapter's list
        // untouched. Example: viaPoints [C, B] with waypoints [A, B, C] posts [A, C, B]; with a
        // single waypoint nothing is prepended.
        val viaPoints = ArrayList<IGeocode>(viaPoints)
        // put the first geocode back in front of the edited list
        if (waypoints.size > 1) viaPoints.add(0, waypoints[0])
        val geocodeResults = GeocodeResults()
        geocodeResults.geocodes = viaPoints
        EventBus.postEvent(geocodeResults, false)
        // The edited list is posted first, and the current route is cleared afterwards.
        controller?.clearRoute()
    }

    private fun onAddWaypointClicked(view: View) {
        // The tag check keeps repeated taps from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
            AddWaypointDialog().show(childFragmentManager, dialogTag)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

}
