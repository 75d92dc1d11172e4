package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Progress dialog of the account screens on systems older than Lollipop: one dialog at a time,
 * shown over the given activity.
 */
public class LegacyProgressHelper {

    private ProgressDialog dialog;

    public void show(Activity activity) {
        if (!isShowing()) {
            dialog = new ProgressDialog(activity);
            dialog.show();
        }
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
