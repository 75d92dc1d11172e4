package app.permission.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import d.b.m0;
import d.b.o0;

import d.y.a.g_2;

import pl.lorletix.libraries.permission.R;

public class PermissionRationaleDialogFragment extends g_2 {
    private static final String PERMISSION_TAG_KEY = "permissionTag";
    /**
     * Text shown in the dialog. Null when the fragment was created without arguments.
     */
    private String permission;

    private void onNegativeClicked(final DialogInterface dialog, final int which) {
        dismiss();
    }

    private void onSettingsClicked(final DialogInterface dialog, final int which) {
        // Opens this app's system details screen, where the permission can be granted by hand.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null));
        // NEW_TASK lets the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The tag goes into arguments so it is restored when the system recreates the fragment. A
     * constructor field would be lost.
     */
    public static PermissionRationaleDialogFragment newInstance(final String tag) {
        final Bundle bundle = new Bundle();
        bundle.putString(PERMISSION_TAG_KEY, tag);
        final PermissionRationaleDialogFragment fragment = new PermissionRationaleDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@o0 final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            permission = getArguments().getString(PERMISSION_TAG_KEY);
        }
    }

    @m0
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final d.c.a.d_2.a_2 builder = new d.c.a.d_2.a_2(getActivity());
        builder.setNegativeButton(R.string.cancel_text, this::onNegativeClicked);
        builder.l(permission);
        builder.setPositiveButton(R.string.protected_apps_dialog_ok, this::onSettingsClicked);
        return builder.create();
    }
}
