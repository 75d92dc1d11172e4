/*
 * Coordinates one report. start initializes the message and log creators, and sendEmail builds a
 * draft through ReportMessageCreator. onEmailReady stores that draft, writes its text through
 * LogFileManager and passes it to ReportLogsCreator. When onFilesPicked arrives, the first picked
 * Uri becomes the draft's zip and the draft goes to the ReportCallback. onClosed is forwarded
 * unchanged.
 */
package app.report.ui2;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import app.crashlog.crypto.LogFileManager;
import app.report.ui.email.EmailListener;
import app.report.ui.email.ReportMessageCreator;
import app.report.ui.filepick.FilePickListener;
import app.report.ui.filepick.ReportLogsCreator;
import x.c.e.b0.message.ReportContent;
import x.c.e.b0.message.ReportDraft;

public class ReportController implements FilePickListener.FilePickCallback, EmailListener.EmailCallback {

    private ReportListener.ReportCallback callback;
    private ReportLogsCreator fileReporter;
    private ReportMessageCreator emailReporter;
    private ReportDraft message;

    public ReportController(Context context, ReportListener.ReportCallback callback) {
        this.callback = callback;
        // Starts as an empty draft, so onFilesPicked has an object to fill even before any email
        // draft arrives.
        this.message = new ReportDraft();
        this.emailReporter = new ReportMessageCreator(context, this);
        this.fileReporter = new ReportLogsCreator(context, this);
    }

    @Override
    public void onClosed() {
        callback.onClosed();
    }

    @Override
    public void onEmailReady(ReportDraft reportMessage) {
        this.message = reportMessage;
        LogFileManager.writeLog(reportMessage.getText());
        fileReporter.sendReport(reportMessage);
    }

    @Override
    public void onFilesPicked(List<Uri> files) {
        // Only the first Uri is used, and the list must not be empty.
        message.setZipUri(files.get(0));
        callback.onReportReady(message);
    }

    public void start() {
        emailReporter.initialize();
        fileReporter.initialize();
    }

    public void sendEmail(ReportContent reportEmail) {
        emailReporter.sendReport(reportEmail);
    }

    public void stop() {
        emailReporter.uninitialize();
        fileReporter.uninitialize();
    }
}
