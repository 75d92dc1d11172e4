/*
 * Turns speech-recognizer errors into guidance for the user. When recognition is unavailable in
 * normal mode, it checks the Google app's package state and then either shows a dialog that leads
 * to that app's settings or shows a toast, logging each case to the crash reporter. register
 * subscribes to recognizer events, bindActivity and unbindActivity set or clear the activity used
 * for dialogs and toasts, and dispose drops the subscription and closes a showing dialog. Events
 * that arrive while no activity is bound are ignored.
 */
package app.dashboard.hud;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.action2.AppIntents;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.events2.EventReceiver;
import app.log2.CrashReporter;
import app.util4.AppUtils;
import app.core.client.android.main.speech.event.RecognizerEvent;

public class SpeechErrorDialogController {

    /**
     * Package whose install state is checked and whose settings screen the dialog's positive
     * button opens.
     */
    public static final String GOOGLE_APP_PACKAGE = "com.google.android.googlequicksearchbox";
    private final EventReceiver subscriber = new EventReceiver(this);
    @Nullable
    private Activity activity = null;
    private AlertDialog dialog;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * controller.
     */
    private final Handler handler = new Handler();

    public void register() {
        subscriber.subscribeTo(RecognizerEvent.class, this::onRecognizerEvent);
    }

    /**
     * Removes pending callbacks and nulls the reference to the activity.
     */
    public void unbindActivity() {
        // Passing null drops every runnable this handler still holds, so event handling queued
        // before unbinding is skipped unless it has already run.
        handler.removeCallbacksAndMessages(null);
        activity = null;
    }

    /**
     * Bind an activity to ongoing Speech API events.
     *
     * @see #unbindActivity()
     * @param activity context for the dialog and {@link Toast} messages
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the activity field when called. The dialog is cached in the dialog field, so it keeps
     * the activity bound at its creation until another activity is bound.
     */
    private AlertDialog createDialog() {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(activity, R.style.AppCompatDialogStyle);

        builder.setTitle(R.string.speech_dialog_no_recognition_title);
        builder.setMessage(R.string.speech_dialog_no_recognition_desc);
        builder.setPositiveButton(R.string.speech_dialog_no_recognition_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int i) {
                        // If openAppSettings returns true, a close-app broadcast is sent. If it
                        // returns false, a not-found toast is shown instead.
                        if (AppUtils.openAppSettings(GOOGLE_APP_PACKAGE, activity)) {
                            AppIntents.INSTANCE.sendCloseAppBroadcast(builder.getContext(), "CloseAppReceiver");
                        } else {
                            Toast.makeText(activity, R.string.speech_dialog_no_recognition_activity_not_found, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        builder.setNegativeButton(R.string.speech_dialog_no_recognition_no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();

            }
        });

        return builder.create();
    }

    private void onRecognizerEvent(final RecognizerEvent event) {
        // Checked before posting so nothing is queued without an activity. The queued code reads
        // the field again when it runs.
        if (activity == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The handler post defers the work to the handler's looper, and runOnUiThread then
                // keeps the toast and dialog calls on the UI thread.
                UiThread.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event != null) {
                            switch (event.getMode()) {
                                case NORMAL:
                                    if (event.getError()!=null) {
                                        switch (event.getError()) {
                                            case RECOGNITION_NOT_AVAILABLE:
                                                // Only a NORMAL-mode event carrying
                                                // RECOGNITION_NOT_AVAILABLE gets here; other modes,
                                                // other errors and error-free events do nothing.
                                                // Example: such an event while the package is
                                                // NOT_FOUND shows one long toast and logs one
                                                // exception.
                                                switch(AppUtils.getPackageState(GOOGLE_APP_PACKAGE, activity)) {
                                                    case DISABLED:
                                                        // Created once per activity and reused for later events.
                                                        if (dialog == null || dialog.getOwnerActivity() != activity) {
                                                            dialog = createDialog();
                                                            dialog.setOwnerActivity(activity);
                                                        }
                                                        CrashReporter.INSTANCE.logException(new IllegalStateException("Google Search disabled"));
                                                        dialog.show();
                                                        break;
                                                    case ENABLED:
                                                        Toast.makeText(activity, R.string.recognition_error_no_google, Toast.LENGTH_LONG).show();
                                                        CrashReporter.INSTANCE.logException(new IllegalStateException("Google Search enabled, but Google SpeechRecognizer not available"));
                                                        break;
                                                    case NOT_FOUND:
                                                        Toast.makeText(activity, R.string.recognition_error_no_google_search, Toast.LENGTH_LONG).show();
                                                        CrashReporter.INSTANCE.logException(new IllegalStateException("Google Search not found"));
                                                        break;
                                                }
                                                break;
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            }
        });
    }

    public void dispose() {
        // Unsubscribing before dismissing stops later events from starting new dialog work. The
        // bound activity is left as it is.
        subscriber.unsubscribeAll();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
