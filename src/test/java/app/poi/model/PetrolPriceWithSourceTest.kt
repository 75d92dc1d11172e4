package app.poi.model

import android.app.Application
import app.charging.model.DataSource
import app.proto.messages2.Messages6
import app.roadservice.model.FuelType2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Fuel prices: a station's price entry from the POI server becomes price, fuel and source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PetrolPriceWithSourceTest {

    @Test
    fun mapsAServerPriceEntryToPriceFuelAndSource() {
        val entry = Messages6.Attachment2().apply {
            count = 579
            mode = 3
            level = 2
        }

        assertEquals(PetrolPriceWithSource(579, FuelType2.LPG, DataSource.FLOTEX), entry.toPetrolPriceWithSource())
    }
}
