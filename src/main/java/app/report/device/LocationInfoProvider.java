/*
 * Builds a location details model from the best location held by LastLocationStore. The model
 * carries speed, accuracy, coordinates and a geohash of precision 12.
 */
package app.report.device;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.network.model.Coordinates;

import app.advert.model.LocationDetailsDataModel;
import app.device.GeoHashUtils;
import app.events2.LastLocationStore;

/**
 * Provider of location info
 */
public class LocationInfoProvider {

    /**
     * gets current location info
     *
     * @return {@link LocationDetailsDataModel}
     */
    public LocationDetailsDataModel getLocationInfo() {
        LastLocationStore locationStore = LastLocationStore.INSTANCE;
        ILocation location = locationStore.getBestLocation();

        // With no location, speed, accuracy and both coordinates fall back to 0, and the
        // coordinates use the no-argument constructor. Speed and accuracy are truncated to int, so
        // 3.9 becomes 3.
        int speed = location != null ? (int) location.getSpeed() : 0;
        int accuracyMeters = location != null ? (int) location.getAccuracy() : 0;
        double longitude = location != null ? location.getLongitude() : 0.0;
        double latitude = location != null ? location.getLatitude() : 0.0;
        Coordinates coordinates = new Coordinates();
        if (location != null) {
            coordinates = new Coordinates(location.getLatitude(), location.getLongitude());
        }
        // Uses precision 12. With no location, this encodes 0.0, 0.0.
        String geohash = GeoHashUtils.encode(longitude, latitude, 12);

        return new LocationDetailsDataModel(coordinates, speed, accuracyMeters, geohash);
    }
}
