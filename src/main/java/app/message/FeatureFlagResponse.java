/*
 * Decodes a single boolean feature flag from a Flag protobuf and exposes it through isEnabled.
 */
package app.message;

import app.proto.messages2.Records.Flag;
import app.net.message.ProtobufMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class FeatureFlagResponse extends ProtobufMessage {
    private static final long serialVersionUID = 6639966058093894287L;

    /**
     * Stays false until parseFrom succeeds. A parse failure throws before this field is assigned,
     * so it keeps its previous value.
     */
    private boolean enabled = false;

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
        Flag resultResponse = Flag.parseFrom(buffer);
        this.enabled = resultResponse.value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
