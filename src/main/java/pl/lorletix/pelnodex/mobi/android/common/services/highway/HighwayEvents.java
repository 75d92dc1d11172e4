package pl.lorletix.pelnodex.mobi.android.common.services.highway;

import app.highway.model.Highway;

/**
 * Local broadcast of HighwayDetectionService on entering, leaving or queueing on a motorway; the
 * extras "type", "name" and "pikietaz" are those HighwayInfoActivity reads. The motorway the driver
 * is on, or null.
 */
public final class HighwayEvents {
    public static final String ACTION = "pl.lorletix.pelnodex.mobi.android.common.services.highway.HIGHWAY_EVENT";

    public static volatile Highway currentHighway;

    private HighwayEvents() {
    }
}
