package app.poi.analysis

import app.poi.PoiType
import app.poi.model2.SimpleTypedPoi
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Warnings about POIs ahead: of the warnings due at once, the one on screen stays first and
 * the others follow by urgency, fixed speed cameras before reported ones, police and accidents, types
 * without a rank last; a warning no longer due drops out.
 */
class PoiStatusQueueTest {

    private fun warning(id: Long, type: PoiType) = SimpleTypedPoi(id, 0, 0, type)

    @Test
    fun shownWarningStaysFirstAndTheRestFollowByUrgency() {
        val queue = PoiStatusQueue { 0 }
        val accident = warning(1, PoiType.PoiKind.Accident)
        val camera = warning(2, PoiType.AreaPoiType.SpeedCamera)
        val police = warning(3, PoiType.PoiKind.Police)
        val unranked = warning(4, PoiType.UnknownType)

        queue.update(listOf(accident, unranked, police, camera))
        assertEquals(listOf(2L, 3L, 1L, 4L), queue.statuses.map { it.id })

        val reportedCamera = warning(5, PoiType.PoiKind.SpeedCamera)
        queue.update(listOf(unranked, camera, accident, reportedCamera))
        assertEquals(listOf(2L, 5L, 1L, 4L), queue.statuses.map { it.id })
    }
}
