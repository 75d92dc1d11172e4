/*
 * Room type converters that store the two enum types as their numeric values and store coordinates
 * and waypoint lists as text. Coordinates become three semicolon-separated numbers. A waypoint
 * list becomes a JSON array whose objects hold the label name, the coordinates string and the
 * go-through flag, and reading reverses both steps.
 */
package app.geocode.db

import androidx.room.TypeConverter
import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType
import app.route.model.RoadName
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.WayPoint

class GeocodeConverters {

    @TypeConverter
    fun poiTypeToInt(geocodePoiType: PoiType): Int {
        return geocodePoiType.value
    }

    @TypeConverter
    fun intToPoiType(data: Int): PoiType? {
        return PoiType.findByValue(data)
    }

    @TypeConverter
    fun placeTypeToInt(placeType: PlaceType): Int {
        return placeType.value()
    }

    @TypeConverter
    fun intToPlaceType(data: Int): PlaceType? {
        return PlaceType.valueOf(data)
    }

    @TypeConverter
    fun coordinatesToString(coordinates: Coordinates?): String? {
        return if (coordinates != null) {
            // For example latitude 52.2, longitude 21.0 and elevation 100.0 become
            // 52.2;21.0;100.0.
            coordinates.latitude.toString() + ";" + coordinates.longitude.toString() + ";" + coordinates.elevation.toString()
        } else {
            null
        }
    }

    @TypeConverter
    fun stringToCoordinates(data: String): Coordinates? {
        val splitted = data.split(";").map { it.toDouble() }
        val latitude = splitted[0]
        val longitude = splitted[1]
        val elevation = splitted[2]
        return Coordinates(latitude, longitude, elevation)
    }

    private fun wayPointToJson(data: WayPoint?): JsonObject? {
        if (data == null) {
            return null;
        }

        val result: JsonObject = JsonObject()
        result.addProperty("placeName", data.label.name)
        result.addProperty("coordinates", coordinatesToString(data.coordinates))
        result.addProperty("isGoThrough", data.enabled)
        return result
    }

    private fun jsonToWayPoint(data: JsonObject): WayPoint? {
        val result: WayPoint = WayPoint()
        result.label = RoadName(data.get("placeName")?.asString)
        // A waypoint without a coordinates entry yields null, and jsonToWayPoints then leaves it
        // out.
        result.coordinates = stringToCoordinates(data.get("coordinates")?.asString ?: return null)
        // A missing go-through flag reads as true.
        result.enabled = data.get("isGoThrough")?.asBoolean ?: true
        return result;
    }

    @TypeConverter
    fun wayPointsToJson(wayPointList: List<WayPoint>?): String? {
        val gson: Gson = Gson()
        val jsonArray: JsonArray = JsonArray()
        // A null list is written as an empty JSON array, not as null.
        for (x in wayPointList ?: listOf()) {
            jsonArray.add(wayPointToJson(x))
        }
        return gson.toJson(jsonArray)
    }

    @TypeConverter
    fun jsonToWayPoints(data: String?): List<WayPoint>? {
        val gson: Gson = Gson()
        // Null input makes Gson return null, so the method returns null rather than an empty list.
        val dataArray = gson.fromJson(data, JsonArray::class.java) ?: return null

        val result: MutableList<WayPoint> = mutableListOf()

        for (element in dataArray) {
            val wayPoint = jsonToWayPoint(element.asJsonObject) ?: continue
            result.add(wayPoint)
        }
        return result
    }
}
