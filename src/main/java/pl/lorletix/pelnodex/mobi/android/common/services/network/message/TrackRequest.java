package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.MessageNano;

import app.gps.model.Header;
import app.proto.messages2.Messages12;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * A track sent to the user's web portal into one of its slots: the name and the compressed GeoJSON
 * of the track. The body is the one app/message/SaveTrackRequestMessage builds (slot as level,
 * name as text, track as label); the header carries the user.
 */
public class TrackRequest extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private int slotId;
    private long userId;
    private String geoJson;
    private String trackName;

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setGeoJson(String geoJson) {
        this.geoJson = geoJson;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    @Override
    public MessageNano createProtobufObject() {
        Messages12.Marker track = new Messages12.Marker();
        try {
            track.position = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation));
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
        track.level = slotId;
        track.text = trackName;
        track.label = geoJson;
        return track;
    }

    @Override
    public String toString() {
        return "TrackRequest{slotId=" + slotId + ", userId=" + userId + ", trackName='" + trackName + "'}";
    }
}
