/*
 * Downloads the sphinx archive from a fixed server path and unzips it into the app-private
 * "sphinx" directory. It reports the outcome to the FileSource listener. cancel() shows a toast on
 * the UI thread and starts the download with this object as callback. A ready stream is unzipped
 * asynchronously. Unzip success maps to onSuccess, while download or unzip failure maps to
 * onError.
 */
package app.speech.sphinx

import android.content.Context
import android.widget.Toast
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread
import app.feedback.files.FileSource
import app.log2.AppLogger
import app.util4.ZipUtils
import java.io.File
import java.io.InputStream
import network.downloader.file.FileDownloader
import pl.lorletix.pelnodex.mobi.android.core.R

class NetworkSphinxFileProvider(private val context: Context) : FileSource(),
        ZipUtils.UnzipCallback,
        FileDownloader.Callback2 {

    private val serverUrl = "https://files.example"
    private val archiveName = "sphinx.zip"
    private val remotePath = "/_app/other/sphinx/"

    /**
     * An up-to-date file produces no listener call at all.
     */
    override fun onUpToDate() {}

    override fun onStreamReady(stream: InputStream) {
        unpackStream(stream)
    }

    override fun onFailure() {
        listener?.onError()
    }

    /**
     * Android's getDir creates the directory if it is missing, and it is looked up again on each
     * access.
     */
    override val file: File get() {
        return context.getDir("sphinx", Context.MODE_PRIVATE)
    }

    override fun cancel() {
        UiThread.run {
            Toast.makeText(context, R.string.sphinx_downloading_in_progress, Toast.LENGTH_SHORT).show()
        }
        // The downloader updates that same directory, and its results come back through
        // onStreamReady, onFailure or onUpToDate.
        FileDownloader(serverUrl, remotePath, archiveName, this).updateFile(file)
    }

    /**
     * Unpack the downloaded stream into the sphinx directory; the unzip callbacks report to the listener
     */
    private fun unpackStream(inputStream: InputStream) {
        AppLogger.logDebug("Speech - NetworkSphinxFileProvider - onDownloadSuccess")
        // The result of unpacking arrives through onUnzipSucceeded or onUnzipFailed, not as a
        // return value.
        ZipUtils.unzipAsync(inputStream, file, this) //Start unpacking the stream
    }

    override fun onUnzipSucceeded(out: File) {
        AppLogger.logDebug("Speech - NetworkSphinxFileProvider - onUnpackSuccess - $listener")
        listener?.onSuccess()
    }

    override fun onUnzipFailed() {
        AppLogger.logDebug("Speech - NetworkSphinxFileProvider - onUnpackFail - $listener")
        listener?.onError()
    }
}
