/*
 * Contract for track-list actions: going back, selecting a track, lifecycle calls.
 */
package app.obd.tracklist;

import pl.lorletix.libraries.network.model.Track;

public interface TrackListPresenter {

    void goBack();

    void selectTrack(int trackPos, Track track);

    void initialize();

    void uninitialize();
}
