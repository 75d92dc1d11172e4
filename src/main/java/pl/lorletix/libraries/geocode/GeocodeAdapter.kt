package pl.lorletix.libraries.geocode

import android.os.Parcel
import android.os.Parcelable
import app.geocode2.GeoMath
import app.roadservice.model.PlaceType
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription

/**
 * Every interface property is stored in description2, several under differently named fields
 * (country in quarter, phone in district, city in region). Parcelling description2 therefore
 * carries them all.
 */
class GeocodeAdapter : IGeocode {
    override var address: String
        get() = description2.placeName
        set(value) {
            description2.placeName = value
        }
    override var isSelected: Boolean
        get() = description2.isWayPoint
        set(value) {
            description2.isWayPoint = value
        }
    override var isCustomStartPoint: Boolean
        get() = description2.isCustomStartPoint
        set(value) {
            description2.isCustomStartPoint = value
        }
    override var country: String
        get() = description2.quarter
        set(value) {
            description2.quarter = value
        }
    override var isUserStartPoint: Boolean
        get() = description2.isUserStartPoint
        set(value) {
            description2.isUserStartPoint = value
        }
    override var phone: String
        get() = description2.district
        set(value) {
            description2.district = value
        }
    override var description: String
        get() = description2.cityName
        set(value) {
            description2.cityName = value
        }
    override var city: String
        get() = description2.region
        set(value) {
            description2.region = value
        }
    override var name: String
        get() = description2.name
        set(value) {
            description2.name = value
        }
    override val details: String
        get() = description2.getDisplayAddress()

    override var note: String
        get() = description2.community
        set(value) {
            description2.community = value
        }

    fun formatDescription(excludeTitle: Boolean = true, separator: String = " • "): String {
        return description2.buildSubtitle(excludeTitle, separator)
    }

    override fun getSubtitle(excludeTitle: Boolean, separator: String): String {
        return description2.getSubtitleWith(excludeTitle, separator)
    }

    override fun getTitle(lenght: Int, allowEmpty: Boolean): String {
        return description2.getTitleOr(lenght, allowEmpty)
    }

    /**
     * Distance and bearing live only in this wrapper, not in description2. Both stay 0 until
     * updateDistanceAndBearing runs with a location set.
     */
    var distance: Double = 0.0
    var bearing: Int = 0

    fun updateDistanceAndBearing(location: ILocation) {
        // With no location set, the previous distance and bearing are kept.
        if(this.location!=null) {
            distance = GeoMath.distanceMetersDouble(location, this.location!!)
            bearing = GeoMath.bearingTo(location, this.location!!)
        }
    }

    val description2: GeocodeDescription

    private var pelnodexLocation: PelnodexLocation?

    // Setting the location also updates the coordinates of the wrapped description
    override var location: ILocation?
        get() = pelnodexLocation
        set(value) {
            if(value != null)
                // Coordinates are copied into description2 so its coordinates match this location.
                description2.coordinates = Coordinates(value.latitude, value.longitude)
            else
                description2.coordinates = null
            pelnodexLocation = value?.let { PelnodexLocation(it) }
        }

    /**
     * Null coordinates give a null location.
     */
    private fun toPelnodexLocation(coords: Coordinates?): PelnodexLocation? = coords?.let {
        PelnodexLocation("geocode").apply {
            latitude = it.latitude
            longitude = it.longitude
        }
    }

    var extra: PlaceType?
        get() = description2.placeType
        set(value) {
            description2.placeType = value
        }

    var addressText: String
        get() = description2.poiName
        set(value) {
            description2.poiName = value
        }

    var timeValue: Long
        get() = description2.recordTimestamp
        set(value) {
            description2.recordTimestamp = value
        }

    constructor(
            isCustomStartPoint: Boolean,
            isUserStartPoint: Boolean
    ) : this() {
        // These setters write straight into the default description made by the primary
        // constructor.
        this.isCustomStartPoint = isCustomStartPoint
        this.isUserStartPoint = isUserStartPoint
    }

    @JvmOverloads
    constructor(description: GeocodeDescription = GeocodeDescription()) {
        description2 = description
        // The location starts out derived from the description's coordinates.
        pelnodexLocation = toPelnodexLocation(description.coordinates)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in the Parcel constructor.
        parcel.writeParcelable(description2, flags)
        parcel.writeDouble(distance)
        parcel.writeInt(bearing)
        parcel.writeParcelable(pelnodexLocation, flags)
    }

    override fun describeContents() = 0

    /**
     * Throws when the parcel holds no description.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<GeocodeDescription>(GeocodeDescription::class.java.classLoader)!!) {
        distance = parcel.readDouble()
        bearing = parcel.readInt()
        // Replaces the location derived from coordinates with the one that was parcelled.
        pelnodexLocation = parcel.readParcelable(PelnodexLocation::class.java.classLoader)
    }

    /**
     * Parcelable needs the static CREATOR field, which this named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<GeocodeAdapter> {
        override fun createFromParcel(parcel: Parcel): GeocodeAdapter = GeocodeAdapter(parcel)

        override fun newArray(size: Int): Array<GeocodeAdapter?> = arrayOfNulls(size)
    }
}
