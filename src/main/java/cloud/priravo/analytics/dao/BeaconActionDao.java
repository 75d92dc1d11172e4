package cloud.priravo.analytics.dao;

import cloud.priravo.analytics.model.BeaconAction;

import d.o0.f1;
import d.o0.g2;
import d.o0.k1;
import d.o0.y1;

import java.util.List;

@f1
public interface BeaconActionDao {

    @y1(onConflict = 5)
    void insert(BeaconAction beaconAction);

    /**
     * Deletion matches on databaseId, so pass items read back through getActions rather than newly
     * built ones.
     */
    @k1
    void deleteActions(List<BeaconAction> beaconActions);

    @g2("DELETE FROM BeaconAction")
    int deleteAll();

    @g2("SELECT * FROM BeaconAction LIMIT :size")
    List<BeaconAction> getActions(int size);

}
