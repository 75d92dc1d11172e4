package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.view;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.MyTrack;

/**
 * The autostop screen as its data source sees it: the user's tracks, and an offer to open.
 */
public interface AutostopView {

    void setTracks(List<MyTrack> tracks, boolean success);

    void loadOffer(long offerId);
}
