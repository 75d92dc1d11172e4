/*
 * Shows a subscription notice and shuts the app down when the stored DVR mode equals the NAVROAD
 * value. onResume reads the "close_mode" extra, shows one of two non-cancelable dialogs and stops
 * the app without removing its tasks, so the dialog stays on screen. Each dialog button then calls
 * closeApp() and finish(), which removes all tasks. In demo mode, or with any other close_mode,
 * the full shutdown runs at once. The buy dialog also stops the DVR service 15 seconds after it is
 * shown.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dvr;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.action2.FeatureRegistry;
import app.core.runtime.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class DvrSubscriptionInfoActivity extends Activity {

    /**
     * Package of the payments app that the buy dialog's positive button tries to launch.
     */
    private static String paymentsPackageName = "pl.pelnodex.dvr.payments";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Metoda zamykająca aplikację
     */
    private void closeApp() {
        // The full shutdown, which also removes every task of the app. The dialog buttons use it.
        closeApp(true);
    }

    /**
     * The app is stopped at once; with removeTasks false its tasks stay until a dialog button
     * removes them, so the dialog stays up for the user's answer.
     */
    private void closeApp(boolean removeTasks) {
        AppLog.log("FinishActivity - closeApp");
        AppPreferences.setBoolean(PreferenceKey2.APP_ACTIVITY_STARTED, false);
        AppPreferences.setBoolean(PreferenceKey2.APP_CAN_INITIALIZE, false);
        stopService(new Intent(this, FeatureRegistry.INSTANCE.getCommonServiceClass()));
        if (removeTasks) {
            // getAppTasks returns only this app's own tasks, so this also closes the task holding
            // this activity.
            for (ActivityManager.AppTask appTask : getSystemService(ActivityManager.class).getAppTasks()) {
                appTask.finishAndRemoveTask();
            }
        }
        AbstractActivity.accountInitialized = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In any other DVR mode, onResume does nothing beyond the super call.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {

            if (!AppPreferences.getBoolean(PreferenceKey2.DVR_DEMO_MODE)) {
                // A missing extra defaults to 0, so an intent without it shows the
                // disabled-subscription dialog.
                int closeMode = getIntent().getIntExtra("close_mode", 0);
                if (closeMode == 1) {
                    AppLog.log("AppActivity - showSubscriptionDialog");
                    showSubscriptionDialog();
                    // Runs right after show(), so the common service stops while the dialog is
                    // still visible.
                    closeApp(false);
                    return;
                } else if (closeMode == 0) {
                    AppLog.log("AppActivity - showSubscriptionDisabledDialog");
                    showSubscriptionDisabledDialog();
                    closeApp(false);
                    return;
                }
            }

            // Runs at once when no dialog is shown, also in demo mode; otherwise the tasks are
            // removed by a dialog button.
            closeApp();
        }
    }

    public void showSubscriptionDialog() {
        androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(DvrSubscriptionInfoActivity.this, R.style.AppCompatDialogStyle).setTitle(R.string.dvr_dialog_buy_subscription_title).setMessage(R.string.dvr_dialog_buy_subscription_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // getLaunchIntentForPackage returns null when the payments app is not
                            // installed, and then nothing is launched. Any exception is only
                            // logged, and finish() is then skipped.
                            Intent LaunchIntent = DvrSubscriptionInfoActivity.this.getPackageManager()
                                    .getLaunchIntentForPackage(paymentsPackageName);
                            if (LaunchIntent != null) {
                                startActivity(LaunchIntent);
                            }
                            closeApp();
                            finish();
                        } catch (Exception e) {
                            AppLog.logException(e);
                        }
                    }
                }).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeApp();
                        finish();
                    }
                }).create();
        // Without this, back or an outside tap could dismiss the dialog without reaching the
        // buttons that remove the tasks.
        alert.setCancelable(false);
        alert.show();
        // The no-argument Handler uses the current thread's looper, here the main thread from
        // onResume. The runnable fires after 15000 ms whatever the user has chosen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppConfig.getDvrConfig().createController(DvrSubscriptionInfoActivity.this).stopDvrService();
            }
        }, 15000);
    }

    public void showSubscriptionDisabledDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(DvrSubscriptionInfoActivity.this, R.style.AppCompatDialogStyle);
        // Same reason as in the buy dialog: only the button may close it.
        builder.setCancelable(false);
        builder.setMessage(R.string.dvr_dialog_activation_subscription_message).setTitle(R.string.dvr_dialog_activation_subscription_title);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                closeApp();
                finish();
            }
        });
        // Unlike the buy dialog, this one schedules no delayed DVR service stop.
        builder.create().show();
    }
}
