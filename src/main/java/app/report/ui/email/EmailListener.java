/*
 * Extends ReportListener with a callback that receives a finished ReportDraft.
 */
package app.report.ui.email;

import app.report.ui2.ReportListener;
import x.c.e.b0.message.ReportDraft;

public interface EmailListener extends ReportListener {
    interface EmailCallback {
        void onEmailReady(ReportDraft reportMessage);
    }
}
