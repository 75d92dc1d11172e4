package pl.lorletix.libraries.poicards.details

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.charging.model.ServiceStation
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.prefs.ServerEndpoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.poicards.R

/**
 * Fuel prices: a petrol station's card, opened as the nearby map's cards open it, shows the station's
 * price of the POI server; a price the driver types on the card and saves from its toolbar is kept by the server
 * and shown by the card, reloaded, as the station's price now.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PetrolStationPoiDetailCardTest {

    @Test
    fun aPriceSentFromTheCardIsTheStationsPriceNow() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
            // PB95 (fuel 1) at 6.19 from the price provider (source 2).
            val id = server.addPetrolStation("Stacja Mokotów", 52.0, 21.0, 1, 619, 2)
            val intent = Intent(app, PetrolStationPoiDetailCard::class.java)
                .putExtra("PoiDetailCard.POPUP_MODEL", ServiceStation.fromJson("{\"id\":$id,\"position\":{\"latitude\":52.0,\"longitude\":21.0}}")!!)
                .putExtra("PoiDetailCard.POI_LOCATION", PelnodexLocation("ROUTE_POI", 52.0, 21.0))
            val card = Robolectric.buildActivity(PetrolStationPoiDetailCard::class.java, intent).setup().get()
            val price = card.findViewById<TextView>(R.id.petrolPriceText)
            awaitMain { price.text.contains("19") }
            assertEquals("Stacja Mokotów", card.findViewById<TextView>(R.id.titleTextView).text.toString())

            val prices = card.findViewById<RecyclerView>(R.id.gasPricesRecycler)
            awaitMain { prices.childCount > 0 }
            prices.getChildAt(0).findViewById<EditText>(R.id.petrolEditText).setText("6.29")
            val save = card.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save)
            assertEquals(true, save.isVisible)
            card.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
            awaitMain { price.text.contains("29") }

            assertEquals(listOf(6.29f), card.viewModel.popupModel.value!!.fuelPriceList.map { it.prize })
            assertEquals(false, save.isVisible)
        } finally {
            EventBus.clearAll()
            server.stop()
        }
    }
}
