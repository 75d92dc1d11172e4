/*
 * Describes a stretch of road by start and end ids and an ordered list of coordinates giving its
 * shape, built from a protobuf IntervalList or through setters.
 */
package app.gps.model;

import java.util.ArrayList;
import java.util.List;

import app.proto.messages2.Messages12.Detail;
import app.proto.messages2.Messages12.IntervalList;
import pl.lorletix.libraries.network.model.Coordinates;

/**
 * Klasa danych reprezentująca dane na temat odcinka.
 *
 */
public class SegmentDetails {

  /**
   * Filled from the IntervalList start time field, as endSegmentId is from the end time field.
   */
  private int startSegmentId;

  private int endSegmentId;

  /**
   * Koordynaty punktów odcinka, definiujące jego kształt.
   */
  private List<Coordinates> coordinates = new ArrayList<>();

  public SegmentDetails(IntervalList segmentDetails) {
    super();
    this.startSegmentId = segmentDetails.getStartTime();
    this.endSegmentId = segmentDetails.getEndTime();
    // One Coordinates per item, kept in the items' order; no items leaves the list empty.
    for (Detail detail : segmentDetails.items) {
      this.coordinates.add(new Coordinates(detail));
    }
  }

  /**
   * Leaves both ids at 0 and the coordinate list empty but non-null.
   */
  public SegmentDetails() {

  }

  /**
   * Returns the list field itself, so changes to it alter this object.
   */
  public List<Coordinates> getCoordinates() {
    return coordinates;
  }

  public int getEndSegmentId() {
    return endSegmentId;
  }

  public int getStartSegmentId() {
    return startSegmentId;
  }

  /**
   * Replaces the list outright; passing null makes getCoordinates return null.
   */
  public void setCoordinates(List<Coordinates> coordinates) {
    this.coordinates = coordinates;
  }

  public void setEndSegmentId(int endSegmentId) {
    this.endSegmentId = endSegmentId;
  }

  public void setStartSegmentId(int startSegmentId) {
    this.startSegmentId = startSegmentId;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("SegmentDetails [");
    sb.append("startSegmentId=").append(startSegmentId);
    sb.append(", endSegmentId=").append(endSegmentId);
    sb.append(", coordinates=").append(coordinates);
    sb.append("]");
    return sb.toString();
  }

}
