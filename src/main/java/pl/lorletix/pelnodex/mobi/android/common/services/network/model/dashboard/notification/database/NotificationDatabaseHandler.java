/*
 * Stores notification models in one SQLite table as Gson JSON blobs, next to a repeat counter, a
 * last-shown time, a server flag and an expiry time. A single process-wide instance opens a
 * writable database in its constructor and uses it for every query. insertModel enforces singleton
 * types and stamps expiry. updateModel and shouldShow share the repeat columns to ration how often
 * a notification is shown, and deleteOldNotifications purges expired or exhausted rows. Registered
 * listeners hear of each add and removal, and a schema version change drops and recreates the
 * table.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.NotificationModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.action.NotificationAction;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class NotificationDatabaseHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "notification_database";
    private static final String TABLE_NAME = "notifications";
    /**
     * 24 h × 60 min × 60 s × 1000 ms. updateModel and shouldShow use it to turn elapsed
     * milliseconds into whole days.
     */
    private static long DAY_IN_MILIS = 86400000;
    /**
     * Primary key column for every stored notification, whatever its action type.
     */
    public static final String ID = "achievement_id";
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String DATA = "data";
    public static final String ICON = "icon";
    public static final String APP_VIEW = "app_view";
    public static final String REPEAT_TIME_COUNT = "repeat_time_count";
    public static final String REPEAT_TIME = "repeat_time";
    public static final String FROM_SERVER = "from_server";
    public static final String DELETE_TIME = "delete_time";
    public static final String ACTION = "ACTION";

    private static NotificationDatabaseHandler instance;

    /**
     * Listeners are called synchronously, in registration order, on the thread that inserts or
     * deletes.
     */
    private final List<NotificationDatabaseChangedListener> listeners = new ArrayList<>();

    /**
     * Keeps the application context so the shared instance does not hold on to a caller's
     * activity.
     */
    public static NotificationDatabaseHandler getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationDatabaseHandler(context.getApplicationContext());
        }
        return instance;
    }

    private final Gson gson;
    private SQLiteDatabase db;

    private NotificationDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.gson = new Gson();
        // Opening here runs onCreate or onUpgrade if needed, so later methods can use db directly.
        this.db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The model's content lives only in the DATA blob. The other columns hold the state
            // that queries read or update without parsing JSON.
            String CREATE_NOTIFICATION_TABLE = "CREATE TABLE " + TABLE_NAME + "(" +
                    ID + " integer primary key, " +
                    DATA + " blob, " +
                    REPEAT_TIME_COUNT + " integer, " +
                    REPEAT_TIME + " integer, " +
                    FROM_SERVER + " integer, " +
                    DELETE_TIME + " integer " + " ) ";
            db.execSQL(CREATE_NOTIFICATION_TABLE);
        } catch (SQLException e) {
            Logger.e(e);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    public int insertModel(NotificationModel model) {
        // Default lifetime of 7 days, which is 604,800,000 ms, before deleteOldNotifications
        // removes the row.
        return insertModel(model, TimeUnit.DAYS.toMillis(7));
    }

    public int insertModel(NotificationModel model, long ttl) {
        // Only one notification of a singleton type may be stored at a time
        if (NotificationAction.singletonNotifications.contains(model.getActionType())) {
            // Only the first stored notification of the same type is removed, because of the break
            // below.
            List<NotificationModel> list = getAllNotifications();
            for (NotificationModel notificationModel : list) {
                if (notificationModel.getActionType() == model.getActionType()) {
                    deleteNotification(notificationModel.getId());
                    break;
                }
            }
        }
        try {
            ContentValues modelValues = new ContentValues();
            modelValues.put(ID, model.getId());
            modelValues.put(DATA, gson.toJson(model).getBytes());
            modelValues.put(REPEAT_TIME_COUNT, model.getRepeatTime());
            if (model.isFromServer()) {
                // Server notifications start with the current time as last shown. Local ones start
                // at 0, which shouldShow and updateModel read as "never shown".
                modelValues.put(REPEAT_TIME, System.currentTimeMillis());
            } else {
                modelValues.put(REPEAT_TIME, 0L);
            }
            modelValues.put(FROM_SERVER, model.isFromServer());
            // Expiry is absolute: for example, now plus the 7-day default. deleteOldNotifications
            // compares it with the clock.
            modelValues.put(DELETE_TIME, System.currentTimeMillis() + ttl);
            // insert returns -1 on failure, for example on a duplicate id. Then listeners are not
            // told and 0 is returned.
            if (db.insert(TABLE_NAME, null, modelValues) != -1) {

                for (NotificationDatabaseChangedListener listener : listeners) {
                    listener.onNotificationAdded(model);
                }

                return 1;
            }
        } catch (SQLException e) {
            Logger.e(e);
        } catch (Exception e) {
            Logger.e(e);
        }
        return 0;
    }

    /**
     * Records one display of the notification by stamping the current time and lowering its
     * remaining repeat count. If no row exists, both values stay 0 and the update matches nothing.
     */
    public void updateModel(NotificationModel model) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ID + " =? ",
                new String[]{"" + model.getId()});
        long lastRepeat = 0;
        int repeatCount = 0;
        if (cursor != null && cursor.moveToFirst()) {
            lastRepeat = cursor.getLong(cursor.getColumnIndex(REPEAT_TIME));
            repeatCount = cursor.getInt(cursor.getColumnIndex(REPEAT_TIME_COUNT));
        }
        if (cursor != null) {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put(REPEAT_TIME, System.currentTimeMillis());
        // A first display costs one repeat: a count of 3 becomes 2. Later displays subtract whole
        // days since the last one: shown 2.5 days ago with 3 left, the count becomes 1.
        if (lastRepeat == 0) {
            repeatCount -= 1;
        } else {
            // Integer division drops partial days, so a gap under 24 hours subtracts 0.
            int days = (int) ((System.currentTimeMillis() - lastRepeat) / DAY_IN_MILIS);
            repeatCount -= days;
        }

        values.put(REPEAT_TIME_COUNT, repeatCount);
        db.update(TABLE_NAME, values, ID + " = " + model.getId(), null);
    }

    /**
     * Decides display by checking rules in order. Server notifications always show, and one never
     * shown always shows. One shown on today's calendar date (default time zone) does not show,
     * and a count of -1 does not show. Otherwise it shows while the whole days since it was last
     * shown do not exceed the remaining count: with 2 left and 3 days elapsed, 3 <= 2 is false.
     */
    public boolean shouldShow(NotificationModel model) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ID + " =? ",
                new String[]{"" + model.getId()});
        long lastRepeat = 0;
        int repeatCount = 0;
        if (cursor != null && cursor.moveToFirst()) {
            lastRepeat = cursor.getLong(cursor.getColumnIndex(REPEAT_TIME));
            repeatCount = cursor.getInt(cursor.getColumnIndex(REPEAT_TIME_COUNT));
        }
        if (cursor != null) {
            cursor.close();
        }

        if (model.isFromServer()) {
            return true;
        } else if (lastRepeat == 0) {
            return true;
        } else if (new LocalDate(lastRepeat).equals(LocalDate.now())) {
            return false;
        } else if (repeatCount == -1 && !model.isFromServer()) {
            return false;
        } else {
            long days = (System.currentTimeMillis() - lastRepeat) / DAY_IN_MILIS;
            return days <= repeatCount;
        }
    }

    /**
     * True when a row with the model's id exists, whatever its counters or expiry.
     */
    public boolean hasModel(NotificationModel model) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ID + " =? ",
                new String[]{"" + model.getId()});
        if (cursor != null && cursor.moveToFirst()) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * Drops and recreates the table without notifying listeners of the removed rows.
     */
    public void clearDatabase() {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Removes rows whose repeat count went negative or whose expiry time has passed. Each removal
     * notifies listeners through deleteNotification.
     */
    public void deleteOldNotifications() {
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int columnIndex = cursor.getColumnIndex(REPEAT_TIME_COUNT);
                int columnIndexDeleteTime = cursor.getColumnIndex(DELETE_TIME);
                if (cursor.getInt(columnIndex) < 0 || cursor.getLong(columnIndexDeleteTime) < System.currentTimeMillis()) {
                    deleteNotification(cursor.getInt(cursor.getColumnIndex(ID)));
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Returns the number of deleted rows. Listeners are told only when a row was actually removed.
     */
    private int deleteNotification(int notificationId) {
        int result = db.delete(TABLE_NAME, ID + " = " + notificationId, null);

        if (result > 0) {
            for (NotificationDatabaseChangedListener listener : listeners) {
                listener.onNotificationRemoved(notificationId);
            }
        }

        return result;
    }

    public List<NotificationModel> getAllNotifications() {
        List<NotificationModel> modelList = new ArrayList<>();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                NotificationModel model = gson.fromJson(new String(cursor.getBlob(cursor.getColumnIndex(DATA))), NotificationModel.class);
                // The column copy of the repeat count overrides the one in the JSON, because
                // updateModel changes only the column.
                model.setRepeatTime(cursor.getInt(cursor.getColumnIndex(REPEAT_TIME_COUNT)));
                modelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return modelList;
    }

    /**
     * Any version change discards all stored notifications rather than migrating them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        } catch (SQLException e) {
            Logger.e(e);
        }
    }

    public void registerDatabaseChangedListener(NotificationDatabaseChangedListener listener) {
        listeners.add(listener);
    }

    public void unregisterDatabaseChangedListener(NotificationDatabaseChangedListener listener) {
        listeners.remove(listener);
    }
}
