/*
 * Declares the Room operations on BeaconAction rows: an insert that ignores conflicts, deleting
 * listed rows or all rows, and reading up to a given number of rows.
 */
package cloud.priravo.analytics.dao;

import cloud.priravo.analytics.model.BeaconAction;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Delete;
import androidx.room.Insert;

import java.util.List;

@Dao
public interface BeaconActionDao {

    @Insert(onConflict = 5)
    void insert(BeaconAction beaconAction);

    @Delete
    void deleteActions(List<BeaconAction> beaconActions);

    @Query("DELETE FROM BeaconAction")
    int deleteAll();

    @Query("SELECT * FROM BeaconAction LIMIT :size")
    List<BeaconAction> getActions(int size);

}
