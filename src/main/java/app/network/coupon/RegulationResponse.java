/*
 * Decodes a coupon regulation reply into a status, a coupon pool size, a regulation URL and a
 * question catalog. Each field is copied from the parsed Request2 message and can also be replaced
 * through its setter.
 */
package app.network.coupon;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.ProtoMessages3;

public class RegulationResponse extends ProtobufMessage {
    private static final long serialVersionUID = -1981085892204759959L;

    private int status;

    private int couponsPool;
    private String regulationUrl;
    /**
     * Holds the catalog object from the parsed message itself, not a converted copy.
     */
    private ProtoMessages3.Catalog questionSet;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void parseFrom4(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Field mapping is kind to status, limit to couponsPool, name to regulationUrl and catalog
        // to questionSet; each parse overwrites all four.
        ProtoMessages3.Request2 pointList = ProtoMessages3.Request2.parseFrom(data);
        status = pointList.kind;
        couponsPool = pointList.limit;
        regulationUrl = pointList.name;
        questionSet = pointList.catalog;
    }

    public int getCouponsPool() {
        return couponsPool;
    }

    public ProtoMessages3.Catalog getQuestionSet() {
        return questionSet;
    }

    public String getRegulationUrl() {
        return regulationUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setCouponsPool(int couponsPool) {
        this.couponsPool = couponsPool;
    }

    public void setQuestionSet(ProtoMessages3.Catalog questionSet) {
        this.questionSet = questionSet;
    }

    public void setRegulationUrl(String regulationUrl) {
        this.regulationUrl = regulationUrl;
    }
}
