/*
 * Stores a longitude and latitude as doubles and offers float views of them, which are used when
 * the point is turned into a Detail3 protobuf message.
 */
package app.telemetry.trip;

import java.io.Serializable;

import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;

/**
 * Współrzędna geograficzna do obliczeń statystyk
 */
public class GeoCoordinate implements Serializable {
	/** Longitude */
	public double longitude;
	/** Latitude */
	public double latitude;
	
	/**
	 * Longitude comes before latitude, both here and in toString.
	 */
	public GeoCoordinate(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	/**
	 * Latitude fills vertical and longitude fills horizontal, each narrowed to float, which keeps
	 * about seven significant digits.
	 */
	public MessageNano toMessage() {
		Messages11.Detail3 tmp = new Messages11.Detail3();
		tmp.vertical = getLatitudeFloat();
		tmp.horizontal = getLongitudeFloat();
		return tmp;
	}

	public double getLatitude() {
		return latitude;
	}

	public float getLatitudeFloat() {
		return (float) latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getLongitudeFloat() {
		return (float) longitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}


	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "(" + longitude + " , " + latitude + ")";
	}

}
