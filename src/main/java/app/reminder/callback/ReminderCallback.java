/*
 * Callback handed a reminder id and an internal message.
 */
package app.reminder.callback;

public interface ReminderCallback {
	public void onAction(String reminderId, String internalMessage);
}
