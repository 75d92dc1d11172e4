package pl.lorletix.pelnodex.mobi.android.common.services.sunposition;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import java.util.Calendar;

import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;

/**
 * While the automatic day/night mode is on, sets the map's day mode from the sun at the last known
 * location and wakes DayNightReceiver at the next sunrise or sunset to do it again.
 */
public final class SunPositionUpdater {

	private SunPositionUpdater() {
	}

	public static void start() {
		update();
	}

	public static void update() {
		if (!AppPreferences.getBoolean(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE)) return;
		Location location = LocationProvider.getLastLocation();
		if (location == null) return;

		Calendar now = Calendar.getInstance();
		SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(
				new com.luckycatlabs.sunrisesunset.dto.Location(location.getLatitude(), location.getLongitude()), now.getTimeZone());
		Calendar sunrise = calculator.getOfficialSunriseCalendarForDate(now);
		Calendar sunset = calculator.getOfficialSunsetCalendarForDate(now);
		// No sunrise or sunset today (polar day or night): the mode stays as it is.
		if (sunrise == null || sunset == null) return;

		long time = now.getTimeInMillis();
		boolean day = time > sunrise.getTimeInMillis() && time < sunset.getTimeInMillis();
		AppPreferences.setBoolean(PreferenceKey2.MAP_DAY_MODE, day);

		long next;
		if (day) {
			next = sunset.getTimeInMillis();
		} else if (time <= sunrise.getTimeInMillis()) {
			next = sunrise.getTimeInMillis();
		} else {
			Calendar tomorrow = (Calendar) now.clone();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			Calendar nextSunrise = calculator.getOfficialSunriseCalendarForDate(tomorrow);
			next = nextSunrise != null ? nextSunrise.getTimeInMillis() : sunrise.getTimeInMillis() + AlarmManager.INTERVAL_DAY;
		}
		AppLog.info("SunPositionUpdater - day " + day + ", next change at " + next);

		Context context = AppContext.getContext();
		PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, DayNightReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, next, alarm);
	}
}
