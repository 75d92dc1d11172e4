/*
 * Room type converters that map app types to column values. Coordinates become a
 * "latitude;longitude" string, RoadAlertType, PoiType and VehicleBrand become their integer value,
 * and a server config becomes its address. The nullable converters pass null through as null.
 */
package app.notify.poi.data

import androidx.room.TypeConverter
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaCodec
import app.poi.alerts.RoadAlertType
import app.poi.alerts.VehicleBrand
import app.poi.model.PoiType
import pl.lorletix.libraries.network.model.Coordinates

class NotifyPoiConverter {

    @TypeConverter
    fun getConfigKey(conf: AbstractServerConf): String {
        return conf.serverAddress
    }

    @TypeConverter
    fun coordinatesToString(coordinates: Coordinates): String {
        return "${coordinates.latitude};${coordinates.longitude}"
    }

    @TypeConverter
    fun poiTypeToInteger(poiType: RoadAlertType?): Int? {
        return poiType?.value
    }

    @TypeConverter
    fun integerToPoiType(poiType: Int?): RoadAlertType? {
        return poiType?.let {
            RoadAlertType.valueOf(it)
        }
    }

    @TypeConverter
    fun integerToPoiCategory(poiType: Int?): PoiType? {
        return poiType?.let {
            PoiType(it)
        }
    }

    @TypeConverter
    fun poiCategoryToInteger(poiType: PoiType?): Int? {
        return poiType?.value
    }

    @TypeConverter
    fun createConfig(conf: String): AbstractServerConf {
        return KafkaCodec()
    }

    @TypeConverter
    fun naviTypeToInteger(type: VehicleBrand?): Int? {
        return type?.value
    }

    @TypeConverter
    fun integerToNaviType(type: Int?): VehicleBrand? {
        return if (type != null) VehicleBrand.valueOf(type) else null
    }

    @TypeConverter
    fun stringToCoordinates(pair: String): Coordinates {
        // Parses the coordinatesToString format: Coordinates(52.5, 13.4) is stored as "52.5;13.4"
        // and split back at the semicolon, and a string without two numeric parts throws.
        val list = pair.split(";")
        return Coordinates(list[0].toDouble(), list[1].toDouble())
    }
}
