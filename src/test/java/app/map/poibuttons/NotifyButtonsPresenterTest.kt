package app.map.poibuttons

import android.app.Application
import android.os.Looper
import app.crashlog.crypto.LogFileManager
import app.events2.EventBus
import app.events2.LastLocationStore
import app.location.status.CurrentLocationEvent
import app.poi.PoiType
import app.poi.model.PoiStatistics
import app.proto.messages2.Messages6
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import poi.notifier.PoiNotification
import poi.statistics.PoiStatisticsHolder

/** The map's report buttons send a report at the driver's position and show the counts around. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotifyButtonsPresenterTest {

    private val counts = mutableMapOf<String, Int>()
    private val view = object : NotifyButtonsContract.NotifyButtonsView {
        override fun setPoliceCount(count: Int) { counts["police"] = count }
        override fun setInspectionCount(count: Int) { counts["inspection"] = count }
        override fun setSpeedCameraCount(count: Int) { counts["camera"] = count }
        override fun setPoiType(poiType: PoiType) {}
        override fun setDangerCount(count: Int) { counts["danger"] = count }
        override fun setPatrolCount(count: Int) { counts["patrol"] = count }
        override fun clearCounts() = counts.clear()
    }
    private lateinit var presenter: NotifyButtonsPresenterImpl

    @Before
    fun setUp() {
        LogFileManager.init(RuntimeEnvironment.getApplication())
        LastLocationStore.currentLocation = null
        EventBus.clearAll()
        presenter = NotifyButtonsPresenterImpl(view)
        presenter.init()
    }

    @After
    fun tearDown() {
        presenter.destroy()
        EventBus.clearAll()
    }

    @Test
    fun policeButtonReportsAtTheCurrentLocation() {
        presenter.onPoiClicked(PoiType.PoiKind.Police)
        assertNull("no location yet: the report is dropped", EventBus.getRetainedOfType(PoiNotification::class.java))

        val here = PelnodexLocation("gps", 52.2297, 21.0122)
        EventBus.postEvent(CurrentLocationEvent(here))
        shadowOf(Looper.getMainLooper()).idle()
        presenter.onPoiClicked(PoiType.PoiKind.Police)

        val sent = EventBus.getRetainedOfType(PoiNotification::class.java)!!
        assertEquals(PoiNotification.Action2.NOTIFY_POI, sent.action)
        assertSame(PoiType.PoiKind.Police, sent.poiType)
        assertEquals(52.2297, sent.position!!.latitude, 1e-9)
    }

    @Test
    fun statisticsAroundFillTheButtonCounts() {
        val stats = Messages6.Stats().apply { first = 3; second = 5; third = 1; fourth = 2; fifth = 4 }
        EventBus.postEvent(PoiStatisticsHolder(PoiStatistics(stats)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(mapOf("camera" to 3, "police" to 5, "patrol" to 1, "danger" to 2, "inspection" to 4), counts)
    }
}
