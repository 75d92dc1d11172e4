package pl.lorletix.features.geofencing

import android.app.Application
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.device.awaitMain
import app.device.offMain
import app.geofence2.GeofencePoiId
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.device.startProcessProviders
import app.message.GeofencingPoisRequest
import app.message.GeofencingPoisResponse
import app.network.KotlinNetwork
import app.poi.model.PoiType
import app.prefs.PreferenceKey2
import app.prefs.ServerEndpoint
import app.prefs.getPref
import com.google.android.gms.location.Geofence
import geofencing.notification.GeofenceRateAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.geofencing.notification.GeofenceNotificationBroadcastReceiver
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.utils.kotlin.notificationManager
import standin.StandInServer

/**
 * Geofencing: the app fences the service stations and restaurants the POI server lists around the
 * driver (GeofencingPoisRequest, as GeofenceWorker asks); staying inside one schedules the prompt to rate it,
 * once per cooldown; a fence of another kind prompts nothing. A star tapped on the prompt is shown on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceBroadcastReceiverTest {

    private lateinit var app: Application
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        app.startProcessProviders()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
    }

    @After
    fun tearDown() = server.stop()

    /** What Google Play services hands the receiver when the driver has stayed inside these fences. */
    private fun dwellAt(vararg pois: Pair<Long, PoiType>): Intent {
        val fences = ArrayList<ByteArray>()
        pois.forEach { (id, type) ->
            val fence = Geofence.Builder().setRequestId("$id|${type.value}").setCircularRegion(52.23, 21.01, 100f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                .setLoiteringDelay(60_000).build()
            val parcel = Parcel.obtain()
            (fence as Parcelable).writeToParcel(parcel, 0)
            fences.add(parcel.marshall())
            parcel.recycle()
        }
        return Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
            .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
    }

    /** The POI ids of the rating prompts waiting to be shown (read off the main thread, as WorkManager's database asks). */
    private fun scheduledPrompts(): List<Long> = offMain {
        val workManager = WorkManagerImpl.getInstance(app)
        workManager.getWorkInfosForUniqueWork("GeofenceNotificationSender").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
            .map { workManager.workDatabase.workSpecDao().getWorkSpec(it.id.toString())!!.input.getLong("POI_ID", -1) }
    }

    @Test
    fun aStayAtAServiceStationSchedulesItsRatingPromptOncePerCooldown() {
        val station = server.addServicePoint(PoiType.SERVICE_STATION_POI.value, "Auto-Serwis", 52.2301, 21.0119)
        server.addServicePoint(PoiType.RESTAURANT_POI.value, "Bar", 52.2310, 21.0130)
        server.addServicePoint(PoiType.RESTAURANT_POI.value, "Far away", 50.06, 19.94)
        val fences = runBlocking {
            KotlinNetwork.createReceiver(GeofencingPoisRequest(Coordinates(52.23, 21.01)))
                .responseOrNull(GeofencingPoisResponse::class.java)!!.pois
        }
        assertEquals(listOf(station), fences.take(1).map { it.id })
        assertEquals(2, fences.size)
        val (serviceStation, restaurant) = fences.map { it.id to it.poiType }

        GeofenceBroadcastReceiver().onReceive(app, dwellAt(12L to PoiType.PETROL_STATION_POI))
        Thread.sleep(500)
        assertEquals(emptyList<Long>(), scheduledPrompts())

        GeofenceBroadcastReceiver().onReceive(app, dwellAt(12L to PoiType.PETROL_STATION_POI, serviceStation))
        awaitMain { scheduledPrompts().isNotEmpty() }
        assertEquals(listOf(station), scheduledPrompts())
        val scheduledAt = getPref<Long>(PreferenceKey2.LAST_GEOFENCE_NOTIFICATION_TIME)

        // The restaurant right after: within the cooldown, no second prompt.
        GeofenceBroadcastReceiver().onReceive(app, dwellAt(restaurant))
        Thread.sleep(500)
        assertEquals(listOf(station), scheduledPrompts())
        assertEquals(scheduledAt, getPref<Long>(PreferenceKey2.LAST_GEOFENCE_NOTIFICATION_TIME))

        // On the prompt the driver taps the third star: the prompt, shown again, names the station and says what
        // three stars mean.
        val place = Triple("Auto-Serwis", null, null)
        val thirdStar = GeofenceRateAction.SELECT_3.getIntent(app, GeofencePoiId(serviceStation.first, serviceStation.second), place, 3)
        GeofenceNotificationBroadcastReceiver().onReceive(app, shadowOf(thirdStar).savedIntent)
        val prompt = shadowOf(app.notificationManager).getNotification(station.toInt()).bigContentView.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.rate_place, "Auto-Serwis"), prompt.findViewById<TextView>(R.id.notificationTitle).text.toString())
        assertEquals(app.getString(R.string.rate3_workshop), prompt.findViewById<TextView>(R.id.ratingSubtitle).text.toString())
    }

    @Test
    fun eachStarOfARatingPromptRatesWithItsOwnStars() {
        // The prompt builds its five star buttons in a row; the driver taps the fourth.
        val place = Triple("Auto-Serwis", null, null)
        val poiId = GeofencePoiId(7L, PoiType.SERVICE_STATION_POI)
        val stars = listOf(GeofenceRateAction.SELECT_1, GeofenceRateAction.SELECT_2, GeofenceRateAction.SELECT_3,
            GeofenceRateAction.SELECT_4, GeofenceRateAction.SELECT_5).mapIndexed { i, star -> star.getIntent(app, poiId, place, i + 1) }
        GeofenceNotificationBroadcastReceiver().onReceive(app, shadowOf(stars[3]).savedIntent)
        val prompt = shadowOf(app.notificationManager).getNotification(7).bigContentView.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.rate4_workshop), prompt.findViewById<TextView>(R.id.ratingSubtitle).text.toString())
    }
}
