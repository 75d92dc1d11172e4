/*
 * Holds one place result: address parts, coordinates, POI and advert details, titles and UI state.
 * It is built from backup records, two protobuf message types or a Parcel, and written back out
 * through Parcel or Java serialization. Assigning placeType runs a setter that picks three
 * drawable ids, so every constructor that assigns placeType also fixes the icons. The Parcel
 * constructor then overwrites those icons with the parceled values. Display helpers pick the first
 * non-blank name field and fall back to formatted coordinates. Ordering is newest recordTimestamp
 * first, while equality compares city, community, region, coordinates and district.
 */
package pl.lorletix.libraries.network.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.backup.model.BackupDefaultDestinationData
import app.backup.model.BackupDestinationData2
import app.backup.model.BackupFavouriteDestinationData
import app.geocode2.GeoMath
import app.gps.model.formatCoordinates
import app.proto.messages.TelemetryProto.Entry2
import app.proto.messages2.Messages12
import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType
import com.google.gson.annotations.Expose
import java.io.Serializable
import pl.lorletix.libraries.network.R
import pl.lorletix.libraries.network.model.backup.BackupDestinationData

/**
 * Geocode result holder
 */
open class GeocodeDescription : Comparable<GeocodeDescription>, Parcelable, Serializable {
    /**
     * Stays -1 unless a backup record id or a truncated Entry2 timestamp sets it. It is the first
     * value written to a Parcel.
     */
    var id: Int = -1
    @Expose
    var name: String = ""
    @Expose
    var coordinates: Coordinates? = null
    @Expose
    var cityName: String = ""
    @Expose
    var community: String = ""
    @Expose
    var district: String = ""
    @Expose
    var placeName: String = ""
    @Expose
    var region: String = ""
    @Expose
    var quarter: String = ""
    @Expose
    var poiName: String = ""
    @Expose
    var rating: Int = 0
    @Expose
    var iconUrl: String = "" // link do ikony
    @Expose
    var actionUrl: String = "" // link do akcji
    @Expose
    var advertIdentifier: Long = 0

