/*
 * Adapts a GeocodeDescription to the IGeocode interface so that one place can be read, edited and
 * parcelled through that interface. Nearly every property reads and writes straight through to the
 * wrapped description, so a change is visible through both at once. The location is held twice: as
 * a PelnodexLocation in this wrapper and as Coordinates in the description, and the location
 * setter updates both together. Distance and bearing are computed here from a caller-supplied
 * reference point. Parcelling writes the description first and then the wrapper-only fields, in
 * the same order the Parcel constructor reads them back.
 */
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
 * Every interface property is stored in geocodeDescription, several under differently named fields
 * (country in quarter, phone in district, city in region). Parcelling geocodeDescription therefore
 * carries them all.
 */
class GeocodeAdapter : IGeocode {
    override var address: String
        get() = geocodeDescription.placeName
        set(value) {
            geocodeDescription.placeName = value
        }
    override var isSelected: Boolean
        get() = geocodeDescription.isWayPoint
        set(value) {
            geocodeDescription.isWayPoint = value
        }
    override var isCustomStartPoint: Boolean
        get() = geocodeDescription.isCustomStartPoint
        set(value) {
            geocodeDescription.isCustomStartPoint = value
        }
    override var country: String
        get() = geocodeDescription.quarter
        set(value) {
            geocodeDescription.quarter = value
        }
    override var isUserStartPoint: Boolean
        get() = geocodeDescription.isUserStartPoint
        set(value) {
            geocodeDescription.isUserStartPoint = value
        }
    override var phone: String
        get() = geocodeDescription.district
        set(value) {
            geocodeDescription.district = value
        }
    override var description: String
        get() = geocodeDescription.cityName
        set(value) {
            geocodeDescription.cityName = value
        }
    override var city: String
        get() = geocodeDescription.region
        set(value) {
            geocodeDescription.region = value
        }
    override var name: String
        get() = geocodeDescription.name
        set(value) {
            geocodeDescription.name = value
        }
    override val details: String
        get() = geocodeDescription.getDisplayAddress()

    override var note: String
        get() = geocodeDescription.community
        set(value) {
            geocodeDescription.community = value
        }

    /**
     * Delegates to buildSubtitle, while getSubtitle uses getSubtitleWith; by default the title is
     * dropped and the parts are joined with a bullet.
     */
    fun formatDescription(excludeTitle: Boolean = true, separator: String = " • "): String {
        return geocodeDescription.buildSubtitle(excludeTitle, separator)
    }

    override fun getSubtitle(excludeTitle: Boolean, separator: String): String {
        return geocodeDescription.getSubtitleWith(excludeTitle, separator)
    }

    override fun getTitle(lenght: Int, allowEmpty: Boolean): String {
        return geocodeDescription.getTitleOr(lenght, allowEmpty)
    }

    /**
     * Distance and bearing live only in this wrapper, not in geocodeDescription. Both stay 0 until
     * updateDistanceAndBearing runs with a location set.
     */
    var distance: Double = 0.0
    var bearing: Int = 0

    /**
     * Measures from the given location to this place; when no location is stored, both fields keep
     * their previous values. The parameter shadows the property, so this.location refers to the
     * stored place.
     */
    fun updateDistanceAndBearing(location: ILocation) {
        if(this.location!=null) {
            distance = GeoMath.distanceMetersDouble(location, this.location!!)
            bearing = GeoMath.bearingTo(location, this.location!!)
        }
    }

    val geocodeDescription: GeocodeDescription

    /**
     * Null when the description has no coordinates or the location was last set to null.
     */
    private var pelnodexLocation: PelnodexLocation?

    // Setting the location also updates the coordinates of the wrapped description
    override var location: ILocation?
        get() = pelnodexLocation
        set(value) {
            if(value != null)
                // Coordinates are copied into geocodeDescription so its coordinates match this location.
                geocodeDescription.coordinates = Coordinates(value.latitude, value.longitude)
            else
                geocodeDescription.coordinates = null
            // The stored value is a new PelnodexLocation built from the argument; setting a
            // location does not recompute distance or bearing.
            pelnodexLocation = value?.let { PelnodexLocation(it) }
        }

    /**
     * Labels the rebuilt location "geocode" and takes latitude and longitude from the coordinates;
     * null coordinates give a null location.
     */
    private fun toPelnodexLocation(coords: Coordinates?): PelnodexLocation? = coords?.let {
        PelnodexLocation("geocode").apply {
            latitude = it.latitude
            longitude = it.longitude
        }
    }

    /**
     * These three properties carry no override modifier, so they are reachable only through
     * GeocodeAdapter, yet they still write through to the description.
     */
    var extra: PlaceType?
        get() = geocodeDescription.placeType
        set(value) {
            geocodeDescription.placeType = value
        }

    var addressText: String
        get() = geocodeDescription.poiName
        set(value) {
            geocodeDescription.poiName = value
        }

    var timeValue: Long
        get() = geocodeDescription.recordTimestamp
        set(value) {
            geocodeDescription.recordTimestamp = value
        }

    /**
     * Starts from an empty GeocodeDescription and sets both flags through the properties, so the
     * flags are stored in the description.
     */
    constructor(
            isCustomStartPoint: Boolean,
            isUserStartPoint: Boolean
    ) : this() {
        this.isCustomStartPoint = isCustomStartPoint
        this.isUserStartPoint = isUserStartPoint
    }

    @JvmOverloads
    constructor(description: GeocodeDescription = GeocodeDescription()) {
        geocodeDescription = description
        // Derives the location from existing coordinates so that location is populated as soon as
        // an existing description is wrapped.
        pelnodexLocation = toPelnodexLocation(description.coordinates)
    }

    /**
     * The Parcel constructor reads in exactly this order, so any added or reordered field here
     * must be changed there too, or every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(geocodeDescription, flags)
        parcel.writeDouble(distance)
        parcel.writeInt(bearing)
        parcel.writeParcelable(pelnodexLocation, flags)
    }

    override fun describeContents() = 0

    /**
     * The description must be present, or the !! throws; the location derived by the primary
     * constructor is then replaced by the parcelled one, which may be null.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<GeocodeDescription>(GeocodeDescription::class.java.classLoader)!!) {
        distance = parcel.readDouble()
        bearing = parcel.readInt()
        pelnodexLocation = parcel.readParcelable(PelnodexLocation::class.java.classLoader)
    }

    /**
     * The Parcelable contract needs a static CREATOR, and naming the companion CREATOR provides it
     * to the framework.
     */
    companion object CREATOR : Parcelable.Creator<GeocodeAdapter> {
        override fun createFromParcel(parcel: Parcel): GeocodeAdapter = GeocodeAdapter(parcel)

        override fun newArray(size: Int): Array<GeocodeAdapter?> = arrayOfNulls(size)
    }
}
