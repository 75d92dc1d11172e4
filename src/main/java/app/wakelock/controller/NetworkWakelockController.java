/*
 * Holds a full, screen-waking wake lock for as long as each TimeoutEvent asks. While paused, it
 * listens for those events and acquires the lock with the event's timeout on the handler. Each
 * acquisition replaces any lock still held with a new one tagged screenOnTag. resume removes the
 * subscription.
 */
package app.wakelock.controller;

import android.os.PowerManager;

import app.events2.EventReceiver;
import app.lifecycle.service.MainThreadHandler;
import app.service2.ReadyCheck;
import app.wakelock2.WakelockManager;
import app.wakelock.event.TimeoutEvent;

public class NetworkWakelockController extends WakelockManager {


    private static final String screenOnTag = "pelnodex_screen_on";

    private static final String TAG = "TimeoutWakelockControll";

    private final EventReceiver eventBus = new EventReceiver(this);

    public NetworkWakelockController(MainThreadHandler handler, PowerManager powerManager, ReadyCheck wakelockController) {
        super(handler, powerManager, wakelockController);
    }

    /**
     * Forwards to acquireWithTimeout. For example, a timeout of 5000 holds the lock for five
     * seconds, and 0 holds it until release is called.
     */
    public static void applyTimeout(NetworkWakelockController controller, int timeout) {
        controller.acquireWithTimeout(timeout);
    }

    private void onTimeoutEvent(final TimeoutEvent event) {
        // Posting here moves the readiness check inside acquireWithTimeout onto the handler thread
        // as well, instead of running it on the thread that delivered the event.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                applyTimeout(NetworkWakelockController.this, event.getTimeout());
            }
        });
    }

    @Override
    public PowerManager.WakeLock createWakeLock(PowerManager powerManager) {
        return powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, screenOnTag);
    }

    @Override
    public void pause() {
        super.pause();
        final NetworkWakelockController controller = this;
        // Timeout events are handled only between pause and resume.
        eventBus.subscribeTo(TimeoutEvent.class, event -> controller.onTimeoutEvent(event));
    }

    @Override
    public void resume() {
        super.resume();
        eventBus.unsubscribeAll();
    }

    @Override
    public String createTag() {
        return TAG;
    }
}
