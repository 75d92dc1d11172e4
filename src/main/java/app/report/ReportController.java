package app.report;

import android.content.Context;

import androidx.annotation.NonNull;

import x.c.e.feedback.report.ReportDialog;
import x.c.e.b0.message.ReportContent;

/**
 * Shows the report dialog and sends the edited report to the server through ReportPresenter.
 */
public class ReportController {
    private ReportPresenter presenter;
    private Context context;

    /**
     * Starts the presenter's file generator and sender. Pair it with dispose.
     */
    public void initialize() {
        presenter.start();
    }

    public void dispose() {
        presenter.stop();
    }

    public enum ReportDestination {
        EMAIL, SERVER
    }

    public ReportController(Context context) {
        this.context = context;
        // No sent-listener is passed, so success is signalled only by the presenter dismissing its
        // progress dialog.
        presenter = new ReportPresenter(context, null);
    }

    private void sendReportWithDetails(ReportContent reportContent, String usermail, String text)  {
        reportContent.setText(text);
        reportContent.setUserAddress(usermail);
        presenter.generateAndSend(reportContent, ReportDestination.SERVER);
    }

    /**
     * The dialog is prefilled with the report text. The contact e-mail and text the user enters are
     * set on the same ReportContent object, and the report always goes to SERVER.
     */
    public void submitReport(@NonNull final ReportContent reportEmail)  {
        ReportDialog.showReportDialog(context, reportEmail.getText(),
                (usermail, text) -> sendReportWithDetails(reportEmail, usermail, text));
    }
}
