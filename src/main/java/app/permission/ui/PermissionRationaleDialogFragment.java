/*
 * Dialog that shows a permission rationale and offers to open the system settings page for this
 * app. The message travels as a fragment argument: newInstance stores it, onCreate reads it back
 * into a field, and onCreateDialog shows it, so the fragment should be built through newInstance.
 */
package app.permission.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

import pl.lorletix.libraries.permission.R;

public class PermissionRationaleDialogFragment extends DialogFragment {
    private static final String PERMISSION_TAG_KEY = "permissionTag";
    private String permission;

    private void onNegativeClicked(final DialogInterface dialog, final int which) {
        dismiss();
    }

    private void onSettingsClicked(final DialogInterface dialog, final int which) {
        // Builds a package: URI from this app's package name so the settings screen opens on this
        // app's details; the new-task flag starts that screen outside the current task.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static PermissionRationaleDialogFragment newInstance(final String tag) {
        final Bundle bundle = new Bundle();
        bundle.putString(PERMISSION_TAG_KEY, tag);
        final PermissionRationaleDialogFragment fragment = new PermissionRationaleDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager keeps the arguments, so reading them here also restores the message
        // after recreation; with no arguments the message stays null.
        if (getArguments() != null) {
            permission = getArguments().getString(PERMISSION_TAG_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setNegativeButton(R.string.cancel_text, this::onNegativeClicked);
        builder.setMessage(permission);
        builder.setPositiveButton(R.string.protected_apps_dialog_ok, this::onSettingsClicked);
        return builder.create();
    }
}
