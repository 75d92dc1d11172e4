/*
 * Base for the download states. By default a success moves the shared context to OK and a failure
 * moves it to FAIL. Each state also keeps a radius that subclasses compare with the distance from
 * the last downloaded point.
 */
package app.poi.download.state;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.poi.analysis.LocationHandler;
import app.poi.download.PoiResponseType;

public abstract class PoiDownloadState implements PoiDownloadListener {

    private static final float RADIUS_FACTOR = 0.75f;

    /**
     * Only read through getEffectiveRadius; subclasses replace it in onRadiusChanged.
     */
    private int radius = 7000;

    public final LocationHandler poiDownloader;
    private final PoiDownloadStateContext context;
    private final PoiDownloadStateType stateType;

    public PoiDownloadState(LocationHandler poiDownloader, PoiDownloadStateContext poiDownloadStateContext) {
        this.poiDownloader = poiDownloader;
        this.context = poiDownloadStateContext;
        // Called from the constructor before subclass fields are initialized, so an override must
        // return a constant.
        this.stateType = resolveStateType();
    }

    public abstract PoiDownloadStateType resolveStateType();

    @Override
    public void onNewLocation(ILocation location) {

    }

    @Override
    public void onDownloadSuccess(ISimpleLocation location, PoiResponseType responseType) {
        changeState(PoiDownloadStateType.OK);
    }

    public final void changeState(PoiDownloadStateType poiDownloadStateType) {
        context.setState(poiDownloadStateType);
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public void onDownloadFail(ISimpleLocation location, PoiResponseType responseType) {
        changeState(PoiDownloadStateType.FAIL);
    }

    public ILocation getDownloadedLocation(PoiResponseType responseType) {
        return context.getDownloadedLocation(responseType);
    }

    /**
     * Three quarters of the radius, truncated to int. With the default 7000 this gives 5250, so
     * subclasses re-download once the location is more than 5250 from the last downloaded point.
     */
    public int getEffectiveRadius() {
        return (int) (radius * RADIUS_FACTOR);
    }

    public void onEnter() {

    }

    public void onExit() {

    }

    public PoiDownloadStateType getStateType() {
        return stateType;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
