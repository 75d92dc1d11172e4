/*
 * Bundles a list of BtsDataModel readings with device model, platform and identifier strings, and
 * builds one ObdProtos.BtsMessageData from them. Callers fill the values through the setters, then
 * call createProtobufObject, which builds a header from this message and converts each reading in
 * list order. provideServerConf returns a new OneByteCodec on every call.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;

import java.util.List;

import pl.lorletix.protocol.messages.nano.ObdProtos;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import app.net.codec.OneByteCodec;
import app.net.codec.AbstractServerConf;
import app.gps.model.Header;

/**
 * Network message that carries a batch of BtsDataModel readings plus device identifiers. It is
 * sent with OneByteCodec.
 */
public class BtsMessage extends NetworkMessage {
    /**
     * Null until setBtsDataList is called; the list is kept by reference, so later changes made by
     * the caller show up in the next createProtobufObject.
     */
    private List<BtsDataModel> btsDataList;
    /**
     * The strings start empty rather than null, but the setters accept null, which
     * createProtobufObject turns back into an empty string.
     */
    private String model = "";
    private String platform = "";
    private String imei = "";
    private String imsi = "";
    /**
     * createProtobufObject does not copy id into the message body directly; toString prints it.
     */
    private long id;

    public List<BtsDataModel> getBtsDataList() {
        return btsDataList;
    }

    public void setBtsDataList(final List<BtsDataModel> btsDataList) {
        this.btsDataList = btsDataList;
    }

    public String getModel() {
        return model;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(final String imei) {
        this.imei = imei;
    }


    public String getImsi() {
        return imsi;
    }

    public void setImsi(final String imsi) {
        this.imsi = imsi;
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    @NonNull
    @Override
    protected AbstractServerConf provideServerConf() {
        return new OneByteCodec();
    }

    @Override
    public MessageNano createProtobufObject() {
        ObdProtos.BtsMessageData message = new ObdProtos.BtsMessageData();
        // The header is derived from this message object at the time of the call.
        message.header = (ObdProtos.HeaderMessage) new Header(this).createProtobufObject();
        message.platform = this.platform == null ? "" : this.platform;
        message.model = this.model == null ? "" : this.model;
        message.imei = this.imei == null ? "" : this.imei;
        message.imsi = this.imsi == null ? "" : this.imsi;
        // A null or empty list leaves btsDataList unset; otherwise each reading becomes one
        // BtsData at the same index, so three readings give an array of length three.
        if (this.btsDataList != null && !this.btsDataList.isEmpty()) {
            ObdProtos.BtsData[] btsDatas = new ObdProtos.BtsData[this.btsDataList.size()];
            for (int i = 0; i < this.btsDataList.size(); i++) {
                btsDatas[i] = (ObdProtos.BtsData) this.btsDataList.get(i).createProtobufObject();
            }
            message.btsDataList = btsDatas;
        }
        return message;
    }

    @Override
    public String toString() {
        return "BtsMessage{" +
                "id=" + id +
                ", btsDataList=" + btsDataList +
                ", model='" + model + '\'' +
                ", platform='" + platform + '\'' +
                ", IMEI='" + imei + '\'' +
                ", IMSI='" + imsi + '\'' +
                '}';
    }
}
