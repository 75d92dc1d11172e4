/*
 * Serves as the base for controllers that each own one wake lock. Subclasses decide how the lock
 * is built and which tag names it in the logs. The base queues acquisition and release on the
 * shared handler and builds a fresh lock on every acquisition, releasing any lock still held
 * first, and logs these steps. pause and resume only set the paused flag here; the subclasses
 * extend them to start and stop listening for events.
 */
package app.wakelock2;

import android.os.PowerManager;

import app.crashlog.feature.ConsoleFileTagLogger;
import app.lifecycle.service.MainThreadHandler;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.service2.ReadyCheck;

public abstract class WakelockManager {

    private final PowerManager powerManager;

    private final String tag;

    private final CompositeLogger logger;

    private PowerManager.WakeLock wakeLock;

    private final MainThreadHandler handler;

    private boolean paused;

    private ReadyCheck wakelockController;

    public WakelockManager(MainThreadHandler handler, PowerManager powerManager, ReadyCheck wakelockController) {
        this.handler = handler;
        this.powerManager = powerManager;
        // createTag runs during superclass construction, before subclass fields are set. Overrides
        // must therefore return values that do not depend on instance fields. It is called a
        // second time for the logger.
        this.tag = createTag();
        this.wakelockController = wakelockController;
        this.logger = new ConsoleFileTagLogger(createTag(), "pelnodex-log.txt");
    }

    // A timeout of zero or less holds the lock until it is released.
    private void doAcquire(int timeout) {
        if (wakeLock != null && wakeLock.isHeld()) {
            // Without this, the old lock would stay held once the field points to the new one, and
            // doRelease could no longer reach it.
            wakeLock.release();
        }
        wakeLock = createWakeLock(powerManager);
        // A null from createWakeLock means no lock is taken this time, though the acquisition is
        // still logged.
        if (wakeLock != null) {
            if (timeout > 0) {
                wakeLock.acquire(timeout);
            } else {
                wakeLock.acquire();
            }
        }
        AppLogger.logDebug("WakelockManager - " + tag + " - acquireWakelock - timeout: " + timeout + " - ACQUIRED");
        logger.write("WakelockManager - " + tag + " - acquireWakelock - timeout: " + timeout + " - ACQUIRED");
    }


    private void doRelease() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            logger.write("WakelockManager - " + tag + " - releaseWakelock - RELEASED");
        }
    }

    public final void acquire() {
        acquireWithTimeout(0);
    }

    public final void acquireWithTimeout(final int timeout) {
        // When the ready check reports ready, the request is dropped and no lock is taken or
        // replaced.
        if (wakelockController.isReady()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                    doAcquire(timeout);
            }
        });
    }

    public final MainThreadHandler getHandler() {
        return handler;
    }

    public String getTag() {
        return tag;
    }

    public void pause() {
        paused = true;
    }

    /**
     * Reads the field directly instead of through the handler, so the result can come before a
     * queued acquire or release has run.
     */
    public boolean isHeld() {
        if (wakeLock == null) {
            return false;
        }
        return wakeLock.isHeld();
    }

    public boolean isPaused() {
        return paused;
    }

    public final void release() {
        // Release is queued on the handler like acquisition, instead of touching the lock
        // directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                doRelease();
            }
        });
    }

    public void resume() {
        paused = false;
    }

    /**
     * May return null, which doAcquire treats as having no lock to acquire.
     */
    public abstract PowerManager.WakeLock createWakeLock(PowerManager powerManager);

    public abstract String createTag();
}
