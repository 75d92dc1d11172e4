/*
 * Pairs a geographic coordinate with a height value and converts both into a Keyframe protobuf
 * message, which TripReport uses for its removed points.
 */
package app.telemetry.trip;

import java.io.Serializable;

import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;

/**
 * Punkt w przestrzeni 3D
 * 
 */
public class ElevatedPoint implements Serializable {

	/** Współrzędna geograficzna */
	private GeoCoordinate coord;
	/** Wysokość */
	private float zIndex;

	public ElevatedPoint(GeoCoordinate coord, float zIndex) {
		setCoord(coord);
		setZIndex(zIndex);
	}

	/**
	 * The coordinate must be set, because its own toMessage supplies the anchor; the height goes
	 * into weight.
	 */
	public MessageNano toMessage() {
		Messages11.Keyframe result = new Messages11.Keyframe();
		result.anchor = (Messages11.Detail3) getCoord().toMessage();
		result.weight = getZIndex();
		return result;
	}

	public GeoCoordinate getCoord() {
		return coord;
	}

	public float getZIndex() {
		return zIndex;
	}

	public void setCoord(GeoCoordinate coord) {
		this.coord = coord;
	}

	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
	}

}
