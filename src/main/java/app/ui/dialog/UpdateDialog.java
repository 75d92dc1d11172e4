/*
 * Offers an app update in a non-cancelable dialog whose UpdateType decides whether the user may
 * skip it. newInstance stores the type in the arguments and disables cancel, onCreate reads it
 * back, onCreateView binds the skip and update actions, and onViewCreated hides skip for a forced
 * update. Skipping closes the dialog and raises a skip count; updating launches the update flow
 * and leaves the dialog open.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.log2.AppLogger;
import app.roadservice.model.UpdateType;
import app.update.check.UpdateCheckoutController2;
import app.util4.UpdateLauncher;

public class UpdateDialog extends DialogFragment {

    private Button updateButton;
    private TextView skipText;

    public static final String STATUS_KEY = "update_status";

    private UpdateType status;

    public static UpdateDialog newInstance(UpdateType updateStatus) {
        final Bundle args = new Bundle();
        args.putSerializable(UpdateDialog.STATUS_KEY, updateStatus);
        final UpdateDialog fragment = new UpdateDialog();
        // Back press and outside taps do not close it; only the skip action dismisses it.
        fragment.setCancelable(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = (UpdateType) getArguments().getSerializable(STATUS_KEY);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_dialog_fragment, container, false);
        // Requested here, before DialogFragment puts the returned view into the dialog, because
        // window features must be requested before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        skipText = (TextView) view.findViewById(R.id.skip_text_view);
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(final View view) {
                AppLogger.logDebug("UpdateCheckoutController: onCancelButtonClicked");
                dismiss();
                UpdateCheckoutController2.increaseSkippedCount();
            }
        });

        updateButton = (Button) view.findViewById(R.id.update_button);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(final View view) {
                AppLogger.logDebug("UpdateCheckoutController: onUpdateButtonClicked");
                // The dialog is not dismissed, so it is still there if the user comes back without
                // updating.
                UpdateLauncher.launch(getActivity());

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // status must have come from newInstance. With FORCE_UPDATE only the update button
        // remains, so the user has no way to close the dialog.
        if (status.equals(UpdateType.FORCE_UPDATE)) {
            skipText.setVisibility(View.GONE);
        }
    }

}
