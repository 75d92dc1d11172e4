/*
 * Coordinates the autorun and autoclose dialog shown when a headset connects or disconnects or
 * activity recognition changes. Broadcasts taken in by registerReceivers carry a ConnectivityEvent
 * source; headset-off starts a CountDownTimer whose ticks refresh the dialog text and whose finish
 * sends the close-app broadcast, while the stop-closing action or the dialog's onCancelTimer
 * callback cancels it. Launch extras merged by mergePendingExtras are consumed when a non-launcher
 * activity attaches. Dialogs need an attached activity; without one showDialog brings the app back
 * and, for headset-on, retries after 1.5 s. Callers must pair attach with detach and
 * registerReceivers with unregisterReceivers.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.common.lifecycle;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.launcher.LauncherAction;
import app.state2.AppStates;
import app.sensors.connectivity.ConnectivityEvent;
import app.activities.AutorunDialogFragment;
import app.wakelock.event.TimeoutEvent;
import app.action2.AppIntents;
import app.callback.BluetoothAutoConnect;
import app.events2.EventBus;
import app.location.status.CurrentLocationEvent;
import app.location.status.LocationEvent;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.autoclose.AutocloseDelay;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.device.Clock2;

/**
 * Acts as the dialog's timer listener so the fragment can stop the countdown; attachActivity
 * rebinds it to a dialog that survived activity recreation.
 */
public class AutoRunAutoCloseDialogController implements AutorunDialogFragment.CancelTimerListener {

    public final static String EXTRA_AUTORUN_SOURCE = "extra_autorun_source";
    public final static String EXTRA_AUTOCLOSE_SOURCE = "extra_autoclose_source";
    public final static String EXTRA_DIALOG_SHOW = "extra_dialog_show";
    public final static int DEFAULT_DELAY_MS = 1000;
    /**
     * Suffixed with the package name and built at class load, so App.getContext() must already be
     * available when this class is first used.
     */
    public final static String ACTION_AUTOCLOSE = "action_autoclose" + App.getContext().getPackageName();

    private AppCompatActivity activity;
    /**
     * Launch extras held until a non-launcher activity attaches; consumePendingExtras removes the
     * autorun source key after reading it.
     */
    private Bundle pendingExtras;
    private CountDownTimer countDownTimer;
    private long remainingMillis;
    private AutorunDialogFragment dialogFragment;
    private CompositeLogger logger = new ConsoleFileTagLogger("HeadsetAutostart", "pelnodex-log.txt");
    /**
     * Last device seen in a headset-on broadcast; it is passed to the headset-on dialog, including
     * the delayed one from scheduleDescriptionDialog.
     */
    private BluetoothDevice bluetoothDevice = null;
    private Timer timer;
    /**
     * Bound to the Looper of the constructing thread; every sound post clears all its pending
     * callbacks first, so only the latest prompt plays.
     */
    private Handler handler = new Handler();
    /**
     * Written both by the receiver and by consumePendingExtras; showDialogForSource branches on
     * whichever wrote it last.
     */
    private ConnectivityEvent autorunSource = ConnectivityEvent.UNKNOWN;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Broadcasts are ignored while the app state getter reports false.
            if (!AppStates.getAppStateGetter().getAppState()) {
                return;
            }
            if (intent.getExtras() != null && intent.hasExtra(EXTRA_AUTOCLOSE_SOURCE)) {
                // A missing extra falls back to UNKNOWN's value, and sources not listed in the
                // switch below do nothing.
                autorunSource = ConnectivityEvent.valueOf(intent.getIntExtra(EXTRA_AUTOCLOSE_SOURCE, ConnectivityEvent.UNKNOWN.getValue()));
                switch (autorunSource) {
                    case HEADSET_ON:
                        if (intent.hasExtra(BluetoothDevice.EXTRA_DEVICE))
                            bluetoothDevice = intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
                        showDialogForSource();
                        break;

                    case HEADSET_OFF:
                        final LocationEvent currentLocationEvent = EventBus.getRetainedOfType(CurrentLocationEvent.class);
                        if (currentLocationEvent != null) {
                            final ILocation location = currentLocationEvent.getLocation();
                            // Both times are reduced to whole seconds; e.g. a fix at 100000 ms and
                            // server time 103500 ms give 100 and 103, a 3 s gap.
                            long lastLocationUpdateSec = location.getTime() / 1000;
                            long currentTimeSec = Clock2.getServerTime() / 1000;
                            // a fresh location while driving means the headset was disconnected on the move
                            if (Math.abs(currentTimeSec - lastLocationUpdateSec) >= 4 || location.getSpeed() < 5) {
                                // The dialog shows when the fix is 4 s old or more, or the speed
                                // is under 5; a fix 2 s old at speed 10 skips it and the app stays
                                // open.
                                showDialogForSource();
                            }
                        } else {
                            // With no retained location there is nothing to judge movement by, so
                            // the dialog is shown.
                            showDialogForSource();
                        }
                        break;
                    case ACTIVITY_RECOGNITION_OFF:
                        if (countDownTimer != null) {
                            // The running countdown is cancelled first so its onFinish cannot send
                            // a second close broadcast.
                            countDownTimer.cancel();
                        }
                        AppIntents.INSTANCE.sendCloseAppBroadcast(App.getContext(), "ActivityRecognitionOff");
                        break;
                }
            }

