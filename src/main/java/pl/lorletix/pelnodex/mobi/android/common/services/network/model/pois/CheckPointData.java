/*
 * Pairs a check-point item type with its raw payload bytes. Objects can be built from either of
 * two protobuf item types and written back only as a CheckPointProto.CheckPointItem. The type
 * travels as its numeric value and is mapped by CheckPointPoiType.valueOf when read in.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.generated.model.CheckPointProto;
import pl.lorletix.protocol.generated.model.CheckPointResponseProto;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.CheckPointPoiType;

public class CheckPointData implements Serializable{

    private static final long serialVersionUID = -109682956366114674L;
    private CheckPointPoiType type;
    /**
     * The constructor keeps the given array reference, so a caller's later writes to it show up in
     * this object.
     */
    private byte[] data;

    public CheckPointData(CheckPointPoiType type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @SuppressWarnings("all")
    public CheckPointData(CheckPointProto.CheckPointItem checkPointItem) {
        // CheckPointItem exposes type as a field, while CheckPointResponseItem below exposes it
        // through getType().
        this.type = CheckPointPoiType.valueOf(checkPointItem.type);
        this.data = checkPointItem.getData();
    }

    @SuppressWarnings("all")
    public CheckPointData(CheckPointResponseProto.CheckPointResponseItem checkPointItem) {
        this.type = CheckPointPoiType.valueOf(checkPointItem.getType());
        this.data = checkPointItem.getData();
    }

    public long getIntDefType() {
        return this.type.getIntDefValue();
    }

    public CheckPointPoiType getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public MessageNano createProtobufObject() {
        CheckPointProto.CheckPointItem checkPointItem = new CheckPointProto.CheckPointItem();
        checkPointItem.setData(this.data);
        // The stored type is written back as getValue(), the form valueOf reads in the
        // constructors.
        checkPointItem.type = this.type.getValue();
        return checkPointItem;
    }
}
