package pl.lorletix.pelnodex.mobi.android.common.services.newpoi;

import android.location.Location;

/**
 * The screen NewPoiService reports to, from the service's own threads: the status line, an error
 * to show, the POI sent, and each new position.
 */
public interface NewPoiListener {

    void setStatus(boolean visible, String text);

    void showToast(String msg);

    void onPoiCompleted();

    void showLocation(Location location);
}
