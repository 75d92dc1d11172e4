package pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode

import android.app.Application
import app.device.openAppContext
import app.roadservice.model.PlaceType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.App

/**
 * Choosing a place to drive to: the place goes into the search history, where a later search finds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeocodeServiceTest {

    @Test
    fun aChosenPoiWithoutACityIsKeptInTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val service = Robolectric.buildService(GeocodeService::class.java).create().get()
        // A stored place as the history keeps it: a POI whose city name was never set.
        val poi = Gson().fromJson("""{"name":"","cityName":null,"poiName":"Orlen Modlin"}""", GeocodeDescription::class.java)
        poi.placeType = PlaceType.POI
        poi.coordinates = Coordinates(52.44, 20.65)

        service.saveDescription(poi)

        assertEquals(listOf("Orlen Modlin"), service.searchHistory("orl").map { it.cityName })
    }
}
