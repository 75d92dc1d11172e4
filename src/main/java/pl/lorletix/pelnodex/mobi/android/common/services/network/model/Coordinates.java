/*
 * Represents a geographic point as double latitude, longitude and elevation. It converts that
 * point between many forms: Android Location, map library points, several generated protobuf
 * messages, Intent extras, Gson JSON and Parcel. Every outgoing protobuf conversion narrows the
 * values to float, and elevation is either cast to an int or dropped, depending on the target
 * message. Equality uses a small tolerance on latitude and longitude only, which is why hashCode
 * returns a constant. The createProtobufObject overloads pick a message type from a MessageGroup
 * number and return null for any group they do not list.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.MessageNano;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;

import pl.lorletix.proto.common.CommonProtos;
import pl.lorletix.proto.generated.messages.CheckPointResponseProto;
import pl.lorletix.proto.generated.messages.LocationProtos;
import pl.lorletix.proto.generated.messages.MapProtos;
import pl.lorletix.proto.generated.messages.ObdProtos;
import pl.lorletix.proto.generated.messages.ProtocolMessages;
import pl.lorletix.proto.generated.messages.PositionProtos;
import pl.lorletix.proto.generated.messages.TrackProtos;
import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import app.map.view.GeoPoint;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageGroup;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * The Coordinates model class
 *
 */
public class Coordinates implements Parcelable, Serializable {
    /**
     * key for latitude of a coordinates in a intent result
     */
    public static final String LAT = "lat";

    /**
     * key for longitude of a coordinates in a intent result
     */
    public static final String LON = "lon";

    private static final long serialVersionUID = -7912519736497310184L;

    /**
     * the latitude
     */
    @Expose
    @SerializedName(LAT)
    private double latitude;

    /**
     * the longitude
     */
    @Expose
    @SerializedName("lng")
    private double longitude;

    /**
     * the elevation
     */
    @Expose
    private double elevation;

    /**
     * Leaves all three values at 0. Gson can fill the fields afterwards, reading latitude from the
     * key lat and longitude from lng rather than from the LON constant.
     */
    public Coordinates() {

    }

    /**
     * Elevation stays 0 here, as in every constructor that takes only a latitude and a longitude.
     */
    public Coordinates(final GeoPoint point) {
        this.latitude = point.getLatitude();
        this.longitude = point.getLongitude();
    }

