package app.map.style

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Map styles: each style comes back from its stored value.
 */
class MapStyleTest {

    @Test
    fun eachStyleIsRestoredFromItsValue() {
        for (style in MapStyle.values()) {
            assertEquals(style, MapStyle.fromValue(style.value))
        }
    }
}
