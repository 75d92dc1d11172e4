package app.poi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.proto.messages2.Records.Chunk;
import app.proto.messages2.Records.Group;

/**
 * pojo klasa reprezentująca obiekt klasy protobuf {@code Group} w serializowalnej formie
 */
public class PoiCheckPoints implements Serializable {
    private static final long serialVersionUID = -456010069162107650L;

    private long id;
    private List<CheckPointData> checkPoints;

    /**
     * konstruktor klasy z parametrami
     *
     * @param id             id
     * @param checkPointsset checkPointsset
     */
    public PoiCheckPoints(long id, List<CheckPointData> checkPointsset) {
        this.id = id;
        // The list is stored by reference, not copied.
        this.checkPoints = checkPointsset;
    }

    /**
     * konstruktor klasy z parametrami
     *
     * @param protobufData protobufData to obiekt protobuf tej klasy
     */
    public PoiCheckPoints(Group protobufData) {
        this.id = protobufData.id;
        this.checkPoints = new ArrayList<>();
        // Check points keep the order of chunks, and an empty chunks array gives an empty list.
        for (Chunk chunk : protobufData.chunks) {
            this.checkPoints.add(new CheckPointData(chunk));
        }
    }

    /**
     * @return wiadomość protobuf reprezentująca obiekt tej klasy
     */
    public com.google.protobuf.nano.MessageNano toProto() {
        Group protoMessage = new Group();
        protoMessage.id = id;
        Chunk[] chunks = new Chunk[checkPoints.size()];
        for (CheckPointData checkPoint : checkPoints) {
            // The slot comes from indexOf, which returns the first equal element. CheckPointData
            // keeps Object's equals, so equality means the same instance. If one instance appears
            // twice, every copy is written to its first slot and the later slot stays null. Each
            // indexOf call scans the list.
            chunks[checkPoints.indexOf(checkPoint)] = (Chunk) checkPoint.toProto();
        }
        protoMessage.chunks = chunks;
        return protoMessage;
    }

    /**
     * getter
     *
     * @return checkPoints
     */
    public List<CheckPointData> getCheckPoints() {
        return checkPoints;
    }

    /**
     * getter
     *
     * @return id
     */
    public long getId() {
        return id;
    }
}
