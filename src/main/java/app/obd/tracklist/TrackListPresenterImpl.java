/*
 * Turns track-list actions into bus events: back becomes a POP_BACK_STACK event and a selection
 * becomes a TrackPosition. The lifecycle methods do nothing.
 */
package app.obd.tracklist;

import pl.lorletix.libraries.network.model.Track;

import app.connect.model.TrackPosition;
import app.events2.EventBus;
import app.events2.PopBackEvent;

public class TrackListPresenterImpl implements TrackListPresenter {

    private TrackListView view;

    public TrackListPresenterImpl(TrackListView view) {

        this.view = view;
    }

    @Override
    public void goBack() {

        EventBus.postEvent(new PopBackEvent(PopBackEvent.Type.POP_BACK_STACK), false);
    }

    @Override
    public void selectTrack(int trackPos, Track track) {

        // The position is narrowed to short for TrackPosition; an index above 32767 would wrap to
        // a negative value.
        EventBus.postEvent(new TrackPosition((short) trackPos, track), false);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }
}
