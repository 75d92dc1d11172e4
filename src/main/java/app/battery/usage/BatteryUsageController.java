/*
 * Watches battery and screen events and tells a BatteryUsageListener when the level drops by at
 * least a configured number of percentage points while the screen is off. The constructor reads
 * the threshold from ConfigRegistry. init subscribes to both event types only when that threshold
 * is positive. Turning the screen off records a baseline level and time. Each battery event while
 * the screen is off, and the next screen-on, then calls checkDrain, which adds the drop since the
 * previous check to running sums. Charging, an hour of summed time, a reached threshold or a
 * negative sum clears the sums.
 */
package app.battery.usage;

import app.config2.ConfigRegistry;
import app.state.ScreenState;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.service.events.BatteryStateEvent;
import me.ixnobex.sdk.service.events.ScreenStateEvent;
import me.ixnobex.sdk.service.events.bus.EventsReceiver;
import me.ixnobex.sdk.util.Log;

import kotlinx.coroutines.Dispatchers;

/**
 * Posiada algorytme zbierajacy informacje o baterii i co jakis czas wysyla eventy o dziwnym zuzyciu baterii
 */
public class BatteryUsageController {

    /**
     * Static, so each new controller overwrites the threshold seen by every existing one.
     */
    private static float drainThreshold = 3f;
    private EventsReceiver eventsReceiver = new EventsReceiver(this, Dispatchers.getIO());

    /**
     * Level at the previous check. It is set at screen-off and again after each check, and init
     * sets it to -1 to mean no screen-off has been seen yet.
     */
    private float levelAtScreenOff;
    private float batteryLevel;
    private boolean charging;
    /**
     * Milliseconds of screen-off time and percentage points of drop gathered since the last reset.
     */
    private long deltaTimeSum;
    private float deltaBatterySum;
    private long lastCheckTime;
    private long screenOffTime;
    private ScreenState screenState;

    private BatteryUsageListener listener;


    public BatteryUsageController(BatteryUsageListener batteryUsageListener) {
        listener = batteryUsageListener;
        // ConfigRegistry must already hold settings; otherwise its static field is null and this
        // call throws NullPointerException.
        drainThreshold = ConfigRegistry.getBasicConfig().getOtherSettings().maxBatteryDrainPercent;
    }

    private void checkDrain() {

        // Drain is not counted while charging. The sums and check time are reset, but the baseline
        // level is left as it was.
        if (charging) {
            resetCounters();
            return;
        }

        // Example: screen off at 80, then a battery event at 78, adds 2 to deltaBatterySum and the
        // elapsed milliseconds to deltaTimeSum.
        deltaTimeSum += System.currentTimeMillis() - lastCheckTime;
        deltaBatterySum += levelAtScreenOff - batteryLevel;

        Log.dToSd("BatteryUsageController.txt", "deltaTimeSum " + deltaTimeSum + " deltaBatterySum " + deltaBatterySum);
        Log.d("BatteryUsageController deltaTimeSum " + deltaTimeSum + " deltaBatterySum " + deltaBatterySum);

        levelAtScreenOff = batteryLevel; // by liczyc za kazdym razem tylko roznice miedzy zmianami stanu ekranu
        lastCheckTime = System.currentTimeMillis();

        // sprawdzic czy ekran nie wylaczony albo nie jest za dlugoo wylaczony
        if (deltaTimeSum >= TimeUnit.HOURS.toMillis(1)) {
            // Runs before the threshold test, so a check that brings the summed time past one hour
            // clears the drop as well and cannot report.
            resetCounters();
        }

        // Example with threshold 4: drops of 2, 1 and 1.5 reach 4.5 on the third check, so the
        // sums are cleared and the listener, if set, is called once.
        if (deltaBatterySum >= drainThreshold) {
            resetCounters();
            if (listener != null) {
                Log.dToSd("BatteryUsageController.txt", "onBigbatteryDrain");
                listener.onBigBatteryDrain();
            }

        } else if (deltaBatterySum < 0) {
            // A negative sum means the level rose without a charging event, e.g. 78 then 79 gives
            // -1, and counting starts over from the new level.
            resetCounters();
        }
    }

    private void resetCounters() {
        Log.dToSd("BatteryUsageController.txt", "reset deltaTime & deltaBattery");
        deltaTimeSum = 0;
        deltaBatterySum = 0f;
        lastCheckTime = System.currentTimeMillis();
    }

    public void setListener(BatteryUsageListener listener) {
        this.listener = listener;
    }

    public void onBatteryState(BatteryStateEvent batteryStateEvent) {
        if (batteryStateEvent != null) {
            charging = batteryStateEvent.isCharging();
            batteryLevel = batteryStateEvent.getLevel();
            Log.dToSd("BatteryUsageController.txt",
                    "BatteryStateEventReceiver currentBatteryLevel " + batteryLevel);
            // screenState stays null until the first screen event, so earlier battery events only
            // update the stored level.
            if (screenState == ScreenState.SCREEN_OFF) {
                checkDrain();
            }
        }
    }

    public void onScreenState(ScreenStateEvent screenStateEvent) {
        if (screenStateEvent != null) {
            screenState = screenStateEvent.getScreenState();
            Log.dToSd("BatteryUsageController.txt",
                    "BatteryStateEventReceiver ScreenStateEventReceiver " + screenState);
            if (screenState == ScreenState.SCREEN_OFF) {
                // Starts a new screen-off period from the current level and time without clearing
                // the sums already held.
                levelAtScreenOff = batteryLevel;
                screenOffTime = System.currentTimeMillis();
                lastCheckTime = screenOffTime;
            } else if (screenState == ScreenState.SCREEN_ON) {
                // Skips the check until a screen-off has replaced the -1 set by init.
                if (levelAtScreenOff != -1) {
                    checkDrain();
                }
            }
        }
    }

    public void init() {
        // A negative threshold also returns here, so nothing is subscribed and no check ever runs.
        if (drainThreshold <= 0) { // nie wlaczac jesli 0 - ma byc disabled
            return;
        }

        Log.dToSd("BatteryUsageController.txt", " init()");
        // The -1 marker that onScreenState tests before checking on screen-on.
        levelAtScreenOff = -1;
        lastCheckTime = System.currentTimeMillis();

        eventsReceiver.subscribeTo(BatteryStateEvent.class,
                this::onBatteryState);
        eventsReceiver.subscribeTo(ScreenStateEvent.class,
                this::onScreenState);
    }

    public void stop() {
        // Removes both subscriptions. The counters keep their values, and a later init starts from
        // a fresh baseline.
        eventsReceiver.unsubscribeAll();
    }
}
