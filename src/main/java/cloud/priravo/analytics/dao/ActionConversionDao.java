package cloud.priravo.analytics.dao;

import cloud.priravo.analytics.model.ActionConversion;

import d.o0.c3;
import d.o0.f1;
import d.o0.g2;
import d.o0.k1;
import d.o0.y1;

import java.util.List;

/**
 * Every query in this class reads or writes the ActionConversion table only.
 */
@f1
public abstract class ActionConversionDao {

    @y1(onConflict = 5)
    public abstract void insert(ActionConversion actionConversion);

    @k1
    public abstract void deleteConversions(List<ActionConversion> conversions);

    @g2("DELETE FROM ActionConversion")
    public abstract int deleteAll();

    /**
     * Returns at most size rows. The query has no ORDER BY, so which rows come back is not
     * defined.
     */
    @g2("SELECT * FROM ActionConversion LIMIT :size")
    public abstract List<ActionConversion> getConversions(int size);

    // Only raises the stored type; a lower conversion never overwrites a higher one.
    @g2("UPDATE ActionConversion SET type = :conversion WHERE actionInstanceUuid == :actionInstanceUuid AND type < :conversion")
    public abstract void updateType(String actionInstanceUuid, int conversion);

    // Inserts the conversion (ignored if already present), then raises the stored type if needed.
    @c3
    public void insertAndUpdateType(ActionConversion conversion) {
        insert(conversion);
        // This runs after insert so that an ignored duplicate still gets its type raised. For a
        // fresh row the type already equals the conversion, so the update changes nothing.
        updateType(conversion.getActionInstanceUuid(), conversion.getType());
    }

}
