/*
 * Value type for a latitude and longitude pair with an optional elevation. It converts to and from
 * the platform Location, Intent extras, a Parcel and several protobuf nano message types. Gson
 * handles the three exposed fields, with longitude under the name lng. Conversions to messages
 * narrow the doubles to float and the elevation to int, and toMessageForType and
 * toMessageForRequest pick the message class by message group. Equality compares latitude and
 * longitude within 1e-5 degrees and ignores elevation.
 */
package pl.lorletix.libraries.network.model;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import app.proto.messages.Messages2;
import app.net.message.MessageType;
import app.net.message.ProtobufRequest;
import app.proto.messages2.MessageTypes;
import app.proto.messages2.Messages6;
import app.proto.messages2.Messages11;
import app.proto.messages2.ProtoMessages2;
import app.proto.messages2.Messages12;
import app.proto.messages2.ProtoMessages3;

public class Coordinates
implements Parcelable,
Serializable {
    /**
     * Extra keys read by fromIntent. They differ from the JSON name of longitude, which is lng.
     */
    public static final String LAT_KEY = "lat";
    public static final String LON_KEY = "lon";
    /**
     * Rebuilds instances through the Parcel constructor, as Parcelable requires.
     */
    public static final Parcelable.Creator<Coordinates> CREATOR = new Parcelable.Creator<Coordinates>(){

        @Override
        public Coordinates createFromParcel(Parcel parcel) {
            return new Coordinates(parcel);
        }

        @Override
        public Coordinates[] newArray(int n) {
            return new Coordinates[n];
        }
    };
    /**
     * Fixed so that Java serialisation stays compatible across compatible edits of the class.
     */
    private static final long serialVersionUID = -7912519736497310184L;
    /**
     * Gson reads and writes latitude under lat. Expose matters only when Gson is set to skip
     * unmarked fields.
     */
    @SerializedName(value="lat")
    @Expose
    private double latitude;
    @SerializedName(value="lng")
    @Expose
    private double longitude;
    /**
     * Has no SerializedName, so under Gson's default naming it is written under its field name.
     */
    @Expose
    private double elevation;

    public Coordinates() {
    }

    public static Coordinates fromMessage(Messages2.Coordinate coordinate) {
        // Message Y becomes latitude and X becomes longitude; elevation stays 0.
        return new Coordinates(coordinate.getY(), coordinate.getX());
    }

    /**
     * Returns null for a null intent, for missing extras, or when either value is exactly 0.0, the
     * default for an absent key. A point lying on the equator or the prime meridian is therefore
     * also turned away, and elevation is never read.
     */
    public static Coordinates fromIntent(Intent intent) {
        block2 : {
            block0 : {
                Bundle bundle;
                double longitude;
                if (intent == null) break block0;
                if (intent.getExtras() == null) {
                    return null;
                }
                double latitude = (bundle = intent.getExtras()).getDouble("lat", 0.0);
                longitude = bundle.getDouble("lon", 0.0);
                if (latitude == 0.0 || longitude == 0.0) break block2;
                return new Coordinates(latitude, longitude);
            }
            return null;
        }
        return null;
    }

    /**
     * Latitude goes into scaleX and longitude into scaleY as floats, which keep about seven
     * significant digits. The elevation is truncated toward zero into the angle, so 120.9 m
     * becomes 120 and -0.5 m becomes 0.
     */
    public MessageNano toProtoPosition() {
        Messages12.Detail detail = new Messages12.Detail();
        detail.scaleX = (float)this.latitude;
        detail.scaleY = (float)this.longitude;
        detail.setAngle((int)this.elevation);
        return detail;
    }

    /**
     * Inverse of fromMessage: latitude goes to Y and longitude to X, and elevation is not sent.
     */
    public Messages2.Coordinate toCoordinatesMessage() {
        Messages2.Coordinate coordinate = new Messages2.Coordinate();
        coordinate.setY((float)this.latitude);
        coordinate.setX((float)this.longitude);
        return coordinate;
    }

    /**
     * Chooses the message class from the type's group number. Groups 24 and 7 both give a
     * GeoPoint, groups 11, 10 and 4 also carry the elevation truncated to int, group 2 carries
     * only the pair, and any other group returns null, which callers must handle.
     */
    public MessageNano toMessageForType(final MessageType messageType) {
        switch (messageType.getMessageGroup()) {
            case 24: {
                app.proto.messages2.Messages2.GeoPoint geoPoint = new app.proto.messages2.Messages2.GeoPoint();
                geoPoint.latitude = (float)this.latitude;
                geoPoint.longitude = (float)this.longitude;
                return geoPoint;
            }
            case 11: {
                Messages6.Header3 header3 = new Messages6.Header3();
                header3.latitude = (float)this.latitude;
                header3.longitude = (float)this.longitude;
                header3.setAccuracy((int)this.elevation);
                return header3;
            }
            case 10: {
                ProtoMessages3.Measure measure = new ProtoMessages3.Measure();
                measure.minimum = (float)this.latitude;
                measure.maximum = (float)this.longitude;
                measure.setScale((int)this.elevation);
                return measure;
            }
            case 7: {
                app.proto.messages2.Messages2.GeoPoint geoPoint = new app.proto.messages2.Messages2.GeoPoint();
                geoPoint.latitude = (float)this.latitude;
                geoPoint.longitude = (float)this.longitude;
                return geoPoint;
            }
            case 4: {
                ProtoMessages2.Vector vector = new ProtoMessages2.Vector();
                vector.latitude = (float)this.latitude;
                vector.longitude = (float)this.longitude;
                vector.setPrecision((int)this.elevation);
                return vector;
            }
            case 2: {
                Messages11.Detail3 detail3 = new Messages11.Detail3();
                detail3.vertical = (float)this.latitude;
                detail3.horizontal = (float)this.longitude;
                return detail3;
            }
        }
        return null;
    }

    /**
     * Same mapping as toMessageForType, with the type resolved from the request's class. The two
     * switches must list the same groups to give the same message for a type.
     */
    public MessageNano toMessageForRequest(ProtobufRequest protobufRequest) {
        switch (MessageType.valueOf(protobufRequest.getClass()).getMessageGroup()) {
            case 24: {
                app.proto.messages2.Messages2.GeoPoint geoPoint = new app.proto.messages2.Messages2.GeoPoint();
                geoPoint.latitude = (float)this.latitude;
                geoPoint.longitude = (float)this.longitude;
                return geoPoint;
            }
            case 11: {
                Messages6.Header3 header3 = new Messages6.Header3();
                header3.latitude = (float)this.latitude;
                header3.longitude = (float)this.longitude;
                header3.setAccuracy((int)this.elevation);
                return header3;
            }
            case 10: {
                ProtoMessages3.Measure measure = new ProtoMessages3.Measure();
                measure.minimum = (float)this.latitude;
                measure.maximum = (float)this.longitude;
                measure.setScale((int)this.elevation);
                return measure;
            }
            case 7: {
                app.proto.messages2.Messages2.GeoPoint geoPoint = new app.proto.messages2.Messages2.GeoPoint();
                geoPoint.latitude = (float)this.latitude;
                geoPoint.longitude = (float)this.longitude;
                return geoPoint;
            }
            case 4: {
                ProtoMessages2.Vector vector = new ProtoMessages2.Vector();
                vector.latitude = (float)this.latitude;
                vector.longitude = (float)this.longitude;
                vector.setPrecision((int)this.elevation);
                return vector;
            }
            case 2: {
                Messages11.Detail3 detail3 = new Messages11.Detail3();
                detail3.vertical = (float)this.latitude;
                detail3.horizontal = (float)this.longitude;
                return detail3;
            }
        }
        return null;
    }

    /**
     * Builds the same GeoPoint as groups 24 and 7, without consulting a message type.
     */
    public MessageNano toLatLonMessage() {
        app.proto.messages2.Messages2.GeoPoint geoPoint = new app.proto.messages2.Messages2.GeoPoint();
        geoPoint.latitude = (float)this.latitude;
        geoPoint.longitude = (float)this.longitude;
        return geoPoint;
    }

    /**
     * Each coordinate may differ by up to 1e-5 degrees. For example, 52.000004 and 52.000012
     * differ by 0.000008 and count as equal; elevation is ignored.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        Coordinates coordinates = (Coordinates)object;
        if (Math.abs(coordinates.latitude - this.latitude) > 1.0E-5) {
            return false;
        }
        return !(Math.abs(coordinates.longitude - this.longitude) > 1.0E-5);
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Returns the platform's distance in metres between the two points, truncated to int, so 152.9
     * m gives 152. Elevation is not used, and a null argument throws.
     */
    public int distanceTo(Coordinates coordinates) {
        Location location = new Location("YANEK");
        location.setLatitude(this.latitude);
        location.setLongitude(this.longitude);
        Location otherLocation = new Location("YANEK");
        otherLocation.setLatitude(coordinates.getLatitude());
        otherLocation.setLongitude(coordinates.getLongitude());
        return (int)location.distanceTo(otherLocation);
    }

    public int hashCode() {
        // equals matches latitude and longitude within a tolerance and ignores elevation, which no
        // value-derived hash can honour, so every instance shares one hash code.
        return 0;
    }

    /**
     * Joins the full double values with a comma and a space, without rounding.
     */
    public String toLatLonString() {
        return this.latitude + ", " + this.longitude;
    }

    public double getElevation() {
        return this.elevation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String toString() {
        return String.format("Coordinates: %s, %s", this.latitude, this.longitude);
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order must stay latitude, longitude, elevation to match the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.elevation);
    }

    /**
     * The two-argument form leaves elevation at 0.
     */
    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Coordinates(double latitude, double longitude, double elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    /**
     * A null location leaves all three values at 0.
     */
    public Coordinates(Location location) {
        if (location == null) {
            return;
        }
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.elevation = location.getAltitude();
    }

    /**
     * Copies all three values; a null argument throws.
     */
    public Coordinates(Coordinates coordinates) {
        this.latitude = coordinates.getLatitude();
        this.longitude = coordinates.getLongitude();
        this.elevation = coordinates.getElevation();
    }

    /**
     * Reads back what toProtoPosition wrote, so elevation returns as the whole-number angle.
     */
    public Coordinates(Messages12.Detail detail) {
        this.latitude = detail.scaleX;
        this.longitude = detail.scaleY;
        this.elevation = detail.getAngle();
    }

    /**
     * Takes x as latitude, y as longitude and the index as elevation.
     */
    public Coordinates(MessageTypes.Point2 point2) {
        this.latitude = point2.x;
        this.longitude = point2.y;
        this.elevation = point2.getIndex();
    }

    /**
     * A null message gives -1 for both coordinates. Elevation is -1 in either case, and equals()
     * does not compare it.
     */
    public Coordinates(Messages11.Detail3 detail3) {
        if (detail3 != null) {
            this.latitude = detail3.vertical;
            this.longitude = detail3.horizontal;
        } else {
            this.latitude = -1.0;
            this.longitude = -1.0;
        }
        this.elevation = -1.0;
    }

    /**
     * The accuracy field is not read back, so elevation stays 0.
     */
    public Coordinates(Messages6.Header3 header3) {
        this.latitude = header3.latitude;
        this.longitude = header3.longitude;
    }

    /**
     * GeoPoint holds no elevation, so it stays 0.
     */
    public Coordinates(app.proto.messages2.Messages2.GeoPoint geoPoint) {
        this.latitude = geoPoint.latitude;
        this.longitude = geoPoint.longitude;
    }

    /**
     * Reads the three doubles in writeToParcel's order.
     */
    public Coordinates(Parcel parcel) {
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.elevation = parcel.readDouble();
    }

}
