/*
 * Picks the service's operating mode from app visibility, a terminal config flag, the latest
 * battery event and a battery-saving preference, and pushes it to a ServiceModeListener. Battery
 * events arrive through an EventsReceiver once subscribe() has run while scanning is enabled. Each
 * event updates the stored battery state, and unless the charging flag flipped too quickly,
 * resolveMode() runs and the listener gets the result. resolveIfModifiable() re-runs the same
 * resolution on demand.
 */
package app.beacon.mode;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.IxnobexSdk;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.control.mode.ServiceMode;
import me.ixnobex.sdk.service.events.BatteryStateEvent;
import me.ixnobex.sdk.service.events.bus.EventsReceiver;

import kotlin.Lazy;

import kotlinx.coroutines.Dispatchers;

import org.koin.java.KoinJavaComponent;

import app.config.AppConfig;
import app.controller.AppStateMonitor;
import app.scanner.prefs.ScanPreferences;

public class ServiceModeController {

	private ServiceModeListener modeListener;

	private EventsReceiver eventsReceiver;

	private ServiceMode currentMode;

	private Context context;

	private Lazy<AppStateMonitor> appStateProvider;

	private Lazy<ScanPreferences> scanPreferencesProvider;

	/**
	 * Time of the previous battery event; it starts at 0, so the first charging flip is measured
	 * from the epoch and never counts as rapid.
	 */
	private long lastChangeTime;

	/**
	 * Null until the first battery event, which makes resolveMode skip both battery checks.
	 */
	private BatteryStateEvent lastBatteryState;

	public ServiceModeController(Context context, ServiceModeListener listener) {
		this.eventsReceiver = new EventsReceiver(this, Dispatchers.getIO());
		this.currentMode = ServiceMode.APP_BACKGROUND;
		this.appStateProvider = KoinJavaComponent.inject(AppStateMonitor.class);
		this.scanPreferencesProvider = KoinJavaComponent.inject(ScanPreferences.class);
		this.context = context;
		this.modeListener = listener;
	}

	/**
	 * Checks run in priority order and the first match wins: a hidden app, terminal config false
	 * and a last event that is charging give CHARGING even with battery saving switched on.
	 */
	private ServiceMode resolveMode() {
		ServiceMode mode;

		if (appStateProvider.getValue().isVisible()) {
			mode = ServiceMode.APP_ON_FOREGROUND;
		} else if (AppConfig.loadTerminalConfig(context)) {
			mode = ServiceMode.CHARGING;
		} else if (lastBatteryState != null && lastBatteryState.isCharging()) {
			mode = ServiceMode.CHARGING;
		} else if (Pref.getPreferences(context).getBoolean(PrefType.BATTERY_SAVING_MODE)) {
			mode = ServiceMode.BATTERY_SAVE;
		} else if (lastBatteryState != null && !lastBatteryState.isOk()) {
			mode = ServiceMode.LOW_BATTERY;
		} else {
			mode = ServiceMode.APP_BACKGROUND;
		}
		return mode;
	}

	// true when the charging state flipped within 10 seconds of the previous battery event
	private boolean isRapidChargeChange(BatteryStateEvent event) {
		if (lastBatteryState != null && lastBatteryState.isCharging() != event.isCharging()) {
			long change = System.currentTimeMillis() - lastChangeTime;
			lastChangeTime = System.currentTimeMillis();

			return change <= TimeUnit.SECONDS.toMillis(10L);
		}

		lastChangeTime = System.currentTimeMillis();
		return false;
	}

	public ServiceMode resolveIfModifiable(ServiceMode currentMode) {
		if (currentMode.isModifiable()) {
			return resolveMode();
		}
		return currentMode;
	}

	public void subscribe() {
		// ScanPreferences returns cached values, so this reflects its last refresh; when scanning
		// is off no subscription is made.
		if (!scanPreferencesProvider.getValue().isScanningEnabled()) {
			return;
		}

		eventsReceiver.subscribeTo(BatteryStateEvent.class, this::onBatteryStateChanged);
	}

	public void onBatteryStateChanged(BatteryStateEvent event) {
		if (!IxnobexSdk.isStartingForegroundServiceEnabled(context)) {
			return;
		}

		// Charging at 0 s and unplugged at 6 s gives 6000 ≤ 10000, so the event is stored for the
		// next comparison but no mode is resolved and the listener hears nothing.
		if (isRapidChargeChange(event)) {
			lastBatteryState = event;
			return;
		}

		lastBatteryState = event;
		final ServiceMode estimatedMode = resolveMode();

		if (estimatedMode != ServiceMode.UNKNOWN) {
			// The listener fires on every accepted event, even when the result equals currentMode.
			modeListener.onModeChanged(estimatedMode);
		}

		currentMode = estimatedMode;
	}

	public void unsubscribe() {
		eventsReceiver.unsubscribeAll();
	}
}
