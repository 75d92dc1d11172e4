/*
 * ReportListener variant whose callback delivers a list of picked file Uris or a close.
 */
package app.report.ui.filepick;

import android.net.Uri;

import java.util.List;

import app.report.ui2.ReportListener;

public interface FilePickListener extends ReportListener {
    interface FilePickCallback {
        void onClosed();
        void onFilesPicked(List<Uri> files);
    }
}
