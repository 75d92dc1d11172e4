/*
 * Shows and hides a single cancelable progress dialog and remembers whether it should be visible,
 * so restore can show it again on a new context. show and hide are synchronized and share the
 * dialog and showing fields; a cancel by the user clears showing and forwards to the optional
 * cancel listener.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.log2.AppLogger;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class ProgressDialogHelper {

    private DialogInterface.OnCancelListener cancelListener;
    private AlertDialog dialog;
    private boolean showing;

    private AlertDialog.Builder builder = null;

    /**
     * Exceptions from dismiss are logged and swallowed. If dismiss throws, showing and dialog are
     * still cleared.
     */
    public synchronized void hide() {
        try {
            if (dialog != null) {
                AppLogger.logDebug("Progress - hide");
                dialog.dismiss();
                showing = false;
                dialog = null;
            } else {
                AppLogger.logDebug("Progress - null");
            }
        } catch (Exception e) {
            AppLogger.logException(e);
            showing = false;
            dialog = null;
        }
    }

    public synchronized void show(Context context) {
        if (context == null) {
            return;
        }

        AppLogger.logDebug("Progress - show");

        builder = new AlertDialog.Builder(context, R.style.AppCompatDialogStyle);

        builder.setView(R.layout.alert_dialog_progress);
        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                AppLogger.logDebug("Progress - cancel");

                // Only showing is cleared here; dialog stays set, so a later hide dismisses the
                // already cancelled dialog.
                showing = false;
                // The listener receives null instead of the dialog, so it must not rely on its
                // argument.
                if (cancelListener != null)
                    cancelListener.onCancel(null);
            }
        });
        // A dialog still shown is dismissed before it is replaced.
        hide();
        // This must follow hide(), which resets showing to false.
        showing = true;
        dialog = builder.create();
        dialog.show();
    }

    public boolean isShowing() {
        return showing;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Does nothing unless the last show was neither hidden nor cancelled.
     */
    public void restore(Context context) {
        if (showing)
            show(context);
    }
}
