/*
 * Takes one report from content to upload while showing progress. generateAndSend records the
 * destination, shows a dialog and generates report files on a new thread through the ui2
 * ReportController. onReportReady hands the resulting draft to the ReportSender. Its success or
 * error callbacks dismiss the dialog and either notify the optional ReportCallback or show a
 * failure toast. start and stop start and release both collaborators.
 */
package app.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import pl.lorletix.libraries.reportcreator.R;

import app.log2.CrashReporter;
import x.c.e.b0.message.ReportContent;
import x.c.e.b0.message.ReportDraft;
import app.report.ui2.ReportListener;

public class ReportPresenter implements ReportSender.ReportSendListener , ReportListener.ReportCallback {
    private Context context;
    /**
     * Handler on the main looper. Every dialog and toast change is posted here, because
     * onReportReady may run on the generation thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ReportSender sender;
    /**
     * Set by each generateAndSend and read later in onReportReady, so a second call before the
     * first finishes overwrites it.
     */
    private ReportController.ReportDestination destination;
    private app.report.ui2.ReportController fileGenerator;
    private ProgressDialog progressDialog;
    private ReportCallback sendListener;
    public ReportPresenter(Context context, ReportCallback sendListener) {
        this.context = context;
        fileGenerator = new app.report.ui2.ReportController(context, this);
        sender = new ReportSenderImpl(context, this);
        this.sendListener = sendListener;
    }

    /**
     * Runs after any pending showProgress post on the same handler. The null check covers a
     * dismiss that arrives before a dialog exists, and the field is cleared only if the dialog was
     * showing.
     */
    private void dismissProgressDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
            }
        });
    }

    /**
     * Closing the flow counts as a failure, with the same dismiss and toast as onError.
     */
    @Override
    public void onClosed() {
        onError();
    }

    @Override
    public void onError() {
        dismissProgressDialog();

        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context,
                        context.getString(R.string.betatest_report_sending_fail),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCancel() {
        dismissProgressDialog();
    }

    /**
     * Reuses one non-cancelable dialog across phases, e.g. the generating-files message is
     * replaced by the sending message instead of opening a second dialog.
     */
    private void showProgress(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(message);
                } else {
                    progressDialog.setMessage(message);
                }

                progressDialog.show();
            }
        });
    }

    private void generateReportFiles(ReportContent reportContent) {
        fileGenerator.sendEmail(reportContent);
    }

    @Override
    public void onReportReady(ReportDraft reportMessage) {

        sender.queue(reportMessage);

        // Only SERVER switches to the sending message; other destinations keep the generating
        // dialog until a send callback dismisses it.
        if (destination == ReportController.ReportDestination.SERVER) {
            showProgress(context.getString(R.string.betatest_report_sending_message));
        }

        sender.send(reportMessage);
    }

    /**
     * The dismiss is posted before the listener call, so the dialog is gone when onDone runs.
     * sendListener may be null, as ReportController passes null.
     */
    @Override
    public void onSuccess() {
        dismissProgressDialog();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sendListener != null) {
                    sendListener.onDone();
                }
            }
        });
    }

    public void start() {
        fileGenerator.start();
        sender.initialize();
    }

    public void generateAndSend(final ReportContent reportContent, ReportController.ReportDestination type) {

        destination = type;

        // Records a marker exception with the crash reporter each time a report starts.
        CrashReporter.INSTANCE.logException(new Exception("ReportSending"));

        showProgress(context.getString(R.string.betatest_report_generate_files));

        // Generation runs on a new thread so the calling thread is not blocked while the dialog
        // shows.
        new Thread(() -> generateReportFiles(reportContent)).start();
    }

    public void stop() {
        fileGenerator.stop();
        sender.uninitialize();
    }
}
