package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.lorletix.proto.generated.messages.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;

/**
 * Checkpoint model class
 *
 */
public class Checkpoint implements Serializable {

    private static final long serialVersionUID = 6524879669817512821L;

    /**
     * The point coordinates
     */
    private Coordinates coordinates;

    /**
     * The time to arrive the checkpoint
     */
    private int time;

    /**
     * the distance to the checkpoint
     */
    private int distance;

    /**
     * Only the proto constructor, the copy constructor and the setter fill this list. The default
     * constructor leaves it null.
     */
    private List<TurnLanes> turnLanes;

    /**
     * true if the checkpoint stands for a city, false otherwise
     */
    private boolean city;

    /**
     * The id of the checkpoint
     */
    private int checkpointId;

    /**
     * The navi info for a crossing
     */
    private NaviInfo naviInfo;

    /**
     * the color of the road segment connected with the checkpoint
     */
    private int color = -7829368;

    /**
     * Road class
     */
    private int roadClass;

    /**
     * Distance to previous checkpoint
     */
    private int distanceToPrevious;

    /**
     * Highest road class among the adjacent segments
     */
    private int highestAdjacentSegmentRoadclass;

    /**
     * The distance in which the notification about checkpoint should be preformed
     */
    private int informDistance = 0;

    /**
     * True when, at creation, there were no usable turn lanes or the navi info was CONTINUE. The
     * copy constructor copies it and nothing recomputes it.
     */
    private boolean isEmptySinceCreate = true;

    private int checkpointNumber;

    /**
     * The course to the next checkpoint
     */
    private transient int courseToNext;

    /**
     * Transient, like courseToNext, so Java serialization drops it and hasDetails is false after
     * deserialization.
     */
    private transient SegmentDetails segmentDetails;

    /**
     * The default Checkpoint constructor
     */
    public Checkpoint() {
    }

    /**
     * The constructor for a deserialization from the protobuf object
     *
     * @param checkpoint the protobuf
     */
    public Checkpoint(final ProtocolMessages.CheckpointMessage checkpoint) {
        // distanceToPrevious, informDistance and checkpointNumber are not in the message and keep
        // their defaults.
        coordinates = new Coordinates(checkpoint.coordinates);
        time = checkpoint.getTime();
        distance = checkpoint.getDistance();
        checkpointId = checkpoint.getCheckpointId();
        city = checkpoint.isCity();
        color = checkpoint.getColor();
        roadClass = checkpoint.getRoadClass();
        highestAdjacentSegmentRoadclass = checkpoint.getHighestAdjacentSegmentRoadclass();
        final ProtocolMessages.TurnLanesMessage[] offeredTurns = checkpoint.turnLanes;
        turnLanes = new ArrayList<>(offeredTurns.length);
        for (ProtocolMessages.TurnLanesMessage turnLanesMessage : offeredTurns) {
            turnLanes.add(new TurnLanes(turnLanesMessage));
        }
        // Removes lanes whose possible-turn list is empty. A lane with a null list is kept.
        if (turnLanes.size() > 0) {
            final Iterator<TurnLanes> iterator = turnLanes.iterator();
            while (iterator.hasNext()) {
                final TurnLanes turn = iterator.next();
                final List<TurnLanes.TurnLaneType> laneTypes = turn.getPossibleTurns();
                if (laneTypes != null && laneTypes.isEmpty()) {
                    iterator.remove();
                }
            }
        }
        if (checkpoint.naviInfo != null) {
            this.naviInfo = new NaviInfo(checkpoint.naviInfo);
        }
        // Evaluated after the filtering above, so lanes without turns do not count. For example,
        // two lanes that both have empty turn lists leave turnLanes empty, which gives true.
        isEmptySinceCreate = turnLanes.isEmpty() || (naviInfo != null && naviInfo.getNaviInfoType() == NaviInfo.NaviType.CONTINUE);
    }

    /**
     * Shallow copy: coordinates, the turn lane list, navi info and segment details are shared with
     * the source. A null source gives a default-constructed object with the initial color.
     * courseToNext and informDistance are not copied.
     */
    public Checkpoint(final Checkpoint s) {
        if (s == null) {
            return;
        }
        coordinates = s.getCoordinates();
        time = s.getTime();
        distance = s.getDistance();
        checkpointId = s.getCheckpointId();
        city = s.isCity();
        color = s.getColor();
        turnLanes = s.getTurnLanes();
        roadClass = s.getRoadClass();
        distanceToPrevious = s.getDistanceToPrevious();
        highestAdjacentSegmentRoadclass = s.getHighestAdjacentSegmentRoadclass();
        isEmptySinceCreate = s.isEmptySinceCreate;
        segmentDetails = s.getDetails();
        checkpointNumber = s.getCheckpointNumber();
        if (s.getNaviInfo() != null) {
            this.naviInfo = s.getNaviInfo();
        }
    }

