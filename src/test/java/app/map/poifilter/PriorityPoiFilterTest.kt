package app.map.poifilter

import android.app.Application
import app.crashlog.crypto.LogFileManager
import app.poi.PoiType
import app.poi2.DynamicPoi
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation

/**
 * Reports on the main map: where reports crowd, a report closer than 300 m to a more
 * important one is not drawn; farther apart both are, the more important first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriorityPoiFilterTest {

    @Before
    fun setUp() {
        LogFileManager.init(RuntimeEnvironment.getApplication())
    }

    private fun report(id: Long, kind: PoiType.PoiKind, latitude: Double) =
        DynamicPoi(kind, null, true, "nick", 0, 0, null).apply {
            setId(id)
            location = PelnodexLocation("", latitude, 21.0)
        }

    @Test
    fun aReportNearAMoreImportantOneIsHidden() {
        val police = report(1, PoiType.PoiKind.Police, 52.0)
        val danger = report(2, PoiType.PoiKind.Danger, 52.0018) // about 200 m north
        val farPolice = report(3, PoiType.PoiKind.Police, 52.01) // about 1.1 km north

        val shown = PriorityPoiFilter().filterPois(listOf(police, danger, farPolice))

        assertEquals(listOf(2L, 3L), shown.map { it.id })
    }
}
