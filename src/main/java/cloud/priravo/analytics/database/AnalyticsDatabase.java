package cloud.priravo.analytics.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cloud.priravo.analytics.dao.ActionConversionDao;
import cloud.priravo.analytics.dao.BeaconActionDao;
import cloud.priravo.analytics.dao.BeaconScanDao;
import cloud.priravo.analytics.model.ActionConversion;
import cloud.priravo.analytics.model.BeaconAction;
import cloud.priravo.analytics.model.BeaconScan;

/**
 * The SDK's history store: beacon scans, presented actions and their conversions, kept until they
 * are uploaded.
 */
@Database(entities = {BeaconScan.class, BeaconAction.class, ActionConversion.class}, version = 1)
public abstract class AnalyticsDatabase extends RoomDatabase {

    public abstract BeaconScanDao beaconScanDao();

    public abstract BeaconActionDao beaconActionDao();

    public abstract ActionConversionDao actionConversionDao();
}
