package cloud.priravo.analytics.dao;

import cloud.priravo.analytics.model.BeaconScan;

import d.o0.f1;
import d.o0.g2;
import d.o0.k1;
import d.o0.y1;

import java.util.List;

@f1
public interface BeaconScanDao {

    @y1(onConflict = 5)
    void insert(BeaconScan beaconScan);

    /**
     * Rows are matched by databaseId, so pass scans read back through getScans.
     */
    @k1
    void deleteScans(List<BeaconScan> beaconScans);

    @g2("DELETE FROM BeaconScan")
    int deleteAll();

    @g2("SELECT * FROM BeaconScan LIMIT :size")
    List<BeaconScan> getScans(int size);
}
