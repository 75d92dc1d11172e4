/*
 * Asks the user to confirm removing a car with a Material alert, and forwards the cancel or remove
 * click to the optional listeners set through setListeners.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class RemoveCarDialog extends DialogFragment {

    public static final String TAG = "RemoveCarDialog";
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getActivity());
        dialog.setTitle(R.string.car_delete_confirmation_title);
        dialog.setMessage(R.string.car_delete_confirmation_message);

        dialog.setNegativeButton(R.string.cancel_text_upper_case, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Either listener may be null; a missing one simply skips the callback.
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, which);
                }
                // The cancel path closes the dialog after the listener has run.
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton(R.string.remove_text_upper_case, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remove only forwards the click; closing after the press is left to AlertDialog's
                // default button handling.
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, which);
                }
            }
        });
        return dialog.create();
    }

    /**
     * Must be called before a button is pressed; both values are read only from the click
     * handlers.
     */
    public void setListeners(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }
}
