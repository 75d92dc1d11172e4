/*
 * Declares the Room operations on BeaconScan rows: an insert that ignores conflicts, deleting
 * listed scans or all scans, and reading up to a given number of scans.
 */
package cloud.priravo.analytics.dao;

import cloud.priravo.analytics.model.BeaconScan;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Delete;
import androidx.room.Insert;

import java.util.List;

@Dao
public interface BeaconScanDao {

    @Insert(onConflict = 5)
    void insert(BeaconScan beaconScan);

    @Delete
    void deleteScans(List<BeaconScan> beaconScans);

    @Query("DELETE FROM BeaconScan")
    int deleteAll();

    @Query("SELECT * FROM BeaconScan LIMIT :size")
    List<BeaconScan> getScans(int size);
}
