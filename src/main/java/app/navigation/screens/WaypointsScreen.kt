package app.navigation.screens

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import app.events2.EventBus
import app.routing.GeocodeResults
import androidx.car.app.model.Template
import androidx.car.app.Screen
import pl.lorletix.libraries.geocode.WaypointsGeocode

/**
 * Lists the given waypoints in their original order, one row per waypoint. Tapping a row posts
 * that waypoint's geocode.
 */
class WaypointsScreen(
    carContext: CarContext,
    val waypoints: List<WaypointsGeocode>
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        val itemBuilder = ItemList.Builder()

        waypoints.forEach { waypoint ->
            itemBuilder.addItem(
                Row.Builder()
                    .setTitle(waypoint.getDisplayName())
                    .addText(waypoint.getDescription())
                    .setOnClickListener { showWaypointOnMap(waypoint) }
                    .build()
            )
        }

        return ListTemplate.Builder()
            .setHeaderAction(Action.BACK)
            .setSingleList(itemBuilder.build())
            .build()
    }

    /**
     * Otwiera mapę ze wskazanym miejscem.
     * */
    private fun showWaypointOnMap(waypoint: WaypointsGeocode) {
        // The posted list always holds a single geocode, so only the tapped waypoint goes out. The
        // event is posted before the screens are popped back to "MAP".
        EventBus.postEvent(GeocodeResults().apply { geocodes = arrayListOf(waypoint.geocode) })
        screenManager.popTo("MAP")
    }
}
