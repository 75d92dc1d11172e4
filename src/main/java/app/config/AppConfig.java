/*
 * Holds process-wide settings in static fields. Feature switches are set by the host app through
 * setters, and the server host and port are read from the app preferences on each call.
 * Terminal-mode coordinates are kept both in memory and in persisted preferences:
 * enableTerminalMode writes them, and loadTerminalConfig lazily reloads them. Both coordinate
 * getters call loadTerminalConfig first, so the values survive a process restart. Because every
 * field is static, a change made through any setter is seen by all callers in the process.
 */
package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.Random;

import app.prefs.AppPreferencesHolder;
import app.prefs.ServerEndpoint;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;

public class AppConfig
{
	public static final int FIXED_CODE = 43260;

	public static boolean enabledByDefault = true;

	public static boolean vitalsGuardEnabled = true;

	private static boolean sdLogEnabled;

	private static boolean debugMode;
	private static boolean beta;

	private static boolean canChangeScannerWithAppState = true;
	private static boolean bluetoothMedicAvailable;
	private static boolean manyBeaconsLimitAvailable = true;
	private static boolean wifiScanningAvailable = true;

	private static boolean terminalMode;
	private static double terminalLatitude;
	private static double terminalLongitude;
	public static int scanMultiplier = 1;

	/**
	 * Stays null until setBluetoothReceiverClass is called; getBluetoothReceiverClass returns it
	 * widened to Class<?>.
	 */
	private static Class<? extends BroadcastReceiver> bluetoothReceiverClass;

	// ---------------------------------------------------------------------------------------------

	public static double getTerminalLatitude(Context context)
	{
		// Loads from preferences first, so a value persisted by enableTerminalMode in an earlier
		// process is returned instead of the default 0.
		loadTerminalConfig(context);
		return terminalLatitude;
	}

	public static void enableTerminalMode(Context context, double latitude, double longitude)
	{
		// Memory is updated before the preferences, so getters in this process see the new
		// coordinates at once. The coordinates are stored as decimal strings, which
		// loadTerminalConfig parses back with Double.valueOf.
		terminalMode = true;
		terminalLatitude = latitude;
		terminalLongitude = longitude;
		Pref.getPreferences(context).setBoolean(PrefType.TERMINAL_MODE, true);
		Pref.getPreferences(context).setString(PrefType.TERMINAL_LATITUDE, String.valueOf(latitude));
		Pref.getPreferences(context).setString(PrefType.TERMINAL_LONGITUDE, String.valueOf(longitude));
	}

	public static void setBluetoothReceiverClass(Class<? extends BroadcastReceiver> externalBluetoothReceiverClass)
	{
		bluetoothReceiverClass = externalBluetoothReceiverClass;
	}

	public static void setBeta(boolean isBeta)
	{
		AppConfig.beta = isBeta;
	}

	public static boolean isCanChangeScannerWithAppState()
	{
		return canChangeScannerWithAppState;
	}

	public static double getTerminalLongitude(Context context)
	{
		loadTerminalConfig(context);
		return terminalLongitude;
	}

	public static Class<?> getBluetoothReceiverClass()
	{
		return bluetoothReceiverClass;
	}

	public static void setBluetoothMedicAvailable(boolean bluetoothMedicAvailable)
	{
		AppConfig.bluetoothMedicAvailable = bluetoothMedicAvailable;
	}

	public static String getServerHost()
	{
		// Without an address setting, each call may return a different host. A caller that needs
		// one host across requests has to keep the result.
		String host = AppPreferencesHolder.getAppPreferences().getStringPref(ServerEndpoint.BEACON_SERVER_ADDRESS);
		return host.isEmpty() ? buildRandomBeaconHost() : host;
	}

	public static int getServerPort()
	{
		return AppPreferencesHolder.getAppPreferences().getIntPref(ServerEndpoint.BEACON_SERVER_PORT);
	}

	public static void setCanChangeScannerWithAppState(boolean canChangeScannerStateWithAppStateChanged)
	{
		AppConfig.canChangeScannerWithAppState = canChangeScannerStateWithAppStateChanged;
	}

	public static boolean loadTerminalConfig(Context c) {
		// A zero latitude stands for not yet loaded. Until a nonzero latitude is held, each call
		// re-reads the mode flag and both coordinates from preferences; after that, the cached
		// values are returned and preferences are not read.
		if (terminalLatitude == 0) {
			terminalMode = Pref.getPreferences(c).getBoolean(PrefType.TERMINAL_MODE);
			terminalLongitude = Double.valueOf(Pref.getPreferences(c).getString(PrefType.TERMINAL_LONGITUDE));
			terminalLatitude = Double.valueOf(Pref.getPreferences(c).getString(PrefType.TERMINAL_LATITUDE));
		}
		return terminalMode;
	}

	public static void setDebugMode(boolean debugMode)
	{
		AppConfig.debugMode = debugMode;
	}

	public static boolean isEnabledByDefault()
	{
		return enabledByDefault;
	}

	public static void setManyBeaconsLimitAvailable(boolean manyBeaconsLimitAvailable)
	{
		AppConfig.manyBeaconsLimitAvailable = manyBeaconsLimitAvailable;
	}

	public static boolean isBeta()
	{
		return beta;
	}

	public static void setSdLogEnabled(boolean sdLogTurnedOn)
	{
		AppConfig.sdLogEnabled = sdLogTurnedOn;
	}

	public static boolean isBluetoothMedicAvailable()
	{
		return bluetoothMedicAvailable;
	}

	public static void setWifiScanningAvailable(boolean wifiScanningAvailable)
	{
		AppConfig.wifiScanningAvailable = wifiScanningAvailable;
	}

	public static boolean isDebugMode()
	{
		return debugMode;
	}

	public static boolean isManyBeaconsLimitAvailable()
	{
		return manyBeaconsLimitAvailable;
	}

	public static boolean isSdLogEnabled()
	{
		return sdLogEnabled;
	}

	public static boolean isWifiScanningAvailable()
	{
		return wifiScanningAvailable;
	}

	// ---------------------------------------------------------------------------------------------

	private static int nextRandomIndex()
	{
		return new Random().nextInt(100);
	}

	// picks one of four numbered server hosts at random
	private static String buildRandomBeaconHost()
	{
		// nextRandomIndex yields 0 to 99, and % 4 maps that to 0 to 3, so the host number is 1 to
		// 4, each produced by 25 of the 100 values. For example, 57 gives 57 % 4 = 1, so host
		// number 2.
		return "node"+ (1 + nextRandomIndex() % 4) +".service.example";
	}
}
