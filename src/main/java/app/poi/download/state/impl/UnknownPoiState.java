/*
 * Initial state, before any download result. Each location requests a download through remove,
 * update and add, unless the downloader is active. This repeats until a success or failure moves
 * the context to OK or FAIL.
 */
package app.poi.download.state.impl;

import pl.lorletix.libraries.events.model.ILocation;

import app.poi.analysis.LocationHandler;
import app.poi.download.state.PoiDownloadState;
import app.poi.download.state.PoiDownloadStateContext;
import app.poi.download.state.PoiDownloadStateType;

public class UnknownPoiState extends PoiDownloadState {

    public UnknownPoiState(LocationHandler poiDownloader, PoiDownloadStateContext poiDownloadStateContext) {
        super(poiDownloader, poiDownloadStateContext);
    }

    @Override
    public PoiDownloadStateType resolveStateType() {
        return PoiDownloadStateType.UNKNOWN;
    }

    @Override
    public void onNewLocation(ILocation location) {
        super.onNewLocation(location);
        if (poiDownloader.isActive()) return;

        poiDownloader.onLocationRemoved(location);
        poiDownloader.onLocationUpdated(location);
        poiDownloader.onLocationAdded(location);
    }

    /**
     * This state never reads the radius, so it is not stored; OK and FAIL still receive it from
     * the context.
     */
    @Override
    public void onRadiusChanged(int distance) {
        //ignore
    }

}
