/*
 * Target that reports readiness and accepts an event by app URI, title and date.
 */
package app.reminder.calendar;

public interface CalendarSink {
	boolean isReady();

	void addEvent(String customAppUri, String eventTitle, long date);
}