            // Checked apart from the extras block, so one intent can carry a source and also stop
            // closing; the dialog is removed only when a countdown exists.
            if (intent.getAction() != null && intent.getAction().equals(BluetoothAutoConnect.STOP_CLOSING_APP_KEY)) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    removeDialogFragment();
                }
            }
        }
    };

    private void consumePendingExtras() {
        if (pendingExtras != null) {
            // The source key is removed after reading so a later attach does not replay the
            // autorun, while EXTRA_DIALOG_SHOW stays in the bundle.
            autorunSource = ConnectivityEvent.valueOf(pendingExtras.getInt(EXTRA_AUTORUN_SOURCE, ConnectivityEvent.UNKNOWN.getValue()));
            pendingExtras.remove(EXTRA_AUTORUN_SOURCE);
            switch (autorunSource) {
                case HEADSET_ON:
                    // The prompt plays unless Bluetooth audio is on and Bluetooth sound is off;
                    // e.g. PLAY_AUDIO_VIA_BLUETOOTH true with BLUETOOTH_SOUND false skips it.
                    if (!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH) ||
                            AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_SOUND)) {
                        // Clears any pending prompt so only this one plays, after DEFAULT_DELAY_MS
                        // (1000 ms).
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SoundPlayer2.playSounds(SoundPrompt.HEADSET_ON);
                            }
                        }, DEFAULT_DELAY_MS);
                    }
                    if (pendingExtras.getBoolean(EXTRA_DIALOG_SHOW, false)) {
                        // 5 * 2000 posts a 10000 ms timeout, twice the 5000 ms posted for
                        // headset-off.
                        EventBus.postEvent(new TimeoutEvent(5 * 2000), false);
                        showDialogForSource();
                    }
                    break;
                case ACTIVITY_RECOGNITION_ON:
                    final boolean dialogShowedPref = AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ACTIVITY_RECOGNITION_AUTORUN_DIALOG_SHOWED);
                    // Shown at most once, because the preference is set right after; later
                    // activity-recognition starts skip the dialog.
                    if (!dialogShowedPref) {
                        showDialogForSource();
                        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ACTIVITY_RECOGNITION_AUTORUN_DIALOG_SHOWED, true);
                    }
                    break;
            }
        }
    }

    /**
     * Does nothing without an attached activity or when no fragment with the shared tag exists.
     */
    private void removeDialogFragment() {
        if (activity == null) {
            return;
        }
        FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("AutoRunAutoCloseDialogFragment");
        if (fragment != null) {
            ft.remove(fragment);
            ft.commit();
        }
    }

    private void showDialogForSource() {
        switch (autorunSource) {
            case HEADSET_OFF:
                // The configured delay is both the dialog's starting countdown value and the timer
                // length.
                final long currentAutoCloseDelay = AutocloseDelay.getPref().getCloseDelay();
                showDialog(R.string.bluetooth_autoclose_warning, ConnectivityEvent.HEADSET_OFF, null, currentAutoCloseDelay);
                // startCloseCountdown only builds the timer and cancels any earlier one, so the
                // start call must follow.
                startCloseCountdown(currentAutoCloseDelay);
                countDownTimer.start();
                EventBus.postEvent(new TimeoutEvent(5 * 1000), false);
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoundPlayer2.playSounds(SoundPrompt.HEADSET_OFF);
                    }
                }, 250);
                break;

            case HEADSET_ON:
                // Headset-on has no countdown, so 0 is passed.
                showDialog(R.string.dialog_autorun_description, ConnectivityEvent.HEADSET_ON, bluetoothDevice, 0L);
                break;

            case ACTIVITY_RECOGNITION_ON:
                showDialog(R.string.autorun_dialog_activity_on_desc, ConnectivityEvent.ACTIVITY_RECOGNITION_ON, null, 0L);
                break;
        }
    }

    /**
     * Method schedules the information dialog describing autorun feature.
     * It is called only when headset has been connected and the app is being brought back to the user.
     */
    private void scheduleDescriptionDialog() {
        // An earlier schedule is cancelled so only one delayed dialog is pending.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread; if an activity is attached by then, showDialog moves
                // to the UI thread, otherwise it brings the app back and schedules another
                // attempt.
                showDialog(R.string.dialog_autorun_description, ConnectivityEvent.HEADSET_ON, bluetoothDevice, 0L);
            }
        }, 1500L);
    }

    private void showDialogFragment(final int msg, final ConnectivityEvent autorunSource, final BluetoothDevice ble, final long countdownRemaining) {
        // The activity may have been detached after this was posted to the UI thread.
        if (this.activity == null) {
            return;
        }
        // An existing dialog with the shared tag is removed so the new one replaces it.
        FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("AutoRunAutoCloseDialogFragment");
        if (fragment != null) {
            ft.remove(fragment);
            ft.commit();
        }
        this.dialogFragment = AutorunDialogFragment.newInstance(msg, autorunSource, ble, countdownRemaining);
        this.dialogFragment.setTimerListener(AutoRunAutoCloseDialogController.this);
        // With cancelable off, back presses and outside taps do not dismiss the dialog.
        this.dialogFragment.setCancelable(false);
        this.dialogFragment.show(this.activity.getSupportFragmentManager(), "AutoRunAutoCloseDialogFragment");
    }

    private void startCloseCountdown(final long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks about once per second; a 30000 ms delay counts down through roughly 29000, 28000
        // and so on before onFinish.
        countDownTimer = new CountDownTimer(millisInFuture, TimeUnit.SECONDS.toMillis(1)) {

            @Override
            public void onTick(final long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                updateDialogMessage(remainingMillis);
            }

            @Override
            public void onFinish() {
                logger.write("timer finished, close app");
                // Reached only if the countdown was not cancelled first.
                AppIntents.INSTANCE.sendCloseAppBroadcast(App.getContext(), "AutoRunAutoCloseDialogController - onFinish");
            }


        };
    }

    private void updateDialogMessage(long countdownRemainingTimeMilis) {
        if (this.activity == null) {
            return;
        }
        // The text shows whole seconds by integer division, e.g. 29500 ms shows as 29; if the
        // dialog is gone it is shown again with the remaining time as its countdown.
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("AutoRunAutoCloseDialogFragment");
        if (fragment != null) {
            ((AutorunDialogFragment) fragment).updateMessage(
                    String.format(App.getContext().getResources().getString(R.string.bluetooth_autoclose_warning),
                            countdownRemainingTimeMilis / 1000));
        } else {
            showDialog(R.string.bluetooth_autoclose_warning, ConnectivityEvent.HEADSET_OFF, null, countdownRemainingTimeMilis);
        }
        logger.write("dialog - update message - millis till end: " + countdownRemainingTimeMilis);
    }

    @Override
    public void onCancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
        logger.write("dialog - onCancelTimer");
    }

    public void registerReceivers() {
        // All three actions share one receiver, which branches on the autoclose extra and on the
        // action.
        IntentFilter filter = new IntentFilter(ACTION_AUTOCLOSE);
        filter.addAction(AppIntents.INSTANCE.buildShutdownAction(App.getContext()));
        filter.addAction(BluetoothAutoConnect.STOP_CLOSING_APP_KEY);
        // Not exported, so only broadcasts sent from inside the app arrive.
        ContextCompat.registerReceiver(App.getContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceivers() {
        // Throws IllegalArgumentException unless registerReceivers ran first; it also stops both
        // timers and pending sounds so nothing fires afterwards.
        App.getContext().unregisterReceiver(receiver);
        onCancelTimer();
        handler.removeCallbacksAndMessages(null);
    }

    public void attachActivity(final AppCompatActivity activity) {
        this.activity = activity;

        // LauncherActivity leaves pending extras untouched; the next other activity to attach
        // consumes them.
        if (!(activity instanceof LauncherActivity)) {
            consumePendingExtras();
        }

        // Rebinds the listener to a dialog that outlived its activity, so cancelling still reaches
        // this controller.
        Fragment autorunDialog = this.activity.getSupportFragmentManager().findFragmentByTag("AutoRunAutoCloseDialogFragment");
        if (autorunDialog != null) {
            ((AutorunDialogFragment) autorunDialog).setTimerListener(this);
        }
    }

    public void clearActivity() {
        // Unlike detachActivity, this clears the activity whatever is attached.
        activity = null;
    }

    public void mergePendingExtras(Bundle bundle) {
        // Same keys in the new bundle override pending ones; a null bundle falls to the else
        // branch and clears any pending extras.
        if (pendingExtras != null && bundle != null) {
            pendingExtras.putAll(bundle);
        } else {
            pendingExtras = bundle;
        }
    }

    public void detachActivity(Activity activity) {
        // Only the currently attached activity is cleared, so a late detach from an older activity
        // keeps a newer one.
        if (this.activity != null && this.activity.equals(activity)) {
            this.activity = null;
        }
    }

    public void showDialog(final int message, final ConnectivityEvent connectivityEvent,
                           final BluetoothDevice bleDevice, final long countdownRemaining) {
        logger.write("dialog - show - " + connectivityEvent.name());
        // Read once into a local so the null check and the use see the same activity;
        // showDialogFragment checks again on the UI thread.
        final AppCompatActivity currentActivity = this.activity;
        if (currentActivity != null) {
            currentActivity.runOnUiThread(() -> showDialogFragment(message, connectivityEvent, bleDevice, countdownRemaining));
        } else if (AppStates.getAppStateGetter().isActive()) {
            LauncherAction.bringBackApp(App.getContext());
            if (connectivityEvent == ConnectivityEvent.HEADSET_ON) {
                scheduleDescriptionDialog();
            }
        }
    }
}
