package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types.checkpoint;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.Serializable;

import pl.lorletix.proto.model.messages.CheckPointResponseProto;

/**
 * POJO class for speed limit data
 */
public class SpeedCheckerPoi implements Serializable {

    /**
     * Keep this value fixed, or instances serialized earlier will no longer deserialize.
     */
    private static final long serialVersionUID = -9199130509284110996L;

    private int speedLimit = 0;

    /**
     * Constructor for creating packet to sending
     */
    public SpeedCheckerPoi(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    /**
     * Constructor for converting from bytes
     */
    public SpeedCheckerPoi(CheckPointResponseProto.SpeedCheckerProto speedLimit) {
        this.speedLimit = speedLimit.speedLimit;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    /**
     * Returns null when the bytes do not parse. The InvalidProtocolBufferNanoException exception is printed and not rethrown, so
     * callers must check for null.
     */
    public static SpeedCheckerPoi convertToSpeedCheckerPoi(byte[] poi) {

        try {
            CheckPointResponseProto.SpeedCheckerProto speed = CheckPointResponseProto.SpeedCheckerProto.parseFrom(poi);
            return new SpeedCheckerPoi(speed);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return null;
        }
    }
}
