package cloud.priravo.analytics.database;

import androidx.room.RoomDatabase;

/**
 * The SDK's geofence store ("proxiCloud.db"); the tree holds none of its tables or DAOs, so it
 * declares none.
 */
public abstract class GeofenceDatabase extends RoomDatabase {
}
