/*
 * Sends an integer state to the server in an Offset protobuf. The protobuf also carries a header
 * built from this request and the current server time from Clock2.
 */
package app.message;

import androidx.annotation.NonNull;
import app.device.Clock2;
import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11.Offset;
import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;

public class StateRequest extends ProtobufRequest {
    private static final long serialVersionUID = -3365708449456993380L;
    private int state;

    public StateRequest(int state) {
        this.state = state;
    }

    @Override
    public MessageNano getResponseModel() {
        Offset offset = new Offset();
        offset.metadata = (Messages11.Header) new Header(this).createHeader();
        // The state passed to the constructor is stored in flags without change.
        offset.flags = this.state;
        // The timestamp is taken each time getResponseModel runs, not when the request is
        // constructed, so every build gets a fresh time.
        offset.offset = Clock2.getServerTime();
        return offset;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf() {
        return new KafkaServerPacket();
    }
}
