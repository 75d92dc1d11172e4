/*
 * Chooses the string resource that describes a numeric rating, with separate wording for
 * restaurants and service stations. Each wording table is a TreeMap keyed by the whole ratings 0
 * to 5 and is built lazily on first use. Lookups take the highest key that does not exceed the
 * rating.
 */
package app.util4

import app.poi.model.PoiType as PoiCategory
import app.poi.model.PoiType.RESTAURANT_POI
import app.poi.model.PoiType.SERVICE_STATION_POI
import pl.lorletix.pelnodex.mobi.android.core.R
import java.util.TreeMap

object RateTextMapper {

    private val restaurantsTextMap by lazy {
        TreeMap<Float, Int>().apply {
            put(0f, R.string.rate0)
            put(1f, R.string.rate1)
            put(2f, R.string.rate2)
            put(3f, R.string.rate3)
            put(4f, R.string.rate4)
            put(5f, R.string.rate5)
        }
    }

    private val workshopsTextMap by lazy {
        TreeMap<Float, Int>().apply {
            put(0f, R.string.rate0_workshop)
            put(1f, R.string.rate1_workshop)
            put(2f, R.string.rate2_workshop)
            put(3f, R.string.rate3_workshop)
            put(4f, R.string.rate4_workshop)
            put(5f, R.string.rate5_workshop)
        }
    }

    /**
     * Any other category returns -1 instead of a resource id.
     */
    fun getTextRes(rate: Float, type: PoiCategory): Int = when (type) {
        SERVICE_STATION_POI -> getWorkshopTextRes(rate)
        RESTAURANT_POI -> getRestaurantTextRes(rate)
        else -> -1
    }

    /**
     * floorEntry rounds down, so 3.7 selects rate3 and anything above 5 selects rate5. A rating
     * below 0 has no floor entry, so floorEntry returns null and reading value throws.
     */
    fun getRestaurantTextRes(rate: Float): Int {
        return restaurantsTextMap.floorEntry(rate).value
    }

    fun getWorkshopTextRes(rate: Float): Int {
        return workshopsTextMap.floorEntry(rate).value
    }
}
