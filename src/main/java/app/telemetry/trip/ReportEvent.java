/*
 * Wraps a TripReport as a request whose protobuf payload is a ContainerMessage. The payload holds
 * a header built from this request and the report converted to Track2, and KafkaServerPacket is
 * named as the server configuration.
 */
package app.telemetry.trip;

import androidx.annotation.NonNull;

import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;

/**
 * @see ProtobufRequest
 */
public class ReportEvent extends ProtobufRequest {

	private static final long serialVersionUID = 660543225933069796L;

	/** Raport przejazdu */
    public TripReport report;
    
    public ReportEvent(TripReport report){
        this.report = report;
    }

    @Override
    public MessageNano getResponseModel() {
        Messages11.ContainerMessage response = new Messages11.ContainerMessage();
        response.info = (Messages11.Header) new Header(this).createHeader();
        // Reads the public report field at call time, so a report swapped in after construction is
        // the one sent; a null report throws NullPointerException.
        response.detail = (Messages11.Track2) report.toMessage();
        
        return response;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf() {
        return new KafkaServerPacket();
    }

}
