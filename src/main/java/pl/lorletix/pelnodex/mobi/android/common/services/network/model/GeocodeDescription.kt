/*
 * Models one place, either a geocoding result or a saved destination, built from a protocol
 * message, a backup record or a Parcel. Assigning placeType through its setter also picks the
 * three icon resources, and fillImageView later draws one of them or falls back to iconUrl.
 * getTitle, getSubtitle and getAutocomplete turn the address fields into display text, with the
 * coordinates as the last fallback. Parcel writing and reading must list the fields in the same
 * order. Sorting goes by recordTimestamp, newest first.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import pl.lorletix.server.protocol.nano.ProtocolMessages
import pl.lorletix.pelnodex.mobi.android.resources.R
import pl.lorletix.pelnodex.mobi.android.common.AppContext
import com.bumptech.glide.Glide
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupDestinationData
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupFavouriteDestinationData
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupHistoryDestinationData
import app.backup.model.BackupDestinationData2
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation
import app.roadservice.model.PlaceType
import app.geocode2.GeoMath
import java.io.Serializable
import kotlin.text.take

/**
 * Implements Serializable as well as Parcelable, so the Coordinates written with writeSerializable
 * must be serializable too.
 */
open class GeocodeDescription : Parcelable, Serializable, Comparable<GeocodeDescription> {

    /**
     * Stays -1 unless a backup record or a Parcel supplies an identifier.
     */
    var id = -1
    @Expose
    var name = ""
    @Expose
    var coordinates: Coordinates? = null
    @Expose
    var cityName = ""
    @Expose
    var community = ""
    @Expose
    var district = ""
    @Expose
    var placeName = ""
    @Expose
    var region = ""
    @Expose
    var quarter = ""
    @Expose
    var poiName = ""

    @Expose
    var rating = 0

    @Expose
    var iconUrl = ""

    @Expose
    var actionUrl = ""

    @Expose
    var advertIdentifier: Long = 0

    /**
     * The initializer writes the backing field without running this setter, so icon, iconDark and
     * iconDashboard stay 0 until a constructor assigns placeType.
     */
    @Expose
    var placeType: PlaceType? = PlaceType.CITY
        set(value) {
            field = value

            when (field) {
                PlaceType.CITY -> {
                    icon = R.drawable.geocode_city
                    iconDark = R.drawable.geocode_city_dark
                    iconDashboard = R.drawable.ic_geocode_city
                }
                PlaceType.TOWN -> {
                    icon = R.drawable.geocode_town
                    iconDark = R.drawable.geocode_town_dark
                    iconDashboard = R.drawable.ic_geocode_town
                }
                PlaceType.VILLAGE -> {
                    icon = R.drawable.geocode_village
                    iconDark = R.drawable.geocode_village_dark
                    iconDashboard = R.drawable.ic_geocode_village
                }
                PlaceType.USER_PLACE -> {
                    icon = R.drawable.geocode_myplaces
                    iconDark = R.drawable.geocode_myplaces_dark
                    iconDashboard = R.drawable.ic_geocode_poi
                }

                PlaceType.POI -> {
                    icon = R.drawable.geocode_myplaces
                    iconDark = R.drawable.ic_geocode_poi
                    iconDashboard = R.drawable.ic_geocode_poi
                }
                PlaceType.ADVERT_POI -> {
                    // A value of -1 fails the id > 0 test in fillImageView, so adverts are drawn
                    // from iconUrl instead of a drawable.
                    icon = -1
                    iconDark = R.drawable.ic_geocode_poi
                    iconDashboard = -1
                }

                else -> {
                    icon = -1
                    iconDark = R.drawable.ic_geocode_poi
                    iconDashboard = -1
                }
            }
        }

    /**
     * Filled only from the protocol message; it is parceled but not used here.
     */
    var mistakes = 0

    var isWayPoint = true

    /**
     * Comes from the protocol message, then gets replaced by updateDistanceAndCourse.
     */
    var distance = 0.0
    var course = 0

