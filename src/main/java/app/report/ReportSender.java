/*
 * Contract for delivering a report draft, with lifecycle calls and a listener reporting success,
 * error or cancel.
 */
package app.report;

import x.c.e.b0.message.ReportDraft;

public interface ReportSender {
    void send(ReportDraft data);
    void queue(ReportDraft data);

    void initialize();
    void uninitialize();

    interface ReportSendListener{
        void onSuccess();
        void onError();
        void onCancel();
    }
}
