/*
 * Checks whether a battery or protected-apps settings screen can be opened, and asks the user to
 * let the app run there. buildSettingsIntent targets the system battery optimisation settings on
 * Android O and later, or a Huawei system manager activity before that. isSettingsAvailable
 * reports true only when the package manager resolves that intent. shouldShowMessage combines that
 * check with a skip flag in the "ProtectedApps" shared preferences, which showDialogIfNeeded sets
 * after offering the dialog. The nested dialog fragment opens the settings screen for a result and
 * posts a PROTECTED_APP dialog event on dismissal if settings were not opened.
 */
package app.vendor.huawei.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.Initializable;
import app.events2.DialogEvent;

public class ProtectedAppsFeature implements Initializable {

    public static final String DIALOG_TAG = "ProtectedAppsCont";
    private static final String HUAWEI_PACKAGE = "com.huawei.systemmanager";
    private static final String HUAWEI_ACTIVITY = "com.huawei.systemmanager.optimize.process.ProtectActivity";
    public static final String SKIP_MESSAGE_KEY = "skipProtectedAppsMessage";

    private Activity activity;

    public ProtectedAppsFeature(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }

    public static class ProtectedAppsDialogFragment extends DialogFragment {
        public static final int REQUEST_CODE = 1240;
        /**
         * Set when the OK button launches settings; onDismiss reads it to decide whether to post
         * the event.
         */
        private Boolean settingsOpened = Boolean.FALSE;

        @Override
        public Dialog onCreateDialog(Bundle savedInstance) {

            return new MaterialAlertDialogBuilder(getActivity())
                    .setTitle(R.string.protected_apps_dialog_title)
                    .setMessage(this.getActivity().getString(R.string.protected_apps_dialog_info, this.getActivity().getString(R.string.app_name)))
                    .setPositiveButton(R.string.protected_apps_dialog_ok, (di, which) -> openSettings(di, which))
                    .create();
        }

        private void openSettings(DialogInterface di, int which) {
            settingsOpened = true;
            // Started on the host activity, so the result with REQUEST_CODE 1240 arrives in the
            // activity's onActivityResult, not in this fragment's.
            getActivity().startActivityForResult(buildSettingsIntent(getActivity()), REQUEST_CODE);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            reportDismissal();
        }

        private void reportDismissal() {
            if (!settingsOpened) {
                new DialogEvent(DialogEvent.DialogType.PROTECTED_APP).post();
            }
        }
    }

    private boolean isSettingsAvailable() {
        Intent intent = buildSettingsIntent(activity);
        return isIntentResolvable(intent);
    }

    private void showDialogIfNeeded() {
        if (isSettingsAvailable()) {
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            android.app.Fragment fragment = fragmentManager.findFragmentByTag(DIALOG_TAG);
            // The tag lookup keeps a second dialog from stacking when one tagged DIALOG_TAG is
            // already attached, for example after activity recreation.
            if (fragment == null) {
                DialogFragment dialogFragment = new ProtectedAppsDialogFragment();
                dialogFragment.show(this.activity.getFragmentManager(), DIALOG_TAG);
            }
        }
        // The skip flag is written whether or not the dialog was shown, including when settings
        // are unavailable, so shouldShowMessage returns false from then on.
        SharedPreferences preferences = activity.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SKIP_MESSAGE_KEY, true);
        editor.apply();
    }

    public static Intent buildSettingsIntent(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        } else {
            intent.setClassName(HUAWEI_PACKAGE, HUAWEI_ACTIVITY);
        }
        // Both variants carry a package: data URI naming this app's package.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        return intent;
    }

    private boolean isIntentResolvable(Intent intent) {
        PackageManager packageManager = activity.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category, the
        // ones an implicit startActivity could launch.
        List list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    private boolean isMessageSkipped() {
        SharedPreferences preferences = activity.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
        return preferences.getBoolean(SKIP_MESSAGE_KEY, false);
    }

    public boolean shouldShowMessage() {
        // The preference is read first, so the package manager query runs only while the skip flag
        // is unset.
        return !isMessageSkipped() && isSettingsAvailable();
    }
}
