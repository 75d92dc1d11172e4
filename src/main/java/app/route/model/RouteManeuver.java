package app.route.model;

import java.io.Serializable;

import app.proto.messages.Messages2.Settings2;
import pl.lorletix.libraries.network.model.Coordinates;

/**
 * pojo klasa reprezentująca manewr pokonania odcinka trasy ( {@code RouteStep2} ) w serializowalnej formie
 */
public class RouteManeuver implements Serializable {

    /**
     * exit starts at 0, so the no-argument constructor leaves exit 0, both bearings 0, and
     * coordinates, type and modifier null.
     */
    private int exit = 0;
    private int bearingBefore;
    private int bearingAfter;
    private Coordinates coordinates;
    private ManeuverType maneuverType;
    private ManeuverModifier maneuverModifier;

    /**
     * konstruktor pojo klasy z paramterami
     * @param bearingBefore    bearing przed manewrem
     * @param bearingAfter     bearing po manewrze
     * @param coordinates      koordynaty manewru
     * @param maneuverType     typ manewru
     * @param maneuverModifier modyfikator manewru
     * @param exit             exit
     */
    public RouteManeuver(int bearingBefore, int bearingAfter, Coordinates coordinates,
                         ManeuverType maneuverType, ManeuverModifier maneuverModifier, int exit) {
        this.bearingBefore = bearingBefore;
        this.bearingAfter = bearingAfter;
        this.coordinates = coordinates;
        this.maneuverType = maneuverType;
        this.maneuverModifier = maneuverModifier;
        this.exit = exit;
    }

    /**
     * pusty konstruktor klasy
     */
    public RouteManeuver() {
        //empty
    }

    /**
     * metoda do konwersji wiadomości protobuf - > pojo
     * @param maneuver wiadomość protobuf reprezentująca manewr
     * @return manewr
     */
    public static RouteManeuver fromProto(Settings2 maneuver) {
        // A null message gives a null maneuver instead of an exception. RouteStep2.fromProto
        // passes its detail field straight here.
        if (maneuver == null) {
            return null;
        }
        // Field pairs are major→bearingBefore, minor→bearingAfter, kind→type, mode→modifier and
        // level→exit. toProto writes the same pairs back, so both methods must change together.
        // Unknown codes fall back, so a round trip can change a value: kind 9 is read as CONTINUE
        // and written back as 3.
        return new RouteManeuver(maneuver.getMajor(), maneuver.getMinor(), Coordinates.fromMessage(maneuver.detail),
                                 ManeuverType.fromValue(maneuver.getKind()), ManeuverModifier.fromValue(maneuver.getMode()), maneuver.getLevel());
    }

    /**
     * getter
     * @return bearingAfter
     */
    public int getBearingAfter() {
        return bearingAfter;
    }

    /**
     * getter
     * @return bearingBefore
     */
    public int getBearingBefore() {
        return bearingBefore;
    }

    /**
     * getter
     * @return coordinates
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * getter
     * @return exit
     */
    public int getExit() {
        return exit;
    }

    /**
     * getter
     * @return modifier
     */
    public ManeuverModifier getModifier() {
        return maneuverModifier;
    }

    /**
     * getter
     * @return wartość typu modyfikatora manewru
     */
    public int getModifierValue() {
        // Throws NullPointerException while the modifier is null, for example after the
        // no-argument constructor.
        return maneuverModifier.value;
    }

    /**
     * getter
     * @return typ
     */
    public ManeuverType getType() {
        return maneuverType;
    }

    /**
     * getter
     * @return wartość typu manewru
     */
    public int getTypeValue() {
        return maneuverType.value;
    }

    /**
     * setter
     * @param bearingAfter bearingAfter
     */
    public void setBearingAfter(int bearingAfter) {
        this.bearingAfter = bearingAfter;
    }

    /**
     * setter
     * @param bearingBefore bearungBefore
     */
    public void setBearingBefore(int bearingBefore) {
        this.bearingBefore = bearingBefore;
    }


    /**
     * setter
     * @param coordinates koordynaty manewru
     */
    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * setter
     * @param exit
     */
    public void setExit(int exit) {
        this.exit = exit;
    }

    /**
     * setter
     * @param maneuverModifier
     */
    public void setModifier(ManeuverModifier maneuverModifier) {
        this.maneuverModifier = maneuverModifier;
    }

    /**
     * setter
     * @param maneuverType
     */
    public void setType(ManeuverType maneuverType) {
        this.maneuverType = maneuverType;
    }

    /**
     * @return wiadomośc protobuf reprezentująca manewr
     */
    public Settings2 toProto() {
        // Needs coordinates, maneuverType and maneuverModifier to be non-null, or it throws
        // NullPointerException.
        Settings2 maneuver = new Settings2();
        maneuver.setMajor(bearingBefore);
        maneuver.setMinor(bearingAfter);
        maneuver.detail = this.coordinates.toCoordinatesMessage();
        maneuver.setKind(this.maneuverType.getValue());
        maneuver.setMode(this.maneuverModifier.getValue());
        maneuver.setLevel(exit);
        return maneuver;
    }

}
