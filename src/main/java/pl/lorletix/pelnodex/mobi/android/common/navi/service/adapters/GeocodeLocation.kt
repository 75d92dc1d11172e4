/*
 * An ILocation built from geocoded coordinates rather than a live fix. Its state is plain mutable
 * fields, and its geometry methods defer to the interface defaults. It never reports speed or
 * bearing, and it refuses requests to mark either one as available. It can be created empty, from
 * nullable Coordinates, or from a Parcel, and writeToParcel must write fields in the same order
 * the Parcel constructor reads them. toAndroidLocation reuses one Location object per instance, so
 * every caller shares that object.
 */
package pl.lorletix.pelnodex.mobi.android.common.navi.service.adapters

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.network.model.Coordinates

class GeocodeLocation : ILocation {

    override var latitude: Double = 0.0
    override var longitude: Double = 0.0

    override var time: Long = 0
    override var speed: Float = 0.toFloat()
    override var bearing: Float = 0.toFloat()
    override var accuracy: Float = 0.toFloat()
    override var altitude: Double = 0.toDouble()
    /**
     * This flag is not written to the parcel, so an instance rebuilt from a Parcel always has it
     * false.
     */
    private var fromMockProvider: Boolean = false
    override fun isFromMockProvider() = fromMockProvider
    override fun setFromMockProvider(fromMockProvider: Boolean) { this.fromMockProvider = fromMockProvider }
    override var provider: String = "geocodeLocation"

    // Created once; toAndroidLocation copies the current coordinates into it
    private val location: Location = Location("geocode")

    /**
     * Defaults to true and is carried through the parcel as a single byte.
     */
    private var networkSourced: Boolean = true
    override fun isNetworkSourced() = networkSourced
    override fun setNetworkSourced(networkSourced: Boolean) { this.networkSourced = networkSourced }

    /**
     * Speed can never become available here, which matches hasSpeed always returning false.
     */
    override fun setSpeedAvailable(isAvailable: Boolean) {
        throw IllegalStateException("not supported")
    }

    /**
     * Only the coordinates are copied in, so time, accuracy and the other fields stay unset on the
     * result. The same object is returned on every call, so a held reference changes when this is
     * called again.
     */
    override fun toAndroidLocation(): Location {
        location.latitude = latitude
        location.longitude = longitude
        return location
    }

    override fun isLike(location: ISimpleLocation?, distance: Double): Boolean {
        return super.isLike(location, distance)
    }

    override fun setBearingAvailable(isAvailable: Boolean) {
        throw IllegalStateException("not supported")
    }

    /**
     * The copy gets its own Location object, so a copy and its source never share
     * toAndroidLocation results.
     */
    override fun copy(): GeocodeLocation {
        return GeocodeLocation().apply {
            latitude = this@GeocodeLocation.latitude
            longitude = this@GeocodeLocation.longitude
            time = this@GeocodeLocation.time
            speed = this@GeocodeLocation.speed
            bearing = this@GeocodeLocation.bearing
            accuracy = this@GeocodeLocation.accuracy
            altitude = this@GeocodeLocation.altitude
            provider = this@GeocodeLocation.provider
            networkSourced = this@GeocodeLocation.networkSourced
            fromMockProvider = this@GeocodeLocation.fromMockProvider
        }
    }

    override fun toCoordinateString(precision: Int): String {
        return super.toCoordinateString(precision)
    }

    override fun distanceTo(location: ISimpleLocation): Double {
        return super.distanceTo(location)
    }

    override fun destinationPoint(
        bearing: Double,
        distance: Double
    ): ISimpleLocation {
        return super.destinationPoint(
            bearing,
            distance
        )
    }

    override fun distanceInMeters(location: ISimpleLocation): Int {
        return super.distanceInMeters(location)
    }

    /**
     * Field order is latitude, longitude, time, speed, bearing, accuracy, altitude, provider, then
     * the flag byte, and it must match the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(time)
        parcel.writeFloat(speed)
        parcel.writeFloat(bearing)
        parcel.writeFloat(accuracy)
        parcel.writeDouble(altitude)
        parcel.writeString(provider)
        parcel.writeByte(if (networkSourced) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns false even when the speed field was assigned a value.
     */
    override fun hasSpeed(): Boolean {
        return false
    }

    override fun hasBearing(): Boolean {
        return false
    }

    override fun toString(): String {
        return "GeocodeLocation(${toCoordinateString()})"
    }

    /**
     * A null argument yields latitude 0.0 and longitude 0.0.
     */
    constructor(cooords: Coordinates?) {
        latitude = cooords?.latitude ?: 0.0
        longitude = cooords?.longitude ?: 0.0
    }

    constructor()

    constructor(parcel: Parcel) {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        time = parcel.readLong()
        speed = parcel.readFloat()
        bearing = parcel.readFloat()
        accuracy = parcel.readFloat()
        altitude = parcel.readDouble()
        // A null string read back becomes an empty provider name.
        provider = parcel.readString() ?: ""
        // Any nonzero byte reads as true.
        networkSourced = parcel.readByte() != 0.toByte()
    }

    /**
     * Android looks up a static CREATOR to rebuild Parcelables, and naming the companion CREATOR
     * provides that field.
     */
    companion object CREATOR : Parcelable.Creator<GeocodeLocation> {
        override fun createFromParcel(parcel: Parcel): GeocodeLocation {
            return GeocodeLocation(parcel)
        }

        override fun newArray(size: Int): Array<GeocodeLocation?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
