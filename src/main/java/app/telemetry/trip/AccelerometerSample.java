/*
 * Holds one averaged accelerometer reading with position, speed and bearing, and copies it into a
 * Sample2 protobuf message for AccelerometerReport.
 */
package app.telemetry.trip;

import java.io.Serializable;

import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;

/**
 * Pojedynczy sampel danych akcelerometra
 * 
 */
public class AccelerometerSample implements Serializable {

	/** Wartość z średnia */
	public float avgZ;
	/** Wartość z średnia modulo */
	public float avgZAbs;
	/** Wartość z max modulo */
	public float maxZAbs;
	/** Znacznik czasu */
	public long timestamp;
	
	public float latitude;
	public float longitude;
	public short speed;
	public short bearing;	

	/**
	 * Takes the timestamp first, unlike the field order; the remaining arguments follow the field
	 * order.
	 */
	public AccelerometerSample(long timestamp, float avgZ, float avgZAbs, float maxZAbs,
			float latitude, float longitude, short speed, short bearing) {
		this.avgZ = avgZ;
		this.avgZAbs = avgZAbs;
		this.maxZAbs = maxZAbs;
		this.timestamp = timestamp;
		this.latitude = latitude;
		this.longitude = longitude;
		this.speed = speed;
		this.bearing = bearing;
	}

	/**
	 * Copies fields one to one: the three z values to valueA to valueC, latitude and longitude to
	 * valueD and valueE, and speed and bearing to kindA and kindB.
	 */
	public MessageNano toMessage(){
		Messages11.Sample2 result = new Messages11.Sample2();
		
		result.valueA = avgZ;
		result.valueB = avgZAbs;
		result.valueC = maxZAbs;
		
		result.valueD = latitude;
		result.valueE = longitude;
		
		result.kindA = speed;
		result.kindB = bearing;
		
		result.timestamp = timestamp;
		return result;
	}

}
