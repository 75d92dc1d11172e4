package cloud.priravo.analytics.dao;

import cloud.priravo.analytics.model.ActionConversion;

import androidx.room.Update;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Delete;
import androidx.room.Insert;

import java.util.List;

/**
 * Every query in this class reads or writes the ActionConversion table only.
 */
@Dao
public abstract class ActionConversionDao {

    @Insert(onConflict = 5)
    public abstract void insert(ActionConversion actionConversion);

    @Delete
    public abstract void deleteConversions(List<ActionConversion> conversions);

    @Query("DELETE FROM ActionConversion")
    public abstract int deleteAll();

    /**
     * Returns at most size rows. The query has no ORDER BY, so which rows come back is not
     * defined.
     */
    @Query("SELECT * FROM ActionConversion LIMIT :size")
    public abstract List<ActionConversion> getConversions(int size);

    // Only raises the stored type; a lower conversion never overwrites a higher one.
    @Query("UPDATE ActionConversion SET type = :conversion WHERE actionInstanceUuid == :actionInstanceUuid AND type < :conversion")
    public abstract void updateType(String actionInstanceUuid, int conversion);

    // Inserts the conversion (ignored if already present), then raises the stored type if needed.
    @Update
    public void insertAndUpdateType(ActionConversion conversion) {
        insert(conversion);
        // This runs after insert so that an ignored duplicate still gets its type raised. For a
        // fresh row the type already equals the conversion, so the update changes nothing.
        updateType(conversion.getActionInstanceUuid(), conversion.getType());
    }

}
