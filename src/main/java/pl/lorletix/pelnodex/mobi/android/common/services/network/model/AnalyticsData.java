/*
 * Carries one analytics event (a GPS position, an integer event id and optional string parameters)
 * and converts it to and from ObdProtos.AnalyticsEvent. Incoming bytes go through parseFrom into
 * the proto constructor. Outgoing messages are built by createProtobufObject, which hands the
 * position to GpsPositionBigData. provideServerConf supplies a new KafkaHeaderCodec for sending.
 * An empty parameter list is kept as null in both directions, so callers of getParameters must
 * handle null.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import pl.lorletix.proto.generated.messages.ObdProtos;
import app.net.codec.KafkaHeaderCodec;
import app.net.codec.AbstractServerConf;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Analytics event with a position, an event id and optional string parameters. It is sent as an
 * ObdProtos.AnalyticsEvent through KafkaHeaderCodec.
 */
public class AnalyticsData extends NetworkMessage {
    private static final long serialVersionUID = 4421246977031518815L;

    private GpsPositionBigData location;
    private int eventId;
    private String[] parameters;

    public AnalyticsData(final GpsPositionBigData location, final int eventId, final String... parameters){
        this.location = location;
        this.eventId = eventId;

        // With no varargs given, the field stays null rather than holding an empty array.
        if (parameters.length > 0) {
            this.parameters = parameters;
        }
    }

    public AnalyticsData(final byte[] data) throws InvalidProtocolBufferNanoException {
        // parseFrom throws InvalidProtocolBufferNanoException for malformed bytes before any field
        // is set.
        this(ObdProtos.AnalyticsEvent.parseFrom(data));
    }

    public AnalyticsData(final ObdProtos.AnalyticsEvent data) {
        this.location = new GpsPositionBigData(data.location);
        this.eventId = data.eventId;
        final int paramLnegth = data.parameters.length;
        if (paramLnegth > 0) {
            // Copies into a fresh array, so later changes to the proto's array do not reach this
            // object.
            parameters = new String[paramLnegth];
            for (int i = 0; i < paramLnegth; ++i) {
                parameters[i] = data.parameters[i];
            }
        }
    }

    public GpsPositionBigData getLocation() {
        return location;
    }

    public void setLocation(GpsPositionBigData location) {
        this.location = location;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String[] getParameters() {
        return parameters;
    }

    public void setParameters(String[] parameters) {
        this.parameters = parameters;
    }

    @NonNull
    @Override
    protected AbstractServerConf provideServerConf() {
        return new KafkaHeaderCodec();
    }

    @Override
    public MessageNano createProtobufObject() {
        final ObdProtos.AnalyticsEvent message = new ObdProtos.AnalyticsEvent();
        message.eventId = eventId;
        message.location = (ObdProtos.GpsPositionMessage) location.createProtobufObject();
        // Null or empty parameters leave the message's field at its default.
        if (parameters != null && parameters.length > 0) {
            message.parameters = parameters;
        }
        return message;
    }
}
