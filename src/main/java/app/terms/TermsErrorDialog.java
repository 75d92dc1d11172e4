/*
 * Dialog fragment that shows a title and message given as string resources, with a single OK
 * button that dismisses it.
 */
package app.terms;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import pl.lorletix.features.terms.R;

public class TermsErrorDialog extends DialogFragment {
	public static final String TAG = "TermsErrorDialog";
	private static final String ARG_TITLE = TAG + "_title";
	private static final String ARG_MESSAGE = TAG + "_message";

	/**
	 * Stores the resource ids in the fragment arguments rather than in fields, so onCreateDialog
	 * can read them again when the framework recreates the dialog.
	 */
	public static TermsErrorDialog newInstance(@StringRes int title, @StringRes int message) {
		Bundle args = new Bundle();
		args.putInt(ARG_TITLE, title);
		args.putInt(ARG_MESSAGE, message);

		TermsErrorDialog dialog = new TermsErrorDialog();
		dialog.setArguments(args);

		return dialog;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Needs the arguments set by newInstance; if the dialog is created any other way,
		// getArguments returns null.
		int title = getArguments().getInt(ARG_TITLE);
		int message = getArguments().getInt(ARG_MESSAGE);

		return new MaterialAlertDialogBuilder(getContext())
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.ok_text, this::onOkClicked)
				.create();
	}

	private void onOkClicked(DialogInterface d, int which) {
		dismiss();
	}
}
