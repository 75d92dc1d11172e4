/*
 * Tests whether an instant lies inside a CampaignPeriod's bounds, either for a given time or for
 * Clock2.getServerTime().
 */
package app.reminder.campaign;

import app.device.Clock2;

import java.util.Calendar;

public class CampaignDates {

	public static boolean isInRange(CampaignPeriod type, long time) {
		Calendar checked = Calendar.getInstance();
		Calendar first = Calendar.getInstance();
		Calendar last = Calendar.getInstance();
		first.setTimeInMillis(type.getFirstDate());
		checked.setTimeInMillis(time);
		last.setTimeInMillis(type.getLastDate());
		// Both ends are inclusive: a time equal to getFirstDate() or getLastDate() passes, since
		// compareTo then returns 0.
		return checked.compareTo(first) != -1 && checked.compareTo(last) != 1;
	}

	public static boolean isActiveNow(CampaignPeriod type) {
		return isInRange(type, Clock2.getServerTime());
	}
}
