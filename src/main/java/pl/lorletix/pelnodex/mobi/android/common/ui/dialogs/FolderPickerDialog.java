package pl.lorletix.pelnodex.mobi.android.common.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

/**
 * Lets the user pick the folder the DVR records to: the app's own folder on each storage the
 * device has (the phone's storage and, when inserted, the SD card).
 */
public class FolderPickerDialog {

    public interface OnFolderSelectedListener {
        void onFolderSelected(String folder);
    }

    private final AlertDialog dialog;

    public FolderPickerDialog(Context context, final OnFolderSelectedListener listener) {
        final ArrayAdapter<String> folders = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        for (File dir : context.getExternalFilesDirs(null)) {
            // A storage that is not mounted has no folder.
            if (dir != null) {
                folders.add(dir.getAbsolutePath());
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setAdapter(folders, (DialogInterface d, int which) -> listener.onFolderSelected(folders.getItem(which)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
