/*
 * Holds one accelerometer probe reading: three axis values, speed, timestamp, a coordinate, a type
 * number and a nick, all reached through getters and setters. TripReport keeps these in its
 * transient probeList, so they are not Java-serialized with the report and are not copied into its
 * message.
 */
package app.telemetry.trip;

import java.io.Serializable;

/**
 * Pojedyncza próbka danych z akcelerometrów
 * 
 */
public class ProbeSample implements Serializable {

	
	/** Współrzędna x */
	private double xIndex;
	/** Współrzędna y */
	private double yIndex;
	/** Współrzędna z */
	private double zIndex;
	/** Prędkość */
	private double speed;
	/** Czas */
	private long timestamp;
	/** współrzędna geograficzna */
	private GeoCoordinate coord;
	/**
	 * No range is checked, so any int is stored.
	 */
	private int probeType;
	public GeoCoordinate getCoord() {
		return coord;
	}
	public String getNick() {
		return nick;
	}
	public int getProbeType() {
		return probeType;
	}
	public double getSpeed() {
		return speed;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public double getXIndex() {
		return xIndex;
	}
	public double getYIndex() {
		return yIndex;
	}
	public double getZIndex() {
		return zIndex;
	}
	public void setCoord(GeoCoordinate coord) {
		this.coord = coord;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setProbeType(int probeType) {
		this.probeType = probeType;
	}
	
	public void setSpeed(double speed) {
		this.speed = speed;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setXIndex(double xIndex) {
		this.xIndex = xIndex;
	}
	public void setYIndex(double yIndex) {
		this.yIndex = yIndex;
	}
	public void setZIndex(double zIndex) {
		this.zIndex = zIndex;
	}
	/**
	 * Declared after the accessors; it stays null until setNick is called.
	 */
	private String nick;
}
