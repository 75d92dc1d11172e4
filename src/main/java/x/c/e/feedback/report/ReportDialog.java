/*
 * Shows a Material alert dialog for sending a report. It inflates the report layout, fills the
 * email field from UserAccountStore, and fills the description field with the given text when that
 * text is not null. The send button dismisses the dialog, reads both fields and passes them to the
 * callback. The cancel button closes the dialog without calling the callback.
 */
package x.c.e.feedback.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import pl.lorletix.libraries.reportcreator.R;

import app.config.build.UserAccountStore;

public class ReportDialog {
    public interface ReportCallback {
        void onSubmit(String usermail, String description);
    }

    public static void showReportDialog(final Context context, String desscription, final ReportCallback resultCallback) {
        LayoutInflater inflater= LayoutInflater.from(context);
        // The layout is inflated with no parent because the dialog supplies its container once
        // setView attaches it.
        View view= inflater.inflate(R.layout.report_dialog, null);

        final EditText userMail= (EditText) view.findViewById(R.id.report_user_email);
        final EditText description= (EditText) view.findViewById(R.id.report_description);

        // Prefilled from the stored account, and the user can still edit it before sending.
        userMail.setText(UserAccountStore.INSTANCE.getEmail());

        // With a null description the field keeps whatever the layout defines.
        if (desscription != null) {
            description.setText(desscription, TextView.BufferType.EDITABLE);
        }

        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
        alertDialog.setTitle(context.getString(R.string.betatest_report));
        alertDialog.setView(view);

        // send button
        alertDialog.setPositiveButton(context.getString(R.string.betatest_send_report),
                (dialog, which) -> {
                    // Dismissing first is fine because the EditText references captured above
                    // still hold the typed text.
                    dialog.dismiss();
                    String userMailText = userMail.getText().toString();
                    String descriptionText = description.getText().toString();
                    // The callback gets the raw field text, which can be empty; this method does
                    // no validation.
                    resultCallback.onSubmit(userMailText, descriptionText);
                });

        // cancel button
        alertDialog.setNegativeButton(context.getString(R.string.betatest_report_cancel),
                (dialog, which) -> dialog.cancel());

        // show the dialog
        alertDialog.show();
    }
}