    var icon = 0
    var iconDark = 0
    /**
     * Only this icon has a private setter; icon and iconDark can be overwritten from outside, as
     * the Parcel constructor does.
     */
    var iconDashboard = 0
        private set

    @ColorInt
    var color = 0
    var extraState: Int = 0
    var recordTimestamp = 0L

    @AdvertType
    var advertType = 0

    @JvmOverloads
    constructor(extraState: Int = 0) {
        this.extraState = extraState

        coordinates = Coordinates()
        cityName = ""
        community = ""
        district = ""
        placeName = ""
        region = ""
        quarter = ""
        poiName = ""
        name = ""
        // Goes through the setter, so a blank description gets the user-place icons.
        placeType = PlaceType.USER_PLACE
        rating = 0
        iconUrl = ""
        actionUrl = ""
        advertIdentifier = 0L
    }

    fun hasColor(): Boolean = color != 0

    /**
     * Checks in order: poiName for both POI types, even when it is blank, then name, placeName,
     * cityName, and last the coordinates cut to precision characters each.
     */
    fun getTitle(precision: Int = 9): String {
        return when {
            placeType in arrayOf(PlaceType.ADVERT_POI, PlaceType.POI) -> poiName
            name.isNotBlank() -> name
            placeName.isNotBlank() -> placeName
            cityName.isNotBlank() -> cityName
            else -> coordinates?.let { it.toName(precision) } ?: ""
        }
    }

    /**
     * Example: placeName "Długa", cityName "Kraków", district "Kraków", region "województwo
     * małopolskie" gives [Długa, Kraków, małopolskie]. The district is dropped because it equals
     * the city. The title "Długa" is then removed, leaving "Kraków • małopolskie". If every part
     * is blank and the title is also the coordinate text, removing the title leaves "".
     */
    fun getSubtitle(excludeTitle: Boolean = true, separator: String = " • "): String {
        val strippedDistrict = district.replace("powiat", "pow.")
        val strippedRegion = region.replace("województwo ", "")

        return listOf(if (!excludeTitle) name else "", placeName, cityName, if (strippedDistrict == cityName) "" else strippedDistrict, strippedRegion)
                .filterNotNull()
                .filterNot(String::isBlank)
                .let { if (it.isEmpty()) listOf(coordinates?.let { it.toName() } ?: "") else it } // Don't return empty list
                .dropWhile { excludeTitle && it == getTitle() } // Exclude title if requested
                .take(2)
                .joinToString(separator = separator)
    }

    /**
     * Same order as getTitle, but a placeName is joined with its city, e.g. "Długa, Kraków".
     */
    fun getAutocomplete(): String = when {
        placeType in arrayOf(PlaceType.ADVERT_POI, PlaceType.POI) -> poiName
        name.isNotBlank() -> name
        placeName.isNotBlank() -> "$placeName, $cityName"
        cityName.isNotBlank() -> cityName
        else -> coordinates?.let { it.toName() } ?: ""
    }

    /**
     * Removes every "gmina " prefix, e.g. "gmina Wieliczka" becomes "Wieliczka"; the short
     * argument does not change the result.
     */
    fun getCommunity(short: Boolean): String = community.replace("gmina ".toRegex(), "")

    /**
     * A null location leaves distance and course unchanged; null coordinates throw on the !!
     * access.
     */
    fun updateDistanceAndCourse(location: ILocation?) {
        if (location != null) {
            // The GeoMath metres are multiplied by 1.17, so 1000 becomes 1170.
            distance = GeoMath.distanceMetersDouble(location, coordinates!!) * 1.17
            course = GeoMath.bearingTo(location, coordinates!!)
        }
    }

    /**
     * Sorts newer recordTimestamp first: this=100 and other=200 gives a positive value, so this
     * goes after other.
     */
    override fun compareTo(other: GeocodeDescription): Int = other.recordTimestamp.compareTo(this.recordTimestamp)

