/*
 * Describes a notification event for a POI: its id and type, whether it was stationary, and two
 * GPS positions named first-notify and notify. Fields are filled only through setters, and
 * createProtobufObject turns them into a PoiNotifyEventProto through the protobuf builder.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.Message;

import pl.lorletix.protocol.messages.CommonMessages;
import app.prefs.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class PoiNotifyEvent extends NetworkMessage {

    private static final long serialVersionUID = 556151168785093307L;

    /**
     * With no constructor defined, poiId starts at 0 and the type and positions start as null
     * until set.
     */
    private long poiId;
    private PoiType poiType;
    private boolean stationary;
    private GpsPosition firstNotifyGpsPosition;
    private GpsPosition notifyGpsPosition;

    /**
     * poiType and both positions must be set first, since each is dereferenced.
     * GpsPosition.createProtobufObject must return a GpsPositionProto for the casts to succeed.
     */
    @Override
    public Message createProtobufObject() {
        CommonMessages.PoiNotifyEventProto.Builder builder = CommonMessages.PoiNotifyEventProto.newBuilder();
        builder.setPoiId(poiId);
        builder.setPoiType(poiType.getValue());
        builder.setStationary(stationary);
        builder.setFirstNotifyGpsPosition((CommonMessages.GpsPositionProto) firstNotifyGpsPosition.createProtobufObject());
        builder.setNotifyGpsPosition((CommonMessages.GpsPositionProto) notifyGpsPosition.createProtobufObject());
        return builder.build();
    }

    @Override
    public String toString() {
        // Both positions must be non-null, and the type and stationary flag are not included in
        // the text.
        return String.format("PoiNotifyEvent: %s, %s, %s ", poiId, firstNotifyGpsPosition.toString(), notifyGpsPosition.toString());
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public PoiType getPoiType() {
        return poiType;
    }

    public void setPoiType(PoiType poiType) {
        this.poiType = poiType;
    }

    public boolean isStationary() {
        return stationary;
    }

    public void setStationary(boolean stationary) {
        this.stationary = stationary;
    }

    public GpsPosition getFirstNotifyGpsPosition() {
        return firstNotifyGpsPosition;
    }

    public void setFirstNotifyGpsPosition(GpsPosition firstNotifyGpsPosition) {
        this.firstNotifyGpsPosition = firstNotifyGpsPosition;
    }

    public GpsPosition getNotifyGpsPosition() {
        return notifyGpsPosition;
    }

    public void setNotifyGpsPosition(GpsPosition notifyGpsPosition) {
        this.notifyGpsPosition = notifyGpsPosition;
    }
}
