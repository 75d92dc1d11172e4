/*
 * Callback receiving the list position of the track the user selected.
 */
package tracklist.dialog;

public interface TrackSelectionListener {

    void onTrackSelected(final int lastTrackPositionSelected);
}
