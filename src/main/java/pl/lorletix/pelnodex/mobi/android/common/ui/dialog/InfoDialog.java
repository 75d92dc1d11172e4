package pl.lorletix.pelnodex.mobi.android.common.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A plain message with an OK button.
 */
public class InfoDialog {

    public static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
