package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity

import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.charging.model.ServiceStation
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.drive.geocode.CalculateWaypointEvent
import app.poi.model.PoiType
import app.events2.EventReceiver
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.comments.add.AddCommentActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity.report.PoiReportErrorActivity
import pl.lorletix.pelnodex.mobi.android.resources.R

/**
 * Restaurant advert pop-up (the older version's screen): it shows the restaurant's tabs
 * (details, pictures only when it has some, information only with a phone or website, comments),
 * the comments tab opens the comment form for this restaurant, and "navigate" hands the restaurant
 * to the route planner and closes with RESULT_NAVIGATE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestaurantActivityTest {

    private val receiver = EventReceiver(this, Dispatchers.Unconfined)

    @After
    fun tearDown() {
        receiver.unsubscribeAll()
        LocationProvider.currentLocation = null
    }

    private fun open(json: String): RestaurantActivity {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.installAppEnvironment(loggedIn = true, nick = "kasia", deviceId = 1, userId = 5, uptime = 0)
        app.openAppStorage()
        LocationProvider.currentLocation = Location("gps").apply { latitude = 52.0; longitude = 21.0 }
        val restaurant = Gson().fromJson(json, ServiceStation::class.java)
        val intent = Intent(app, RestaurantActivity::class.java)
            .putExtra(RestaurantActivity.EXTRA_POPUP_MODEL, restaurant)
            .putExtra(RestaurantActivity.LOCATION, PelnodexLocation("test", 52.01, 21.0))
        val screen = Robolectric.buildActivity(RestaurantActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun tabs(screen: RestaurantActivity) =
        screen.supportFragmentManager.fragments.mapNotNull { it.tag }.filter { it.endsWith(".TAG") }

    @Test
    fun showsTheTabsOpensTheCommentFormAndNavigates() {
        val waypoints = mutableListOf<CalculateWaypointEvent>()
        receiver.subscribeTo(CalculateWaypointEvent::class.java, { waypoints.add(it) }, true)
        val screen = open("""{"id": 31, "title": "Bistro", "phone": "221234567", "navigationEnabled": true,
            "poiComments": [{"userId": 99999, "nick": "ola", "rating": 5, "description": "Good soup"}],
            "poiPhotos": [{"id": 1, "userId": 2, "url": "http://images.example/1.jpg"}]}""")

        assertEquals(listOf("SummaryFragment.TAG", "PicturesFragment.TAG", "PopupPoiCardInformation.TAG", "CommentsFragment.TAG"), tabs(screen))
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.commentsRecycler).adapter!!.itemCount)

        screen.findViewById<Button>(R.id.addCommentButton).performClick()
        val form = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddCommentActivity::class.java.name, form.intent.component!!.className)
        assertEquals(AddCommentActivity.COMMENT_REQUEST_CODE, form.requestCode)
        assertEquals(31L, form.intent.getLongExtra(AddCommentActivity.POI_ID, 0))
        assertTrue(form.intent.getBooleanExtra(AddCommentActivity.COMMENT_IS_NEW, false))

        screen.findViewById<android.view.View>(R.id.naviToButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(52.01, waypoints.single().geocodes.single().location!!.latitude, 1e-6)
        assertEquals(RestaurantActivity.RESULT_NAVIGATE, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutPicturesOrContactsOnlyDetailsAndComments() {
        val screen = open("""{"id": 32, "title": "Bar"}""")

        assertEquals(listOf("SummaryFragment.TAG", "CommentsFragment.TAG"), tabs(screen))
    }

    @Test
    fun reportErrorFormGetsTheRestaurantTypeAndLocation() {
        val screen = open("""{"id": 33, "title": "Pub"}""")

        shadowOf(screen).clickMenuItem(R.id.action_info)
        val form = shadowOf(screen).nextStartedActivity
        assertEquals(PoiType.RESTAURANT_POI.value, form.getIntExtra(PoiReportErrorActivity.POI_TYPE_KEY, 0))
        val report = Robolectric.buildActivity(PoiReportErrorActivity::class.java, form).setup().get()
        assertEquals(52.01, report.location.latitude, 1e-6)
    }
}
