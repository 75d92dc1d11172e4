/*
 * Records a click on a feature as a FeatureId plus free-form data, and converts it to a
 * FeatureClickMessage carrying the id's int value.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.proto.nano.ProtocolMessages;
import app.roadservice.model.FeatureId;

public class FeatureClickEvent implements Serializable {

    private static final long serialVersionUID = -1107078943263721653L;
    private FeatureId featureType;
    private String data;

    public FeatureClickEvent(FeatureId featureType, String data) {
        // UNKNOWN is rejected up front, so no event is built without a real feature; every other
        // value, including null, passes this check.
        if (featureType == FeatureId.UNKNOWN) {
            throw new IllegalArgumentException("Please use one of constant of FeatureId enum, not UNKNOWN");
        }
        this.featureType = featureType;
        this.data = data;
    }

    public MessageNano createProtobufObject() {
        ProtocolMessages.FeatureClickMessage message = new ProtocolMessages.FeatureClickMessage();
        // featureType must be non-null here, since toInt is called on it.
        message.type = this.featureType.toInt();
        message.data = this.data;
        return message;
    }


    public FeatureId getFeatureType() {
        return featureType;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FeatureClickEvent [featureType=" + featureType + ", data=" + data + "]";
    }

}
