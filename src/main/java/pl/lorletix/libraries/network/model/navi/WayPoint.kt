/*
 * Holds one route point (optional coordinates, a road-name label and an enabled flag) and converts
 * it to and from Android parcels and Messages2.Placemark messages. The Parcel constructor must
 * read fields in the same order writeToParcel writes them: coordinates, label name, then the
 * enabled byte.
 */
package pl.lorletix.libraries.network.model.navi

import android.os.Parcel
import android.os.Parcelable
import app.gps.model.formatCoordinates
import app.route.model.RoadName
import app.proto.messages.Messages2
import pl.lorletix.libraries.network.model.Coordinates
import java.io.Serializable

class WayPoint : Parcelable, Serializable {

    /**
     * Coordinates punktu na trasie
     */
    var coordinates: Coordinates? = null

    /**
     * Nazwa waypointu
     */
    var label = RoadName("")

    /**
     * Czy wlaczona
     */
    var enabled = true

    /**
     * Falls back in order: a non-empty label name, then formatted coordinates, then "" when
     * neither is available.
     */
    val name: String
        get() = label.name.takeIf { it.isNotEmpty() }
                ?: coordinates?.let { it.formatCoordinates() }
                ?: ""

    constructor(parcel: Parcel) : this() {
        coordinates = parcel.readParcelable(Coordinates::class.java.classLoader)
        label = RoadName(parcel.readString())
        enabled = parcel.readByte() != 0.toByte()
    }

    constructor()

    constructor(coordinates: Coordinates) : this() {
        this.coordinates = coordinates
        this.label = RoadName("")
        this.enabled = true
    }

    fun toProto(): Messages2.Placemark {
        val placemark = Messages2.Placemark()
        // Throws when coordinates is null, as it is for a WayPoint built with the no-argument
        // constructor and never given coordinates.
        placemark.point = coordinates!!.toCoordinatesMessage()
        placemark.label = label.toProto()
        placemark.flag = enabled
        return placemark
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(coordinates, flags)
        parcel.writeString(label.name)
        parcel.writeByte((if (enabled) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun fromProto(protoWaypoint: Messages2.Placemark): WayPoint = WayPoint().apply {
            this.enabled = protoWaypoint.flag
            // The message point's y is passed as the first Coordinates argument and x as the
            // second.
            this.coordinates = Coordinates(protoWaypoint.point.y.toDouble(), protoWaypoint.point.x.toDouble())
            this.label = RoadName(protoWaypoint.label.value)
        }


        @JvmField
        val CREATOR: Parcelable.Creator<WayPoint> = object : Parcelable.Creator<WayPoint> {
            override fun createFromParcel(parcel: Parcel): WayPoint {
                return WayPoint(parcel)
            }

            override fun newArray(size: Int): Array<WayPoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