    /**
     * The CITY initializer is stored directly without running the setter, so icon, iconDark and
     * iconDashboard stay 0 until placeType is assigned. This happens in the Messages12.Bounds
     * constructor when hasPlaceType is false.
     */
    @Expose
    var placeType: PlaceType? = PlaceType.CITY
        set(value) {
            field = value
            // Some branches copy one icon into another, for example iconDark = iconDashboard for
            // POI, so the source field must be assigned first within each branch.
            when (value) {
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
                    iconDashboard = R.drawable.ic_geocode_poi
                    iconDark = iconDashboard
                }
                PlaceType.DB_POI -> {
                    icon = R.drawable.geocode_myplaces
                    iconDashboard = R.drawable.ic_geocode_poi
                    iconDark = iconDashboard
                }
                // Advert entries and the else branch leave icon and iconDashboard at -1, so
                // callers must treat -1 as "no drawable"; only iconDark gets the generic POI icon.
                PlaceType.ADVERT_POI -> {
                    icon = -1
                    iconDark = R.drawable.ic_geocode_poi
                    iconDashboard = -1
                }
                PlaceType.CATEGORY -> {
                    iconDark = R.drawable.geocode_category
                    iconDashboard = R.drawable.geocode_category
                    icon = iconDashboard
                }
                else -> {
                    icon = -1
                    iconDark = R.drawable.ic_geocode_poi
                    iconDashboard = -1
                }
            }
        }
        /**
         * These are not exposed to JSON. distance and course are filled by
         * updateDistanceAndCourse, and distance also comes from the Bounds height.
         */
        var mistakes: Int = 0
        var distance: Double = 0.0
        var course: Int = 0
        var displayName: String = ""
        var insertTime: Int = 0

        /**
         * All three ids are derived by the placeType setter, and only iconDashboard has a private
         * setter.
         */
        var icon: Int = 0
        var iconDark: Int = 0
        var iconDashboard: Int = 0
            private set

        /**
         * The check uses the incoming value and the current title. Example: new
         * GeocodeDescription(STATE_NONE) runs this before the constructor body sets any fields.
         * Title is empty, and buildSubtitle finds every candidate blank and coordinates still
         * null, so title becomes "".
         */
        var extraState = 0
        set(value) {
            if (value == STATE_NONE && this.title.isEmpty()) {
                this.title = buildSubtitle(excludeTitle = false)
            }
            field = value
        }

        /**
         * The only field compareTo reads.
         */
        var recordTimestamp: Long = 0
        var isWayPoint: Boolean = true

        /**
         * whether the point is the user's choice for start point
         */
        var isCustomStartPoint: Boolean = false

        /**
         * whether the point is the user's choice for start point
         */
        var isUserStartPoint: Boolean = false

        @Expose
        var geocodePoiType: PoiType? = PoiType.UNKNOWN_POI_TYPE

        var advertType: Int = 0

        @Expose
        var title: String = ""
        @Expose
        var subtitle: String = ""
        @Expose
        var description: String = ""
        var altName: String = ""
        var shortName: String = ""
        var oldName: String = ""
        var priority: String = ""
        var distanceRestriction: String = ""
        @Expose
        var descriptionColor: String = "" // color of the description
        /**
         * Set only from Entry2 and not written by writeToParcel, so it is lost after a parcel
         * round trip.
         */
        var houseNumber: String = "" // cant be saved

        @JvmOverloads
        constructor(extraState: Int = 0) {
            this.extraState = extraState
            this.name = ""
            coordinates = Coordinates()
            cityName = ""
            community = ""
            district = ""
            placeName = ""
            region = ""
            quarter = ""
            poiName = ""
            this.placeType = PlaceType.USER_PLACE
            geocodePoiType = PoiType.UNKNOWN_POI_TYPE
            this.rating = 0
            this.iconUrl = ""
            this.actionUrl = ""
            advertIdentifier = 0
        }

        /**
         * Chains to the no-argument constructor first, so icons and default coordinates are set
         * before the flags.
         */
        constructor(isCustomStartPoint: Boolean, isUserStartPoint: Boolean) : this() {
            this.isCustomStartPoint = isCustomStartPoint
            this.isUserStartPoint = isUserStartPoint
        }

        constructor(coordinates: Coordinates) : this() {
            this.coordinates = coordinates
        }

        /**
         * local database backup record
         *
         * @param item backup record source
         */
        private constructor(item: BackupDestinationData) {
            placeName = item.streetName ?: ""
            poiName = item.poiName ?: ""
            placeType = PlaceType.valueOf(item.districtType)
            region = item.provinceName ?: ""
            district = item.districtName ?: ""
            quarter = item.aldemanryName ?: ""
            recordTimestamp = item.timestamp.toLong()
            community = item.communityName ?: ""
            id = item.recordIdentifier
            coordinates = Coordinates(item.latitude, item.longitude)
            cityName = item.cityName ?: ""
            geocodePoiType = item.geocodePoiType ?: PoiType.UNKNOWN_POI_TYPE
            advertIdentifier = item.advertIdentifier ?: 0
            title = item.title ?: ""
            subtitle = item.subtitle ?: ""
        }

        /**
         * The cast selects the private backup constructor overload. Default destinations get no
         * name.
         */
        constructor(destinationData: BackupDefaultDestinationData) : this(destinationData as BackupDestinationData)

        /**
         * Favourite and BackupDestinationData2 records additionally carry recordName, which
         * becomes name after the shared mapping.
         */
        constructor(destinationData: BackupFavouriteDestinationData) : this(destinationData as BackupDestinationData) {
            this.name = destinationData.recordName ?: ""
        }

        internal constructor(destinationData: BackupDestinationData2) : this(destinationData as BackupDestinationData) {
            this.name = destinationData.recordName ?: ""
        }

        /**
         * Maps the Bounds message field by field. placeType and geocodePoiType change only when
         * their has-flags are set. Otherwise they keep CITY (with icons 0) and UNKNOWN_POI_TYPE.
         */
        constructor(geocodeDescription: Messages12.Bounds) {
            coordinates = Coordinates(geocodeDescription.header)
            cityName = geocodeDescription.title ?: ""// city
            community = geocodeDescription.subtitle ?: ""// municipality
            district = geocodeDescription.author ?: ""// district
            placeName = geocodeDescription.summary ?: ""// placeName
            region = geocodeDescription.description ?: ""
            quarter = geocodeDescription.label ?: ""
            mistakes = geocodeDescription.rank// mistakes
            rating = geocodeDescription.version
            iconUrl = geocodeDescription.path ?: ""
            actionUrl = geocodeDescription.token ?: ""
            advertIdentifier = geocodeDescription.timestamp
            advertType = geocodeDescription.mode

            if (geocodeDescription.hasPlaceType) {
                placeType = PlaceType.valueOf(geocodeDescription.getPlaceTypeName())
            }
            poiName = geocodeDescription.poiName ?: ""
            distance = geocodeDescription.height.toDouble()
            if (geocodeDescription.hasGeocodePoiType) {
                geocodePoiType = PoiType.findByValue(geocodeDescription.poiTypeValue)
            }
        }
        // digest data from geocode field
        constructor(geocodeResult: Entry2) {
            this.name = geocodeResult.name
            this.poiName = geocodeResult.name

            // Stays -1 unless type is 1 or 2. It is passed together with type to
            // PlaceType.fromResult, whose assignment then picks the icons.
            var iconValue = -1
            when (geocodeResult.type) {
                1 ->
                    iconValue = geocodeResult.metrics.mode.mode
                2 ->
                    iconValue = geocodeResult.metrics.target.port
            }

            this.placeType = PlaceType.fromResult(geocodeResult.type, iconValue)
            // toInt keeps only the low 32 bits of the timestamp, while type 0 also stores the full
            // value in advertIdentifier.
            this.id = geocodeResult.timestamp.toInt()
            this.title = geocodeResult.host
            this.subtitle = geocodeResult.region
            this.description = geocodeResult.version

            // For type 3, coordinates stay null and every address field stays empty, so display
            // helpers fall back to name and title.
            if (geocodeResult.type != 3) {
                val metrics = geocodeResult.metrics

                // The first argument is latitude and the second longitude, matching the
                // Coordinates(lat, lon) order used in updateDistanceAndCourse.
                this.coordinates = Coordinates(metrics.cpuLoad.toDouble(), metrics.memoryLoad.toDouble())

                // Type 0 adds a POI type and advert id, type 2 adds alternative names, and type 4
                // adds advert presentation data. Other types add nothing here.
                when (geocodeResult.type) {
                    0 -> {
                        this.geocodePoiType = PoiType.findByValue(metrics.duration.durationMillis.toInt())
                        this.advertIdentifier = geocodeResult.timestamp
                    }
                    2 -> {
                        this.altName = metrics.target.name
                        this.shortName = metrics.target.host
                        this.oldName = metrics.target.path
                    }
                    4 -> {
                        val advert = metrics.details
                        this.iconUrl = advert.title
                        this.actionUrl = advert.description
                        rating = advert.author.toInt()
                        this.priority = advert.url
                        this.distanceRestriction = advert.source
                        this.advertIdentifier = advert.category.toLong()
                        this.advertType = advert.tag.toInt()
                        this.descriptionColor = advert.note
                    }
                }

                val address = metrics.label
                placeName = address.key
                cityName = address.value
                houseNumber = address.unit

                // Kinds 0 to 3 fill region, district, community and quarter; other kinds are
                // ignored. If a kind repeats, the last entry wins.
                val infos = metrics.samples

                for (unit in infos) {
                    when (unit.kind) {
                        0 -> region = unit.name
                        1 -> district = unit.name
                        2 -> community = unit.name
                        3 -> quarter = unit.name
                    }
                }
            }
        }

        /**
         * Reads values in exactly the order writeToParcel writes them, so both methods must change
         * together. Any mismatch shifts every later value.
         */
        constructor(`in`: Parcel) {
            this.id = `in`.readInt()
            this.name = `in`.readString() ?: ""
            this.coordinates = `in`.readSerializable() as Coordinates?
            this.cityName = `in`.readString() ?: ""
            this.community = `in`.readString() ?: ""
            this.district = `in`.readString() ?: ""
            this.placeName = `in`.readString() ?: ""
            this.region = `in`.readString() ?: ""
            this.quarter = `in`.readString() ?: ""
            this.poiName = `in`.readString() ?: ""
            val tmpPlaceType = `in`.readInt()
            // -1 marks a null placeType; any other value is used as an ordinal index. Assigning it
            // runs the setter, whose icons are then replaced by the parceled values on the next
            // lines.
            this.placeType = if (tmpPlaceType == -1) null else PlaceType.values()[tmpPlaceType]
            this.mistakes = `in`.readInt()
            this.distance = `in`.readDouble()
            this.course = `in`.readInt()
            this.icon = `in`.readInt()
            this.iconDark = `in`.readInt()
            this.iconDashboard = `in`.readInt()
            // The extraState setter may build a title from the address fields already read, but
            // the parceled title read below replaces it.
            this.extraState = `in`.readInt()
            this.recordTimestamp = `in`.readLong()
            this.isWayPoint = `in`.readByte().toInt() == 1
            this.isCustomStartPoint = `in`.readByte().toInt() == 1
            this.isUserStartPoint = `in`.readByte().toInt() == 1
            geocodePoiType = PoiType.findByValue(`in`.readInt())
            this.advertIdentifier = `in`.readLong()
            this.title = `in`.readString() ?: ""
            this.subtitle = `in`.readString() ?: ""
        }

        /**
         * A null location leaves distance and course unchanged. coordinates must be non-null or
         * the !! throws. The straight-line distance is scaled by 1.17, so a 1000 m separation
         * stores 1170.0.
         */
        fun updateDistanceAndCourse(location: Location?) {
            if (location != null) {
                distance = GeoMath.distanceMetersDouble(Coordinates(location.latitude, location.longitude), coordinates!!) * 1.17
                course = GeoMath.bearingTo(location, coordinates!!)
            }
        }

        override fun compareTo(other: GeocodeDescription): Int {
            // Sorts by recordTimestamp descending. For example, this=100 and other=200 gives a
            // positive result, so the newer entry sorts first.
            return other.recordTimestamp.compareTo(recordTimestamp)
        }

        /**
         * Name, title, placeType and ids are ignored, so two results with the same address parts
         * and coordinates are equal even if their names differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GeocodeDescription) return false

            val that = other

            if (if (this.cityName != null) this.cityName != that.cityName else that.cityName != null) return false
            if (if (this.community != null) this.community != that.community else that.community != null) return false
            if (if (this.region != null) this.region != that.region else that.region != null) return false
            if (if (this.coordinates != null) this.coordinates != that.coordinates else that.coordinates != null) return false
            return if (this.district != null) this.district == that.district else that.district == null
        }

        /**
         * Uses a subset of the fields that equals compares, so equal objects always get equal
         * hashes. Example: with hashes a, b and c for city, community and district, the result is
         * (31·a + b)·31 + c.
         */
        override fun hashCode(): Int {
            var result = if (cityName != null) cityName.hashCode() else 0
            result = 31 * result + if (community != null) community.hashCode() else 0
            result = 31 * result + if (district != null) district.hashCode() else 0
            return result
        }

        /**
         * A debug string only; title, subtitle, description and the alternative names are not
         * included.
         */
        override fun toString(): String {
            return "GeocodeDescription(" +
                    "id=" + this.id + ", " +
                    "name=" + this.name + ", " +
                    "coordinates=" + this.coordinates + ", " +
                    "cityName=" + this.cityName + ", " +
                    "community=" + this.community + ", " +
                    "district=" + this.district + ", " +
                    "placeName=" + this.placeName + ", " +
                    "region=" + this.region + ", " +
                    "quarter=" + this.quarter + ", " +
                    "poiName=" + this.poiName + ", " +
                    "rating=" + this.rating + ", " +
                    "iconUrl=" + this.iconUrl + ", " +
                    "actionUrl=" + this.actionUrl + ", " +
                    "advertIdentifier=" + this.advertIdentifier + ", " +
                    "placeType=" + this.placeType + ", " +
                    "mistakes=" + this.mistakes + ", " +
                    "isWayPoint=" + this.isWayPoint + ", " +
                    "advertType=" + this.advertType + ", " +
                    "distance=" + this.distance + ", " +
                    "course=" + this.course + ", " +
                    "icon=" + this.icon + ", " +
                    "iconDark=" + this.iconDark + ", " +
                    "iconDashboard=" + this.iconDashboard + ", " +
                    "extraState=" + this.extraState + ", " +
                    "recordTimestamp=" + this.recordTimestamp + ", " +
                    "isCustomStartPoint=" + this.isCustomStartPoint + ", " +
                    "geocodePoiType=" + this.geocodePoiType + ", " +
                    "advertIdentifier=" + this.advertIdentifier + ")"
        }

        /**
         * No file descriptors are parceled, so the flags are 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields not written here (rating, iconUrl, actionUrl, advertType, description, altName,
         * shortName, oldName, priority, distanceRestriction, descriptionColor, houseNumber,
         * displayName, insertTime) come back as their defaults after a parcel round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit {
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
            // The ordinal is stored, so reordering PlaceType constants changes how previously
            // parceled values are read.
            dest.writeInt(if (this.placeType == null) -1 else this.placeType!!.ordinal)
            dest.writeInt(this.mistakes)
            dest.writeDouble(this.distance)
            dest.writeInt(this.course)
            dest.writeInt(this.icon)
            dest.writeInt(this.iconDark)
            dest.writeInt(this.iconDashboard)
            dest.writeInt(this.extraState)
            dest.writeLong(this.recordTimestamp)
            // Booleans travel as bytes 1 and 0; the reader treats only 1 as true.
            dest.writeByte((if (this.isWayPoint) 1 else 0).toByte())
            dest.writeByte((if (this.isCustomStartPoint) 1 else 0).toByte())
            dest.writeByte((if (this.isUserStartPoint) 1 else 0).toByte())
            // null is written as -1, and the reader passes that value to PoiType.findByValue.
            dest.writeInt(if (this.geocodePoiType == null) -1 else geocodePoiType!!.value)
            dest.writeLong(this.advertIdentifier)
            dest.writeString(this.title)
            dest.writeString(this.subtitle)
        }

        /**
         * Candidates are title, then name when not excluded, poiName, placeName, city, shortened
         * district (dropped when it equals the city) and region without its prefix. Blanks are
         * removed, and the first one (or two with includeSubtitle) are joined. Example: name
         * "Home", placeName "Main St", excludeTitle=false, includeSubtitle=true gives "Home • Main
         * St". With defaults it gives "Main St".
         */
        fun buildSubtitle(excludeTitle: Boolean = true, separator: String = " • ", includeSubtitle: Boolean = false): String {
            val geocode = this
            val districtClearName = geocode.district.replace("powiat", "pow.")
            val regionClearName = geocode.region.replace("województwo ", "")
            val geoList =
                listOf(
                    geocode.getTitleOr(9, true),
                    if (!excludeTitle) geocode.name else "",
                    geocode.poiName,
                    geocode.placeName,
                    geocode.cityName,
                    if (districtClearName == geocode.cityName) "" else districtClearName,
                    regionClearName
                )
            val filterNotNull = geoList.filterNotNull().filter { it.isNotBlank() }

            return filterNotNull
                .ifEmpty {
                    // When every candidate is blank, the formatted coordinates are used instead,
                    // or "" when coordinates are null.
                    listOf(geocode.coordinates?.formatCoordinates() ?: "")
                }
                .take(if (includeSubtitle) 2 else 1)
                .joinToString(separator)
        }

        /**
         * Returns the stored subtitle as is; neither argument affects the result.
         */
        fun getSubtitleWith(
            excludeTitle: Boolean = true,
            separator: String = " • "
        ): String {
            return subtitle
        }

        /**
         * Example: with title "" and allowEmpty false, the formatted coordinates are returned, or
         * "0.0, 0.0" when coordinates are null. With allowEmpty true, the result is "" instead.
         */
        fun getTitleOr(lenght: Int = 9, allowEmpty: Boolean = false): String {
            return if (this.title.isNotEmpty()) this.title else if (allowEmpty) "" else coordinates?.formatCoordinates()
                ?: "0.0, 0.0"
        }

        /**
         * Removes every occurrence of "gmina " from community; flag does not affect the result.
         */
        fun getMunicipality(flag: Boolean): String {
            return community.replace("gmina ".toRegex(), "")
        }

        /**
         * POI, DB_POI and ADVERT_POI always show poiName, even if it is blank. Other types fall
         * through title, name with city, placeName with city, then cityName. Example: name "Home",
         * city "X" gives "Home, X".
         */
        val label:String
            get() {
                val city = cityName.takeIf(String::isNotBlank)?.let { ", $it" } ?: ""
                val mapOf = listOf(
                    PlaceType.ADVERT_POI,
                    PlaceType.POI,
                    PlaceType.DB_POI
                )
                return when {
                    placeType in mapOf -> poiName
                    title.isNotBlank() -> title
                    name.isNotBlank() -> name + city
                    placeName.isNotBlank() -> placeName + city
                    cityName.isNotBlank() -> cityName

                    else -> ""
                }
            }

        /**
         * Keeps the non-blank items of district, city and poi-or-street, then joins the last two
         * with ", ". Example: district "D", city "C", placeName "S" gives "C, S". If all are
         * blank, the formatted coordinates or "" are returned.
         */
        fun getDisplayAddress(): String {
            val mapOf = listOf(
                PlaceType.ADVERT_POI,
                PlaceType.POI,
                PlaceType.DB_POI
            )
            val poiNameOrStreet = when {
                placeType in mapOf -> poiName
                name.isNotBlank() -> name
                placeName.isNotBlank() -> placeName
                else -> null
            }
            return listOf(
                district.takeIf(String::isNotBlank),
                cityName.takeIf(String::isNotBlank),
                poiNameOrStreet
            ).filterNotNull().takeLast(2).joinToString().takeIf(String::isNotBlank) ?: coordinates?.formatCoordinates().orEmpty()
        }

        /**
         * Source retention means this annotation is not kept in compiled classes.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ExtraState

        companion object {
            /**
             * Assigning STATE_NONE to extraState while title is empty fills title from
             * buildSubtitle.
             */
            const val STATE_NONE: Int = -2
            const val STATE_INVALID: Int = -3
            const val STATE_ACTIVE: Int = 1
            const val STATE_PAUSED: Int = 2
            const val STATE_PENDING: Int = 3

            const val TYPE_UNKNOWN: Int = 0
            const val TYPE_CURRENT: Int = 1
            const val TYPE_SAVED: Int = 2
            const val TYPE_ROUTE: Int = 3
            const val TYPE_SEARCH: Int = 4

            @JvmField
            val CREATOR: Parcelable.Creator<GeocodeDescription?> =
                object : Parcelable.Creator<GeocodeDescription?> {
                    override fun createFromParcel(source: Parcel): GeocodeDescription {
                        return GeocodeDescription(source)
                    }

                    override fun newArray(size: Int): Array<GeocodeDescription?> {
                        return arrayOfNulls<GeocodeDescription>(size)
                    }
                }

            /**
             * Fixed so that Java deserialization accepts data written by builds with the same
             * value. Changing it makes previously serialized instances fail to load.
             */
            private const val serialVersionUID = -3417598540021187717L
        }
    }
