/*
 * Wraps a GeocodeAdapter and a list of way points as a Parcelable and exposes adapter fields under
 * other property names. Every accessor reads or writes the adapter itself and keeps no state of
 * its own. getDisplayName and getDescription pick text by falling back through the adapter's
 * title, name, subtitle and built description. Parceling writes the adapter and then the way
 * points, and the parcel constructor reads them back in that order.
 */
package pl.lorletix.libraries.geocode

import android.os.Parcel
import android.os.Parcelable
import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.navi.WayPoint

class WaypointsGeocode(
    val geocode: GeocodeAdapter,
    val wayPoints: List<WayPoint>
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; a null adapter throws, while a missing list becomes
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(GeocodeAdapter::class.java.classLoader)!!,
        parcel.createTypedArrayList(WayPoint.CREATOR) ?: emptyList()
    ) {
    }

    /**
     * Mirrors the adapter's selected flag.
     */
    var isVisible: Boolean
        get() = this.geocode.isSelected
        set(value) {
            this.geocode.isSelected = value
        }

    fun setSubtitle(value: String) {
        this.geocode.description = value
    }

    fun setPhone(value: String) {
        this.geocode.name = value
    }

    /**
     * Kept in the description's advertIdentifier field.
     */
    var length: Long
        get() = this.geocode.geocodeDescription.advertIdentifier
        set(value) {
            this.geocode.geocodeDescription.advertIdentifier = value
        }

    var location: ILocation?
        get() = this.geocode.location
        set(value) {
            this.geocode.location = value
        }

    var naviInfo: PoiType?
        get() = this.geocode.geocodeDescription.geocodePoiType
        set(value) {
            this.geocode.geocodeDescription.geocodePoiType = value
        }

    /**
     * Returns the first non-empty of the title with empty allowed, then the name, then the default
     * title plus way point labels. For way points labelled A, B and C, the suffix is " (B, C)";
     * with one or no way point there is no suffix.
     */
    fun getDisplayName(): String {
        val title = geocode.getTitle(allowEmpty = true)
        if (title.isNotEmpty()) {

            return title
        }

        val name = this.name
        if (name.isNotEmpty()) {

            return name
        }

        // names of the further way points, skipping the first one
        val additionalText = wayPoints
            .takeIf { it.isNotEmpty() && it.size > 1 }
            ?.drop(1)
            ?.joinToString(separator = ", ") { it.label.name }
            ?.let { " ($it)" }

        val description = geocode.getTitle()

        return description + (additionalText ?: "")
    }

    var category: PlaceType?
        get() = geocode.extra
        set(category) {
            geocode.extra = category
        }

    var name: String
        get() = this.geocode.name
        set(value) {
            this.geocode.name = value
        }

    /**
     * Reads the adapter's title but writes its address, so a written value need not read back
     * unchanged.
     */
    var title: String
        get() = geocode.getTitle()
        set(value) {
            this.geocode.address = value
        }

    /**
     * Holds the value that setId writes into timeValue.
     */
    val timestamp: Long
        get() = this.geocode.timeValue

    /**
     * With excludeTitle the subtitle is used, otherwise the title with empty allowed. An empty
     * result is replaced by formatDescription only when allowBuildingSubtitle is true; otherwise
     * it is "".
     */
    fun getDescription(
        excludeTitle: Boolean = true,
        separator: String = " \u2022 ",
        allowBuildingSubtitle: Boolean = false,
    ): String {

        val string = if (excludeTitle) {
            this.geocode.getSubtitle(excludeTitle, separator)
        } else {

            this.geocode.getTitle(allowEmpty = true)
        }

        if (string.isEmpty()) {
            if (allowBuildingSubtitle) {

                return this.geocode.formatDescription(excludeTitle, separator)
            }

            return ""
        } else {

            return string
        }
    }

    val shortName: String
        get() = this.geocode.description

    fun getAdditionalName(allowEmpty: Boolean = false): String {
        return this.geocode.getTitle(allowEmpty = allowEmpty)
    }

    val fullAddress: String
        get() = this.geocode.address

    fun setLabel(value: String) {
        this.geocode.addressText = value
    }

    fun setId(value: Long) {
        this.geocode.timeValue = value
    }

    /**
     * Order must match the parcel constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(geocode, flags)
        parcel.writeTypedList(wayPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild Parcelables; naming the companion CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<WaypointsGeocode> {
        override fun createFromParcel(parcel: Parcel): WaypointsGeocode {
            return WaypointsGeocode(parcel)
        }

        override fun newArray(size: Int): Array<WaypointsGeocode?> {
            return arrayOfNulls(size)
        }
    }
}
