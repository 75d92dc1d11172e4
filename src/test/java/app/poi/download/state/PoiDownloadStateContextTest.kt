package app.poi.download.state

import android.app.Application
import app.crashlog.crypto.LogFileManager
import app.device.AppEnvironment
import app.poi.analysis.LocationHandler
import app.poi.download.PoiResponseType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation

/**
 * Warnings about POIs ahead: the POIs around the driver are fetched at once when none are
 * known yet, and after a download only again once the driver leaves three quarters of the 7 km
 * download radius; inside it, nothing is fetched before the next timed refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiDownloadStateContextTest {

    private val calls = mutableListOf<String>()

    private val downloader = object : LocationHandler {
        override fun isActive() = false
        override fun onLocationAdded(iLocation: ILocation) { calls += "added" }
        override fun onLocationRemoved(iLocation: ILocation) { calls += "removed" }
        override fun onLocationUpdated(iLocation: ILocation) { calls += "updated" }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        with(AppEnvironment) { app.setContextGetter { app } }
        LogFileManager.init(app)
    }

    private fun north(km: Double) = PelnodexLocation("", 52.2297 + km / 111.2, 21.0122)

    @Test
    fun fetchesAgainOnlyAfterLeavingTheDownloadedArea() {
        val context = PoiDownloadStateContext(downloader)
        context.onNewLocation(north(0.0))
        assertEquals(listOf("removed", "updated", "added"), calls)

        calls.clear()
        context.onDownloadSuccess(north(0.0), PoiResponseType.RESPONSE_POI)
        context.onNewLocation(north(5.0))
        assertEquals(emptyList<String>(), calls)

        context.onNewLocation(north(5.5))
        assertEquals(listOf("removed", "updated", "added"), calls)
    }
}
