/*
 * Decodes a CacheBundle that may carry up to three results and turns each section that is present
 * into its response model. readSpec becomes a GamificationPoiExtraResponse, writeSpec becomes a
 * ResponseStatusMessage and trimSpec becomes a GamificationPoiExtraResponseAlt. The read, write
 * and trim slots line up by name with the specs that OneTimeActionRequest fills.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages12.CacheBundle;
import app.proto.messages2.Messages12.CacheReadSpec;
import app.proto.messages2.Messages12.CacheTrimSpec;
import app.proto.messages2.Messages12.CacheWriteSpec;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class OneTimeActionResponse extends ProtobufMessage {
    private static final long serialVersionUID = 2650357142654510139L;

    /**
     * Each model starts as a default instance, so a section missing from the bundle leaves a
     * default object rather than null.
     */
    private GamificationPoiExtraResponse modelGamification = new GamificationPoiExtraResponse();
    private GamificationPoiExtraResponseAlt modelPoiExtra = new GamificationPoiExtraResponseAlt();
    private ResponseStatusMessage modelTotalKm = new ResponseStatusMessage();

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
        CacheBundle bundle = CacheBundle.parseFrom(buffer);
        CacheReadSpec readSpec = bundle.readSpec;
        // An absent section keeps the previous model, so parsing into a reused instance does not
        // clear earlier results.
        if (readSpec != null) {
            this.modelGamification = new GamificationPoiExtraResponse(readSpec);
        }
        CacheWriteSpec writeSpec = bundle.writeSpec;
        if (writeSpec != null) {
            // The write section is the one that fills the total km slot, through the
            // ResponseStatusMessage constructor.
            this.modelTotalKm = new ResponseStatusMessage(writeSpec);
        }
        CacheTrimSpec trimSpec = bundle.trimSpec;
        if (trimSpec != null) {
            this.modelPoiExtra = new GamificationPoiExtraResponseAlt(trimSpec);
        }
    }

    public GamificationPoiExtraResponse getModelGamification() {
        return this.modelGamification;
    }

    public GamificationPoiExtraResponseAlt getModelPoiExtra() {
        return this.modelPoiExtra;
    }

    @Override
    public String toString() {
        return "OneTimeActionResponse{modelGamification=" + this.modelGamification + "modelTotalKM=" + this.modelTotalKm + "}";
    }

    public ResponseStatusMessage getModelTotalKm() {
        return this.modelTotalKm;
    }

    public void setModelGamification(GamificationPoiExtraResponse aModelGamification) {
        this.modelGamification = aModelGamification;
    }

    public void setModelTotalKm(ResponseStatusMessage aModelTotalKm) {
        this.modelTotalKm = aModelTotalKm;
    }
}
