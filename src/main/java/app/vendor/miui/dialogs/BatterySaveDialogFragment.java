/*
 * A dialog that points MIUI users to the app's battery-saver setting. newInstance stores a message
 * resource id in the arguments. onCreateDialog shows that message, sets the static dialogShown
 * flag and persists MIUI_ENERGY_MANAGEMENT_SETTINGS_SHOWED. The OK button clears dialogShown and
 * then starts the MIUI power-hide app list for a result if some activity resolves it. Dismissal
 * posts a MIUI_BATTERY dialog event unless settingsOpened is set.
 */
package app.vendor.miui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.events2.DialogEvent;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class BatterySaveDialogFragment extends DialogFragment {
    public static final String BATTERY_SAVE_TAG = "MiuiBatterySaveDialogFragment.miui_energy";
    public static final int REQUEST_CODE = 1241;

    private static final String ARG_TITLE = "title";
    /**
     * Shared by all instances: MiuiDialogsFeature reads it through isDialogShown to avoid a second
     * copy, and it returns to false when OK is pressed or the process starts fresh.
     */
    private static boolean dialogShown = false;
    private Boolean settingsOpened = false;

    public static BatterySaveDialogFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TITLE, id);

        BatterySaveDialogFragment dialogFragment = new BatterySaveDialogFragment();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        int titleId = bundle.getInt(ARG_TITLE);

        dialogShown = true;
        // Persisted each time the dialog is built, including rebuilds after recreation.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.MIUI_ENERGY_MANAGEMENT_SETTINGS_SHOWED, true);
        return new MaterialAlertDialogBuilder(getActivity()).setTitle(R.string.miui_settings)
                .setMessage(titleId)
                .setPositiveButton(R.string.protected_apps_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setDialogShown(false);
                        launchSettingsSafely(BatterySaveDialogFragment.this, getActivity());
                        final Intent intent = new Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST");
                        // resolveActivity returns null when no installed activity handles this
                        // MIUI action. In that case the event is posted directly while
                        // settingsOpened is still false, and the flag is set afterwards so the
                        // following onDismiss does not post it a second time.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            setSettingsOpened(BatterySaveDialogFragment.this, true);
                            getActivity().startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            reportDismissal(BatterySaveDialogFragment.this);
                            setSettingsOpened(BatterySaveDialogFragment.this, true);
                        }
                    }
                })
                .create();
    }

    private void launchSettings(Activity activity) {}

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        reportIfNotOpened();
    }

    private void reportIfNotOpened() {
        if (!settingsOpened) {
            new DialogEvent(DialogEvent.DialogType.MIUI_BATTERY).post();
        }
    }

    private void tryLaunchSettings(Activity activity) {
        try {
            launchSettings(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setDialogShown(boolean dialogShown) {
        BatterySaveDialogFragment.dialogShown = dialogShown;
        return dialogShown;
    }

    public static boolean isDialogShown() {
        return dialogShown;
    }

    /**
     * Forwards to the instance's private method; reportDismissal and setSettingsOpened below do
     * the same.
     */
    public static void launchSettingsSafely(BatterySaveDialogFragment instance, Activity activity) {
        instance.tryLaunchSettings(activity);
    }

    public static void reportDismissal(BatterySaveDialogFragment instance) {
        instance.reportIfNotOpened();
    }

    public static Boolean setSettingsOpened(BatterySaveDialogFragment instance, Boolean value) {
        instance.settingsOpened = value;
        return value;
    }
}
