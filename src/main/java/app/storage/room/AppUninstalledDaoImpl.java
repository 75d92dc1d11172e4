package app.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room's DAO for the AppUninstalledData table.
 */
public final class AppUninstalledDaoImpl implements UninstalledAppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UninstalledAppRecord> __insertionAdapter;

  public AppUninstalledDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<UninstalledAppRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AppUninstalledData` (`id`,`packageName`,`actionTimeMilliseconds`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UninstalledAppRecord entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getActionTimeMilliseconds() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getActionTimeMilliseconds());
        }
      }
    };
  }

  @Override
  public void insert(final UninstalledAppRecord record) {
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
