package app.road.dao

import androidx.room.TypeConverter
import app.sytavik.model.RoadLocation

/**
 * Description: Type converter for RoadLocation object embedded in Room database entity
 * */
class RoadLocationConverter {
    /**
     * Room stores RoadLocation as this JSON string. serialize and deserialize must stay symmetric.
     */
    @TypeConverter
    fun serialize(roadLocation: RoadLocation): String {
        return roadLocation.toJson(roadLocation)
    }

    @TypeConverter
    fun deserialize(roadLocation: String): RoadLocation {
        return RoadLocation().fromJson(roadLocation)
    }
}
