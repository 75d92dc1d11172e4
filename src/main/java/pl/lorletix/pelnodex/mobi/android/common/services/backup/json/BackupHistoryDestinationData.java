package pl.lorletix.pelnodex.mobi.android.common.services.backup.json;

import pl.lorletix.libraries.geocode.WaypointsGeocode;
import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * POJO holding information about chosen destination point on map
 */
public class BackupHistoryDestinationData extends BackupDestinationData {

    /**
     * The deserializer picks this type for JSON without a RecordName. It adds no fields, so
     * equality and ordering come entirely from the base class.
     */
    public BackupHistoryDestinationData() {
        // nothing to do here
    }

    public BackupHistoryDestinationData(GeocodeDescription geocodeDescription) {
        super(geocodeDescription);
    }

    public BackupHistoryDestinationData(WaypointsGeocode geocode) {
        super(geocode);
    }
}
