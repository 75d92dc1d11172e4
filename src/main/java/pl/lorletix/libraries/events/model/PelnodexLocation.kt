/*
 * Holds a mutable location fix that can be built from another ILocation, an Android Location, a
 * provider name with optional coordinates, or a Parcel, and can be written back to a Parcel or an
 * Android Location. Speed and bearing values are stored apart from their availability flags, so
 * setting one never changes the other; only the copying constructors set both. The geometry
 * methods pass straight through to the ISimpleLocation defaults. The Parcel constructor and
 * writeToParcel must keep the same field order, because the stream carries no field names.
 */
package pl.lorletix.libraries.events.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

class PelnodexLocation : Parcelable, ILocation {

    override var time: Long = 0

    override var latitude: Double = 0.0

    override var longitude: Double = 0.0

    override var altitude: Double = 0.0

    override var speed: Float = 0f

    override var bearing: Float = 0f

    override var accuracy: Float = 0f

    /**
     * This default survives only when a nullable constructor gets null; every other constructor
     * sets its own provider.
     */
    override var provider: String = "PelnodexLocation"

    override fun setSpeedAvailable(isAvailable: Boolean) {
        speedAvailable = isAvailable
    }

    override fun toAndroidLocation(): Location {
        // This uses a fixed provider name, not this.provider. Bearing and speed are assigned only
        // when hasBearing() and hasSpeed() report them or a value was set, as assigning marks them
        // as present. The mock flag is not carried over.
        return Location("StandardLocation").also {
            if (bearingAvailable || bearing != 0f) it.bearing = bearing
            it.latitude = latitude
            it.longitude = longitude
            it.altitude = altitude
            it.accuracy = accuracy
            if (speedAvailable || speed != 0f) it.speed = speed
            it.time = time
        }
    }

    /**
     * Kotlin reuses the interface's default locPrecision of 0.00001 degrees here. The result is
     * true only when both coordinate gaps are within it and the bearings differ by at most 1
     * degree.
     */
    override fun isLike(other: ISimpleLocation?, locPrecision: Double): Boolean {
        return super.isLike(other, locPrecision)
    }

    /**
     * The copy includes networkSourced along with the other fields.
     */
    override fun copy() = PelnodexLocation(this)

    override fun toCoordinateString(length: Int): String {
        return super.toCoordinateString(length)
    }

    /**
     * The inherited Vincenty iteration returns the initial bearing in degrees, between -180 and
     * 180 from atan2, not a length.
     */
    override fun distanceTo(other: ISimpleLocation): Double {
        return super.distanceTo(other)
    }

    override fun hasBearing(): Boolean {
        return bearingAvailable
    }

    override fun hasSpeed(): Boolean {
        return speedAvailable
    }

    override fun isFromMockProvider(): Boolean {
        return fromMockProvider
    }

    override fun isNetworkSourced(): Boolean {
        return networkSourced
    }

    /**
     * Uses the spherical law of cosines, scaled as 60 nautical miles per degree and then to
     * meters. For example, points one degree of latitude apart give about 111189 m, and identical
     * points give 0.
     */
    override fun distanceInMeters(other: ISimpleLocation): Int {
        return super.distanceInMeters(other)
    }

    override fun setNetworkSourced(networkSourced: Boolean) {
        this.networkSourced = networkSourced
    }

    override fun setFromMockProvider(fromMockProvider: Boolean) {
        this.fromMockProvider = fromMockProvider
    }

    private var fromMockProvider = false

    /**
     * Informs if the location comes from the network
     */
    private var networkSourced = false

    /**
     * This flag and bearingAvailable change only through their setters, the copying constructors
     * and the Parcel constructor; assigning speed or bearing leaves them as they are.
     */
    private var speedAvailable = false

    private var bearingAvailable = false

    /**
     * Projects on a sphere of radius 6378.14 km and returns a SimpleLocation, so time, provider,
     * speed, accuracy, altitude and the flags of this fix are not carried over.
     */
    override fun destinationPoint(bearing: Double, distance: Double): ISimpleLocation {
        return super.destinationPoint(bearing, distance)
    }

    override fun setBearingAvailable(isAvailable: Boolean) {
        bearingAvailable = isAvailable
    }

    constructor() {
        // This also runs first in the Parcel constructor, whose read of the provider string then
        // replaces this value.
        provider = "FROM BACKUP"
    }

    constructor(l: ILocation?) {
        // A null source leaves every field at its default, including provider "PelnodexLocation".
        if (l == null) return
        provider = l.provider
        time = l.time
        accuracy = l.accuracy
        bearing = l.bearing
        latitude = l.latitude
        longitude = l.longitude
        altitude = l.altitude
        speed = l.speed
        speedAvailable = l.hasSpeed()
        bearingAvailable = l.hasBearing()
        setFromMockProvider(l.isFromMockProvider())
        setNetworkSourced(l.isNetworkSourced())
    }

    constructor(provider: String) {
        this.provider = provider
    }

    constructor(provider: String, latitude: Double, longitude: Double) {
        this.provider = provider
        this.latitude = latitude
        this.longitude = longitude
    }

    constructor(l: Location?) {
        if (l == null) return
        // A null platform provider becomes an empty string. networkSourced stays false, because
        // the platform Location is never asked for it.
        provider = l.provider ?: ""
        time = l.time
        accuracy = l.accuracy
        bearing = l.bearing
        latitude = l.latitude
        longitude = l.longitude
        altitude = l.altitude
        speedAvailable = l.hasSpeed()
        bearingAvailable = l.hasBearing()
        speed = l.speed
        setFromMockProvider(l.isFromMockProvider())
    }

    /**
     * Reads in the same order writeToParcel writes: time, three doubles, three floats, provider,
     * then one byte each for bearing, speed, mock and network. A null provider string becomes
     * empty.
     */
    constructor(parcel: Parcel) : this() {
        time = parcel.readLong()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        altitude = parcel.readDouble()
        speed = parcel.readFloat()
        bearing = parcel.readFloat()
        accuracy = parcel.readFloat()
        provider = parcel.readString() ?: ""
        bearingAvailable = parcel.readByte() != 0.toByte()
        speedAvailable = parcel.readByte() != 0.toByte()
        setFromMockProvider(parcel.readByte() != 0.toByte())
        setNetworkSourced(parcel.readByte() != 0.toByte())
    }



    /**
     * Each flag is written as one byte, 1 or 0, after the provider string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(altitude)
        parcel.writeFloat(speed)
        parcel.writeFloat(bearing)
        parcel.writeFloat(accuracy)
        parcel.writeString(provider)
        parcel.writeByte(if(bearingAvailable) 1 else 0)
        parcel.writeByte(if (speedAvailable) 1 else 0)
        parcel.writeByte(if(isFromMockProvider()) 1 else 0)
        parcel.writeByte(if(isNetworkSourced()) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The text leaves out altitude and all four flags.
     */
    override fun toString(): String {
        return "PelnodexLocation{" +
                "time=" + time +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", bearing=" + bearing +
                ", accuracy=" + accuracy +
                ", provider='" + provider + '\''.toString() +
                '}'.toString()
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, and each one goes
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PelnodexLocation> {
        override fun createFromParcel(parcel: Parcel): PelnodexLocation {
            return PelnodexLocation(parcel)
        }

        override fun newArray(size: Int): Array<PelnodexLocation?> {
            return arrayOfNulls(size)
        }
    }

}
