package app.geo.voivodeship

import app.poi.PoiType.CustomPoiType
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.lorletix.libraries.events.model.SimpleLocation

/**
 * Unmarked police car report: the brands offered are those of the driver's region, found
 * from the region polygons, with CategoryQ always last.
 */
class RegionCardsProviderTest {

    @Test
    fun offersTheBrandsOfTheRegionTheDriverIsIn() {
        // Warsaw lies in MAZOWIECKIE, the longest list.
        val warsaw = RegionCardsProvider.regionCards(SimpleLocation(52.2297, 21.0122))
        assertEquals(
            listOf(CustomPoiType.CategoryF, CustomPoiType.CategoryP, CustomPoiType.CategoryI, CustomPoiType.CategoryV,
                CustomPoiType.CategoryT, CustomPoiType.CategoryH, CustomPoiType.CategoryC, CustomPoiType.CategoryK,
                CustomPoiType.CategoryO, CustomPoiType.CategoryQ),
            warsaw
        )
    }

    @Test
    fun withoutALocationOrOutsideEveryRegionTheDefaultListIsOffered() {
        val default = listOf(CustomPoiType.CategoryF, CustomPoiType.CategoryP, CustomPoiType.CategoryT, CustomPoiType.CategoryV,
            CustomPoiType.CategoryK, CustomPoiType.CategoryI, CustomPoiType.CategoryC, CustomPoiType.CategoryO,
            CustomPoiType.CategoryQ)
        assertEquals(default, RegionCardsProvider.regionCards(null))
        // Madrid is in no region polygon.
        assertEquals(default, RegionCardsProvider.regionCards(SimpleLocation(40.4168, -3.7038)))
    }
}
