package app.poi.model;

import java.io.Serializable;

import app.poi.alerts.SafetyPoiType;
import app.proto.messages2.Records.Chunk;
/**
 * pojo klasa reprezentująca dane punktu kontrolnego w serializowalnej formie
 */
public class CheckPointData implements Serializable {
    /**
     * The fixed serialVersionUID keeps already serialized instances readable. Changing it breaks
     * deserialization of them.
     */
    private static final long serialVersionUID = -109682956366114674L;

    private SafetyPoiType type;
    private byte[] data;

    /**
     * konstruktor klasy z parametrami
     *
     * @param type type
     * @param data data
     */
    public CheckPointData(SafetyPoiType type, byte[] data) {
        this.type = type;
        // The array is stored by reference, and getData returns that same array, so writing into
        // it changes this object.
        this.data = data;
    }

    /**
     * konstruktor klasy z parametrami
     *
     * @param checkPointData checkPointData to obiekt protobuf tej klasy
     */
    public CheckPointData(Chunk checkPointData) {

        // The type is looked up from the numeric kind, and toProto writes getTypeValue() back into
        // kind.
        this.type = SafetyPoiType.valueOf(checkPointData.kind);
        this.data = checkPointData.getBytes();

    }

    /**
     * @return wiadomość protobuf reprezentująca obiekt tej klasy
     */
    public com.google.protobuf.nano.MessageNano toProto() {
        // PoiCheckPoints casts this result back to Chunk, so it must stay a Chunk.
        Chunk protoMessage = new Chunk();
        protoMessage.setBytes(this.data);
        protoMessage.kind = this.getTypeValue();
        return protoMessage;
    }

    /**
     * getter
     *
     * @return data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * getter
     *
     * @return wartość typu SafetyPoiType
     */
    public int getTypeValue() {
        // Throws NullPointerException while type is null.
        return type.getValue();
    }

    /**
     * getter
     *
     * @return typ SafetyPoiType
     */
    public SafetyPoiType getType() {
        return type;
    }
}
