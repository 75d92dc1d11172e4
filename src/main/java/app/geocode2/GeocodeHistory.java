/*
 * Thin front for one list of saved geocode descriptions: each call forwards to the shared
 * GeocodeDatabaseHelper instance fetched once in the constructor, passing the table and, where
 * used, the limit and sort order fixed at construction.
 */
package app.geocode2;

import java.util.List;

import app.geocode.db.GeocodeDatabaseHelper;
import app.log2.AppLogger;
import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * Wrapper bound to one GeocodeTable and sort order. add, remove, clear and swapItems request
 * a backup sync after their database call; the other write methods do not.
 */
@Deprecated()
public class GeocodeHistory {

	private GeocodeDatabaseHelper database;
	private GeocodeTable memoryType;
	private int limit;
	private SortOrder orderBy;
	
	public GeocodeHistory(GeocodeTable memoryType, int limit, SortOrder orderBy) {
		this.database = GeocodeDatabaseHelper.getInstance();
		this.memoryType = memoryType;
		this.limit = limit;
		this.orderBy = orderBy;
	}

	
	public void add(GeocodeDescription description) {
		// Deleting before adding means an entry that deleteGeocode matches is replaced instead of
		// being stored twice; the limit is handed to addGeocode with the new entry.
		this.database.deleteGeocode(this.memoryType, description);
		this.database.addGeocode(this.memoryType, description, this.limit);
        BackupSyncControl.requestBackupSync();
	}
	
	public void remove(GeocodeDescription description) {
		this.database.deleteGeocode(this.memoryType, description);
        BackupSyncControl.requestBackupSync();
	}
	
	public void clear() {
		this.database.deleteAllGeocodes(this.memoryType);
        BackupSyncControl.requestBackupSync();
	}
	
	public List<GeocodeDescription> getAll() {
		return this.database.getAllGeocodes(this.memoryType, this.orderBy);
	}

    /**
     * Unlike the other edits, this method and deleteDescriptionPermanently call favourite-specific
     * deletions and do not pass this object's table.
     */
    public void deleteDescription(GeocodeDescription name) {
        database.deleteFavourite(name);
    }

    public void deleteDescriptionPermanently(GeocodeDescription name) {
        database.deleteFavouriteByCoordinates(name);
    }

    public void swapItems(GeocodeDescription source, GeocodeDescription target) {
        // Both descriptions must be non-null, since their names are read for the log message
        // before the swap.
        AppLogger.logInfo(String.format("Swap GeocodeDescription values %1$s -> %2$s", source.getName(), target.getName()));
        database.swapGeocodes(memoryType, source, target);
        BackupSyncControl.requestBackupSync();
    }

    public void updateItem(GeocodeDescription geocode) {
        database.updateGeocodeByName(memoryType, geocode);
    }

}
