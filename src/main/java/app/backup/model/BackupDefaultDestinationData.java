/*
 * Marks a backup destination as the default type; it adds no fields of its own, and both
 * constructors hand straight to the shared destination base.
 */
package app.backup.model;

import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.libraries.network.model.backup.BackupDestinationData;

/**
 * The data for the "default" destination type
 */
public class BackupDefaultDestinationData extends BackupDestinationData {

    public BackupDefaultDestinationData() {
    }

    public BackupDefaultDestinationData(final GeocodeDescription description) {
        super(description);
    }
}
