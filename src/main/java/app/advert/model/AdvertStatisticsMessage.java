package app.advert.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import app.advert.AdvertAction;
import app.advert.AdvertScreen;
import app.advert.AdvertType;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11;

public class AdvertStatisticsMessage implements Serializable {


    private static final long serialVersionUID = -6944781090945869822L;
    private AdvertStatisticsDataModel model;


    public AdvertStatisticsMessage(AdvertStatisticsDataModel model){
        this.model = model;
    }


    /**
     * A parse failure is only printed. The caller then gets a default model with UNKNOWN action
     * and screen and zero ids, never null.
     */
    public static AdvertStatisticsDataModel fromBytes(byte[] dataModelbytes) {
        try {
            Messages11.Sample6 advertStatisticsDataModel = Messages11.Sample6.parseFrom(dataModelbytes);
            final AdvertStatisticsDataModel model = new AdvertStatisticsDataModel();
            // count is decoded as a banner advert action. startTime holds the POI id and endTime
            // the insert time, mirroring toMessage.
            model.setActionType(AdvertAction.fromInt(advertStatisticsDataModel.count,AdvertType.BANNER_ADVERT));
            model.setInsertTime(advertStatisticsDataModel.endTime);
            model.fromProto(advertStatisticsDataModel.timing);
            model.setPoiId(advertStatisticsDataModel.startTime);
            model.setScreenType(AdvertScreen.fromInt(advertStatisticsDataModel.getMode()));
            model.setCampaignId(advertStatisticsDataModel.getValue());
            return model;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return new AdvertStatisticsDataModel();
    }


    /**
     * Sets the same fields as toProto, but the location is encoded for PUSH_ADVERT_DATA_REQUEST
     * rather than for a given request. toByteArray uses this form.
     */
    public MessageNano toMessage(){
        final Messages11.Sample6 model = new Messages11.Sample6();
        model.startTime = this.model.getPoiId();
        model.endTime = this.model.getInsertTime();
        model.setMode(this.model.getScreenType().getScreenType());
        model.count = this.model.getActionType().getActionType();
        model.setValue(this.model.getCampaignId());
        model.timing = (Messages11.Marker2) this.model.getLocationDetails().toMarkerMessage();
        return  model;
    }

    public MessageNano toProto(ProtobufRequest request) {
        final Messages11.Sample6 model = new Messages11.Sample6();
        model.startTime = this.model.getPoiId();
        model.endTime = this.model.getInsertTime();
        model.setMode(this.model.getScreenType().getScreenType());
        model.count = this.model.getActionType().getActionType();
        model.setValue(this.model.getCampaignId());
        model.timing = (Messages11.Marker2) this.model.getLocationDetails().toProto(request);
        return  model;
    }

    public AdvertStatisticsDataModel getModel() {
        return model;
    }

    public byte[] toByteArray() {
        return MessageNano.toByteArray(toMessage());
    }
}
