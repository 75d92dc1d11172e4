package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import java.io.IOException;
import java.util.List;

import app.gps.model.HwMessage;
import app.message.HwGetInformationResponseMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;

/**
 * Answer to SignboardRequest: a status and the polygon's signboard messages, in the answer the
 * app's HwGetInformationResponseMessage reads.
 */
public class SignboardResponse extends InboundMessage {
    private static final long serialVersionUID = 1L;

    public enum ResponseStatus {
        UNKNOWN, OK, ERROR, NOT_FOUND_SIGNBOARD
    }

    private final HwGetInformationResponseMessage response = new HwGetInformationResponseMessage();

    @Override
    public void parseFrom(byte[] data) throws IOException {
        response.parseFrom4(data);
    }

    public ResponseStatus getStatus() {
        return ResponseStatus.valueOf(response.getStatus().name());
    }

    public List<HwMessage> getHighwayMessages() {
        return response.getMessages();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
