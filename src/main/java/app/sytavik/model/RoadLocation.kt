/*
 * Represents one location sample with accuracy, altitude, coordinates, speed, time, a skip flag
 * and a drive style, and converts it to and from JSON through Gson. Every property carries @Expose
 * and its own serialized name, so the exposed-only parser in fromJson and the plain serializer in
 * toJson use the same keys.
 */
package app.sytavik.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoadLocation(
        @Expose
        @SerializedName("accuracy")
        var accuracy: Float = 0f,
        @Expose
        @SerializedName("altitude")
        var altitude: Int = 0,
        @Expose
        @SerializedName("latitude")
        var latitude: Double = 0.0,
        @Expose
        @SerializedName("longitude")
        var longitude: Double = 0.0,
        @Expose
        @SerializedName("speed")
        var speed: Int = 0,
        @Expose
        @SerializedName("time")
        var time: Long = 0L,
        @Expose
        @SerializedName("skip")
        var skip: Boolean = false,
        @Expose
        @SerializedName("driveStyle")
        var driveStyle: Int = -1
) : Serializable {
    // Parses the JSON and copies its exposed fields into this instance.
    fun fromJson(json: String): RoadLocation {
        // A separate object is parsed first, and its values are then copied over. The receiver is
        // changed in place and returned, so the call can be chained.
        val roadLocationObject = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(json, RoadLocation::class.java)
        this.accuracy = roadLocationObject.accuracy
        this.altitude = roadLocationObject.altitude
        this.latitude = roadLocationObject.latitude
        this.longitude = roadLocationObject.longitude
        this.speed = roadLocationObject.speed
        this.time = roadLocationObject.time
        this.skip = roadLocationObject.skip
        this.driveStyle = roadLocationObject.driveStyle
        return this
    }

    fun toJson(roadLocation: RoadLocation): String {
        return Gson().toJson(roadLocation)
    }

    /**
     * Cuts each coordinate's decimal text to the first decimals characters, counting the sign and
     * integer digits: latitude 54.6872 with decimals 5 gives "54.68". A count longer than the text
     * throws StringIndexOutOfBoundsException.
     */
    fun formatCoordinates(decimals: Int): String {
        val latitude = this.latitude.toString().substring(0, decimals)
        val longitude = this.longitude.toString().substring(0, decimals)
        return "$latitude, $longitude"
    }

    /**
     * Overrides the generated data-class text and wraps each value in single quotes.
     */
    override fun toString(): String {
        return "RoadLocation{" +
                "accuracy='" + accuracy + '\''.toString() +
                ", altitude='" + altitude + '\''.toString() +
                ", latitude='" + latitude + '\''.toString() +
                ", longitude='" + longitude + '\''.toString() +
                ", speed='" + speed + '\''.toString() +
                ", time='" + time + '\''.toString() +
                ", skip='" + skip + '\''.toString() +
                ", driveStyle='" + driveStyle + '\''.toString() +
                '}'.toString()
    }
}
