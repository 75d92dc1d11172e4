/*
 * Holds an undercover POI as an id, a position and a vehicle-kind code. It can be built from
 * values with an UndercoverPoiType, which is stored as its code, or from an UndercoverPoiProto.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import java.io.Serializable;

import pl.lorletix.protocol.messages.model.CheckPointResponseProto;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.UndercoverPoiType;

public class ProtoUndercoverPoi implements Serializable {
    private static final long serialVersionUID = -2405975442115377173L;
    private long id;
    private Coordinates position;
    /**
     * Raw vehicle-kind code. UndercoverPoiType.valueOf(int) decodes it, falling back to INNY.
     */
    private int poiType;

    /**
     * A null poiType throws NullPointerException at getValue(). The position is stored as given.
     */
    public ProtoUndercoverPoi(long id, Coordinates position, UndercoverPoiType poiType) {
        this.id = id;
        this.position = position;
        this.poiType = poiType.getValue();
    }

    /**
     * The code is copied unvalidated, and the position is wrapped in a new Coordinates object.
     */
    public ProtoUndercoverPoi(CheckPointResponseProto.UndercoverPoiProto undercoverPoiResponse) {
        this.id = undercoverPoiResponse.id;
        this.position = new Coordinates(undercoverPoiResponse.position);
        this.poiType = undercoverPoiResponse.getPoiType();
    }

    public long getId() {
        return id;
    }

    public Coordinates getPosition() {
        return position;
    }

    public int getPoiTypeNum(){
        return this.poiType;
    }

    /**
     * Calls position.toString(), so a null position throws here.
     */
    @Override
    public String toString() {
        return "UndercoverPoi{" +
                "id=" + id +
                ", position=" + position.toString() +
                ", poiType=" + poiType +
                '}';
    }
}
