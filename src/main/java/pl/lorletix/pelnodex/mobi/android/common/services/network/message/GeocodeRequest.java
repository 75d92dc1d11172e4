package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.MessageNano;

import app.proto.messages.TelemetryProto;
import app.gps.model.Header;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Asks the old main server for the places a typed text (a query or an address) names; answered by
 * GeocodeResponse. The body is the geocode search of the app's QueryRequestMessage: the header and
 * the text; that search takes no position, so the caller's coordinates stay with the request (its
 * listener measures distances itself).
 */
public class GeocodeRequest extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private String query = "";
    private Coordinates coordinates;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setAddress(String address) {
        this.query = address;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public MessageNano createProtobufObject() {
        TelemetryProto.Reading request = new TelemetryProto.Reading();
        // the geocode server's header (group 16)
        request.payload = (TelemetryProto.Payload) new Header(16).createHeader();
        request.setName(query);
        return request;
    }
}
