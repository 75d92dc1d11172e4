package pl.lorletix.features.dashboard_trafficinfo

import android.app.Application
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.messages.Location2
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.prefs.ServerEndpoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel

/**
 * Job 28: the traffic tab's view model lists the favourite places the user saved, then asks the traffic server
 * about the way from the driver to each: its card counts the traffic events other drivers reported on the way
 * (not a police report, not an accident off the way), and the route's details list that event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficInfoTest {

    @Test
    fun aFavouritePlacesCardCountsTheEventsReportedOnTheWay() {
        val server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        try {
            server.serveEndpoint(ServerEndpoint.TRAFFIC_INFO_SERVER_ADDRESS, ServerEndpoint.TRAFFIC_INFO_SERVER_PORT,
                ServerEndpoint.TRAFFIC_INFO_SERVER_SSL)
            server.addFavoritePlace(0L, "Biuro", "", FavoritePlaceType.FP_WORK.id, 52.1, 21.0)
            val accident = server.addReport(6, 52.05, 21.001)
            server.addReport(1, 52.06, 21.0)
            server.addReport(6, 52.05, 21.1)
            val model = TrafficInfoViewModel()
            val here = Location2(52.0f, 21.0f)

            model.getAllUserGeocodes()
            awaitMain { model.places.value != null }
            val place = model.places.value!!.single().favoritePlace!!.coordinates!!
            model.getLocationsData(here, listOf(Location2(place.latitude.toFloat(), place.longitude.toFloat())))
            awaitMain { model.placesRefreshed.value != null }
            val traffic = model.placesRefreshed.value!!.single().locationData!!.trafficInfo!!
            model.getLocationsTrafficData(here, traffic.route_id)
            awaitMain { model.poisOnRoute.value != null }

            assertEquals(1, traffic.total_traffic_poi_count)
            assertEquals(listOf(accident), model.poisOnRoute.value!!.flatMap { it.listOfTrafficPois.orEmpty() }.map { it.ralleVikId })
        } finally {
            server.stop()
        }
    }
}
