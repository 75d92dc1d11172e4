/*
 * Builds a read-only advert POI from one Messages6.Session2 message. Each field is copied in its
 * property initializer, the position is wrapped in Coordinates and the area in Polygon2, so the
 * object can be serialized and logged without the message.
 */
package app.poi.model

import app.gps.model.Polygon2
import app.proto.messages2.Messages6
import java.io.Serializable
import pl.lorletix.libraries.network.model.Coordinates

/**
 * The message is only a constructor parameter, not a property, so it is not part of the serialized
 * state.
 */
class AdvertPoi(advertPoi: Messages6.Session2) : Serializable {

    /**
     * id reklamy
     */
    val id: Long = advertPoi.timestamp

    /**
     * typ Poi
     */
    val poiType: Int = advertPoi.mode

    /**
     * pozycja Poi
     */
    val position: Coordinates = Coordinates(advertPoi.header)

    /**
     * obszar Poi
     */
    val polygon: Polygon2 = Polygon2(advertPoi.details)

    val informEnabled: Boolean = advertPoi.enabled

    /**
     * miniaturka Poi
     */
    val miniatureEnabled: Boolean = advertPoi.active

    /**
     * This Long is taken from the message's duration field, while the Int duration property below
     * comes from level instead.
     */
    val poiImage: Long = advertPoi.duration

    /**
     * czy w trybie nawigacji
     */
    val navigationEnabled: Boolean = advertPoi.flagged

    /**
     * czy w trybie directional
     */
    val directionalEnabled: Boolean = advertPoi.verified

    val websiteUrl: String = advertPoi.title

    val advertType: String = advertPoi.label

    val audioUrl: String = advertPoi.owner

    val duration: Int = advertPoi.level

    val priority: Int = advertPoi.priority

    override fun toString(): String {
        return "AdvertPoi{\n" +
                "id=$id, \n" +
                "poiType=$poiType, \n" +
                "position=$position, \n" +
                "polygon=$polygon, \n" +
                "informEnabled=$informEnabled, \n" +
                "miniatureEnabled=$miniatureEnabled, \n" +
                "poiImage=$poiImage, \n" +
                "navigationEnabled=$navigationEnabled, \n" +
                "directionalEnabled=$directionalEnabled, \n" +
                "websiteUrl='$websiteUrl, \n" +
                "advertType='$advertType', \n" +
                "audioUrl='$audioUrl', \n" +
                "duration='$duration', \n" +
                "priority='$priority'\n" +
                "}"
    }

    companion object {
        /**
         * The serialVersionUID is fixed; changing it makes previously serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID = 5881692610203731506L
    }
}
