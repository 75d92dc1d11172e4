/*
 * Pairs a GeocodeDescription with an ordered list of WayPoint objects and lets the pair travel
 * through an Android Parcel. The mutable properties hold no state of their own: each getter and
 * setter goes straight to the wrapped geocode, so a write here changes that shared object.
 * writeToParcel stores the geocode and then the waypoint list, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.room

import android.os.Parcel
import android.os.Parcelable
import pl.lorletix.libraries.network.model.navi.WayPoint
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation
import app.roadservice.model.PlaceType
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription

class WaypointsGeocode(
        val geocode: GeocodeDescription,
        val wayPoints: List<WayPoint>
) : Parcelable {

    /**
     * Reads in the order writeToParcel wrote; a null geocode throws TypeCastException, while a
     * missing waypoint list becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<GeocodeDescription>(GeocodeDescription::class.java.classLoader)
                    ?: throw TypeCastException("null cannot be cast to non-null type pl.lorletix.pelnodex.mobi.android.common.services.network.model.GeocodeDescription"),
            parcel.createTypedArrayList(WayPoint.CREATOR) ?: emptyList()
    )

    var name: String
        get() = geocode.name
        set(value) {
            geocode.name = value
        }

    var cityName: String
        get() = geocode.cityName
        set(value) {
            geocode.cityName = value
        }

    var poiName: String
        get() = geocode.poiName
        set(value) {
            geocode.poiName = value
        }

    var placeName: String
        get() = geocode.placeName
        set(value) {
            geocode.placeName = value
        }

    var placeType: PlaceType?
        get() = geocode.placeType
        set(value) {
            geocode.placeType = value
        }

    var coordinates: Coordinates?
        get() = geocode.coordinates
        set(value) {
            geocode.coordinates = value
        }

    var recordTimestamp: Long
        get() = geocode.recordTimestamp
        set(value) {
            geocode.recordTimestamp = value
        }

    var isWayPoint: Boolean
        get() = geocode.isWayPoint
        set(value) {
            geocode.isWayPoint = value
        }

    fun getTitle(): String = geocode.getTitle()

    fun getSubtitle(excludeTitle: Boolean = true, separator: String = " • "): String = geocode.getSubtitle(excludeTitle, separator)

    fun updateDistanceAndCourse(location: ILocation) {
        geocode.updateDistanceAndCourse(location)
    }

    // Name if set, otherwise the title followed by the waypoint place names in parentheses
    fun getNameOrSuggestion(): String {
        // An empty name counts as unset; for example, with an empty name, title "Home" and
        // waypoint places "A" and "B" the result is "Home (A, B)", and with no waypoints it is
        // just "Home".
        return name.ifEmpty { null }
                ?: geocode.getTitle() + (wayPoints.ifEmpty { null }?.joinToString(", ") { it.place.name }?.let { " ($it)" }
                ?: "")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(geocode, flags)
        // Must stay after the geocode, since the constructor reads the geocode first.
        parcel.writeTypedList(wayPoints)
    }

    override fun describeContents(): Int {
        // Zero means the flattened content holds no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaypointsGeocode> {
        override fun createFromParcel(parcel: Parcel): WaypointsGeocode {
            return WaypointsGeocode(parcel)
        }

        override fun newArray(size: Int): Array<WaypointsGeocode?> {
            return arrayOfNulls(size)
        }
    }
}
