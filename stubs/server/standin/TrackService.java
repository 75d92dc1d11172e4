/*
 * Stand-in for the web portal's track slots of the OLD MAIN server (one-byte types, group -1): a drive saved into one
 * of the user's slots, app.message.SaveTrackRequestMessage and the legacy hub's TrackRequest (the same Marker:
 * level = slot, text = track name, label = the track as gzipped Base64 GeoJSON). A track with its header and a
 * name is kept and answered with the OK status byte; any other is refused.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages12;
import com.google.protobuf.nano.MessageNano;

final class TrackService {

    private TrackService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.SAVE_TRACK_REQUEST_MESSAGE, body -> {
            Messages12.Marker track = MessageNano.mergeFrom(new Messages12.Marker(), body);
            if (track.position == null || track.text == null || track.text.isEmpty()) {
                return StandInServer.Reply.status(false);
            }
            state.addSavedTrack(track);
            return StandInServer.Reply.status(true);
        });
    }
}
