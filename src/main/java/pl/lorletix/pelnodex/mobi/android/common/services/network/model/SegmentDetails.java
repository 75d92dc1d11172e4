/*
 * Describes a route segment by its start and end segment ids and the ordered coordinates along it,
 * built either from a SegmentMessage or through setters.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.nano.messages.ProtocolMessages;

public class SegmentDetails {
	private int startSegmentId;
	private int endSegmentId;
	/**
	 * Starts as an empty list so the message constructor can append to it. getCoordinates returns
	 * this same list, so changes made through it alter the object, and setCoordinates replaces the
	 * list outright.
	 */
	private List<Coordinates> coordinates = new ArrayList<Coordinates>();

	public SegmentDetails() {

	}

	public SegmentDetails(ProtocolMessages.SegmentMessage segmentMessage) {
		this.startSegmentId = segmentMessage.getStartSegmentId();
		this.endSegmentId = segmentMessage.getEndSegmentId();
		// Each coordinate message becomes a Coordinates in message order. An empty array leaves
		// the list empty.
		for (ProtocolMessages.CoordinateMessage coordMessage : segmentMessage.coordinates) {
			coordinates.add(new Coordinates(coordMessage));
		}
	}

	public int getStartSegmentId() {
		return startSegmentId;
	}

	public void setStartSegmentId(int startSegmentId) {
		this.startSegmentId = startSegmentId;
	}

	public int getEndSegmentId() {
		return endSegmentId;
	}

	public void setEndSegmentId(int endSegmentId) {
		this.endSegmentId = endSegmentId;
	}

	public List<Coordinates> getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(List<Coordinates> coordinates) {
		this.coordinates = coordinates;
	}

	@Override
	public String toString() {
		return "SegmentDetails [startSegmentId=" + startSegmentId + ", endSegmentId=" + endSegmentId + ", coordinates=" + coordinates + "]";
	}
}
