package app.advert.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import app.advert.AdvertAction;
import app.advert.AdvertScreen;
import app.advert.AdvertType;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11;

public class PoiAdvertMessage implements Serializable {


    private static final long serialVersionUID = -7662455957262323100L;
    private AdvertStatisticsDataModel model;

    public PoiAdvertMessage(AdvertStatisticsDataModel model) {
        this.model = model;
    }

    /**
     * A parse failure is only printed. The caller then gets a default model with UNKNOWN action
     * and screen, never null.
     */
    public static AdvertStatisticsDataModel fromBytes(byte[] dataModelbytes) {
        try {
            Messages11.Interval2 advertStatisticsDataModel = Messages11.Interval2.parseFrom(dataModelbytes);
            final AdvertStatisticsDataModel model = new AdvertStatisticsDataModel();
            // count is decoded as a POI advert action. depth carries the POI type and priority the
            // screen. This message has no campaign id.
            model.setActionType(AdvertAction.fromInt(advertStatisticsDataModel.count, AdvertType.POI_ADVERT));
            model.setInsertTime(advertStatisticsDataModel.endTime);
            model.fromProto(advertStatisticsDataModel.marker);
            model.setPoiId(advertStatisticsDataModel.startTime);
            model.setPoiType(advertStatisticsDataModel.getDepth());
            model.setScreenType(AdvertScreen.fromInt(advertStatisticsDataModel.getPriority()));
            return model;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return new AdvertStatisticsDataModel();
    }


    /**
     * This mapping mirrors fromBytes, so bytes from toByteArray parse back into the same model
     * fields. The location is encoded for PUSH_ADVERT_DATA_REQUEST.
     */
    public MessageNano toMessage(){
        final Messages11.Interval2 model = new Messages11.Interval2();
        model.startTime = this.model.getPoiId();
        model.endTime = this.model.getInsertTime();
        model.setPriority(this.model.getScreenType().getScreenType());
        model.count = this.model.getActionType().getActionType();
        model.setDepth(this.model.getPoiType());
        model.marker = (Messages11.Marker2) this.model.getLocationDetails().toMarkerMessage();
        return  model;
    }

    public MessageNano toProto(ProtobufRequest request){
        final Messages11.Interval2 model = new Messages11.Interval2();
        model.startTime = this.model.getPoiId();
        model.endTime = this.model.getInsertTime();
        model.setPriority(this.model.getScreenType().getScreenType());
        model.count = this.model.getActionType().getActionType();
        model.setDepth(this.model.getPoiType());
        model.marker = (Messages11.Marker2) this.model.getLocationDetails().toProto(request);
        return  model;
    }


    public AdvertStatisticsDataModel getModel() {
        return model;
    }

    public byte[] toByteArray() {
        return MessageNano.toByteArray(toMessage());
    }
}
