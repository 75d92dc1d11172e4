/*
 * Sends log reports and passes the media sender's outcomes on to a file-pick callback. sendReport
 * resolves a key and hands it, with the draft's images, to a LogReportSender built with this
 * object as its status callback. A failure from that sender comes back as one file URI through
 * onFilesPicked, and completion calls onClosed.
 */
package app.report.ui.filepick

import android.content.Context
import android.net.Uri
import app.logreport.LogReportSender
import app.logreport.MediaListener
import app.message.vehicle.LicenseRequestMessage
import app.message.vehicle.LicenseResponseMessage
import app.network.KotlinNetwork
import x.c.e.b0.message.ReportDraft
import kotlinx.coroutines.runBlocking
import app.device.AppEnvironment

class ReportLogsCreator(context: Context, private val callback: FilePickListener.FilePickCallback) : FilePickListener, MediaListener.StatusCallback {

    companion object {

        const val TAG = "ReportLogsCreator"

    }

    private val reportSender = LogReportSender(context, this)

    override fun initialize() = Unit

    override fun uninitialize() = Unit

    override fun onFailed(path: String) {
        val picks = ArrayList<Uri>()
        val uri = Uri.parse("file:/" + "/" +path)
        picks.add(uri)
        callback.onFilesPicked(picks)
    }

    override fun onCompleted() {
        callback.onClosed()
    }

    fun sendReport(reportMessage: ReportDraft) {
        // Uses the stored pass, otherwise fetches it from the network, otherwise a default
        val key = AppEnvironment.appState.password?.takeIf { it.isNotEmpty() } ?: runBlocking {
            val request = LicenseRequestMessage()
            // runBlocking blocks the calling thread until the license request answers or yields
            // null.
            val receiver = KotlinNetwork.createReceiver(request)
            val response = receiver.responseOrNull(LicenseResponseMessage::class.java)
            return@runBlocking response?.pass
        } ?: "1234"
        reportSender.onFilesSelected(key, reportMessage.images)
    }

}
