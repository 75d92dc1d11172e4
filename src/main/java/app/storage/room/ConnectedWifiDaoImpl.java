package app.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room's DAO for the ConnectedWifiNetworksData table.
 */
public final class ConnectedWifiDaoImpl implements ConnectedWifiDao {
  private final RoomDatabase __db;

  private final WifiLocationMapper __wifiLocationMapper = new WifiLocationMapper();

  private final EntityInsertionAdapter<ConnectedWifiRecord> __insertionAdapter;

  public ConnectedWifiDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ConnectedWifiRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ConnectedWifiNetworksData` (`id`,`ssid`,`bssid`,`state`,`rssi`,`measuredAt`,`wifiLocation`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ConnectedWifiRecord entity) {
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
        if (entity.getRssi() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRssi());
        }
        if (entity.getMeasuredAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getMeasuredAt());
        }
        final String _tmp = __wifiLocationMapper.fromLocation(entity.getWifiLocation());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final ConnectedWifiRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