    /**
     * Compares only cityName, community, region, coordinates and district. Two records that differ
     * only in name, poiName, placeType or id count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is GeocodeDescription)
            return false

        if (cityName != other.cityName)
            return false

        if (community != other.community)
            return false

        if (region != other.region)
            return false

        if (coordinates != other.coordinates)
            return false

        if (district != other.district)
            return false

        return true
    }

    /**
     * Hashes three of the fields used by equals, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = cityName.hashCode()
        result = 31 * result + community.hashCode()
        result = 31 * result + district.hashCode()
        return result
    }

    /**
     * Blank or null message strings become "".
     */
    constructor(geocodeDescription: ProtocolMessages.GeocodeDescriptionMessage) {
        coordinates = Coordinates(geocodeDescription.coordinates)
        cityName = geocodeDescription.getCityName() ?: ""
        community = geocodeDescription.community ?: ""
        district = geocodeDescription.district ?: ""
        placeName = geocodeDescription.placeName ?: ""
        region = geocodeDescription.region ?: ""
        quarter = geocodeDescription.quarter ?: ""
        mistakes = geocodeDescription.getMistakes()
        rating = geocodeDescription.rating
        iconUrl = geocodeDescription.iconUrl ?: ""
        actionUrl = geocodeDescription.actionUrl ?: ""
        advertIdentifier = geocodeDescription.identifier

        advertType = geocodeDescription.advertType
        // A positive colorValue is read as hex digits, e.g. 0xFF3366CC gives "#ff3366cc".
        // toHexString does not pad, so the digits are zero-padded to 6, or to 8 when longer
        // than 6.
        color = if (geocodeDescription.colorValue > 0L) Color.parseColor("#" + java.lang.Long.toHexString(geocodeDescription.colorValue).let { it.padStart(if (it.length <= 6) 6 else 8, '0') }) else ContextCompat.getColor(AppContext.getContext(), R.color.black_three)
        // Without a type, placeType keeps its CITY initializer and the icons stay 0, because the
        // setter never ran.
        if (geocodeDescription.hasType()) {
            placeType = PlaceType.valueOf(geocodeDescription.getType())
        }
        poiName = geocodeDescription.poiName ?: ""
        distance = geocodeDescription.distance
    }

    /**
     * Shared by the three public backup constructors, which cast their record to this base type to
     * reach it. The backup district type becomes placeType.
     */
    private constructor(destinationData: BackupDestinationData) {
        placeName = destinationData.streetName ?: ""
        poiName = destinationData.poiName ?: ""
        placeType = PlaceType.valueOf(destinationData.districtType)
        region = destinationData.provinceName ?: ""
        district = destinationData.districtName ?: ""
        quarter = destinationData.aldemanryName ?: ""
        recordTimestamp = destinationData.timestamp.toLong()
        community = destinationData.communityName ?: ""
        id = destinationData.recordIdentiifier
        coordinates = Coordinates(destinationData.latitude, destinationData.longitude)
        cityName = destinationData.cityName ?: ""
    }

    constructor(destinationData: BackupHistoryDestinationData) : this(destinationData as BackupDestinationData)

    /**
     * A favourite's recordName fills name, which getTitle and getAutocomplete then use ahead of
     * the address fields.
     */
    constructor(destinationData: BackupFavouriteDestinationData) : this(destinationData as BackupDestinationData) {
        name = destinationData.recordName ?: ""
    }

    constructor(destinationData: BackupDestinationData2) : this(destinationData as BackupDestinationData) {
        name = destinationData.recordName ?: ""
    }

