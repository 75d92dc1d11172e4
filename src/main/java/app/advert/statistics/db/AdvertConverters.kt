/*
 * Room type converters that store an advert type as its int code and a statistics model as a byte
 * blob whose last byte records the type. serializeModel and deserializeModel mirror each other:
 * one appends the type byte and the other strips it off and uses it to choose the message parser.
 */
package app.advert.statistics.db

import androidx.room.TypeConverter
import app.advert.AdvertType
import app.advert.model.AdvertStatisticsDataModel
import app.advert.model.AdvertStatisticsMessage
import app.advert.model.PoiAdvertMessage

class AdvertConverters {

    @TypeConverter
    fun advertTypeToInt(advertType: AdvertType?): Int? {
        return advertType?.type
    }

    @TypeConverter
    fun serializeModel(model: AdvertStatisticsDataModel?): ByteArray? {
        // The advert type is stored as one extra byte next to the serialized message
        return when (model?.actionType?.advertType) {
            AdvertType.POI_ADVERT -> PoiAdvertMessage(model).toByteArray()
            AdvertType.BANNER_ADVERT -> AdvertStatisticsMessage(model).toByteArray()
            // An unknown or missing type yields null before the append, so the non-null assertions
            // in the append run only when a message was built.
            AdvertType.UNKNOWN -> null
            null -> null
        }?.plus(model!!.actionType!!.advertType!!.type.toByte())
    }

    @TypeConverter
    fun advertTypeFromInt(value: Int?): AdvertType? {
        // A value with no matching type code, including null, gives null.
        return AdvertType.values().firstOrNull { it.type == value }
    }

    @TypeConverter
    fun deserializeModel(data: ByteArray?): AdvertStatisticsDataModel? {
        // A null or empty array returns null here.
        val lastByte = data?.lastOrNull()?.toInt() ?: return null
        // For example, a 5-byte blob passes its first 4 bytes to the parser.
        val bytesWithoutHeader = data.dropLast(1).toByteArray()

        return when (AdvertType.fromInt(lastByte)) {
            AdvertType.BANNER_ADVERT -> AdvertStatisticsMessage.fromBytes(bytesWithoutHeader)
            AdvertType.POI_ADVERT -> PoiAdvertMessage.fromBytes(bytesWithoutHeader)
            AdvertType.UNKNOWN -> null
        }
    }
}
