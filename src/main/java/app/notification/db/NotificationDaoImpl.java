/*
 * Maps NotificationDbModel entities onto the notifications SQLite table through Room. Three
 * statement adapters bind entity fields to fixed parameter positions for insert-or-replace,
 * delete-by-id and update-by-id, and three queries rebuild entities from cursor rows. Reads run
 * through CoroutinesRoom.execute with a cancellation signal, and close the cursor and release the
 * pooled statement in finally. Each write method runs its adapter inside a transaction that
 * commits only if the adapter call returns without throwing. Each method takes a Continuation and
 * returns Object, the shape of a Kotlin suspend function. The icon is stored flattened into three
 * nullable columns.
 */
package app.notification.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  // Shared by every adapter and query below; the adapters are bound to it at construction, so all
  // statements run against this one database.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binder; replaceNotification is the method that
  // drives it.
  private final EntityInsertionAdapter<NotificationDbModel> __insertionAdapterOfNotificationDbModel;

  // Binds only notification_id, so a row is matched by id alone and the other fields of the passed
  // entity are ignored.
  private final EntityDeletionOrUpdateAdapter<NotificationDbModel> __deletionAdapterOfNotificationDbModel;

  // Drives updateNotification; it rewrites every column of the row whose notification_id equals
  // the entity's id.
  private final EntityDeletionOrUpdateAdapter<NotificationDbModel> __updateAdapterOfNotificationDbModel;

  // Builds all three adapters once, so every later call reuses the same SQL text and bind logic
  // instead of rebuilding them.
  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDbModel = new EntityInsertionAdapter<NotificationDbModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. If notification_id is the table's integer primary
        // key, SQLite then assigns a fresh id, so 0 means "not yet stored". OR REPLACE deletes any
        // row that clashes on a unique key before inserting. Example: id 0 gets a new row; id 7
        // overwrites the existing row 7.
        return "INSERT OR REPLACE INTO `notifications` (`notification_id`,`title`,`message`,`repeat_count`,`app_view`,`action_type`,`URL`,`data`,`is_from_server`,`time_to_repeat`,`delete_time`,`icon_type`,`icon_resource_value`,`icon_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NotificationDbModel entity) {
        // Parameter positions must match the column order in createQuery exactly; a shifted index
        // silently writes a value into the wrong column.
        statement.bindLong(1, entity.getNotificationId());
        // Nullable strings need bindNull, because bindString does not take a null value.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        // Stored unchanged; a negative count is one of the two conditions getExpiredNotifications
        // filters on.
        statement.bindLong(4, entity.getRepeatCount());
        statement.bindLong(5, entity.getAppView());
        statement.bindLong(6, entity.getActionType());
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getData() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getData());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers turn any
        // nonzero value back into true.
        _tmp = entity.isFromServer() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getTimeToRepeat());
        // Compared against the caller's currentTimeMillis in getExpiredNotifications, so it must
        // be written in the same time unit the caller passes there.
        statement.bindLong(11, entity.getDeleteTime());
        // The icon object is flattened into columns 12 to 14. A null icon writes NULL into all
        // three, which is exactly the case the readers map back to a null icon.
        final NotificationIconDb _tmpIcon = entity.getIcon();
        if (_tmpIcon != null) {
          statement.bindLong(12, _tmpIcon.getIconType());
          // The resource value is a boxed Integer that may be null, so it is checked before
          // bindLong unboxes it.
          if (_tmpIcon.getIconResourceValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpIcon.getIconResourceValue());
          }
          if (_tmpIcon.getIconUrl() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpIcon.getIconUrl());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
      }
    };
    // Row removal by key; bind below supplies the single WHERE parameter.
    this.__deletionAdapterOfNotificationDbModel = new EntityDeletionOrUpdateAdapter<NotificationDbModel>(__db) {
      @Override
      public String createQuery() {
        // Only one parameter, so a missing id deletes nothing and does not fail.
        return "DELETE FROM `notifications` WHERE `notification_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NotificationDbModel entity) {
        statement.bindLong(1, entity.getNotificationId());
      }
    };
    // Same binding as the insertion adapter for positions 1 to 14, plus a 15th position for the
    // WHERE clause.
    this.__updateAdapterOfNotificationDbModel = new EntityDeletionOrUpdateAdapter<NotificationDbModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and surface as an exception,
        // which then rolls back the transaction in updateNotification.
        return "UPDATE OR ABORT `notifications` SET `notification_id` = ?,`title` = ?,`message` = ?,`repeat_count` = ?,`app_view` = ?,`action_type` = ?,`URL` = ?,`data` = ?,`is_from_server` = ?,`time_to_repeat` = ?,`delete_time` = ?,`icon_type` = ?,`icon_resource_value` = ?,`icon_url` = ? WHERE `notification_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NotificationDbModel entity) {
        // Positions 1 to 14 mirror the insertion binder; a column added to one binder must be
        // added to the other too.
        statement.bindLong(1, entity.getNotificationId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        statement.bindLong(4, entity.getRepeatCount());
        statement.bindLong(5, entity.getAppView());
        statement.bindLong(6, entity.getActionType());
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getData() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getData());
        }
        // Same 1/0 encoding as the insertion binder, so readers decode both paths alike.
        final int _tmp;
        _tmp = entity.isFromServer() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getTimeToRepeat());
        statement.bindLong(11, entity.getDeleteTime());
        // Same flattening as on insert: no icon nulls all three icon columns.
        final NotificationIconDb _tmpIcon = entity.getIcon();
        if (_tmpIcon != null) {
          statement.bindLong(12, _tmpIcon.getIconType());
          if (_tmpIcon.getIconResourceValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpIcon.getIconResourceValue());
          }
          if (_tmpIcon.getIconUrl() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpIcon.getIconUrl());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        // Position 15 feeds the WHERE clause with the same id as position 1, so an update never
        // moves a row to a new id. Example: an entity with id 5 changes only row 5; if no row 5
        // exists, nothing changes and no error is raised.
        statement.bindLong(15, entity.getNotificationId());
      }
    };
  }

  @Override
  public Object getNotificationById(final long id, final Continuation<? super NotificationDbModel> p1) {
    final String _sql = "SELECT * FROM notifications WHERE notification_id = ?";
    // Takes a pooled query sized for one argument; it must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Lets CoroutinesRoom cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not open a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NotificationDbModel>() {
      @Override
      public NotificationDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and throw if a column is
          // missing, so a schema change fails loudly rather than misreading data.
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfAppView = CursorUtil.getColumnIndexOrThrow(_cursor, "app_view");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfIsFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_from_server");
          final int _cursorIndexTimeToRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to_repeat");
          final int _cursorIndexDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
          final int _cursorIndexIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_type");
          final int _cursorIndexIconResourceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_resource_value");
          final int _cursorIndexIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final NotificationDbModel _result;
          // Only the first row is read; with no match the result is null. Because the WHERE clause
          // matches on the id, at most one row is expected.
          if (_cursor.moveToFirst()) {
            final long _tmpNotificationId; // notification_id
            // The id is read as a plain long with no null check.
            _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
            final String _tmpTitle; // title
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage; // message
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final int _tmpRepeatCount; // repeat_count
            // Primitive int columns are read without null checks, unlike the string columns.
            _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
            final int _tmpAppView; // app_view
            _tmpAppView = _cursor.getInt(_cursorIndexOfAppView);
            final int _tmpActionType; // action_type
            _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
            final String _tmpUrl; // URL
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpData; // data
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final boolean _tmpIsFromServer; // is_from_server
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFromServer);
            // Decodes the 1/0 flag: 1 gives true, 0 gives false, and any other nonzero value also
            // gives true.
            _tmpIsFromServer = _tmp != 0;
            final long _tmpTimeToRepeat; // time_to_repeat
            _tmpTimeToRepeat = _cursor.getLong(_cursorIndexTimeToRepeat);
            final long _tmpDeleteTime; // delete_time
            _tmpDeleteTime = _cursor.getLong(_cursorIndexDeleteTime);
            final NotificationIconDb _tmpIcon;
            // the icon is absent only when all of its columns are null
            final boolean __cursor_isNull = _cursor.isNull(_cursorIndexIconType) && _cursor.isNull(_cursorIndexIconResourceValue) && _cursor.isNull(_cursorIndexIconUrl);
            if (__cursor_isNull) {
              _tmpIcon = null;
            } else {
              final int _tmpIconType; // icon_type
              // Read whenever any icon column is non-null, so a row with only icon_url set still
              // takes this branch and reads icon_type from its column.
              _tmpIconType = _cursor.getInt(_cursorIndexIconType);
              final Integer _tmpIconResourceValue; // icon_resource_value
              if (_cursor.isNull(_cursorIndexIconResourceValue)) {
                _tmpIconResourceValue = null;
              } else {
                // Boxed so that a NULL column stays null instead of becoming 0.
                _tmpIconResourceValue = _cursor.getInt(_cursorIndexIconResourceValue);
              }
              final String _tmpIconUrl; // icon_url
              if (_cursor.isNull(_cursorIndexIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexIconUrl);
              }
              _tmpIcon = new NotificationIconDb(_tmpIconType,_tmpIconResourceValue,_tmpIconUrl);
            }
            // The constructor takes the icon second and the title after it, an order unlike the
            // column order; keep the arguments aligned when fields change.
            _result = new NotificationDbModel(_tmpNotificationId,_tmpIcon,_tmpTitle,_tmpMessage,_tmpRepeatCount,_tmpAppView,_tmpActionType,_tmpUrl,_tmpData,_tmpIsFromServer,_tmpTimeToRepeat,_tmpDeleteTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even if mapping throws, so the cursor never leaks and the pooled statement always
          // returns to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getExpiredNotifications(final long currentTimeMillis,
      final Continuation<? super List<NotificationDbModel>> p1) {
    // Selects rows with a negative repeat_count whose delete_time is strictly before the given
    // time. Example: repeat_count -1 and delete_time 1000 match for currentTimeMillis 1500, but
    // not for 1000, since the comparison is strict; repeat_count 0 never matches.
    final String _sql = "SELECT * FROM notifications WHERE repeat_count < 0 AND delete_time < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, currentTimeMillis);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationDbModel>>() {
      @Override
      public List<NotificationDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfAppView = CursorUtil.getColumnIndexOrThrow(_cursor, "app_view");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfIsFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_from_server");
          final int _cursorIndexTimeToRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to_repeat");
          final int _cursorIndexDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
          final int _cursorIndexIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_type");
          final int _cursorIndexIconResourceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_resource_value");
          final int _cursorIndexIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // Presized to the row count. No matching rows gives an empty list, never null.
          final List<NotificationDbModel> _result = new ArrayList<NotificationDbModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            final NotificationDbModel _item;
            final long _tmpNotificationId; // notification_id
            _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
            final String _tmpTitle; // title
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage; // message
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final int _tmpRepeatCount; // repeat_count
            _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
            final int _tmpAppView; // app_view
            _tmpAppView = _cursor.getInt(_cursorIndexOfAppView);
            final int _tmpActionType; // action_type
            _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
            final String _tmpUrl; // URL
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpData; // data
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final boolean _tmpIsFromServer; // is_from_server
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFromServer);
            _tmpIsFromServer = _tmp != 0;
            final long _tmpTimeToRepeat; // time_to_repeat
            _tmpTimeToRepeat = _cursor.getLong(_cursorIndexTimeToRepeat);
            final long _tmpDeleteTime; // delete_time
            _tmpDeleteTime = _cursor.getLong(_cursorIndexDeleteTime);
            final NotificationIconDb _tmpIcon;
            // the icon is absent only when all of its columns are null
            final boolean __cursor_isNull = _cursor.isNull(_cursorIndexIconType) && _cursor.isNull(_cursorIndexIconResourceValue) && _cursor.isNull(_cursorIndexIconUrl);
            if (__cursor_isNull) {
              _tmpIcon = null;
            } else {
              final int _tmpIconType; // icon_type
              _tmpIconType = _cursor.getInt(_cursorIndexIconType);
              final Integer _tmpIconResourceValue; // icon_resource_value
              if (_cursor.isNull(_cursorIndexIconResourceValue)) {
                _tmpIconResourceValue = null;
              } else {
                _tmpIconResourceValue = _cursor.getInt(_cursorIndexIconResourceValue);
              }
              final String _tmpIconUrl; // icon_url
              if (_cursor.isNull(_cursorIndexIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexIconUrl);
              }
              _tmpIcon = new NotificationIconDb(_tmpIconType,_tmpIconResourceValue,_tmpIconUrl);
            }
            // Same constructor order as in getNotificationById: the icon comes second.
            _item = new NotificationDbModel(_tmpNotificationId,_tmpIcon,_tmpTitle,_tmpMessage,_tmpRepeatCount,_tmpAppView,_tmpActionType,_tmpUrl,_tmpData,_tmpIsFromServer,_tmpTimeToRepeat,_tmpDeleteTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same cleanup rule as the single-row read: close the cursor and release the statement
          // however the mapping ends.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object insertNotification(final NotificationDbModel notification,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNotificationDbModel.handle(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object replaceNotification(final NotificationDbModel notification,
      final Continuation<? super Unit> p1) {
    // true makes CoroutinesRoom run this callable in a transaction context; the explicit begin and
    // end below mark the transaction bounds.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs INSERT OR REPLACE, so an entity whose id already exists overwrites that row, and
          // id 0 is stored under a new id.
          __insertionAdapterOfNotificationDbModel.insert(notification);
          // Must come before endTransaction; without it endTransaction rolls the insert back. If
          // insert throws, this line is skipped and the write is discarded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, committing only when it was marked successful.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getAllNotifications(final Continuation<? super List<NotificationDbModel>> p1) {
    // No WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM notifications";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationDbModel>>() {
      @Override
      public List<NotificationDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfAppView = CursorUtil.getColumnIndexOrThrow(_cursor, "app_view");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfIsFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_from_server");
          final int _cursorIndexTimeToRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to_repeat");
          final int _cursorIndexDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
          final int _cursorIndexIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_type");
          final int _cursorIndexIconResourceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_resource_value");
          final int _cursorIndexIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // An empty table yields an empty list, not null.
          final List<NotificationDbModel> _result = new ArrayList<NotificationDbModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationDbModel _item;
            final long _tmpNotificationId; // notification_id
            _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
            final String _tmpTitle; // title
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage; // message
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final int _tmpRepeatCount; // repeat_count
            _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
            final int _tmpAppView; // app_view
            _tmpAppView = _cursor.getInt(_cursorIndexOfAppView);
            final int _tmpActionType; // action_type
            _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
            final String _tmpUrl; // URL
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpData; // data
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final boolean _tmpIsFromServer; // is_from_server
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFromServer);
            _tmpIsFromServer = _tmp != 0;
            final long _tmpTimeToRepeat; // time_to_repeat
            _tmpTimeToRepeat = _cursor.getLong(_cursorIndexTimeToRepeat);
            final long _tmpDeleteTime; // delete_time
            _tmpDeleteTime = _cursor.getLong(_cursorIndexDeleteTime);
            final NotificationIconDb _tmpIcon;
            // the icon is absent only when all of its columns are null
            final boolean __cursor_isNull = _cursor.isNull(_cursorIndexIconType) && _cursor.isNull(_cursorIndexIconResourceValue) && _cursor.isNull(_cursorIndexIconUrl);
            if (__cursor_isNull) {
              _tmpIcon = null;
            } else {
              final int _tmpIconType; // icon_type
              _tmpIconType = _cursor.getInt(_cursorIndexIconType);
              final Integer _tmpIconResourceValue; // icon_resource_value
              if (_cursor.isNull(_cursorIndexIconResourceValue)) {
                _tmpIconResourceValue = null;
              } else {
                _tmpIconResourceValue = _cursor.getInt(_cursorIndexIconResourceValue);
              }
              final String _tmpIconUrl; // icon_url
              if (_cursor.isNull(_cursorIndexIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexIconUrl);
              }
              _tmpIcon = new NotificationIconDb(_tmpIconType,_tmpIconResourceValue,_tmpIconUrl);
            }
            // Rows are mapped the same way as in the other two reads.
            _item = new NotificationDbModel(_tmpNotificationId,_tmpIcon,_tmpTitle,_tmpMessage,_tmpRepeatCount,_tmpAppView,_tmpActionType,_tmpUrl,_tmpData,_tmpIsFromServer,_tmpTimeToRepeat,_tmpDeleteTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cleanup matches the other reads and runs even if mapping throws.
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object updateNotification(final NotificationDbModel notification,
      final Continuation<? super Unit> p1) {
    // Same transaction pattern as replaceNotification.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds all 15 parameters and runs the UPDATE; when no row has the entity's id, the
          // transaction still commits with nothing changed.
          __updateAdapterOfNotificationDbModel.handle(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // A throw from handle, such as an OR ABORT violation, skips setTransactionSuccessful, so
          // this rolls the update back.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Every column maps to a long, int, boxed Integer or String, handled directly by the binders and
  // readers above, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
