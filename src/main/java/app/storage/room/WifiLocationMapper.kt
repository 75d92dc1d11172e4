package app.storage.room

import pl.lorletix.libraries.events.model.ILocation
import androidx.room.TypeConverter

/** Stores a Wi-Fi record's position as the text "latitude,longitude,accuracy,time"; no position is NULL. */
class WifiLocationMapper {

    @TypeConverter
    fun fromLocation(location: ILocation?): String? =
        location?.let { "${it.latitude},${it.longitude},${it.accuracy},${it.time}" }
}
