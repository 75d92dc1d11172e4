/*
 * Sends vehicle-history queries and HTML-report uploads through a Downloader and turns its replies
 * into callbacks that the loader assigns. A history reply with entries goes to onLoaded, and an
 * empty or null one goes to onDismiss. A successful parse status from an upload starts a new
 * history query when canExport allows it. Errors, network failures and other parse statuses go to
 * onClear. Each callback is posted to the main thread's handler, and onDestroy cancels posts still
 * pending.
 */
package app.vehicle.history.export

import android.os.Handler
import app.crashlog.feature.ConsoleFileTagLogger
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.dashboard.ParseStatusMessage
import app.network.dashboard.VehicleHistoryRequest
import app.network.dashboard.VehicleHistoryRequestMessage
import app.network.dashboard.VehicleHistoryResponse
import app.network.downloader.Downloader
import app.roadservice.model.VehicleParseResult
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleHistory
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class VehicleHistoryPresenter : Downloader.Listener<ProtobufRequest, ProtobufMessage> {
    companion object {
        const val HTML_ENTRY_NAME = "jebac_gov_pl.html"
    }

    private val handler = Handler(android.os.Looper.getMainLooper())
    private val log by lazy {
        ConsoleFileTagLogger(
            "VehicleHistory",
            "app-log.txt"
        )
    }

    /**
     * Registers only the two response types that onSuccess handles.
     */
    private val requestManager: Downloader<ProtobufRequest, ProtobufMessage> =
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(
                ParseStatusMessage::class.java,
                VehicleHistoryResponse::class.java
            )
            .build()

    /**
     * HistoryRequest assigns these; until then the defaults ignore replies.
     */
    var onLoaded: (List<VehicleHistory>) -> Unit = {}
    var onDismiss: () -> Unit = {}
    var onClear: () -> Unit = {}
    var canExport: () -> Boolean = { true }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        handler.post {
            onClear.invoke()
        }
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        handler.post {
            onClear.invoke()
        }
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (response) {
            is ParseStatusMessage -> {
                log.write("Parse status: ${response.parseStatus}")
                if (response.parseStatus == VehicleParseResult.PARSE_OK) {
                    handler.post {
                        if(canExport()) {
                            // The vehicle id is read back from startTime, where exportHtmlAsZip
                            // stored it; the cast expects the parse status to answer that upload
                            // request.
                            val vehicleHistoryRequest = request as VehicleHistoryRequest
                            requestHistory(vehicleHistoryRequest.startTime)
                        }
                    }
                } else {
                    handler.post { onClear.invoke() }
                }
            }
            is VehicleHistoryResponse -> {
                // A null history is treated the same as an empty one.
                val responses = response.history ?: emptyList()
                if (responses.isEmpty()) {
                    handler.post { onDismiss.invoke() }
                } else {
                    handler.post { onLoaded.invoke(responses) }
                }
            }
        }
    }

    fun onShown() {

    }

    /**
     * When no id is given, -1 is sent.
     */
    fun requestHistory(vehicleId: Long = -1) {
        val request = VehicleHistoryRequestMessage(vehicleId)
        requestManager.send(request)
    }

    /**
     * Packs the HTML as a single in-memory zip entry, encoded as UTF-8 by Kotlin's toByteArray,
     * and uploads it as the request's cluster.
     */
    fun exportHtmlAsZip(vehicleId: Long, html: String) {
        val tempZip = ByteArrayOutputStream()
        val zos = ZipOutputStream(tempZip)
        val entry = ZipEntry(HTML_ENTRY_NAME)
        zos.putNextEntry(entry)
        zos.write(html.toByteArray())
        zos.closeEntry()
        // Closing writes the zip's central directory, so the bytes may be taken only after this
        // call.
        zos.close()

        val exportRequest = VehicleHistoryRequest().apply {
            // startTime carries the vehicle id, which onSuccess reads back after a successful
            // parse.
            this.startTime = vehicleId
            setCluster(tempZip.toByteArray())
        }
        requestManager.send(exportRequest)
    }

    /**
     * Stops the downloader and drops queued posts, so no callback runs after destruction.
     */
    fun onDestroy() {
        requestManager.uninitialize()
        handler.removeCallbacksAndMessages(null)
    }
}
