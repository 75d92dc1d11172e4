package pl.lorletix.libraries.network.model.navi

import android.os.Parcel
import android.os.Parcelable
import app.poi.model.PromotionType
import app.route.model.PoiCategory
import app.proto.messages.Messages2
import pl.lorletix.libraries.network.model.Coordinates

/**
 * @property id Identyfikator POI
 * @property distanceOnRoute Odleglosc do POI wzdluz trasy
 * @property distanceFromRouteToPoi Odleglosc od POI do nawigowanej trasy
 * @property location Coordinates punktu na mapie
 * @property poiType Typ POI
 * @property name Nazwa POI
 * @property rating Ocena POI
 * @property restaurantDiscount Wartosc znizki
 * @property isRestaurantAdvertisedOnTheMap Czy ma być widoczne na mapie
 * @property isRestaurantAdvertisedOnTheList Czy ma być widoczne na liscie
 * @property routePoiSide Pobocze na którym znajduje sie POI
 * @property onOverview Czy na przegladzie
 * @property recommendationType Typy polecenia
 * @property selected Czy jest zaznaczone aktualnie
 */
data class PoiOnRoute(
        /**
         * Identyfikator POI
         */
        val id: Long,
        /**
         * Odleglosc do POI wzdluz trasy
         */
        val distanceOnRoute: Float,
        /**
         * Odleglosc od POI do nawigowanej trasy
         */
        val distanceFromRouteToPoi: Float,
        /**
         * Coordinates punktu na mapie
         */
        val location: Coordinates,
        /**
         * Typ POI
         */
        val poiType: PoiCategory,
        /**
         * Nazwa POI
         */
        val name: String,
        /**
         * Ocena POI
         */
        val rating: Int,
        /**
         * Wartosc znizki
         */
        val restaurantDiscount: Int,
        /**
         * Czy ma być widoczne na mapie
         */
        val isRestaurantAdvertisedOnTheMap: Boolean,
        /**
         * Czy ma być widoczne na liscie
         */
        val isRestaurantAdvertisedOnTheList: Boolean,
        /**
         * Pobocze na którym znajduje sie POI
         */
        val routePoiSide: Int,
        /**
         * Czy na przegladzie
         */
        val onOverview: Boolean,
        /**
         * Typy polecenia
         */
        val recommendationType: List<PromotionType>,
        /**
         * Czy jest zaznaczone aktualnie
         */
        val selected: Boolean = false,
        /**
         * Tytuł
         */
        val title: String?,
        /**
         * Subtitle
         */
        val subtitle: String?

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one must be
     * mirrored in the other. A null name comes back as "" and a missing location throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readParcelable<Coordinates>(Coordinates::class.java.classLoader)!!,
            poiTypeFromOrdinal(parcel.readInt()),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            PromotionType.filterByValues(parcel.createIntArray()?.toList() ?: ArrayList()),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString())

    /**
     * Copies every field except selected, so changing the selection yields a new instance instead
     * of mutating a shared one.
     */
    constructor(poiOnRoute: PoiOnRoute, selected: Boolean) : this(
            poiOnRoute.id,
            poiOnRoute.distanceOnRoute,
            poiOnRoute.distanceFromRouteToPoi,
            poiOnRoute.location,
            poiOnRoute.poiType,
            poiOnRoute.name,
            poiOnRoute.rating,
            poiOnRoute.restaurantDiscount,
            poiOnRoute.isRestaurantAdvertisedOnTheMap,
            poiOnRoute.isRestaurantAdvertisedOnTheList,
            poiOnRoute.routePoiSide,
            poiOnRoute.onOverview,
            poiOnRoute.recommendationType,
            selected,
            poiOnRoute.title,
            poiOnRoute.subtitle);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is the wire format read by the Parcel constructor. Booleans go out as a single
     * byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeFloat(distanceOnRoute)
        parcel.writeFloat(distanceFromRouteToPoi)
        parcel.writeParcelable(location, flags)
        // Stored as the enum ordinal, so reordering PoiCategory constants changes how
        // already-written data is read back.
        parcel.writeInt(poiType.ordinal)
        parcel.writeString(name)
        parcel.writeInt(rating)
        parcel.writeInt(restaurantDiscount)
        parcel.writeByte((if (isRestaurantAdvertisedOnTheMap) 1 else 0).toByte())
        parcel.writeByte((if (isRestaurantAdvertisedOnTheList) 1 else 0).toByte())
        parcel.writeInt(routePoiSide)
        parcel.writeByte((if (onOverview) 1 else 0).toByte())
        // Each PromotionType is flattened to its value. The reader rebuilds the list through
        // PromotionType.filterByValues.
        parcel.writeIntArray(IntArray(recommendationType.size).apply {
            recommendationType.forEachIndexed { index, pt -> this[index] = pt.value }
        })
        parcel.writeByte((if (selected) 1 else 0).toByte())
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<PoiOnRoute> {
        const val SIDE_LEFT = 0
        const val SIDE_RIGHT = 1

        override fun createFromParcel(parcel: Parcel): PoiOnRoute {
            return PoiOnRoute(parcel)
        }

        override fun newArray(size: Int): Array<PoiOnRoute?> {
            return arrayOfNulls(size)
        }

        /**
         * Maps Frame fields by position: timestamp to id, scale to distanceOnRoute, offset to
         * distanceFromRouteToPoi, mode to poiType, label to name, name to title and note to
         * subtitle. selected keeps its default of false.
         */
        fun fromProto(protoPoi: Messages2.Frame): PoiOnRoute =
                with(protoPoi) {
                    PoiOnRoute(timestamp, scale, offset, Coordinates.fromMessage(extra), poiTypeFromOrdinal(mode), label, level, priority, visible, locked, align, pinned, PromotionType.filterByValues(codes.toList()), title = name, subtitle = note)
                }

        /**
         * Linear scan over values(). Any ordinal with no match, negative or past the last
         * constant, gives UNKNOWN instead of throwing.
         */
        fun poiTypeFromOrdinal(ordinal: Int): PoiCategory {
            val t: PoiCategory = PoiCategory.UNKNOWN;
            PoiCategory.values().forEach { if (it.ordinal == ordinal) return it };
            return t
        }
    }

    /**
     * Prints only id, location, poiType, name and onOverview.
     */
    override fun toString(): String {
        return "PoiOnRoute(id=$id, location=$location, poiType=$poiType, name='$name', onOverview=$onOverview)"
    }

    /**
     * Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f. This
     * matches Float.hashCode used below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiOnRoute) return false

        if (id != other.id) return false
        if (distanceOnRoute.compareTo(other.distanceOnRoute) != 0) return false
        if (distanceFromRouteToPoi.compareTo(other.distanceFromRouteToPoi) != 0) return false
        if (location != other.location) return false
        if (poiType != other.poiType) return false
        if (name != other.name) return false
        if (rating != other.rating) return false
        if (restaurantDiscount != other.restaurantDiscount) return false
        if (isRestaurantAdvertisedOnTheMap != other.isRestaurantAdvertisedOnTheMap) return false
        if (isRestaurantAdvertisedOnTheList != other.isRestaurantAdvertisedOnTheList) return false
        if (routePoiSide != other.routePoiSide) return false
        if (onOverview != other.onOverview) return false
        if (recommendationType != other.recommendationType) return false
        if (selected != other.selected) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    /**
     * Every field checked in equals feeds the hash, so equal objects hash alike. A new field must
     * be added to both methods.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + distanceOnRoute.hashCode()
        result = 31 * result + distanceFromRouteToPoi.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + poiType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + restaurantDiscount.hashCode()
        result = 31 * result + (if (isRestaurantAdvertisedOnTheMap) 1 else 0)
        result = 31 * result + (if (isRestaurantAdvertisedOnTheList) 1 else 0)
        result = 31 * result + routePoiSide.hashCode()
        result = 31 * result + (if (onOverview) 1 else 0)
        result = 31 * result + recommendationType.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Mirrors fromProto field for field, with ordinal, value array and coordinate conversions
     * inverted.
     */
    fun toProto(): Messages2.Frame = Messages2.Frame().apply {
        timestamp = id
        scale = distanceOnRoute
        offset = distanceFromRouteToPoi
        extra = Coordinates(location).toCoordinatesMessage()
        mode = poiType.ordinal
        label = this@PoiOnRoute.name
        level = rating
        priority = restaurantDiscount
        visible = isRestaurantAdvertisedOnTheMap
        locked = isRestaurantAdvertisedOnTheList
        align = routePoiSide
        pinned = onOverview
        codes = IntArray(recommendationType.size).apply {
            recommendationType.forEachIndexed { index, pt ->
                this[index] = pt.value
            }
        }
        // tytul i podtytul trafiaja do pol name i note wiadomosci
        name = this@PoiOnRoute.title ?: ""
        note = this@PoiOnRoute.subtitle ?: ""
    }
}
