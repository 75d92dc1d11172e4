package pl.lorletix.libraries.poicards.details

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.charging.model.ServiceStation
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.poi.card2.ReviewFragment
import app.poi.model.PoiType
import app.prefs.ServerEndpoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.poicards.R

/**
 * A restaurant's card, opened as the route's POI list opens it, gets the restaurant's details from the POI
 * server; the user's rating and comment given on the card are kept there, and the card, reloaded, shows them as the
 * user's own review. Other drivers' reviews past the first ten are added to the card's list as it scrolls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiCardCommentTest {

    @Test
    fun theUsersCommentComesBackAsTheirReview() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
            val id = server.addServicePoint(PoiType.RESTAURANT_POI.value, "Bar Mleczny", 52.0, 21.0)
            val intent = Intent(app, RestaurantPoiDetailCard::class.java)
                .putExtra("PoiDetailCard.POPUP_MODEL", ServiceStation.fromJson("{\"id\":$id,\"position\":{\"latitude\":52.0,\"longitude\":21.0}}")!!)
                .putExtra("PoiDetailCard.POI_LOCATION", PelnodexLocation("ROUTE_POI", 52.0, 21.0))
            val card = Robolectric.buildActivity(RestaurantPoiDetailCard::class.java, intent).setup().get()
            awaitMain { card.viewModel.popupModel.value?.title != null }

            card.findViewById<android.view.View>(R.id.star4).performClick()
            awaitMain { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.reviewDescription)!!.setText("Pyszne pierogi")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            awaitMain { card.viewModel.popupModel.value?.poiComments?.isNotEmpty() == true }

            val comment = card.viewModel.popupModel.value!!.poiComments!!.single().toComment()
            assertEquals("Bar Mleczny", card.viewModel.popupModel.value!!.title)
            assertEquals(listOf(4f, true), listOf(comment.ratingValue, comment.isMineFlag))
            assertEquals("Pyszne pierogi", comment.description)
            awaitMain { card.supportFragmentManager.fragments.any { it is ReviewFragment } }
            assertEquals(true, card.supportFragmentManager.fragments.any { it is ReviewFragment })
        } finally {
            EventBus.clearAll()
            server.stop()
        }
    }

    @Test
    fun otherDriversReviewsPastTheFirstTenComeInAsNewRows() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            val comments = (1..25).joinToString(",") { "{\"nick\":\"Kierowca $it\",\"rating\":5}" }
            val intent = Intent(app, RestaurantPoiDetailCard::class.java)
                .putExtra("PoiDetailCard.POPUP_MODEL", ServiceStation.fromJson("{\"id\":1,\"position\":{\"latitude\":52.0,\"longitude\":21.0},\"poiComments\":[$comments]}")!!)
                .putExtra("PoiDetailCard.POI_LOCATION", PelnodexLocation("ROUTE_POI", 52.0, 21.0))
            val card = Robolectric.buildActivity(RestaurantPoiDetailCard::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val reviews = card.findViewById<RecyclerView>(R.id.reviewsRecycler)
            val inserted = mutableListOf<Pair<Int, Int>>()
            reviews.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    inserted += positionStart to itemCount
                }
            })

            repeat(2) {
                reviews.scrollToPosition(reviews.adapter!!.itemCount - 1)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The next ten, then the last five, are added at the list's end.
            assertEquals(listOf(10 to 10, 20 to 5), inserted)
        } finally {
            EventBus.clearAll()
            server.stop()
        }
    }
}
