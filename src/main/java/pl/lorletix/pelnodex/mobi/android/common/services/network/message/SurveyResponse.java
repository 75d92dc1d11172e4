package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.messages2.Messages12.SurveyStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;

/**
 * Answer to SurveyMessage: the status code the server gave the rating.
 */
public class SurveyResponse extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private int status;

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        status = SurveyStatus.parseFrom(data).code;
    }

    public int getStatus() {
        return status;
    }
}
