package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import pl.lorletix.protocol.api.messages.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.UndercoverType;

public class Undercover {
    private UndercoverType undercoverType;
    private Coordinates coordinates;

    /**
     * Starts with INNY and empty coordinates, so toString works on a default instance.
     */
    public Undercover() {
        undercoverType = UndercoverType.INNY;
        coordinates = new Coordinates();
    }

    public Undercover(ProtocolMessages.UndercoverMessage undercoverMessage) {
        undercoverType = UndercoverType.valueOf(undercoverMessage.type);
        coordinates = new Coordinates(undercoverMessage.coordinates);
        // A null from the type lookup falls back to INNY, which keeps toString from failing.
        if (undercoverType == null) {
            undercoverType = UndercoverType.INNY;
        }
        System.out.println(toString());
    }

    /**
     * Throws NullPointerException if either field was set to null through its setter.
     */
    @Override
    public String toString() {
        return String.format("Undercover: type=%s, coords=%s", undercoverType.toString(), coordinates.toString());
    }

    public UndercoverType getUndercoverType() {
        return undercoverType;
    }

    public void setUndercoverType(UndercoverType undercoverType) {
        this.undercoverType = undercoverType;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }
}
