/*
 * Operations a reminder calendar backend offers: queue an event, report access and receive a
 * permission result; CalendarEventManager implements it.
 */
package app.reminder.calendar;

import androidx.annotation.NonNull;

public interface CalendarHandler {
	void scheduleEvent(String wantedCustomAppUri, String eventTitle, long eventDate);

	boolean hasCalendarAccess();

	void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
