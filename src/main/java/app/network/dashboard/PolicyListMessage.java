/*
 * Decodes a batch body into ProtoPolicy objects, each built directly from its proto article, and
 * keeps those whose group is known, in body order.
 */
package app.network.dashboard;

import app.gps.model.ReportSource;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.ProtoPolicy;

public class PolicyListMessage extends PassthroughMessage {

    private final List<ProtoPolicy> policies = new ArrayList<>();

    @Override public void parseFrom4(final byte[] body)
            throws InvalidProtocolBufferNanoException {
        // Cleared before decoding, so a parse that throws leaves no policies and repeated parses
        // never accumulate entries.
        this.policies.clear();
        for (final Messages3.Article p : Messages3.Batch2.parseFrom(body).items) {
            final ProtoPolicy policy = new ProtoPolicy(p);
            // Policies of an unknown group are skipped
            if (policy.getGroup() != ReportSource.UNKNOWN) {
                this.policies.add(policy);
            }
        }
    }

    /**
     * Returns the live list, which later parses clear and refill, so a caller that holds it sees
     * its contents change.
     */
    public List<ProtoPolicy> getPolicies() {
        return this.policies;
    }
}
