/*
 * Writes a single all-day event into a calendar owned by a Google account on the device, through
 * the CalendarContract content provider. scheduleEvent only stores the URI, title and date and
 * raises the pending flag. syncEvent then finds the calendar id once and caches it, looks for an
 * event already tagged with the stored URI, and either inserts a new event or updates that one.
 * The tag written at insert is the URI plus "://1", the same string findEventId matches later, so
 * the two must change together.
 */
package app.reminder.calendar;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.CalendarContract;

import app.crashlog.feature.ConsoleFileTagLogger;
import app.log2.CompositeLogger;
import app.permission.ui.PermissionRequester;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Creates or updates an all-day event in the user's Google calendar.
 * The event is identified by its custom app URI.
 */
public class CalendarEventManager implements CalendarHandler {
	public  String               customAppUri;
	public  String               eventTitle;
	/**
	 * Epoch milliseconds; shifted by totalOffset before being stored as DTSTART and DTEND, but
	 * logged unshifted through formatDate.
	 */
	public  long                 eventDate;
	private final CompositeLogger log                 = new ConsoleFileTagLogger("SystemCalendarUtil", "pelnodex-log.txt");
	private final Context         context;
	/**
	 * Stays -1 until findGoogleCalendarId succeeds, so a failed lookup is retried on the next sync
	 * rather than remembered.
	 */
	private       int             calendarId          = -1;
	/**
	 * Set for eventDate on every sync before an event is written.
	 */
	private       int             totalOffset;
	private       boolean         permissionGranted   = false;
	private       PermissionRequester.PermissionRequest listener;
	private Activity mActivity;

	/**
	 * The given context must be an Activity.
	 */
	public CalendarEventManager(Context mainActivityContext) {
		context = mainActivityContext;
		// A context that is not an Activity makes this cast throw ClassCastException.
		mActivity = (Activity) mainActivityContext;
	}

