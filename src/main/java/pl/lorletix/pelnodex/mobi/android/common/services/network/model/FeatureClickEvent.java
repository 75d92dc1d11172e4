package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.d.a.j;

import java.io.Serializable;

import pl.lorletix.protocol.proto.nano.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.FeatureType;

public class FeatureClickEvent implements Serializable {

    private static final long serialVersionUID = -1107078943263721653L;
    private FeatureType featureType;
    private String data;

    public FeatureClickEvent(FeatureType featureType, String data) {
        if (featureType == FeatureType.UNKNOWN) {
            throw new IllegalArgumentException("Please use one of constant of FeatureType enum, not UNKNOWN");
        }
        this.featureType = featureType;
        this.data = data;
    }

    public j createProtobufObject() {
        ProtocolMessages.FeatureClickMessage message = new ProtocolMessages.FeatureClickMessage();
        message.type = this.featureType.toInt();
        message.data = this.data;
        return message;
    }


    public FeatureType getFeatureType() {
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
