/*
 * Models one route point received from the server as a Config protobuf: position, time, distance,
 * id, turn flag, colour, lane layout and navigation hint. The Config constructor converts and
 * filters the lanes and derives whether the point is straight. toProto writes part of these fields
 * back into a Config. Setters and the copy constructor let route code add derived values such as
 * neighbour distances, course and segment details; the last two are transient, so Java
 * serialization drops them.
 */
package app.gps.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.proto.messages2.Messages12.Attribute2;
import app.proto.messages2.Messages12.Config;
import app.proto.messages2.Messages12.Detail;
import app.proto.messages2.Messages12.IntList;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.TurnLanes;

/**
 * Klasa punktu pośredniego (checkpoint), ktorego lista wysalana jest przez serwer
 * 
 */
public class Checkpoint implements Serializable {

    private static final long serialVersionUID = 6524879669817512821L;

    /** Współrzędne punktu */
    private Coordinates coordinates;

    /** 
     * Czas dojazdu do punktu
     */
    private int time;

    /** Odległość punktu */
    private int distance;

    /** identyfikator punktu */
    private int id;

    /** Pasy ruchu */
    private List<TurnLanes> turnLanes;

    /**
     * Read from the Config's enabled flag and written back to it by toProto.
     */
    private boolean isTurnPoint = false;

    /** dodatkowe atrybuty na liście checkpoint'ów */
    private NaviInfo naviInfo;

    /**
     * Position of the point in a list, set only by setIndex and the copy constructor. It stays 0
     * after the Config constructor.
     */
    private int index;

    /** Kolor punktu dodawanego na mapę */
    private int color = 0xFF888888;

    /** odległość od poprzedniego ckpotu */
    private int distanceToPrevious;

    /** dystans do następnego ckpota */
    private int distanceToNext;

    /** Kurs do następnego punktu */
    private transient int courseToNext;

    /** Informacje o odcinku */
    private transient SegmentDetails segmentDetails;

    /** aktualna predkosc */
    private int speed;

    /** dystans jazdy, w którym wysyłana jest informacja o NaviInfo */
    private int informDistance = 0;

    /** default true(linia jedzie prosto) - jesli false, to jest skręt i otoczka */
    private boolean isStraight = true;

