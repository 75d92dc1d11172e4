/*
 * Reads device identifiers through the application context: the Bluetooth address from secure
 * settings, and a shortened device id and SIM serial from TelephonyManager. Each TelephonyManager
 * read reports any failure and returns a fixed fallback string instead.
 */
package app.util4;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

import app.log2.AppLogger;
import app.log2.CrashReporter;
import pl.lorletix.pelnodex.mobi.android.common.App;

public class DeviceInfo {

	/**
	 * @return adres bluetooth urządzenia
	 */
	public static String bluetoothAddress() {
		Context context = App.getContext();
		return Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
	}

	public static String deviceId() {
		try {
			TelephonyManager manager = ((TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE));
			// Keeps the six characters at indices 8 to 13. A shorter or null id throws, and the
			// catch turns that into "unknown".
			String result = manager.getDeviceId().substring(8, 14);
			if (isPelnodexPro()) {
				result = "PR" + result;
			} else result = "unknown" + result;
			return result;
		} catch (Exception e) {
			CrashReporter.logException(e);
			return "unknown";
		}

	}

	public static String simSerialNumber() {
		String simSerialnumber;

		try {
			TelephonyManager manager = (TelephonyManager) App.context.getSystemService(Context.TELEPHONY_SERVICE);
			simSerialnumber = manager.getSimSerialNumber();

			if (simSerialnumber == null || simSerialnumber.length() == 0) {
				AppLogger.logDebug("SimSerialnumber blad odczytu numeru karty");
				return "";
			}

			// Keeps only digits and dots, then drops the first five characters. If fewer than five
			// remain, substring throws and the catch returns an empty string.
			simSerialnumber = simSerialnumber.replaceAll("[^\\d.]", "");
			simSerialnumber = simSerialnumber.substring(5, simSerialnumber.length());
			AppLogger.logDebug("SimSerialnumber " + simSerialnumber);

		} catch (Exception e) {
			CrashReporter.logException(e);
			AppLogger.logException(e);
			return "";
		}

		return simSerialnumber;
	}

	public static boolean isPelnodexPro() {
		return (Build.BRAND != null && Build.BRAND.toLowerCase(Locale.getDefault()).contains("pelnodex pro"));
	}
}
