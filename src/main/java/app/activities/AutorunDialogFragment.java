/*
 * Asks the user to confirm an automatic start or close triggered by a connectivity event, then
 * acts on the answer. newInstance packs the message resource, the event, an optional Bluetooth
 * device and the remaining countdown into the arguments. onCreateDialog unpacks them into fields
 * that the button listeners read later. For a headset connection or for activity recognition,
 * either button stores a boolean preference. For a headset disconnect, confirm broadcasts an app
 * close and deny just dismisses; both first tell the optional CancelTimerListener to stop its
 * countdown. updateMessage lets the owner refresh the text while the dialog is showing.
 */
package app.activities;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.action2.AppIntents;
import app.sensors.connectivity.ConnectivityEvent;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.log2.CompositeLogger;
import app.log2.CrashReporter;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class AutorunDialogFragment extends DialogFragment {
    private static final String KEY_AUTORUN_SOURCE = "autorunSource";
    private static final String KEY_BLUETOOTH_DEVICE = "bluetoothDevice";
    private static final String KEY_COUNTDOWN_LEFT = "countdownLeft";
    private static final String KEY_STRING_RESOURCE = "stringResource";
    /**
     * Filled in onCreateDialog from the arguments; the click listeners switch on it, so they rely
     * on the dialog having been built first.
     */
    private ConnectivityEvent autorunSource;
    private BluetoothDevice bluetoothDevice;
    private DialogInterface.OnCancelListener cancelListener = new CancelListener();
    /**
     * Divided by 1000 for display, so it holds milliseconds; only read for HEADSET_OFF.
     */
    private long countdownLeft = 0;
    private CompositeLogger log = new ConsoleFileTagLogger("HeadsetAutostart", "pelnodex-log.txt");
    private DialogInterface.OnClickListener negativeClickListener = new NegativeClickListener();
    private DialogInterface.OnClickListener positiveClickListener = new PositiveClickListener();
    /**
     * Optional callback set through setTimerListener; it is not kept in the arguments, so every
     * use checks it for null.
     */
    private CancelTimerListener timerListener;

    class CancelListener implements DialogInterface.OnCancelListener {
        CancelListener() {
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (AutorunDialogFragment.this.timerListener != null) {
                AutorunDialogFragment.this.timerListener.onCancelTimer();
            }
        }
    }

    class PositiveClickListener implements DialogInterface.OnClickListener {
        PositiveClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // HEADSET_OFF has no dismiss call here: the countdown is cancelled first, then the
            // close broadcast is sent.
            switch (AutorunDialogFragment.this.autorunSource) {
                case HEADSET_OFF:
                    if (AutorunDialogFragment.this.timerListener != null) {
                        AutorunDialogFragment.this.timerListener.onCancelTimer();
                    }
                    if (AutorunDialogFragment.this.getContext() != null) {
                        AppIntents.INSTANCE.sendCloseAppBroadcast(AutorunDialogFragment.this.getContext(), "AutoRunAutoCloseDialogController - onHeadsetOff");
                    } else {
                        CrashReporter.logException(new IllegalStateException("cannot autoclose app context == null"));
                    }
                    AutorunDialogFragment.this.log.write("dialog - headset_off - confirm");
                    return;
                case HEADSET_ON:
                    // The choice is saved per device under "BT_AUTO" plus the device address, or
                    // "BT_AUTO" plus "simulator" when the device is null; getContext() is not
                    // null-checked on this path.
                    AppPreferencesHolder.getAppPreferences().getPreferences(AutorunDialogFragment.this.getContext().getApplicationContext()).edit().putBoolean("BT_AUTO" + (AutorunDialogFragment.this.bluetoothDevice != null ? AutorunDialogFragment.this.bluetoothDevice.getAddress() : "simulator"), true).apply();
                    AutorunDialogFragment.this.dismiss();
                    AutorunDialogFragment.this.log.write("dialog - headset_on - confirm");
                    return;
                case ACTIVITY_RECOGNITION_ON:
                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ACTIVITY_RECOGNITION_AUTORUN, true);
                    AutorunDialogFragment.this.dismiss();
                    AutorunDialogFragment.this.log.write("dialog - recognition_on - confirm");
                    return;
                // Any other event leaves preferences untouched.
                default:
                    return;
            }
        }
    }

    class NegativeClickListener implements DialogInterface.OnClickListener {
        NegativeClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Deny mirrors the confirm branches with false values; for HEADSET_OFF it only cancels
            // the countdown and closes the dialog, and isAdded guards dismiss once the fragment is
            // detached.
            switch (AutorunDialogFragment.this.autorunSource) {
                case HEADSET_OFF:
                    if (AutorunDialogFragment.this.timerListener != null) {
                        AutorunDialogFragment.this.timerListener.onCancelTimer();
                    }
                    if (AutorunDialogFragment.this.isAdded()) {
                        AutorunDialogFragment.this.dismiss();
                    }
                    AutorunDialogFragment.this.log.write("dialog - headset_off - deny");
                    return;
                case HEADSET_ON:
                    AppPreferencesHolder.getAppPreferences().getPreferences(AutorunDialogFragment.this.getContext().getApplicationContext()).edit().putBoolean("BT_AUTO" + (AutorunDialogFragment.this.bluetoothDevice != null ? AutorunDialogFragment.this.bluetoothDevice.getAddress() : "simulator"), false).apply();
                    AutorunDialogFragment.this.dismiss();
                    AutorunDialogFragment.this.log.write("dialog - headset_on - deny");
                    return;
                case ACTIVITY_RECOGNITION_ON:
                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ACTIVITY_RECOGNITION_AUTORUN, false);
                    AutorunDialogFragment.this.dismiss();
                    AutorunDialogFragment.this.log.write("dialog - recognition_on - deny");
                    return;
                default:
                    return;
            }
        }
    }

    public interface CancelTimerListener {
        void onCancelTimer();
    }

    /**
     * device may be null; countdownLeft only matters when autorunSource is HEADSET_OFF.
     */
    public static AutorunDialogFragment newInstance(int stringRes, ConnectivityEvent autorunSource, BluetoothDevice device, long countdownLeft) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STRING_RESOURCE, stringRes);
        // Stored as its int value, and ConnectivityEvent.valueOf in onCreateDialog has to map it back.
        bundle.putInt(KEY_AUTORUN_SOURCE, autorunSource.getValue());
        bundle.putParcelable(KEY_BLUETOOTH_DEVICE, device);
        bundle.putLong(KEY_COUNTDOWN_LEFT, countdownLeft);
        AutorunDialogFragment dialog = new AutorunDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int stringRes = getArguments().getInt(KEY_STRING_RESOURCE);
        // The arguments are read here, so the fields hold valid values only after the dialog has
        // been created.
        this.autorunSource = ConnectivityEvent.valueOf(getArguments().getInt(KEY_AUTORUN_SOURCE));
        this.bluetoothDevice = (BluetoothDevice) getArguments().getParcelable(KEY_BLUETOOTH_DEVICE);
        this.countdownLeft = getArguments().getLong(KEY_COUNTDOWN_LEFT);
        String message = getActivity().getResources().getString(stringRes);
        // Headset disconnect shows a countdown (in seconds) until the app closes itself.
        if (this.autorunSource.equals(ConnectivityEvent.HEADSET_OFF)) {
            // Integer division: a countdownLeft of 15000 shows 15, and 1999 shows 1.
            message = String.format(App.getContext().getResources().getString(R.string.bluetooth_autoclose_warning), this.countdownLeft / 1000);
        }
        // Both buttons and the cancel listener reuse the listener instances created with the
        // fields.
        return new MaterialAlertDialogBuilder(getActivity()).setMessage(message).setPositiveButton(R.string.yes_text, this.positiveClickListener).setNegativeButton(R.string.no_text, this.negativeClickListener).setOnCancelListener(this.cancelListener).create();
    }

    /**
     * Forwards any cancellation, such as a back press or a tap outside, to the same listener, so
     * the owner's timer stops however the dialog is cancelled.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        this.cancelListener.onCancel(dialog);
    }

    public void setTimerListener(CancelTimerListener listener) {
        this.timerListener = listener;
    }

    /**
     * Has an effect only while a dialog exists and is an appcompat AlertDialog, which the Material
     * builder produces; before onCreateDialog it does nothing.
     */
    public void updateMessage(String message) {
        if (getDialog() != null && (getDialog() instanceof androidx.appcompat.app.AlertDialog)) {
            ((androidx.appcompat.app.AlertDialog) getDialog()).setMessage(message);
        }
    }
}
