/*
 * A dialog that asks MIUI users to grant the app's pop-up permission. newInstance puts a message
 * resource id in the arguments. onCreateDialog shows that message, sets the static popupsShown
 * flag and persists MIUI_POPUP_SETTINGS_SHOWED. The OK button runs openPermissionSettings, which
 * starts each candidate settings screen for a result with REQUEST_CODE 1242 on the host activity.
 * The settingsOpened field decides whether dismissal posts a MIUI_POPUP dialog event.
 */
package app.vendor.miui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.events2.DialogEvent;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PopupsDialogFragment extends DialogFragment {
    public static final String POPUPS_TAG = "MiuiPopupsDialogFrament.miui_popups";
    public static final int REQUEST_CODE = 1242;

    private static final String ARG_TITLE = "title";
    /**
     * Only ever set to true here, so once any instance builds its dialog, isPopupsShown stays true
     * for the rest of the process.
     */
    private static boolean popupsShown = false;
    private Boolean settingsOpened = false;

    public static PopupsDialogFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TITLE, id);

        PopupsDialogFragment dialogFragment = new PopupsDialogFragment();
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

        popupsShown = true;
        // Persisted each time the dialog is built, including rebuilds after recreation.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.MIUI_POPUP_SETTINGS_SHOWED, true);
        return new MaterialAlertDialogBuilder(getActivity()).setTitle(R.string.miui_settings)
                .setMessage(titleId)
                .setPositiveButton(R.string.protected_apps_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the battery dialog, pressing OK here leaves the static shown flag
                        // set.
                        launchSettingsSafely(PopupsDialogFragment.this, getActivity());
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        reportDismissal();
    }
    private void reportDismissal() {
        // Posts MIUI_POPUP unless a settings screen was launched. It runs from onDismiss; the path
        // where every launch failed posts the event itself.
        if (!settingsOpened) {
            new DialogEvent(DialogEvent.DialogType.MIUI_POPUP).post();
        }
    }
    private void openAppDetails(Activity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package:<this app's package> URI, which tells the details screen which app to
        // show.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private void openAppPermissionsEditor(Activity activity) {
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // An explicit component in the MIUI security center; if it is absent, starting it throws,
        // and the caller's try chain moves on to the next screen.
        localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        localIntent.putExtra("extra_pkgname", activity.getPackageName());
        activity.startActivityForResult(localIntent, REQUEST_CODE);
    }

    private void openPermissionsEditor(Activity activity) {
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // Same action as the next helper but a different activity; this one is tried first.
        localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        localIntent.putExtra("extra_pkgname", activity.getPackageName());
        activity.startActivityForResult(localIntent, REQUEST_CODE);
    }

    // Tries each MIUI permission screen in turn, falling back to the app details screen
    private void openPermissionSettings(Activity activity) {
        try {
            // Set before each start so that a successful launch suppresses the dismissal event. If
            // all three starts throw, the event is posted here once, and not again on dismiss.
            settingsOpened = true;
            openPermissionsEditor(activity);
        } catch (Exception e) {
            try {
                settingsOpened = true;
                openAppPermissionsEditor(activity);
            } catch (Exception e1) {
                try {
                    settingsOpened = true;
                    openAppDetails(activity);
                } catch (Exception e2) {
                    // Only the first exception is printed; e1 and e2 are dropped.
                    e.printStackTrace();
                    new DialogEvent(DialogEvent.DialogType.MIUI_POPUP).post();
                }
            }
        }
    }

    /**
     * Read by MiuiDialogsFeature before it shows this dialog.
     */
    public static boolean isPopupsShown() {
        return popupsShown;
    }

    /**
     * Forwards to the instance's private openPermissionSettings.
     */
    public static void launchSettingsSafely(PopupsDialogFragment instance, Activity activity) {
        instance.openPermissionSettings(activity);
    }

}
