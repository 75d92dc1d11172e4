package tracklist.dialog;

// Marker interface implemented by the track list dialog.
public interface TrackListHost {
}
