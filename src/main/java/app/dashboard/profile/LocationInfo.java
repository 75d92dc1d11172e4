/*
 * Serializable, read-only view of a location record: creation and update times, city, address,
 * coordinates with a radius, and integer codes for source, status, accuracy and zone.
 */
package app.dashboard.profile;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.Coordinates;

public interface LocationInfo extends Serializable {

    long getUpdatedAt();

    String getCity();

    int getSource();

    int getStatus();

    int getAccuracyLevel();

    String getAddress();

    Coordinates getCoordinates();

    int getRadius();

    int getZoneCode();

    long getCreatedAt();
}
