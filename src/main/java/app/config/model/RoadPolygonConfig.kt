package app.config.model

import com.google.gson.annotations.SerializedName

/**
 * Definicja obszarów poligonu
 */
class RoadPolygonConfig(
        @SerializedName("secondsInPolygon") val secondsInPolygon: Int,
        @SerializedName("secondsOutPolygon") val secondsOutPolygon: Int,
        @SerializedName("distanceFromRoad") val distanceFromRoad: Int
)
