/*
 * Keeps a running count per task type of achievement completions in one SQLite table, with the
 * type value as key and a signed count. A single, lazily created instance opens the writable
 * database once, removes UNKNOWN rows, and then shares that handle with every method.
 * saveAchievement merges an unconfirmed message into the stored signed total and deletes the row
 * once the total reaches zero. getFirstAchievement reads back the row with the lowest type value
 * as a confirmed message, turning the sign into the add flag. SQL errors are logged rather than
 * thrown.
 */
package app.achievement.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log2.AppLogger;
import app.message.AchievementCompletedRequestMessage;
import app.dashboard.profile.TaskType;

public class GamificationDatabase extends SQLiteOpenHelper {
	public static final String COLUMN_ACHIEVEMENT_ID = "achievement_id";
	public static final String COLUMN_COUNT = "count";

	private static final int DB_VERSION = 2;
	private static final String DB_NAME = "example_db_gamification";
	private static final String TABLE_NAME = "gamification";

	private static GamificationDatabase instance;
	private SQLiteDatabase database;

	private GamificationDatabase(final Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// getWritableDatabase runs onCreate or onUpgrade first when needed; every method reuses
		// this handle.
		this.database = this.getWritableDatabase();

		/**
		 * Na godło wszystkiego dobrego usuwamy taska typu UNKNOWN
		 */
		this.deleteAchievementOfType(TaskType.UNKNOWN);
	}

	/**
	 * An add gives +quantity and a removal gives -quantity; the two branches cover both values of
	 * getAdd.
	 */
	private int signedCount(AchievementCompletedRequestMessage achievement) {
		if (achievement.getAdd()) {
			return achievement.getQuantity();
		} else if (!achievement.getAdd()) {
			return -achievement.getQuantity();
		}
		return 0;
	}

	public static GamificationDatabase getInstance(final Context context) {
		if (instance == null) {
			// Using the application context keeps the singleton from holding a shorter-lived
			// context.
			instance = new GamificationDatabase(context.getApplicationContext());
		}

		return instance;
	}

	public int deleteAll() {
		// The where clause "1" matches every row and makes delete return the number of rows
		// removed.
		return this.database.delete(TABLE_NAME, "1", null);
	}
	
	public void resetTable(){
		this.database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		this.onCreate(this.database);
	}

	public int deleteAchievement(AchievementCompletedRequestMessage achievement) {
		return this.deleteAchievementOfType(achievement.getType());
	}

	public int deleteAchievementOfType(TaskType type) {
		int deleted = 0;

		try {
			// Returns 0 if the delete throws.
			deleted = this.database.delete(
				TABLE_NAME,
				COLUMN_ACHIEVEMENT_ID + "=?",
				new String[] { String.valueOf(type.getValue()) }
			);
			AppLogger.logDebug("GamificationDatabaseHandler - deleteAchievement -  deleted count: " + deleted);
		} catch (SQLException sqlEx) {
			AppLogger.logException(sqlEx);
		} catch (Exception ex) {
			AppLogger.logException(ex);
		}

		return deleted;
	}

