/*
 * Holds one navigation hint (city name, exit number, label, turn angle and turn type), read from
 * an Attribute2 message and encodable back into one. The nested enum maps the integer turn code to
 * a constant and back. The constructor and toProto are the two ends of that mapping.
 */
package app.gps.model;

import java.io.Serializable;

import app.proto.messages2.Messages12.Attribute2;

/**
 * Klasa odpowiedzialna za przechowywanie oraz ustawianie danych NaviInfo
 * 
 */
public class NaviInfo implements Serializable {

    private static final long serialVersionUID = 5908541563927802112L;

    /**
     * Enum zawierający typy kierunków NaviInfo
     * 
     */

    public enum NaviInfoType {

        /**
         * The codes are not contiguous: 10, 12, 14, 16 to 20 and 23 to 29 have no constant, and
         * fromInt turns any of them into NONE.
         */
        CONTINUE(0),
        STRAIGHT(1),
        SLIGHT_RIGHT(2),
        RIGHT(3),
        SHARP_RIGHT(4),
        TURN_AROUND(5),
        SHARP_LEFT(6),
        LEFT(7),
        SLIGHT_LEFT(8),
        ROUNDABOUT_STRAIGHT(9),
        ROUNDABOUT_RIGHT(11),
        ROUNDABOUT_TURN_BACK(13),
        ROUNDABOUT_LEFT(15),
        KEEP_RIGHT(21),
        KEEP_LEFT(22),
        NONE(30);

        private int type;

        private NaviInfoType(int type) {
            this.type = type;
        }

        /**
         * Scans every constant in order and returns the first with an equal code. An unmatched
         * code returns NONE, never null. Example: fromInt(11) gives ROUNDABOUT_RIGHT and
         * fromInt(12) gives NONE.
         */
        public static NaviInfoType fromInt(int type) {
            for (NaviInfoType registry : NaviInfoType.values()) {
                if (registry.type == type) {
                    return registry;
                }
            }
            return NONE;
        }

        /**
         * Zwraca liczbową wartość typu NaviInfo
         */
        public int toInt() {
            return type;
        }

    }


    // dane naviInfo

    private String cityName;

    /** numer zjazdu */
    private int exitNumber;

    /** etykieta kierunku */
    private String label;

    /** kąt skrętu */
    private int turnDegree;

    /** rodzaj skrętu */
    private NaviInfoType type;

    public NaviInfo(Attribute2 naviInfo) {
        // fromInt below replaces this value and never returns null, so type is always non-null
        // after construction.
        type = NaviInfoType.NONE;

        this.cityName = naviInfo.getName();
        this.exitNumber = naviInfo.getIndex();
        this.label = naviInfo.getLabel();
        this.turnDegree = naviInfo.getSize();
        // Attribute2 fields map as name to cityName, index to exitNumber, label to label, size to
        // turnDegree and offset to type. An unknown offset such as 12 becomes NONE and toProto
        // writes it back as 30.
        this.type = NaviInfoType.fromInt(naviInfo.getOffset());

        // Every construction prints the hint to standard output.
        System.out.println(toString());
    }

    /**
     * Metoda zwracająca proto z danych zawartych w klasie
     * 
     * @return zawartość protobufu reprezentująca info naviInfo
     */
    public com.google.protobuf.nano.MessageNano toProto() {
        Attribute2 proto = new Attribute2();
        proto.setName(cityName);
        proto.setIndex(exitNumber);
        proto.setLabel(label);
        proto.setSize(turnDegree);
        // type must be non-null here, because toInt is called on it; setType(null) followed by
        // toProto throws NullPointerException.
        proto.setOffset(type.toInt());

        return proto;
    }

    /////////////
    //getters
    ////////////

    public String getCityName() {
        return cityName;
    }

    public int getExitNumber() {
        return exitNumber;
    }

    public String getLabel() {
        return label;
    }

    public NaviInfoType getType() {
        return type;
    }

    public int getTurnDegree() {
        return turnDegree;
    }

    /////////////
    //setters
    ////////////

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setExitNumber(int exitNumber) {
        this.exitNumber = exitNumber;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(NaviInfoType type) {
        this.type = type;
    }

    public void setTurnDegree(int degreeOfTurn) {
        this.turnDegree = degreeOfTurn;
    }

    @Override
    public String toString() {
        return String.format(" - NaviInfo: %s, %s, %s, %s, %s", cityName, exitNumber, label, turnDegree, type);
    }

}
