package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.proto.messages.TelemetryProto;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;

/**
 * Answer to GeocodeRequest: the places found, best first, in the list the app's geocode answer
 * (GeocodeResponseMessage) reads.
 */
public class GeocodeResponse extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private final List<GeocodeDescription> descriptions = new ArrayList<>();

    @Override
    public void parseFrom(byte[] data) throws IOException {
        for (TelemetryProto.Entry2 entry : TelemetryProto.EntryList.parseFrom(data).entries) {
            descriptions.add(new GeocodeDescription(entry));
        }
    }

    public List<GeocodeDescription> getDescriptions() {
        return descriptions;
    }

    public List<GeocodeDescription> getGeocodeDescriptions() {
        return descriptions;
    }
}
