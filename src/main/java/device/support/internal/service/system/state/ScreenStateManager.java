/*
 * Tracks whether the screen is on or off in the public static screenState and publishes it as
 * ScreenStateEvent posts. stopScan queries PowerManager for the current state, posts it and
 * registers for screen on and off broadcasts; startScan unregisters. Each broadcast is processed
 * on RxJava's single-thread scheduler, where it updates screenState, posts the event and notifies
 * the mode handler.
 */
package device.support.internal.service.system.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import me.ixnobex.sdk.service.events.ScreenStateEvent;
import me.ixnobex.sdk.service.events.bus.IxnobexChannels;
import me.ixnobex.sdk.util.Log;

import app.mode.ModeHandler;
import app.scan.ScanListener;
import app.state.ScreenState;

import io.reactivex.Single;

public class ScreenStateManager implements ScanListener {

    /**
     * Static and public; it is written both from the scheduler thread and from the thread that
     * calls stopScan.
     */
    public static ScreenState screenState;

    private Context context;

    private ModeHandler listener;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Single.just(intent).subscribeOn(io.reactivex.schedulers.Schedulers.single()).subscribe(ii -> {
                handleScreenIntent(ii);
            });
        }

        private void handleScreenIntent(Intent intent) throws Exception {
            if (intent == null) {
                return;
            }
            // Any other action is ignored, and the listener is not notified.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                screenState = ScreenState.SCREEN_OFF;
                IxnobexChannels.post(new ScreenStateEvent(screenState));
                ScreenStateManager.this.listener.notifyActivity();
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                screenState = ScreenState.SCREEN_ON;
                IxnobexChannels.post(new ScreenStateEvent(screenState));
                ScreenStateManager.this.listener.notifyActivity();
            }
        }
    };

    public ScreenStateManager(Context context, ModeHandler libraryActivityListener) {
        this.context = context;
        this.listener = libraryActivityListener;
    }

    @Override
    public void startScan() {
        try {
            // Unregistering when the receiver is not registered throws IllegalArgumentException,
            // which is caught and logged.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.e(e);
        }
    }

    @Override
    public void stopScan() {

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Set first, so UNKNOWN is posted if the PowerManager query throws.
        screenState = ScreenState.UNKNOWN;
        try {
            // Below KITKAT_WATCH only isScreenOn is queried, and from KITKAT_WATCH on
            // isInteractive is used; either boolean is mapped through ScreenState.fromValue.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                screenState = pm.isScreenOn() ? ScreenState.fromValue(1) : ScreenState.fromValue(0);
            } else {
                screenState = pm.isInteractive() ? ScreenState.fromValue(1) : ScreenState.fromValue(0);
            }
        } catch (Exception e) {
            Log.e(e);
        }
        // Posted before the receiver is registered, so subscribers receive the initial state
        // before any broadcast.
        IxnobexChannels.post(new ScreenStateEvent(screenState));
        context.registerReceiver(receiver, filter);
    }
}
