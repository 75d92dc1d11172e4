/*
 * Holds one place as an IGeocode and carries it between Android components in a Parcel. CREATOR
 * calls the Parcel constructor, which must mirror writeToParcel field by field, so any field that
 * is added or moved has to change in both places. getTitle picks the first non-blank text field
 * and falls back to the location's coordinates, while details and the subtitle are always empty.
 */
package pl.lorletix.libraries.events.geocode

import android.os.Parcel
import android.os.Parcelable
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.events.model.ILocation

class EventGeocode() : IGeocode{

    override var isSelected: Boolean =  false
    override var isCustomStartPoint: Boolean = false
    override var isUserStartPoint: Boolean = false
    override var location: ILocation? = null
    override var name: String = ""
    override var address: String = ""
    override var description: String = ""
    override var city: String = ""
    override var note : String = ""
    override var phone : String = ""
    override var country: String  = ""

    var region: String = ""

    var customTitle: String = ""

    /**
     * Sets only the two start-point flags; every other field keeps its default of false, null or
     * empty string.
     */
    constructor(isCustomStartPoint: Boolean, isUserStartPoint: Boolean) : this() {

        this.isCustomStartPoint = isCustomStartPoint
        this.isUserStartPoint = isUserStartPoint

    }

    /**
     * Every field is read back in the order written by writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        // Uses the class loader of ILocation to recreate the location; a null location written by
        // writeParcelable reads back as null.
        location = parcel.readParcelable(ILocation::class.java.classLoader)
        isSelected = parcel.readByte() != 0.toByte()
        isCustomStartPoint = parcel.readByte() != 0.toByte()
        isUserStartPoint = parcel.readByte() != 0.toByte()
        // orEmpty turns a null string from the parcel into an empty string, so the non-null
        // properties stay valid.
        name = parcel.readString().orEmpty()
        address = parcel.readString().orEmpty()
        description = parcel.readString().orEmpty()
        city = parcel.readString().orEmpty()
        note = parcel.readString().orEmpty()
        phone = parcel.readString().orEmpty()
        country = parcel.readString().orEmpty()
        region = parcel.readString().orEmpty()
        customTitle = parcel.readString().orEmpty()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(location, flags)
        dest.writeByte(if (isSelected) 1 else 0)
        dest.writeByte(if (isCustomStartPoint) 1 else 0)
        dest.writeByte(if (isUserStartPoint) 1 else 0)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(description)
        dest.writeString(city)
        dest.writeString(note)
        dest.writeString(phone)
        dest.writeString(country)
        dest.writeString(region)
        dest.writeString(customTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both details and getSubtitle ignore their input and return an empty string.
     */
    override val details: String
        get() = ""

    override fun getSubtitle(excludeTitle: Boolean, separator: String): String {
        return ""
    }

    /**
     * Blank means empty or whitespace only: with customTitle "  ", name "" and address "Main St
     * 5", the title is "Main St 5". If all four texts are blank and location is null, the result
     * is "" whatever allowEmpty is.
     */
    override fun getTitle(lenght: Int, allowEmpty: Boolean): String
    {
        var title: String

        when {
            // Gdy customTitle nie jest pusty, ustaw title jako customTitle
            customTitle.isNotBlank()   -> title = customTitle

            // Gdy name nie jest pusty, ustaw title jako name
            name.isNotBlank()          -> title = name

            // Gdy address nie jest pusty, ustaw title jako address
            address.isNotBlank()       -> title = address

            // Gdy description nie jest puste, ustaw title jako description
            description.isNotBlank()   -> title = description

            // W przeciwnym wypadku ustaw title jako sformatowaną lokalizację
            else                       -> title = location?.toCoordinateString(lenght).orEmpty()

        }

        return title

    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up;
     * newArray returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<EventGeocode> {
        override fun createFromParcel(parcel: Parcel): EventGeocode {
            return EventGeocode(parcel)
        }

        override fun newArray(size: Int): Array<EventGeocode?> {
            return arrayOfNulls(size)
        }
    }

}
