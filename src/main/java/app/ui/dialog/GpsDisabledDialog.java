/*
 * Asks the user whether GPS should be enabled, using an AppCompat alert with yes and no buttons,
 * and reports the choice to an ActionListener before closing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class GpsDisabledDialog extends DialogFragment {

    public interface ActionListener {

        void onPositiveClick();

        void onNegativeClick();
    }

    private ActionListener listener;

    public void setListener(final ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatDialogStyle);
        alertDialogBuilder.setTitle(R.string.gps_disabled_title).setMessage(R.string.gps_disabled_desc)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // There is no null check here, so setListener must have been called before
                        // the user can press a button.
                        listener.onPositiveClick();
                        // dismiss on the fragment removes the fragment itself, not only the alert.
                        dismiss();
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                listener.onNegativeClick();
                dismiss();
            }
        });
        return alertDialogBuilder.create();
    }
}
