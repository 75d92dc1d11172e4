package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import java.util.List;

/**
 * What a POI page in ExWebView can reach in its screen; a close link of the page finishes it.
 */
public interface PoiInfoCallback {

    void finishActivity();

    void onPoiEvent(int eventId, String eventName);

    List<String> getPoiNames();

    void onPoiStatus(String status);

    void onPoiCode(int code);
}
