package app.notification.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import d.o0.d1;
import d.o0.k3.b_2;
import d.o0.k3.c_2;
import d.o0.n1;
import d.o0.o1;
import d.o0.q2;
import d.o0.u2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import q.f2;
import q.r2.d_2;

/**
 * Maps NotificationDbModel to the notifications table. All SQL is written out with positional
 * placeholders, so the column lists, bind indices and cursor reads must stay in step with each
 * other and with the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  private final q2 __db;

  private final o1<NotificationDbModel> __insertionAdapterOfNotificationDbModel;

  private final n1<NotificationDbModel> __deletionAdapterOfNotificationDbModel;

  private final n1<NotificationDbModel> __updateAdapterOfNotificationDbModel;

  public NotificationDaoImpl(q2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDbModel = new o1<NotificationDbModel>(__db) {
      @Override
      public String d() {
        // The nullif(?, 0) turns an id of 0 into NULL before it reaches notification_id. Any other
        // id is written as given, and with OR REPLACE an existing row that conflicts on a unique
        // key is removed first, then the new row is inserted.
        return "INSERT OR REPLACE INTO `notifications` (`notification_id`,`title`,`message`,`repeat_count`,`app_view`,`action_type`,`URL`,`data`,`is_from_server`,`time_to_repeat`,`delete_time`,`icon_type`,`icon_resource_value`,`icon_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(d.q0.a.g_2 statement, NotificationDbModel entity) {
        // Index 1 is the nullif placeholder, so this is where an id of 0 becomes NULL. Indices 2
        // to 14 follow the column list in order, and reordering either side shifts every value
        // into the wrong column.
        statement.I1(1, entity.getNotificationId());
        if (entity.getTitle() == null) {
          statement.l2(2);
        } else {
          statement.l1(2, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.l2(3);
        } else {
          statement.l1(3, entity.getMessage());
        }
        statement.I1(4, entity.getRepeatCount());
        statement.I1(5, entity.getAppView());
        statement.I1(6, entity.getActionType());
        if (entity.getUrl() == null) {
          statement.l2(7);
        } else {
          statement.l1(7, entity.getUrl());
        }
        if (entity.getData() == null) {
          statement.l2(8);
        } else {
          statement.l1(8, entity.getData());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The readers treat any nonzero value as true.
        _tmp = entity.isFromServer() ? 1 : 0;
        statement.I1(9, _tmp);
        statement.I1(10, entity.getTimeToRepeat());
        statement.I1(11, entity.getDeleteTime());
        // A missing icon writes NULL to all three icon columns. A present icon always writes
        // icon_type because it is an int, so a row read back later never looks icon-less. For
        // example, an icon of type 2 with no resource and no URL is stored as 2, NULL, NULL and
        // rebuilt as an icon.
        final NotificationIconDb _tmpIcon = entity.getIcon();
        if (_tmpIcon != null) {
          statement.I1(12, _tmpIcon.getIconType());
          if (_tmpIcon.getIconResourceValue() == null) {
            statement.l2(13);
          } else {
            statement.I1(13, _tmpIcon.getIconResourceValue());
          }
          if (_tmpIcon.getIconUrl() == null) {
            statement.l2(14);
          } else {
            statement.l1(14, _tmpIcon.getIconUrl());
          }
        } else {
          statement.l2(12);
          statement.l2(13);
          statement.l2(14);
        }
      }
    };
    this.__deletionAdapterOfNotificationDbModel = new n1<NotificationDbModel>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `notifications` WHERE `notification_id` = ?";
      }

      @Override
      public void g(d.q0.a.g_2 statement, NotificationDbModel entity) {
        statement.I1(1, entity.getNotificationId());
      }
    };
    this.__updateAdapterOfNotificationDbModel = new n1<NotificationDbModel>(__db) {
      @Override
      public String d() {
        // The row is matched by notification_id. If no row matches, nothing changes and no error
        // is raised.
        return "UPDATE OR ABORT `notifications` SET `notification_id` = ?,`title` = ?,`message` = ?,`repeat_count` = ?,`app_view` = ?,`action_type` = ?,`URL` = ?,`data` = ?,`is_from_server` = ?,`time_to_repeat` = ?,`delete_time` = ?,`icon_type` = ?,`icon_resource_value` = ?,`icon_url` = ? WHERE `notification_id` = ?";
      }

      @Override
      public void g(d.q0.a.g_2 statement, NotificationDbModel entity) {
        // Indices 1 to 14 mirror the insert order. Index 15 feeds the WHERE clause.
        statement.I1(1, entity.getNotificationId());
        if (entity.getTitle() == null) {
          statement.l2(2);
        } else {
          statement.l1(2, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.l2(3);
        } else {
          statement.l1(3, entity.getMessage());
        }
        statement.I1(4, entity.getRepeatCount());
        statement.I1(5, entity.getAppView());
        statement.I1(6, entity.getActionType());
        if (entity.getUrl() == null) {
          statement.l2(7);
        } else {
          statement.l1(7, entity.getUrl());
        }
        if (entity.getData() == null) {
          statement.l2(8);
        } else {
          statement.l1(8, entity.getData());
        }
        final int _tmp;
        _tmp = entity.isFromServer() ? 1 : 0;
        statement.I1(9, _tmp);
        statement.I1(10, entity.getTimeToRepeat());
        statement.I1(11, entity.getDeleteTime());
        final NotificationIconDb _tmpIcon = entity.getIcon();
        if (_tmpIcon != null) {
          statement.I1(12, _tmpIcon.getIconType());
          if (_tmpIcon.getIconResourceValue() == null) {
            statement.l2(13);
          } else {
            statement.I1(13, _tmpIcon.getIconResourceValue());
          }
          if (_tmpIcon.getIconUrl() == null) {
            statement.l2(14);
          } else {
            statement.l1(14, _tmpIcon.getIconUrl());
          }
        } else {
          statement.l2(12);
          statement.l2(13);
          statement.l2(14);
        }
        // This binds the same id as index 1, so the key is set to itself. An update therefore
        // cannot move a row to a new id.
        statement.I1(15, entity.getNotificationId());
      }
    };
  }

  @Override
  public Object getNotificationById(final long id, final d_2<? super NotificationDbModel> p1) {
    final String _sql = "SELECT * FROM notifications WHERE notification_id = ?";
    // The argument count must equal the number of ? in the SQL, which is one here.
    final u2 _statement = u2.e(_sql, 1);
    _statement.I1(1, id);
    final CancellationSignal _cancellationSignal = c_2.a();
    return d1.b(__db, false, _cancellationSignal, new Callable<NotificationDbModel>() {
      @Override
      public NotificationDbModel call() throws Exception {
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
          // Column indices are resolved once, before any row is read, and reused for every column
          // access below.
          final int _cursorIndexOfNotificationId = b_2.e(_cursor, "notification_id");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfMessage = b_2.e(_cursor, "message");
          final int _cursorIndexOfRepeatCount = b_2.e(_cursor, "repeat_count");
          final int _cursorIndexOfAppView = b_2.e(_cursor, "app_view");
          final int _cursorIndexOfActionType = b_2.e(_cursor, "action_type");
          final int _cursorIndexOfUrl = b_2.e(_cursor, "URL");
          final int _cursorIndexOfData = b_2.e(_cursor, "data");
          final int _cursorIndexOfIsFromServer = b_2.e(_cursor, "is_from_server");
          final int _cursorIndexTimeToRepeat = b_2.e(_cursor, "time_to_repeat");
          final int _cursorIndexDeleteTime = b_2.e(_cursor, "delete_time");
          final int _cursorIndexIconType = b_2.e(_cursor, "icon_type");
          final int _cursorIndexIconResourceValue = b_2.e(_cursor, "icon_resource_value");
          final int _cursorIndexIconUrl = b_2.e(_cursor, "icon_url");
          final NotificationDbModel _result;
          // Only the first matching row is read. If nothing matches, the result is null, and
          // callers must handle that.
          if (_cursor.moveToFirst()) {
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
            // Any nonzero value reads as true, not only 1.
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
            _result = new NotificationDbModel(_tmpNotificationId,_tmpIcon,_tmpTitle,_tmpMessage,_tmpRepeatCount,_tmpAppView,_tmpActionType,_tmpUrl,_tmpData,_tmpIsFromServer,_tmpTimeToRepeat,_tmpDeleteTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getExpiredNotifications(final long currentTimeMillis,
      final d_2<? super List<NotificationDbModel>> p1) {
    // A row must match both conditions. repeat_count must be negative, and delete_time must be
    // strictly before the argument. With delete_time 1000, a call with 1000 skips the row and a
    // call with 1001 returns it.
    final String _sql = "SELECT * FROM notifications WHERE repeat_count < 0 AND delete_time < ?";
    final u2 _statement = u2.e(_sql, 1);
    _statement.I1(1, currentTimeMillis);
    final CancellationSignal _cancellationSignal = c_2.a();
    return d1.b(__db, false, _cancellationSignal, new Callable<List<NotificationDbModel>>() {
      @Override
      public List<NotificationDbModel> call() throws Exception {
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = b_2.e(_cursor, "notification_id");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfMessage = b_2.e(_cursor, "message");
          final int _cursorIndexOfRepeatCount = b_2.e(_cursor, "repeat_count");
          final int _cursorIndexOfAppView = b_2.e(_cursor, "app_view");
          final int _cursorIndexOfActionType = b_2.e(_cursor, "action_type");
          final int _cursorIndexOfUrl = b_2.e(_cursor, "URL");
          final int _cursorIndexOfData = b_2.e(_cursor, "data");
          final int _cursorIndexOfIsFromServer = b_2.e(_cursor, "is_from_server");
          final int _cursorIndexTimeToRepeat = b_2.e(_cursor, "time_to_repeat");
          final int _cursorIndexDeleteTime = b_2.e(_cursor, "delete_time");
          final int _cursorIndexIconType = b_2.e(_cursor, "icon_type");
          final int _cursorIndexIconResourceValue = b_2.e(_cursor, "icon_resource_value");
          final int _cursorIndexIconUrl = b_2.e(_cursor, "icon_url");
          // The list is presized to the row count. With no matching rows the caller gets an empty
          // list, never null.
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
            _item = new NotificationDbModel(_tmpNotificationId,_tmpIcon,_tmpTitle,_tmpMessage,_tmpRepeatCount,_tmpAppView,_tmpActionType,_tmpUrl,_tmpData,_tmpIsFromServer,_tmpTimeToRepeat,_tmpDeleteTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object insertNotification(final NotificationDbModel notification,
      final d_2<? super f2> p1) {
    return d1.c(__db, true, new Callable<f2>() {
      @Override
      public f2 call() throws Exception {
        // The write sits between this call and the one in finally, so the closing call runs even
        // when the write throws.
        __db.c();
        try {
          __deletionAdapterOfNotificationDbModel.h(notification);
          // This is reached only when the write above did not throw.
          __db.I();
          return f2.a;
        } finally {
          __db.i();
        }
      }
    }, p1);
  }

  @Override
  public Object replaceNotification(final NotificationDbModel notification,
      final d_2<? super f2> p1) {
    return d1.c(__db, true, new Callable<f2>() {
      @Override
      public f2 call() throws Exception {
        __db.c();
        try {
          // This uses the INSERT OR REPLACE statement. A row with the same id is replaced, and an
          // id of 0 is stored as NULL by nullif.
          __insertionAdapterOfNotificationDbModel.i(notification);
          __db.I();
          return f2.a;
        } finally {
          __db.i();
        }
      }
    }, p1);
  }

  @Override
  public Object getAllNotifications(final d_2<? super List<NotificationDbModel>> p1) {
    final String _sql = "SELECT * FROM notifications";
    // The SQL has no placeholders, so the statement is created with zero arguments.
    final u2 _statement = u2.e(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return d1.b(__db, false, _cancellationSignal, new Callable<List<NotificationDbModel>>() {
      @Override
      public List<NotificationDbModel> call() throws Exception {
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = b_2.e(_cursor, "notification_id");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfMessage = b_2.e(_cursor, "message");
          final int _cursorIndexOfRepeatCount = b_2.e(_cursor, "repeat_count");
          final int _cursorIndexOfAppView = b_2.e(_cursor, "app_view");
          final int _cursorIndexOfActionType = b_2.e(_cursor, "action_type");
          final int _cursorIndexOfUrl = b_2.e(_cursor, "URL");
          final int _cursorIndexOfData = b_2.e(_cursor, "data");
          final int _cursorIndexOfIsFromServer = b_2.e(_cursor, "is_from_server");
          final int _cursorIndexTimeToRepeat = b_2.e(_cursor, "time_to_repeat");
          final int _cursorIndexDeleteTime = b_2.e(_cursor, "delete_time");
          final int _cursorIndexIconType = b_2.e(_cursor, "icon_type");
          final int _cursorIndexIconResourceValue = b_2.e(_cursor, "icon_resource_value");
          final int _cursorIndexIconUrl = b_2.e(_cursor, "icon_url");
          // With an empty table the caller gets an empty list, never null.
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
            _item = new NotificationDbModel(_tmpNotificationId,_tmpIcon,_tmpTitle,_tmpMessage,_tmpRepeatCount,_tmpAppView,_tmpActionType,_tmpUrl,_tmpData,_tmpIsFromServer,_tmpTimeToRepeat,_tmpDeleteTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object updateNotification(final NotificationDbModel notification,
      final d_2<? super f2> p1) {
    return d1.c(__db, true, new Callable<f2>() {
      @Override
      public f2 call() throws Exception {
        __db.c();
        try {
          // The row is matched by notification_id. The id itself is never changed by this call.
          __updateAdapterOfNotificationDbModel.h(notification);
          __db.I();
          return f2.a;
        } finally {
          __db.i();
        }
      }
    }, p1);
  }

  // No type converters are needed, because every column maps to a primitive, a String or a
  // nullable Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
