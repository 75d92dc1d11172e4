/*
 * Reports whether system accessibility is enabled, sends analytics events about it, and shows
 * dialogs that lead the user to system settings. showAccessibilityDialog opens the accessibility
 * settings screen for a result using REQUEST_CODE. If no activity can handle that screen, it falls
 * back to showAccessibilitySettingsDialog, which opens the general settings screen. Both dialogs
 * send event 22001 from their negative and dismiss actions, and the dismiss action also posts a
 * DialogEvent of type ACCESSIBILITY.
 */
package app.accessibility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import pl.lorletix.libraries.uicomponents.R;

import kotlin.Unit;

import app.addcar.AnalyticsEvent;
import app.events2.DialogEvent;
import app.log2.AppLogger;
import app.ui.widgets.BaseActivity;

public class AccessibilityUtil {
    private static final String TAG = "AccessibilityUtil";
    public static final String DIALOG_TAG = "AccessibilityDialogFragment";

    /**
     * Logs the state and then calls isEnabled again for the return value, so the logged and
     * returned states come from two separate reads of the AccessibilityManager.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am.isEnabled()) {
            AppLogger.logDebug("AccessibilityUtil" + "***ACCESSIBILITY IS ENABLED***" + " -----------------");
        } else {
            AppLogger.logDebug("AccessibilityUtil" + "***ACCESSIBILITY IS DISABLED***");

        }
        return am.isEnabled();
    }

    /**
     * Called only from the dismiss actions of the two dialogs below, after event 22001 has been
     * sent.
     */
    private static void dismissAccessibilityDialog() {
        AppLogger.logDebug("AccessibilityDialog Dismiss()");
        new DialogEvent(DialogEvent.DialogType.ACCESSIBILITY).post();
    }


    /**
     * Sends event 22000 only when accessibility is enabled; when it is disabled nothing is sent.
     */
    public static void trackAccessibilityEnabled(Context context) {
        if (isAccessibilityEnabled(context))
            AnalyticsEvent.newBuilder(22000).send();

    }

    public static boolean isAccessibilityDisabled(Context context) {
        return !isAccessibilityEnabled(context);
    }

    /**
     * The request code used to start the accessibility settings screen, so the activity's
     * onActivityResult must check for this value to recognise the return.
     */
    public static final int REQUEST_CODE = 5001;

    /**
     * The fallback dialog: its positive action uses startActivity with no request code, so no
     * result comes back from the general settings screen.
     */
    public static void showAccessibilitySettingsDialog(BaseActivity activity) {

        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(activity);
        builder.setTitle(R.string.accessibility_access_settings);
        builder.setMessage(R.string.accessibility_access_message2);
        builder.setPositiveBtnText(R.string.accessibility_access_accept);
        builder.setPositiveAction(dialog -> {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
            return Unit.INSTANCE;
        });
        builder.setNegativeBtnText(R.string.jalmevio_banner_btn_cancel);
        builder.setNegativeAction(dialog -> {
            AnalyticsEvent.newBuilder(22001).send();
            return Unit.INSTANCE;
        });
        builder.setDismissAction(dialog -> {
            AnalyticsEvent.newBuilder(22001).send();
            dismissAccessibilityDialog();
            return Unit.INSTANCE;
        });
        // Uses the same DIALOG_TAG as the other dialog, so the fragment manager can find whichever
        // one is showing under a single tag.
        builder.build().show(activity.getSupportFragmentManager(), DIALOG_TAG);
    }

    public static void showAccessibilityDialog(BaseActivity activity) {

        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(activity);
        builder.setTitle(R.string.accessibility_access_settings);
        builder.setMessage(R.string.accessibility_access_message);
        builder.setPositiveBtnText(R.string.accessibility_access_accept);
        builder.setPositiveAction(dialog -> {
            try {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                activity.startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                showAccessibilitySettingsDialog(activity);
            }
            return Unit.INSTANCE;
        });

        builder.setNegativeBtnText(R.string.jalmevio_banner_btn_cancel);
        builder.setNegativeAction(dialog -> {
            AnalyticsEvent.newBuilder(22001).send();
            return Unit.INSTANCE;
        });
        builder.setDismissAction(dialog -> {
            AnalyticsEvent.newBuilder(22001).send();
            dismissAccessibilityDialog();
            return Unit.INSTANCE;
        });

        builder.build().show(activity.getSupportFragmentManager(), DIALOG_TAG);
    }

}
