package pl.lorletix.features.dashboard_userprofile

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.message.DelayedMsgTypeMessage
import app.network.KotlinNetwork
import app.network.messages.poi.MobileConfirmPoiRequestMessage
import app.network.messages.poi.MobileNotifyPoiRequestMessage
import app.network.messages.poi.MobilePoiAlertsRequestMessage
import app.network.messages.poi.PoiResponseMessage
import app.network.messages.tracklist.SendTrackDataRequest
import app.network.messages.tracklist.SytaVik
import app.poi.alerts.RoadAlertType
import app.poi.model.PoiType
import app.prefs.ServerEndpoint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.dashboard.R as DashboardR
import standin.StandInServer

/**
 * The profile tab: the tab shows what the MAIN server makes of the drives and reports the app has sent:
 * the km level, the drive style score and the rating's stars.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTabShowsTheKmLevelDriveStyleAndRatingOfTheUsersDrivesAndReports() {
        runBlocking {
            // A 150 km drive scored 85, and two police reports of which other drivers confirmed one.
            val drive = SytaVik("drive-1", startTime = System.currentTimeMillis(), distance = 150_000, pointSum = 85,
                stopCount = 1, trafficList = arrayOf())
            KotlinNetwork.createReceiver(SendTrackDataRequest(listOf(drive))).send()
            listOf(Coordinates(52.2297, 21.0122), Coordinates(52.2397, 21.0222)).forEach { place ->
                val report = MobileNotifyPoiRequestMessage().apply {
                    poiType = PoiType.DYNAMIC_POI
                    dynamicPoiType = RoadAlertType.POLICE
                    coordinates = place
                }
                KotlinNetwork.createReceiver(report).receive<DelayedMsgTypeMessage>().response!!
            }
            val around = MobilePoiAlertsRequestMessage().apply { position = Coordinates(52.23, 21.01) }
            val first = KotlinNetwork.createReceiver(around).receive<PoiResponseMessage>().response!!.dynamicPois.first()
            val confirm = MobileConfirmPoiRequestMessage().apply {
                id = first.id
                poiType = PoiType.DYNAMIC_POI
                position = Coordinates(52.2299, 21.0120)
            }
            KotlinNetwork.createReceiver(confirm).receive<DelayedMsgTypeMessage>().response!!
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MainFragment()).commitNow()
        val driveStyle = activity.findViewById<TextView>(R.id.driveStyle)
        awaitMain { driveStyle.visibility == View.VISIBLE }

        assertEquals(String.format("%.1f", 8.5f), driveStyle.text.toString())
        assertEquals(activity.getString(R.string.gamification_distance_level_3),
            activity.findViewById<TextView>(R.id.userRank).text.toString())
        // One of two reports confirmed: rating 5 of 10, two and a half stars of five.
        val stars = listOf(R.id.profileRankStar1, R.id.profileRankStar2, R.id.profileRankStar3, R.id.profileRankStar4,
            R.id.profileRankStar5).map { shadowOf(activity.findViewById<ImageView>(it).drawable).createdFromResId }
        assertEquals(listOf(DashboardR.drawable.dashboardpack_ic_star_full, DashboardR.drawable.dashboardpack_ic_star_full,
            DashboardR.drawable.dashboardpack_ic_star_half, DashboardR.drawable.dashboardpack_ic_star_empty,
            DashboardR.drawable.dashboardpack_ic_star_empty), stars)
    }
}