	public AchievementCompletedRequestMessage getFirstAchievement() {
		AchievementCompletedRequestMessage achievement = null;
		Cursor cursor = null;

		try {
			// Ordering by the id column makes moveToFirst land on the lowest type value; columns
			// are read by index, 0 for the id and 1 for the count, following the order in
			// onCreate.
			cursor = this.database.query(
				TABLE_NAME,
				null,
				null,
				null,
				null,
				null,
				COLUMN_ACHIEVEMENT_ID
			);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					final TaskType type = TaskType.valueOf(cursor.getInt(0));
					achievement = new AchievementCompletedRequestMessage();
					final int count = cursor.getInt(1);
					achievement.setType(type);
					// The magnitude becomes the quantity and the sign becomes the add flag, so a
					// stored -3 reads back as quantity 3 with add false; saveAchievement never
					// stores zero.
					achievement.setQuantity(Math.abs(count));
					if (count > 0) {
						achievement.setAdd(true);
					} else {
						achievement.setAdd(false);
					}
					achievement.setConfirmed(true);
				}
			}
		} catch (SQLException sqlEx) {
			AppLogger.logException(sqlEx);
			return null;
		} catch (Exception ex) {
			AppLogger.logException(ex);
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return achievement;
	}

	public int saveAchievement(AchievementCompletedRequestMessage achievementRequestMessage) {
		// Swaps the parameter for a new message built from it, so the setQuantity call below acts
		// on that new object.
		achievementRequestMessage = new AchievementCompletedRequestMessage(achievementRequestMessage);
		Cursor cursor = null;

		int id = 0;

		try {
			// Confirmed messages and UNKNOWN types return -1 before any query runs.
			if ((achievementRequestMessage.getConfirmed()) || (achievementRequestMessage.getType() == TaskType.UNKNOWN)) {
				return -1;
			}

			cursor = this.database.query(
				TABLE_NAME,
				null,
				COLUMN_ACHIEVEMENT_ID + "=?",
				new String[]{String.valueOf(achievementRequestMessage.getType().getValue())},
				null,
				null,
				COLUMN_ACHIEVEMENT_ID
			);

			AchievementCompletedRequestMessage previusAchievement = null;
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					previusAchievement = new AchievementCompletedRequestMessage();
					final TaskType type = TaskType.valueOf(cursor.getInt(0));
					final int count = cursor.getInt(1);
					previusAchievement.setType(type);
					// The stored count is kept signed here, ready to be added to the new signed
					// amount.
					previusAchievement.setQuantity(count);
				}
			}

			// Example: a stored 5 plus a removal of 2 gives 5 + -2 = 3.
			int sumSignedCount = this.signedCount(achievementRequestMessage);

			if (previusAchievement != null) {
				sumSignedCount += previusAchievement.getQuantity();
				achievementRequestMessage.setQuantity(sumSignedCount);
			}

			ContentValues cv;
			cv = new ContentValues();
			cv.put(COLUMN_ACHIEVEMENT_ID, achievementRequestMessage.getType().getValue());
			cv.put(COLUMN_COUNT, sumSignedCount);

			// A zero total deletes the row instead of storing 0, and id then stays 0.
			// CONFLICT_REPLACE overwrites the existing row for this type; the returned row id
			// equals the integer primary key, that is the type value, or -1 on failure.
			if (sumSignedCount != 0) {
				id = (int) this.database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
			} else {
				this.deleteAchievement(achievementRequestMessage);
			}
		} catch (SQLException sqlEx) {
			AppLogger.logException(sqlEx);
		} catch (Exception ex) {
			AppLogger.logException(ex);
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return id;
	}

	/**
	 * Returns 0 if the query fails.
	 */
	public int countAchievements() {
		int assistantId = 0;

		try {
			String sql = "SELECT COUNT(*) FROM " + TABLE_NAME;
			Cursor cursor = this.database.rawQuery(sql, null);

			cursor.moveToFirst();
			assistantId = cursor.getInt(0);
			cursor.close();
		} catch (SQLException sqlEx) {
			AppLogger.logException(sqlEx);
		} catch (Exception ex) {
			AppLogger.logException(ex);
		}

		return assistantId;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// The type value is the integer primary key, so each type has at most one row, and the
			// CONFLICT_REPLACE insert relies on this.
			final String createTableSQL = "CREATE TABLE " + TABLE_NAME + "("
				+ COLUMN_ACHIEVEMENT_ID + " integer primary key autoincrement, " // 1
				+ COLUMN_COUNT + " integer   "  								// 2
				+ ") ";
			db.execSQL(createTableSQL);
		} catch (SQLException sqlEx) {
			AppLogger.logException(sqlEx);
		} catch (Exception ex) {
			AppLogger.logException(ex);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the step from version 1 to version 2 has any work, and it removes the rows of one
		// achievement type; the schema stays the same.
		if (oldVersion == 1) {
			final int deletedCount;
			try {
				deletedCount = db.delete(
					TABLE_NAME,
					COLUMN_ACHIEVEMENT_ID +"=?",
					new String[] { String.valueOf(app.achievement.model.AchievementType.EVLANOR_SCHOOL.id()) }
				);
				AppLogger.logDebug("GamificationDatabaseHandler - onUpgrade - upgrading from version 1 -> 2 | deleted count: " + deletedCount);
			} catch (SQLException sqlEx) {
				AppLogger.logException(sqlEx);
			} catch (Exception ex) {
				AppLogger.logException(ex);
			}
		}
	}
}
