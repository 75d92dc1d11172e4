/*
 * Pairs a Track with a short position; the constructor takes the position first, and neither value
 * can change afterwards.
 */
package app.connect.model;

import pl.lorletix.libraries.network.model.Track;

public class TrackPosition {

    private Track track;
    private short position;

    public TrackPosition(short position, Track track) {
        this.track = track;
        this.position = position;
    }

    public Track getTrack() {
        return track;
    }

    public short getPosition() {
        return position;
    }
}
