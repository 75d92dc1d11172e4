/*
 * Pairs an UndercoverPoiType with Coordinates. It is built either empty with the INNY type or from
 * an UndercoverMessage, and on that second path it prints itself to standard output.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import pl.lorletix.protocol.api.messages.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.UndercoverPoiType;

public class Undercover {
    private UndercoverPoiType undercoverType;
    private Coordinates coordinates;

    public Undercover() {
        undercoverType = UndercoverPoiType.INNY;
        coordinates = new Coordinates();
    }

    public Undercover(ProtocolMessages.UndercoverMessage undercoverMessage) {
        undercoverType = UndercoverPoiType.valueOf(undercoverMessage.type);
        coordinates = new Coordinates(undercoverMessage.coordinates);
        // If the type lookup yields null, INNY is used instead, which also keeps the toString call
        // on the next line from failing.
        if (undercoverType == null) {
            undercoverType = UndercoverPoiType.INNY;
        }
        System.out.println(toString());
    }

    @Override
    public String toString() {
        // Needs both fields to be non-null; if a setter has stored null, this throws
        // NullPointerException.
        return String.format("Undercover: type=%s, coords=%s", undercoverType.toString(), coordinates.toString());
    }

    public UndercoverPoiType getUndercoverType() {
        return undercoverType;
    }

    public void setUndercoverType(UndercoverPoiType undercoverType) {
        this.undercoverType = undercoverType;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }
}