    /**
     * rating, iconUrl, actionUrl, advertIdentifier and advertType are not written, so a parceled
     * copy gets their defaults back. A null placeType is written as -1, any other value as its
     * enum ordinal.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.name)
        dest.writeSerializable(this.coordinates)
        dest.writeString(this.cityName)
        dest.writeString(this.community)
        dest.writeString(this.district)
        dest.writeString(this.placeName)
        dest.writeString(this.region)
        dest.writeString(this.quarter)
        dest.writeString(this.poiName)
        dest.writeInt(if (this.placeType == null) -1 else this.placeType!!.ordinal)
        dest.writeInt(this.mistakes)
        dest.writeDouble(this.distance)
        dest.writeInt(this.course)
        dest.writeInt(this.icon)
        dest.writeInt(this.iconDark)
        dest.writeInt(this.iconDashboard)
        dest.writeInt(this.color)
        dest.writeInt(this.extraState)
        dest.writeLong(this.recordTimestamp)
        dest.writeByte(if (this.isWayPoint) 1.toByte() else 0.toByte())
    }

    /**
     * Reads in exactly the order writeToParcel writes; any added field must go at the same
     * position in both.
     */
    protected constructor(`in`: Parcel) {
        this.id = `in`.readInt()
        this.name = `in`.readString() ?: ""
        this.coordinates = `in`.readSerializable() as Coordinates
        this.cityName = `in`.readString() ?: ""
        this.community = `in`.readString() ?: ""
        this.district = `in`.readString() ?: ""
        this.placeName = `in`.readString() ?: ""
        this.region = `in`.readString() ?: ""
        this.quarter = `in`.readString() ?: ""
        this.poiName = `in`.readString() ?: ""
        val tmpPlaceType = `in`.readInt()
        // Assigning placeType runs the setter and fills the icons, but the three reads below
        // overwrite them with the parceled values.
        this.placeType = if (tmpPlaceType == -1) null else PlaceType.values()[tmpPlaceType]
        this.mistakes = `in`.readInt()
        this.distance = `in`.readDouble()
        this.course = `in`.readInt()
        this.icon = `in`.readInt()
        this.iconDark = `in`.readInt()
        this.iconDashboard = `in`.readInt()
        this.color = `in`.readInt()
        this.extraState = `in`.readInt()
        this.recordTimestamp = `in`.readLong()
        this.isWayPoint = `in`.readByte().toInt() == 1
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Has source retention, so it marks advertType only for tooling and is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdvertType

    override fun toString(): String {
        return "GeocodeDescription(id=$id, name=$name, coordinates=$coordinates, cityName=$cityName, community=$community, district=$district, placeName=$placeName, region=$region, quarter=$quarter, poiName=$poiName, rating=$rating, iconUrl=$iconUrl, actionUrl=$actionUrl, advertIdentifier=$advertIdentifier, placeType=$placeType, mistakes=$mistakes, isWayPoint=$isWayPoint, advertType=$advertType, distance=$distance, course=$course, icon=$icon, iconDark=$iconDark, iconDashboard=$iconDashboard, extraState=$extraState, recordTimestamp=$recordTimestamp)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeocodeDescription> = object : Parcelable.Creator<GeocodeDescription> {
            override fun createFromParcel(source: Parcel): GeocodeDescription {
                return GeocodeDescription(source)
            }

            override fun newArray(size: Int): Array<GeocodeDescription?> {
                return arrayOfNulls(size)
            }
        }
        const val UNKNOWN = 0
        const val PROFI_AUTO = 1
        const val ADVERT_OTHER = 2
        const val CUK = 3
        const val BLABLA = 4
        private const val serialVersionUID = -3417598540021187717L
        const val DESCRIPTION_CONNECTION_PROBLEM = 1
        const val DESCRIPTION_SIMILAR = 2
        const val DESCRIPTION_NO_RESULTS = 3

        @SuppressLint("ResourceType")
        @JvmStatic
        fun fillImageView(imageView: ImageView, @DrawableRes id: Int, icon: String?) {
            if (id > 0) {
                Glide.with(imageView.context).load(id).into(imageView)
            } else if (icon != null && icon.trim { it <= ' ' }.length > 0) {
                Glide.with(imageView.context).load(icon).into(imageView)
            }
        }
    }
}

/**
 * Cuts each coordinate's decimal text to lenght characters, a minus sign included. For example,
 * 50.0614304 and 19.9365835 give "50.061430, 19.936583".
 */
fun Coordinates.toName(lenght: Int = 9) = this.latitude.toString().take(lenght) + ", " + this.longitude.toString().take(lenght)
