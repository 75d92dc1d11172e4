/*
 * Backup destination data for the favourite type, which adds a record name to the shared
 * destination fields; Gson reads and writes that name under the key RecordName.
 */
package app.backup.model;

import com.google.gson.annotations.SerializedName;

import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.libraries.network.model.backup.BackupDestinationData;

/**
 * The data for the "favourite" destination type
 */
public class BackupFavouriteDestinationData extends BackupDestinationData {

    /**
     * The name of the record
     */
    @SerializedName("RecordName")
    private String recordName;

    public BackupFavouriteDestinationData() {
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(final String recordName) {
        this.recordName = recordName;
    }

    /**
     * The shared fields are copied through the base first; the record name is taken only when the
     * source is also a favourite, and otherwise this object keeps its own.
     */
    @Override
    public void copyFrom(final BackupDestinationData destinationData) {
        super.copyFrom(destinationData);

        if (destinationData instanceof BackupFavouriteDestinationData) {
            this.recordName = ((BackupFavouriteDestinationData) destinationData).getRecordName();
        }
    }

    @Override
    public String toString() {
        return "BackupFavouriteDestinationData{" +
                "recordName='" + recordName + '\'' +
                '}';
    }

    /**
     * Seeds the record name from the geocode description's name, so a favourite built this way
     * starts labelled like its place.
     */
    public BackupFavouriteDestinationData(final GeocodeDescription description) {
        super(description);
        this.recordName = description.getName();
    }
}
