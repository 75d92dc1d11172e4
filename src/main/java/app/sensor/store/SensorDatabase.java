/*
 * Keeps sensor and location samples in a single SQLite table through one shared helper that is
 * opened for writing once and wiped of rows when it is first built. Callers pass each sample as a
 * Bundle of strings, which is mapped column by column into an insert. Every write and query is
 * wrapped in beginTransaction followed by commitTransaction, which marks the transaction
 * successful and ends it. Schema changes are handled by dropping and recreating the table, so
 * stored rows do not survive a version bump.
 */
package app.sensor.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import app.log2.AppLogger;

public class SensorDatabase extends SQLiteOpenHelper
{
	public static final String TABLE_NAME = "csvdata";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_CUSTOMER_ID = "customer_id";
	public static final String COLUMN_ADDRESS = "address";
	public static final String COLUMN_LATITUDE = "latitude";
	public static final String COLUMN_LONGITUDE = "longitude";
	public static final String COLUMN_SPEED = "speed";
	public static final String COLUMN_BEARING = "bearing";
	public static final String COLUMN_SENSOR_ID = "sensorid";
	public static final String COLUMN_X = "x";
	public static final String COLUMN_Y = "y";
	public static final String COLUMN_Z = "z";
	public static final String COLUMN_DELETE_ALL_ROWS_WITH = "delete_all_rows_with";

	public static final String DATABASE_NAME = "pelnodex_db_sensors";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops and recreates the
	 * table and loses all rows.
	 */
	private static final int DATABASE_VERSION = 3;

	private SQLiteDatabase db;
	private static SensorDatabase instance = null;

	/**
	 * Creates the instance lazily on the first call and returns the same object afterwards; it
	 * keeps the application context, not the caller's context.
	 */
	public static SensorDatabase getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new SensorDatabase(context.getApplicationContext());
		}

		return instance;
	}

	private SensorDatabase(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// The writable handle is opened once here and reused by every method, so all reads and
		// writes share this one connection.
		db = getWritableDatabase();
		// Start every session with an empty table
		db.delete(TABLE_NAME, null, null);
	}

	/**
	 * Pairs with beginTransaction: the transaction is marked successful and then ended. Only a
	 * disk I/O failure is caught and logged; other exceptions propagate.
	 */
	public void commitTransaction()
	{
		try
		{
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		catch (SQLiteDiskIOException e)
		{
			AppLogger.logException(e);
		}
	}

	/**
	 * Missing Bundle keys come back as null from getString and are stored as NULL. The address
	 * column receives the bundle's "timestamp" value, and delete_all_rows_with receives
	 * "deleting_number".
	 */
	public void saveSensorData(Bundle bundle)
	{
		beginTransaction();

		ContentValues values = new ContentValues(10);
		values.put(COLUMN_CUSTOMER_ID, bundle.getString("nickname"));
		values.put(COLUMN_ADDRESS, bundle.getString("timestamp"));
		values.put(COLUMN_LONGITUDE, bundle.getString("longitude"));
		values.put(COLUMN_LATITUDE, bundle.getString("latitude"));
		values.put(COLUMN_SPEED, bundle.getString("speed"));
		values.put(COLUMN_BEARING, bundle.getString("bearing"));
		values.put(COLUMN_SENSOR_ID, bundle.getString("sensorid"));
		values.put(COLUMN_X, bundle.getString("x"));
		values.put(COLUMN_Y, bundle.getString("y"));
		values.put(COLUMN_Z, bundle.getString("z"));
		values.put(COLUMN_DELETE_ALL_ROWS_WITH, bundle.getString("deleting_number"));
		db.insert(TABLE_NAME, null, values);

		commitTransaction();
	}

	/**
	 * Drops the table and rebuilds it through onCreate, so all rows are removed and the
	 * autoincrement counter starts again.
	 */
	public void resetTable()
	{
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * The caller owns the returned Cursor and must close it. Rows are returned in id order, and
	 * bearing, sensorid and delete_all_rows_with are left out. Because the id is part of the
	 * selection, the distinct flag removes no rows.
	 */
	public Cursor getAllRows()
	{
		beginTransaction();
		Cursor cursor = db.query(
				true,
				TABLE_NAME,
				new String[]
						{
								COLUMN_ID,
								COLUMN_CUSTOMER_ID,
								COLUMN_ADDRESS,
								COLUMN_LONGITUDE,
								COLUMN_LATITUDE,
								COLUMN_SPEED,
								COLUMN_X,
								COLUMN_Y,
								COLUMN_Z
						},
				null,
				null,
				null,
				null,
				COLUMN_ID,
				null);
		commitTransaction();
		return cursor;
	}

	/**
	 * Counts rows by running SELECT * and reading the cursor size; an empty table gives 0. The
	 * cursor is closed before the count is returned.
	 */
	public int getRowCount()
	{
		beginTransaction();
		Cursor cursor = getReadableDatabase()
				.rawQuery("SELECT * FROM " + TABLE_NAME, null);
		commitTransaction();
		cursor.moveToFirst();
		int result = cursor.getCount();
		cursor.close();
		return result;
	}

	/**
	 * The argument is used directly as the SQL WHERE clause, for example "sensorid=3". A null
	 * argument deletes every row.
	 */
	public void deleteRows(String name)
	{
		beginTransaction();
		db.delete(TABLE_NAME, name,
				null);
		commitTransaction();
	}

	public void beginTransaction()
	{
		db.beginTransaction();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			// A failed CREATE is logged and not rethrown, so the helper can go on without the
			// table.
			db.execSQL("CREATE TABLE " + TABLE_NAME + "(id integer primary key autoincrement, customer_id integer, address long, latitude float, longitude float, speed integer, bearing integer, sensorid integer, x float, y float, z float,delete_all_rows_with integer ) ");
		}
		catch (SQLException e)
		{
			AppLogger.logException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		try
		{
			database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(database);
		}
		catch (SQLException e)
		{
			AppLogger.logException(e);
		}
	}

	@Override
	public String toString()
	{
		return "DatabaseHandler{"
				+ "db=" + db
				+ '}';
	}
}
