/*
 * Lifecycle pair for report helpers, plus a callback for a closed flow or a ready draft.
 */
package app.report.ui2;

import x.c.e.b0.message.ReportDraft;

public interface ReportListener {
    void initialize();
    void uninitialize();

    interface ReportCallback {
        void onClosed();
        void onReportReady(ReportDraft reportDraft);
    }
}