    public Coordinates(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Coordinates(final double latitude, final double longitude, final double elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    public Coordinates(final Location l) {
        // A null Location leaves all three values at 0, the same as the empty constructor.
        if (l == null) {
            return;
        }
        this.latitude = l.getLatitude();
        this.longitude = l.getLongitude();
        // Android reports an altitude of 0.0 when the fix has none, so elevation becomes 0 in that
        // case.
        this.elevation = l.getAltitude();
    }

    public Coordinates(final ILocation l) {
        if (l == null) {
            return;
        }
        this.latitude = l.getLatitude();
        this.longitude = l.getLongitude();
    }

    /**
     * Copies all three values, so the new instance is independent of the source.
     */
    public Coordinates(final Coordinates s) {
        this.latitude = s.getLatitude();
        this.longitude = s.getLongitude();
        this.elevation = s.getElevation();
    }

    public Coordinates(final ProtocolMessages.CoordinateMessage ctoordinates) {
        this.latitude = ctoordinates.latitude;
        this.longitude = ctoordinates.longitude;
        this.elevation = ctoordinates.getElevation();
    }

    public Coordinates(final MapProtos.PointProto pFrom) {
        this.latitude = pFrom.latitude;
        this.longitude = pFrom.longitude;
        this.elevation = pFrom.getElevation();
    }

    public Coordinates(final ObdProtos.GeoLocation location) {
        // A missing GeoLocation yields -1 for both coordinates instead of 0, and elevation is set
        // to -1 whether or not a location was given.
        if (location != null) {
            this.latitude = location.latitude;
            this.longitude = location.longitude;
        } else {
            this.latitude = -1;
            this.longitude = -1;
        }
        this.elevation = -1;
    }

    public Coordinates(final CheckPointResponseProto.Point point) {
        this.latitude = point.latitude;
        this.longitude = point.longitude;
    }

    public Coordinates(final LocationProtos.LocationPoint point) {
        this.latitude = point.latitude;
        this.longitude = point.longitude;
    }

    public Coordinates(final LatLng mapboxCoord) {
        this.latitude = mapboxCoord.getLatitude();
        this.longitude = mapboxCoord.getLongitude();
    }

    /**
     * Makes a protobuf object of a coordinates
     *
     * @return the protobuf object
     */
    public MessageNano createProtobufObject() {
        final ProtocolMessages.CoordinateMessage message = new ProtocolMessages.CoordinateMessage();
        // Narrowing to float keeps about seven significant digits. Near latitude 52 the step
        // between floats is about 0.000004 degrees, so roughly five decimals survive.
        message.latitude = (float) latitude;
        message.longitude = (float) longitude;
        // The cast truncates toward zero, so 123.9 is sent as 123 and -0.7 as 0.
        message.setElevation((int) elevation);
        return message;
    }

    /**
     * Carries latitude and longitude only, so fromProto returns a point with elevation 0.
     */
    public CommonProtos.FloatGeoPoint createProtoObject() {
        final CommonProtos.FloatGeoPoint message = new CommonProtos.FloatGeoPoint();
        message.setLatitude((float) latitude);
        message.setLongitude((float) longitude);
        return message;
    }

    public static Coordinates fromProto(final CommonProtos.FloatGeoPoint geoPoint) {
        return new Coordinates(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    /**
     * Makes a protobuf object of a coordinates, depends on object of a {@link NetworkMessage} type
     *
     * @param message type of message
     * @return the protobuf object
     */
    public MessageNano createProtobufObject(final NetworkMessage message) {
        // The group number of the message's class chooses which proto point type is built. Groups
        // 2 and 7 carry no elevation, and a group not listed falls to default and returns null, so
        // callers must check the result.
        switch (MessageGroup.valueOf(message.getClass()).getMessageGroup()) {
            case 2:
                final ObdProtos.GeoLocation location = new ObdProtos.GeoLocation();
                location.latitude = (float) latitude;
                location.longitude = (float) longitude;
                return location;
            case 4:
                final TrackProtos.TrackPoint cdge = new TrackProtos.TrackPoint();
                cdge.latitude = (float) latitude;
                cdge.longitude = (float) longitude;
                cdge.setElevation((int) elevation);
                return cdge;
            case 7:
                final LocationProtos.LocationPoint point = new LocationProtos.LocationPoint();
                point.latitude = (float) latitude;
                point.longitude = (float) longitude;
                return point;
            case 10:
                final PositionProtos.Position p = new PositionProtos.Position();
                p.latitude = (float) latitude;
                p.longitude = (float) longitude;
                p.setElevation((int) elevation);
                return p;
            case 11:
                final CheckPointResponseProto.Point po = new CheckPointResponseProto.Point();
                po.latitude = (float) latitude;
                po.longitude = (float) longitude;
                po.setElevation((int) elevation);
                return po;
            default:
                break;
        }
        return null;
    }

    /**
     * Makes a protobuf object of a coordinates, depends on the given {@link MessageGroup}
     *
     * @param messageGroup type of message
     * @return the protobuf object
     */
    public MessageNano createProtobufObject(final MessageGroup messageGroup) {
        // Uses the same mapping as the NetworkMessage overload, but takes the group straight from
        // the argument; the two switches must be kept in step.
        switch (messageGroup.getMessageGroup()) {
            case 2:
                final ObdProtos.GeoLocation location = new ObdProtos.GeoLocation();
                location.latitude = (float) latitude;
                location.longitude = (float) longitude;
                return location;
            case 4:
                final TrackProtos.TrackPoint cdge = new TrackProtos.TrackPoint();
                cdge.latitude = (float) latitude;
                cdge.longitude = (float) longitude;
                cdge.setElevation((int) elevation);
                return cdge;
            case 7:
                final LocationProtos.LocationPoint point = new LocationProtos.LocationPoint();
                point.latitude = (float) latitude;
                point.longitude = (float) longitude;
                return point;
            case 10:
                final PositionProtos.Position p = new PositionProtos.Position();
                p.latitude = (float) latitude;
                p.longitude = (float) longitude;
                p.setElevation((int) elevation);
                return p;
            case 11:
                final CheckPointResponseProto.Point po = new CheckPointResponseProto.Point();
                po.latitude = (float) latitude;
                po.longitude = (float) longitude;
                po.setElevation((int) elevation);
                return po;
            default:
                break;
        }
        return null;
    }

    /**
     * parses the coordinates from the intent
     *
     * @param data input intent
     * @return parsed coordinates
     */
    public static Coordinates parseFrom(final Intent data) {
        // Returns null when the intent or its extras are missing.
        if (data != null && data.getExtras() != null) {
            Bundle result = data.getExtras();
            double latitude = result.getDouble(LAT, 0);
            double longitude = result.getDouble(LON, 0);
            // A missing key defaults to 0, so a value of exactly 0 on either axis is treated the
            // same as a missing key and yields null.
            if (latitude != 0 && longitude != 0) {
                return new Coordinates(latitude, longitude);
            }
        }
        return null;
    }


    /**
     * Copies only latitude and longitude into a new PelnodexLocation; elevation is not carried
     * over.
     */
    public static ILocation getLocation(final Coordinates c) {
        ILocation l = new PelnodexLocation("");
        l.setLatitude(c.getLatitude());
        l.setLongitude(c.getLongitude());
        return l;
    }

    @Override
    public String toString() {
        return String.format("Coordinates: %s, %s", latitude, longitude);
    }

    /**
     * Gets the value of latitude
     *
     * @return the latitude
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Sets the value of latitude
     *
     * @param latitude the latitude
     */
    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    /**
     * Gets the value of longitude
     *
     * @return the longitude
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Sets the value of longitude
     *
     * @param longitude the longitude
     */
    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    /**
     * Gets the value of elevation
     *
     * @return the elevation
     */
    public double getElevation() {
        return elevation;
    }

    /**
     * Sets the value of elevation
     *
     * @param elevation the elevation
     */
    public void setElevation(final double elevation) {
        this.elevation = elevation;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Coordinates that = (Coordinates) o;
        // Each axis may differ by up to 0.00001 degrees, about a metre of latitude, and elevation
        // is ignored. For example, 52.000000 and 52.000008 are equal, while 52.00000 and 52.00002
        // are not. Because of the tolerance, equality is not transitive.
        if (Math.abs(that.latitude - latitude) > 0.00001) return false;
        if (Math.abs(that.longitude - longitude) > 0.00001) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // equals compares positions with a tolerance and ignores elevation. Any two positions can
        // be linked through a chain of nearby ones, so all instances share one hash value.
        return 1;
    }

    public int distanceToCoordinates(final Coordinates name) {
        // Both ends are built as Android Locations from latitude and longitude only, so elevation
        // plays no part. distanceTo returns metres as a float, and the int cast drops the
        // fraction, so 152.8 becomes 152.
        Location locationA = new Location("YANEK");
        locationA.setLatitude(latitude);
        locationA.setLongitude(longitude);
        Location locationB = new Location("YANEK");
        locationB.setLatitude(name.getLatitude());
        locationB.setLongitude(name.getLongitude());
        return (int) locationA.distanceTo(locationB);
    }

    public String getCSVRepresentation() {
        // Uses Java's default double formatting, so 52.5 and 21.0 give 52.5, 21.0.
        return latitude + ", " + longitude;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the three doubles back in this same order; changing either
        // side alone would swap the values.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.elevation);
    }

    protected Coordinates(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.elevation = in.readDouble();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Coordinates> CREATOR = new Creator<Coordinates>() {
        @Override
        public Coordinates createFromParcel(Parcel source) {
            return new Coordinates(source);
        }

        @Override
        public Coordinates[] newArray(int size) {
            return new Coordinates[size];
        }
    };
}
