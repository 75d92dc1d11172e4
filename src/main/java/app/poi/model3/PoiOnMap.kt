/*
 * Holds one nullable poiType, which Gson maps from the JSON key poiType.
 */
package app.poi.model3

import com.google.gson.annotations.SerializedName

data class PoiOnMap(@SerializedName("poiType") val poiType: String?)
