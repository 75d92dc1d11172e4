/*
 * Bottom panel that shows the first route point and starts route calculation.
 * WayPointsPresenterImpl is initialized in onStart and released in onStop, and it pushes the
 * current geocodes into showWayPoints. showWayPoints keeps the geocodes and fills two text views
 * from the first entry. Tapping the calculate button posts the kept geocodes as a GeocodeResults
 * event. The exception is when no best location is stored and the first point is not a custom
 * start point; a short toast is shown instead.
 */
package ui.route.calculate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.events2.EventBus
import app.events2.LastLocationStore
import app.map.panel.BaseMapFragment
import app.routing.GeocodeResults
import navi.waypoints.WayPointsPresenterImpl
import navi.waypoints.WayPointsView
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.pelnodex.mobi.android.core.R

class CalculateRouteFragment : BaseMapFragment(), WayPointsView {

    private var geocodes: List<IGeocode>? = null
    private val wayPointsPresenter = WayPointsPresenterImpl(this)

    override fun showWayPoints(geoCodes: List<IGeocode>, error: Boolean, naviStatus: Int) {
        this.geocodes = geoCodes
        val geocode = geoCodes.firstOrNull()
        if (geocode != null) {
            view?.findViewById<TextView>(R.id.cityText)?.text = geocode.description
            // Shortens the region word in the city field; an empty result selects the else branch.
            val addressDescription = geocode.city.replace("województwo", "Woj.")
            if (addressDescription.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.addressDescriptionText)?.text =
                    addressDescription
            } else {
                // The address goes into cityText only when the description left it empty, and
                // addressDescriptionText is then set to the empty string.
                if (view?.findViewById<TextView>(R.id.cityText)?.text.isNullOrEmpty()) {
                    view?.findViewById<TextView>(R.id.cityText)?.text =
                        geocode.address
                }
                view?.findViewById<TextView>(R.id.addressDescriptionText)?.text =
                    addressDescription
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calculate_route_bottom, container, false)
    }

    override fun onStart() {
        super.onStart()
        wayPointsPresenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        wayPointsPresenter.uninitialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.calculateButton)?.setOnClickListener {
            onCalculateClicked(it)
        }
    }

    private fun onCalculateClicked(view: View) {
        // With geocodes null or empty, the comparison becomes null == false, which is false, so no
        // toast appears and the let below posts nothing.
        if (LastLocationStore.bestLocation == null && geocodes?.firstOrNull()
                ?.isCustomStartPoint == false
        ) {
            Toast.makeText(context, "Brak sygnału GPS", Toast.LENGTH_SHORT).show()
            return
        }
        val geocodeResults = GeocodeResults()
        geocodes?.let {
            // Posts a fresh mutable copy, so receivers do not share the stored list.
            geocodeResults.geocodes = it.toMutableList()
            EventBus.postEvent(geocodeResults, false)
        }
    }
}
