/*
 * Callback contract for the POI download flow: new locations, download success or failure per
 * response type, network return and radius changes. The context and each state implement it.
 */
package app.poi.download.state;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.poi.download.PoiResponseType;

public interface PoiDownloadListener {
    void onNewLocation(ILocation location);

    void onDownloadSuccess(ISimpleLocation location, PoiResponseType responseType);

    void onNetworkAvailable();

    void onDownloadFail(ISimpleLocation location, PoiResponseType responseType);

    void onRadiusChanged(int distance);
}
