package app.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room's DAO for the ScannedWifiNetworksData table.
 */
public final class ScannedWifiDaoImpl implements ScannedWifiDao {
  private final RoomDatabase __db;

  private final WifiLocationMapper __wifiLocationMapper = new WifiLocationMapper();

  private final EntityInsertionAdapter<ScannedWifiRecord> __insertionAdapter;

  public ScannedWifiDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ScannedWifiRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ScannedWifiNetworksData` (`id`,`ssid`,`bssid`,`state`,`level`,`measuredAt`,`venueName`,`lastSeenAt`,`wifiLocation`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ScannedWifiRecord entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSsid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSsid());
        }
        if (entity.getBssid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBssid());
        }
        if (entity.getState() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getState());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getLevel());
        }
        if (entity.getMeasuredAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getMeasuredAt());
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVenueName());
        }
        if (entity.getLastSeenAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getLastSeenAt());
        }
        final String _tmp = __wifiLocationMapper.fromLocation(entity.getWifiLocation());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final List<ScannedWifiRecord> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
