/*
 * A route point holding optional coordinates, a place label and a go-through flag. It converts to
 * and from the protocol Waypoint message and travels between Android components through Parcel.
 * The parcel constructor and writeToParcel must keep the same field order: coordinates, name
 * string, then flag byte.
 */
package pl.lorletix.pelnodex.mobi.android.common.navi.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import app.route.model.RoadName
import pl.lorletix.protocols.nano.navigation.Waypoint
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.toName

class WayPoint() : Parcelable, Serializable {
    var coordinates: Coordinates? = null

    var place = RoadName("")
    var isGoThrough = true

    constructor(parcel: Parcel) : this() {
        coordinates = parcel.readParcelable(Coordinates::class.java.classLoader)
        place = RoadName(parcel.readString())
        // Any non-zero byte reads as true, matching the 1/0 byte that writeToParcel writes.
        isGoThrough = parcel.readByte() != 0.toByte()
    }

    constructor(coordinates: Coordinates) : this() {
        this.coordinates = coordinates
        place = RoadName("")
        isGoThrough = true
    }

    /**
     * Requires coordinates to be set, because the `!!` throws a NullPointerException when they are
     * null.
     */
    fun createProtoObject() = Waypoint().also { wayPoint ->
        wayPoint.coordinates = coordinates!!.createProtoObject()
        wayPoint.place = place.toProto()
        wayPoint.setGoThrough(isGoThrough)
    }

    /**
     * Falls back in steps: a non-empty place name wins; otherwise the coordinates' own name is
     * used; with neither, an empty string is returned.
     */
    fun getName() = (place.getName().takeIf { it.isNotEmpty() }
            ?: coordinates?.toName()).orEmpty()


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WayPoint> = object : Parcelable.Creator<WayPoint> {
            override fun createFromParcel(parcel: Parcel): WayPoint {
                return WayPoint(parcel)
            }

            override fun newArray(size: Int): Array<WayPoint?> {
                return arrayOfNulls(size)
            }
        }

        // Only latitude, longitude, the place name and the go-through flag are copied, so the
        // result carries just what the parcel form also stores.
        fun fromProto(protoWaypoint: Waypoint): WayPoint {
            with(WayPoint()) {
                isGoThrough = protoWaypoint.getGoThrough()
                coordinates = Coordinates(protoWaypoint.coordinates.latitude, protoWaypoint.coordinates.longitude)
                place = RoadName(protoWaypoint.place.name)
                return this
            }
        }
    }


    /**
     * The write order must mirror the read order in the Parcel constructor, or fields would be
     * read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(coordinates, flags)
        parcel.writeString(place.getName())
        parcel.writeByte(if (isGoThrough) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