    /**
     * Creates the protobuf object of the checkpoint
     *
     * @return the protobuf object
     */
    public MessageNano createProtobufObject() {
        // Only coordinates, time, distance, id, city, color and navi info are written. Turn lanes,
        // road classes and the distance fields are not part of the message.
        final ProtocolMessages.CheckpointMessage message = new ProtocolMessages.CheckpointMessage();
        // coordinates must be non-null here.
        message.coordinates = (ProtocolMessages.CoordinateMessage) coordinates.createProtobufObject();
        message.setTime(time);
        message.setDistance(distance);
        message.setCheckpointId(checkpointId);
        message.setCity(city);
        message.setColor(color);
        if (naviInfo != null) {
            message.naviInfo = (ProtocolMessages.NaviInfoMessage) naviInfo.createProtobufObject();
        }
        return message;
    }

    @Override
    public String toString() {
        return String.format("Checkpoint [coords: %s, distance: %s, time: %s, id: %s, naviInfo=%s, turnLanes=%s], index =%s", coordinates, distance, time, checkpointId, naviInfo, turnLanes, checkpointNumber);
    }

    public boolean hasDetails() {
        return segmentDetails != null;
    }

    public void setDetails(SegmentDetails details) {
        this.segmentDetails = details;
    }

    public SegmentDetails getDetails() {
        return segmentDetails;
    }

    /**
     * Gets the value of coordinates
     *
     * @return the coordinates
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Sets the value of coordinates
     *
     * @param coordinates the coordinates
     */
    public void setCoordinates(final Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Gets the value of time
     *
     * @return the time
     */
    public int getTime() {
        return time;
    }

    /**
     * Sets the value of time
     *
     * @param time the time
     */
    public void setTime(final int time) {
        this.time = time;
    }

    /**
     * Gets the value of distance
     *
     * @return the distance
     */
    public int getDistance() {
        return distance;
    }

    /**
     * Sets the value of distance
     *
     * @param distance the distance
     */
    public void setDistance(final int distance) {
        this.distance = distance;
    }

    /**
     * Gets the value of checkpointId
     *
     * @return the checkpointId
     */
    public int getCheckpointId() {
        return checkpointId;
    }

    /**
     * Sets the value of checkpointId
     *
     * @param checkpointId the checkpointId
     */
    public void setCheckpointId(final int checkpointId) {
        this.checkpointId = checkpointId;
    }

    /**
     * Gets the value of city
     *
     * @return true if the checkpoint stands for a city, false otherwise
     */
    public boolean isCity() {
        return city;
    }

    /**
     * Sets the value of city
     *
     * @param city the city
     */
    public void setCity(final boolean city) {
        this.city = city;
    }

    /**
     * Gets the value of navi info
     *
     * @return NaviInfo for a crossing
     */
    public NaviInfo getNaviInfo() {
        return naviInfo;
    }

    /**
     * Sets the value of navi info
     *
     * @param naviInfo The navi info for a crossing
     */
    public void setNaviInfo(NaviInfo naviInfo) {
        this.naviInfo = naviInfo;
    }

    /**
     * gets the value of color of the segment connected with this checkpoint
     *
     * @return the color of the road segment
     */
    public int getColor() {
        return color;
    }

    /**
     * Sets the value of color
     *
     * @param color the color of the road segment connected with the checkpoint
     */
    public void setColor(final int color) {
        this.color = color;
    }

    public int getCourseToNext() {
        return courseToNext;
    }

    public void setCourseToNext(final int courseToNext) {
        this.courseToNext = courseToNext;
    }

    public List<TurnLanes> getTurnLanes() {
        return turnLanes;
    }

    public void setTurnLanes(final List<TurnLanes> turnLanes) {
        this.turnLanes = turnLanes;
    }

    public int getRoadClass() {
        return roadClass;
    }

    public int getDistanceToPrevious() {
        return distanceToPrevious;
    }

    public void setDistanceToPrevious(final int distance) {
        this.distanceToPrevious = distance;
    }

    public int getHighestAdjacentSegmentRoadclass() {
        return highestAdjacentSegmentRoadclass;
    }


    public int getInformDistance() {
        return informDistance;
    }

    public void setInformDistance(final int distance) {
        this.informDistance = distance;
    }


    public void setCheckpointNumber(final int checkpointNumber) {
        this.checkpointNumber = checkpointNumber;
    }

    public int getCheckpointNumber() {
        return checkpointNumber;
    }

    public boolean isEmptySinceCreate() {
        return isEmptySinceCreate;
    }

    /**
     * c and its coordinates must be non-null. Elevation is not carried over.
     */
    public static ILocation getLocation(final Checkpoint c) {
        ILocation l = new PelnodexLocation("");
        l.setLatitude(c.getCoordinates().getLatitude());
        l.setLongitude(c.getCoordinates().getLongitude());
        return l;
    }
}
