/*
 * Holds a speed-limit value tied to a GPS position and turns it into a SpeedLimitMessage for the
 * protocol layer, nesting the position's own protobuf form inside it.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.api.messages.ProtocolMessages;

public class SpeedLimitInfo implements Serializable {

    private static final long serialVersionUID = -1102072943262721653L;
    public GpsPosition gpsPosition;
    public int value;

    public SpeedLimitInfo(GpsPosition gpsPosition, int value) {
        this.gpsPosition = gpsPosition;
        this.value = value;
    }

    public void setGpsPosition(GpsPosition gpsPosition) {
        this.gpsPosition = gpsPosition;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * gpsPosition must be non-null here, and its createProtobufObject must return a
     * GpsPositionMessage, or the cast throws ClassCastException.
     */
    public MessageNano createProtobufObject() {
        ProtocolMessages.SpeedLimitMessage speedLimitMessage = new ProtocolMessages.SpeedLimitMessage();

        speedLimitMessage.gpsPosition = (ProtocolMessages.GpsPositionMessage) gpsPosition.createProtobufObject();
        speedLimitMessage.value = value;

        return speedLimitMessage;
    }

}
