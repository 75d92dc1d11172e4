package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop;

import android.app.Activity;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * The autostop screens' plain dialogs: a message with a close button, and a question whose two
 * answers run the given actions.
 */
public class DialogHelper {

    public static void showMessage(Activity activity, @StringRes int message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.close, null)
                .show();
    }

    public static AlertDialog showQuestion(Activity activity, @StringRes int question, @StringRes int yes, @StringRes int no,
                                           final Runnable onYes, final Runnable onNo) {
        return new AlertDialog.Builder(activity)
                .setMessage(question)
                .setCancelable(false)
                .setPositiveButton(yes, (dialog, which) -> onYes.run())
                .setNegativeButton(no, (dialog, which) -> onNo.run())
                .show();
    }
}
