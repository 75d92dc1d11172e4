package app.map.area

import android.app.Application
import app.device.openAppContext
import app.layers.model.AdvertPoi
import app.map.AreaMapData
import app.map.area.index.AreaCache
import app.map.area.index.FloatRect
import app.proto.messages2.MessageTypes
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Main map, map layers: the areas the MAP server sends are kept in the local store, and a map opened later
 * draws their adverts from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AreaCacheTest {

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().openAppContext()
        // The store is one per process; this test's application opens its own.
        MapDataDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun point(lat: Float, lng: Float) = MessageTypes.Point2().apply { x = lat; y = lng }

    /** A 0.25 degree cell as the server sends it, with one petrol-station advert (id = column) inside. */
    private fun area(row: Int, column: Int) = AreaMapData(MessageTypes.Group().apply {
        range = MessageTypes.Range().apply {
            start = point(row * 0.25f, column * 0.25f)
            end = point((row + 1) * 0.25f, (column + 1) * 0.25f)
        }
        records = arrayOf(MessageTypes.Record().apply {
            kind = column
            height = 1
            origin = point(row * 0.25f + 0.1f, column * 0.25f + 0.1f)
            indices = IntArray(0)
        })
    })

    @Test
    fun neighbouringAreasOfOneRowAreAllKept() {
        // Downloaded: two cells side by side (same row, columns 84 and 85) near Warsaw.
        AreaCache().replaceAll(listOf(area(209, 84), area(209, 85)))

        val cells = listOf(GridCell(209, 84), GridCell(209, 85))
        val shown = AreaCache().queryAreas(cells, FloatRect(52.25f, 21.0f, 52.5f, 21.5f))

        assertEquals(setOf(84, 85), shown.map { (it as AdvertPoi).poiId }.toSet())
    }
}
