/*
 * Builds a request that carries an event id, a GPS position and optional text parameters, and
 * converts it to and from a Marker protobuf message. getResponseModel assembles the Marker, and
 * toByteArray serializes that Marker. The byte-array constructor parses such bytes and passes the
 * Marker to the copying constructor. createServerConf returns a new MainServerPacket on every
 * call.
 */
package app.gps.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.codec.AbstractServerConf;
import app.net.codec.MainServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11.Marker;
import app.proto.messages2.Messages11.TimingContext;

public class AnalyticsEvent extends ProtobufRequest {

    private static final long serialVersionUID = 4421246977031518815L;

    /** identyfikator z listy */
    private int eventId;

    /** Współrzędne zdarzenia */
    private GpsPositionData location;

    /** Opcjonalne parametry */
    private String[] parameters;

    public AnalyticsEvent(GpsPositionData location, int eventId, String... parameters) {
        this.location = location;
        this.eventId = eventId;

        // An empty varargs call leaves parameters null rather than an empty array, so
        // getParameters returns null and getResponseModel writes no tags.
        if (parameters.length > 0) {
            this.parameters = parameters;
        }
    }

    public void setLocation(GpsPositionData location) {
        this.location = location;
    }

    public void setParameters(String[] parameters) {
        this.parameters = parameters;
    }

    @Override
    public com.google.protobuf.nano.MessageNano getResponseModel() {
        Marker request = new Marker();

        request.level = eventId;

        // location must be set before this runs, because toProto is called on it. Its result is
        // cast to TimingContext for the source field.
        request.source = (TimingContext) location.toProto();

        // With no parameters, tags keeps the Marker's default value.
        if (parameters != null && parameters.length > 0) {
            request.tags = parameters;
        }

        return request;
    }

    @Override
    @androidx.annotation.NonNull
    public AbstractServerConf createServerConf() {
        return new MainServerPacket();
    }

    public byte[] toByteArray() {
        return com.google.protobuf.nano.MessageNano.toByteArray(getResponseModel());
    }

    public int getEventId() {
        return eventId;
    }

    public GpsPositionData getLocation() {
        return location;
    }

    public String[] getParameters() {
        return parameters;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public AnalyticsEvent(byte[] dataBytes) throws InvalidProtocolBufferNanoException {
        this(Marker.parseFrom(dataBytes));
    }

    public AnalyticsEvent(Marker analyticsDataRequest) {
        location = new GpsPositionData(analyticsDataRequest.source);
        eventId = analyticsDataRequest.level;

        // Tags are copied one by one into a new array, so later changes to the Marker's array do
        // not reach this object. With zero tags, parameters stays null, as it does after the
        // varargs constructor.
        int lenght = analyticsDataRequest.tags.length;

        if (lenght > 0) {
            parameters = new String[lenght];

            for (int i = 0; i < lenght; i++) {
                parameters[i] = analyticsDataRequest.tags[i];
            }
        }
    }

}