    /**
     * Config fields map by position, not by name: minValue to time, maxValue to distance, step to
     * id, enabled to isTurnPoint, level to color, offset to distanceToNext, scale to speed.
     */
    public Checkpoint(Config checkpoint) {
        this.coordinates = new Coordinates(checkpoint.header);
        this.time = checkpoint.getMinValue();
        this.distance = checkpoint.getMaxValue();
        this.id = checkpoint.getStep();
        this.isTurnPoint = checkpoint.getEnabled();
        this.color = checkpoint.getLevel();
        this.distanceToNext = checkpoint.getOffset();
        this.speed = checkpoint.getScale();

        //konwersja starej listy pasow na nowa liste z TurnLanes
        IntList[] oldFormat = checkpoint.lists;
        // Creates one TurnLanes per IntList, in order. An empty lists array gives an empty list,
        // not null.
        turnLanes = new ArrayList<TurnLanes>(oldFormat.length);
        for (IntList oldLane : oldFormat) {
            turnLanes.add(new TurnLanes(oldLane));
        }

        if (turnLanes.size() > 0) {
            Iterator<TurnLanes> iterator = turnLanes.iterator();
            while (iterator.hasNext()) {
                List<TurnLanes.TurnDirection> turns = iterator.next().getTurns();
                // Removes only lanes whose turn list is present but empty; a lane whose turns are
                // null is kept. Example: lanes with one turn, zero turns and a null turn list
                // leave the first and third.
                if (turns != null && turns.isEmpty()) {
                    iterator.remove();
                }
            }
        }

        Attribute2 naviInfo = checkpoint.extras;
        if (naviInfo != null) {
            this.naviInfo = new NaviInfo(naviInfo);
        }
        // This must run after lane filtering and after naviInfo is built, because it reads both.
        // Example: two remaining lanes with naviInfo of type LEFT give false, the same lanes with
        // no extras also give false, and no lanes give true whatever the type.
        if (turnLanes.isEmpty() == false) {
            // przy pasach ruchu punkt jest prosty tylko dla naviInfo typu CONTINUE
            isStraight = this.naviInfo != null && this.naviInfo.getType() == NaviInfo.NaviInfoType.CONTINUE;
        } else {
            isStraight = true;
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTurnPoint(boolean b) {
        this.isTurnPoint = b;
    }

    public void setColor(int pointColor) {
        color = pointColor;
    }

    /**
     * Writes coordinates, time, distance, id, turn flag, colour and naviInfo only. A Checkpoint
     * rebuilt from this Config has distanceToNext 0, speed 0, empty lanes and isStraight true.
     */
    public com.google.protobuf.nano.MessageNano toProto() {
        Config item = new Config();
        // coordinates must be non-null here; its protobuf position is cast to Detail for the
        // header.
        item.header = (Detail) coordinates.toProtoPosition();
        item.setMinValue(time);
        item.setMaxValue(distance);
        item.setStep(id);
        item.setEnabled(isTurnPoint);
        item.setLevel(color);

        if (naviInfo != null) {
            item.extras = (Attribute2) naviInfo.toProto();
        }
        return item;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setCourseToNext(int angle) {
        this.courseToNext = angle;
    }

    public void setSegmentDetails(SegmentDetails segmentDetails) {
        this.segmentDetails = segmentDetails;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDistanceToPrevious(int distance) {
        this.distanceToPrevious = distance;
    }

    public void setInformDistance(int distance) {
        this.informDistance = distance;
    }

    public void setNaviInfo(NaviInfo naviInfo) {
        this.naviInfo = naviInfo;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTurnLanes(List<TurnLanes> lanes) {
        this.turnLanes = lanes;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getColor() {
        return color;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public int getCourseToNext() {
        return courseToNext;
    }

    public SegmentDetails getSegmentDetails() {
        return segmentDetails;
    }

    public int getDistance() {
        return distance;
    }

    public int getDistanceToPrevious() {
        return distanceToPrevious;
    }

    public int getSpeed() {
        return speed;
    }

    public int getInformDistance() {
        return informDistance;
    }

    public NaviInfo getNaviInfo() {
        return naviInfo;
    }

    public int getDistanceToNext() {
        return distanceToNext;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return String.format("Checkpoint [coords: %s, distance: %s, time: %s, id: %s, naviInfo=%s, turnLanes=%s], index =%s", coordinates, distance, time, id, naviInfo, turnLanes, index);
    }

    public List<TurnLanes> getTurnLanes() {
        return turnLanes;
    }

    /**
     * Returns false for any point restored by Java deserialization, because segmentDetails is
     * transient.
     */
    public boolean hasSegmentDetails() {
        return segmentDetails != null;
    }

    public boolean isTurnPoint() {
        return isTurnPoint;
    }

    public boolean isStraight() {
        return isStraight;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves every field at its declared default: color 0xFF888888, isStraight true,
     * informDistance 0, and null coordinates, turnLanes and naviInfo.
     */
    public Checkpoint() {
    }

    // kopiowanie obiektu
    public Checkpoint(Checkpoint checkpoint) {

        // A null source gives an object with the same defaults as the no-argument constructor.
        if (checkpoint == null) {
            return;
        }

        // Reference fields (coordinates, turnLanes, segmentDetails, naviInfo) are shared with the
        // source, so a change to one of those objects, or to the lane list, shows through both
        // Checkpoints. informDistance and courseToNext are not copied and stay 0.
        this.coordinates = checkpoint.getCoordinates();
        this.time = checkpoint.getTime();
        this.distance = checkpoint.getDistance();
        this.id = checkpoint.getId();
        this.isTurnPoint = checkpoint.isTurnPoint;
        this.color = checkpoint.getColor();
        this.turnLanes = checkpoint.getTurnLanes();
        this.distanceToNext = checkpoint.getDistanceToNext();
        this.distanceToPrevious = checkpoint.getDistanceToPrevious();
        this.speed = checkpoint.getSpeed();
        this.isStraight = checkpoint.isStraight;
        this.segmentDetails = checkpoint.getSegmentDetails();
        this.index = checkpoint.getIndex();
        if (checkpoint.getNaviInfo() != null) {
            this.naviInfo = checkpoint.getNaviInfo();
        }
    }

}
