/*
 * Empty view interface, implemented by TrackListFragment and held by TrackListPresenterImpl.
 */
package app.obd.tracklist;

public interface TrackListView {

}
