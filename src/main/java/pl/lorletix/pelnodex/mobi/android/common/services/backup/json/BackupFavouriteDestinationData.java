/*
 * Adds a RecordName to the base destination fields. When that key is present in JSON, the base
 * deserializer picks this class unless the name is "Dom" or "Praca". The geocode constructors run
 * the base mapping first and then take the name from the same source.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json;

import com.google.gson.annotations.SerializedName;

import pl.lorletix.libraries.geocode.WaypointsGeocode;
import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * POJO holding information about chosen destination point on map
 */
public class BackupFavouriteDestinationData extends BackupDestinationData {

    /**
     * Null after the no-arg constructor until it is set or filled by Gson.
     */
    @SerializedName("RecordName")
    private String recordName;

    public BackupFavouriteDestinationData() {
        //nothing to do
    }

    public BackupFavouriteDestinationData(GeocodeDescription geocodeDescription) {
        super(geocodeDescription);
        this.recordName = geocodeDescription.getName();
    }

    public BackupFavouriteDestinationData(WaypointsGeocode geocode) {
        super(geocode);
        this.recordName = geocode.getName();
    }

    @Override
    public void copyFrom(BackupDestinationData other) {
        super.copyFrom(other);
        // Only a favourite source has a name to copy. For any other type, the current recordName
        // is kept, not cleared.
        if (other instanceof BackupFavouriteDestinationData) {
            recordName = ((BackupFavouriteDestinationData) other).getRecordName();
        }
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    @Override
    public String toString() {
        return "BackupFavouriteDestinationData{" +
                "recordName='" + recordName + '\'' +
                '}';
    }
}