	/**
	 * Returns the id of the first owned, visible calendar of a Google account, or -1.
	 */
	private int findGoogleCalendarId() {
		// Column order matters: the loop below reads index 0 as the calendar id and index 1 as the
		// account name.
		String[] projection = new String[]{
				CalendarContract.Calendars._ID,
				CalendarContract.Calendars.ACCOUNT_NAME,
				CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
				CalendarContract.Calendars.VISIBLE,
				CalendarContract.Calendars.IS_PRIMARY
		};
		Cursor calendarCursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection,
				CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " = "
						+ CalendarContract.Calendars.CAL_ACCESS_OWNER + " AND "
						+ CalendarContract.Calendars.VISIBLE + " = 1 AND "
						+ CalendarContract.Calendars.IS_PRIMARY + " = 1",
				null,
				CalendarContract.Calendars._ID + " ASC");
		// If no owned, visible calendar is marked primary, the query is repeated without the
		// primary condition; a null cursor skips both this and the scan and ends at -1.
		if (calendarCursor != null && calendarCursor.getCount() <= 0) {
			calendarCursor.close();
			calendarCursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection,
					CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " = "
							+ CalendarContract.Calendars.CAL_ACCESS_OWNER + " AND "
							+ CalendarContract.Calendars.VISIBLE + " = 1",
					null,
					CalendarContract.Calendars._ID + " ASC");
		}
		if (calendarCursor != null) {
			calendarCursor.moveToFirst();
			// Rows come in ascending _ID order, so among matching accounts the lowest calendar id
			// wins; an account name without "@gmail.com" is passed over.
			for (int i = 0; i < calendarCursor.getCount(); i++) {
				if (calendarCursor.getString(1).contains("@gmail.com")) {
					// calendarCursor.getString(1) is account name
					int foundId = calendarCursor.getInt(0); // calendarCursor.getInt(0) is calendar id
					calendarCursor.close();
					return foundId;
				}
				calendarCursor.moveToNext();
			}
			calendarCursor.close();
		}
		log.writeDebug("Nie znaleziono kalendarza Google");
		return -1;
	}

	private String formatDate(long timeMillis) {
		// Renders in the device's default time zone; used only in log messages.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		return  format.format(new Date(timeMillis));
	}

	private void syncEvent() {
		// Nothing happens until scheduleEvent has raised pending.
		if (!pending) return;
		// -1 means no calendar has been found yet
		if (calendarId == -1) initCalendar();
		if (calendarId != -1) {
			// Offset of the default zone at eventDate, daylight saving included; for example at
			// UTC+2 it is 7,200,000 ms, so an eventDate of 22:00 UTC is stored as 00:00 UTC on the
			// next day.
			totalOffset = TimeZone.getDefault().getOffset(eventDate);
			// An event already tagged with this URI is updated in place, so repeated syncs keep
			// one event instead of adding copies.
			int existingEventId = findEventId();
			if (existingEventId == -1) insertEvent();
			else updateEvent(existingEventId);
		} else {
			log.writeDebug("Wydarzenie nieutworzone/niezmienione ==> nie znaleziono kalendarza");
		}
	}

	private void updateEvent(int eventID) {
		ContentValues values = new ContentValues();
		// Start and end are the same instant, giving a zero-length all-day entry.
		long start = eventDate + totalOffset;
		values.put(CalendarContract.Events.DTSTART, start);
		values.put(CalendarContract.Events.DTEND, start);
		values.put(CalendarContract.Events.ALL_DAY, true); // 0 for false, 1 for true
		values.put(CalendarContract.Events.CALENDAR_ID, calendarId); // id, This corresponds to the calendar_id field in the Calendars table.
		// The URI is not put here; it stays as written at insert.
		values.put(CalendarContract.Events.TITLE, eventTitle);
		values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, true);
		values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE);
		// Targets the single row by its id, so no selection is passed; the count of updated rows
		// is not checked.
		context.getContentResolver().update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID), values, null, null);
		log.writeDebug("Wydarzenie zmienione ==> wantedCustomAppUri: " + customAppUri + ", date: " + formatDate(eventDate));
	}

	/**
	 * Looks through the chosen calendar's events for the one with this manager's custom app URI.
	 */
	private int findEventId() {
		String[] eventProjection = new String[]{
				CalendarContract.Events.CALENDAR_ID,
				CalendarContract.Events.TITLE,
				CalendarContract.Events.DESCRIPTION,
				CalendarContract.Events._ID,
				CalendarContract.Events.CUSTOM_APP_URI,
				CalendarContract.Events.DTSTART,
				CalendarContract.Events.DTEND
		};
		// Only this calendar's events are read, and each is scanned in turn because the URI match
		// is done in Java, not in the query.
		String eventArgs = CalendarContract.Events.CALENDAR_ID + " = " + calendarId;
		Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, eventProjection, eventArgs,
				null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				// Indexes follow eventProjection: 3 is _ID and 4 is CUSTOM_APP_URI.
				int id = cursor.getInt(3);
				String customAppUri = cursor.getString(4);
				if (customAppUri != null && customAppUri.equals(this.customAppUri + "://" + 1)) {
					cursor.close();
					return  id;
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		return -1;
	}

	private void insertEvent() {
		ContentValues values = new ContentValues();
		long start = eventDate + totalOffset;
		values.put(CalendarContract.Events.DTSTART, start);
		values.put(CalendarContract.Events.DTEND, start);
		values.put(CalendarContract.Events.ALL_DAY, true); // 0 for false, 1 for true
		values.put(CalendarContract.Events.CALENDAR_ID, calendarId); // id, This corresponds to the calendar_id field in the Calendars table.
		values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		values.put(CalendarContract.Events.TITLE, eventTitle);
		values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, true);
		values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE);
		// Package and URI mark the event as this app's; findEventId relies on the URI.
		values.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, context.getPackageName()); // packageName
		values.put(CalendarContract.Events.CUSTOM_APP_URI, this.customAppUri + "://" + 1);
		// The returned row URI is discarded; the event is found again by its tag on the next sync.
		context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
		log.writeDebug("Wydarzenie utworzone ==> title: " + eventTitle + ", customAppUri: " + customAppUri + ", date: " + formatDate(eventDate));
	}

	private void initCalendar() {
		calendarId = findGoogleCalendarId();
	}

	public boolean pending = false;

	@Override
	public void scheduleEvent(final String wantedCustomAppUri, String eventTitle, long eventDate) {
		this.customAppUri = wantedCustomAppUri;
		this.eventTitle = eventTitle;
		this.eventDate = eventDate;
		pending = true;
	}

	@Override
	public boolean hasCalendarAccess() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionGranted) {
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only logs the call; the grant results are not read.
		log.writeDebug("Uprawnienia ==> onRequestPermissionsResult wywolane");
	}
}
