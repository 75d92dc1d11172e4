/*
 * Shows a two-button alert dialog as soon as it is constructed and reports the user's pick to a
 * BackupEventListener. The positive button calls onAssistantSelect and the negative button calls
 * onDvrSoundSelect, and each then dismisses the dialog. Cancelling with back or an outside tap
 * only dismisses it, so the listener hears nothing.
 */
package app.dvr.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import pl.lorletix.features.settings.R;

import app.callback.BackupEventListener;

public class MuteSoundDialog {
    public MuteSoundDialog(Context context, final BackupEventListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AppCompatDialogStyle);
        builder.setTitle(R.string.preferences_app_hot_word_dvr_muting_dialog_title)
                .setMessage(R.string.preferences_app_hot_word_dvr_muting_dialog_text)
                .setPositiveButton(R.string.preferences_app_hot_word_dvr_muting_dialog_assistant_sound, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onAssistantSelect();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.preferences_app_hot_word_dvr_muting_dialog_dvr_sound, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDvrSoundSelect();
                        dialog.dismiss();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
        // No reference to the dialog is kept, so only its buttons or a cancel can close it; both
        // buttons call the listener unchecked, so it must be non-null.
        builder.create().show();
    }

}
