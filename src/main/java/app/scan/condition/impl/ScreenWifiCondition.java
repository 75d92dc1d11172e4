/*
 * Blocks start only while the screen is on, Wi-Fi is on and the app-state monitor reports the app
 * in the background. In every other case start is allowed, including before both states are known.
 * Screen and Wi-Fi states are cached from events received between start and stop, while the
 * background flag is read from the injected monitor on each check.
 */
package app.scan.condition.impl;

import android.content.Context;

import app.beacon.condition.BaseCondition;
import app.beacon.mode.ServiceModeHolder;
import app.controller.AppStateMonitor;
import app.service.BeaconHelper;
import app.state.PowerState;
import app.state.ScreenState;

import me.ixnobex.sdk.service.events.AppStateChangeEvent;
import me.ixnobex.sdk.service.events.ScreenStateEvent;
import me.ixnobex.sdk.service.events.WifiStateEvent;
import me.ixnobex.sdk.service.events.bus.EventsReceiver;

import kotlin.Lazy;

import kotlinx.coroutines.Dispatchers;

import org.koin.java.KoinJavaComponent;

public class ScreenWifiCondition extends BaseCondition
{
    // ---------------------------------------------------------------------------------------------
    //	FIELDS
    // ---------------------------------------------------------------------------------------------

    private Lazy<AppStateMonitor> scanStateHolder = KoinJavaComponent.inject(AppStateMonitor.class);
    /**
     * Both injected dependencies are Lazy and resolved through Koin on first getValue, so their
     * bindings must exist before canStart first runs, not at construction.
     */
    private Lazy<Context> contextHolder = KoinJavaComponent.inject(Context.class);
    /**
     * Null until the matching event arrives after start; stop leaves the last values in place.
     */
    private ScreenState screenState;
    private PowerState wifiState;

    private EventsReceiver eventsReceiver = new EventsReceiver(this, Dispatchers.getIO());

    // ---------------------------------------------------------------------------------------------

    public ScreenWifiCondition (ConditionListener onConditionChangedListener)
    {
        super(onConditionChangedListener);
    }

    // ---------------------------------------------------------------------------------------------

    private boolean isScanActive()
    {
        // Returns the monitor's isInBackground flag, read afresh on each call.
        return scanStateHolder.getValue().isInBackground();
    }

    @Override
    public boolean canStart()
    {
        // When this check returns true for the injected context, the screen, Wi-Fi and background
        // tests are skipped and start is always allowed.
        if (BeaconHelper.isIxnobexPackage(contextHolder.getValue()))
        {
            return true;
        }
        else
        {
            // Example: screen ON, Wi-Fi ON and in the background gives false. Screen OFF or Wi-Fi
            // not ON gives true, as does either state still being null.
            return screenState == null || wifiState == null || !(screenState.equals(ScreenState.SCREEN_ON) && wifiState.equals(PowerState.ON) && isScanActive());
        }
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    public void start()
    {
        // Each of the four handlers notifies the listener, so a change in any input makes the
        // listener poll canStart again.
        eventsReceiver.subscribeTo(ServiceModeHolder.class, this::onModeChanged);
        eventsReceiver.subscribeTo(AppStateChangeEvent.class, this::onAppStateChanged);
        eventsReceiver.subscribeTo(ScreenStateEvent.class, this::onScreenStateChanged);
        eventsReceiver.subscribeTo(WifiStateEvent.class, this::onWifiStateChanged);
    }

    @Override
    public void stop()
    {
        eventsReceiver.unsubscribeAll();
    }

    /**
     * Mode and app state are not stored here. canStart reads the monitor live, so a notification
     * is enough.
     */
    public void onModeChanged(ServiceModeHolder modeEvent)
    {
        notifyConditionChanged();
    }

    public void onAppStateChanged(AppStateChangeEvent appStateChangeEvent)
    {
        notifyConditionChanged();
    }

    public void onScreenStateChanged(ScreenStateEvent event)
    {
        screenState = event.getScreenState();
        notifyConditionChanged();
    }

    public void onWifiStateChanged(WifiStateEvent event)
    {
        wifiState = event.getWifiState();
        notifyConditionChanged();
    }
}
