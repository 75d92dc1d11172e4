package network.downloader.file

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.deserializers.ByteArrayDeserializer
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitResponseResult
import com.github.kittinunf.result.Result
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Responsible for downloading a specific file. Will not retry on failure. */
class FileDownloader(
    val server: String,
    val path: String,
    val fileName: String,
    val callback: Callback2
) {

    interface Callback2 {
        fun onStreamReady(stream: InputStream)
        fun onFailure()

        /** Only for use only when [updateFile] is called */
        fun onUpToDate()
    }

    private suspend fun fetchGetResponse(): Triple<Request, Response, Result<ByteArray, FuelError>> {
        // Plain concatenation, so server and path must carry their own separators.
        val request = Fuel.get("$server$path$fileName")
        val interpreter = ByteArrayDeserializer()
        return request.awaitResponseResult(interpreter, Dispatchers.IO)
    }

    private suspend fun fetchHeadResponse(): Triple<Request, Response, Result<ByteArray, FuelError>> {
        val request = Fuel.head("$server$path$fileName")
        val interpreter = ByteArrayDeserializer()
        return request.awaitResponseResult(interpreter, Dispatchers.IO)
    }

    /** Does the actual file downloading. */
    private suspend fun getFile() {
        val (_, response, result) = fetchGetResponse()
        // An empty body counts as failure even with a successful status.
        if (response.isSuccessful && response.contentLength > 0) {
            callback.onStreamReady(response.body().toStream())
        } else {
            callback.onFailure()
        }
    }

    /** Makes a request for the header of the file and checks if the file needs to be updated. */
    suspend fun isFileUpToDate(file: File): Boolean? {
        val (_, response, result) = fetchHeadResponse()
        // A failed status or a zero or negative length yields null rather than a guess.
        if (response.isSuccessful && response.contentLength > 0) {
            // Only sizes are compared, so a remote file that changed without changing length
            // counts as up to date.
            return file.length() == response.contentLength
        }

        return null
    }

    /** This sends a request for the remote file header and check if it needs to be updated. If so, we update the file.
     * @param file local file whose length is compared with the remote one
     * @param dispatcher callbacks will emit on this dispatcher
     */
    fun updateFile(file: File, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // Each call gets its own scope with a fresh Job and returns no handle, so it cannot be
        // cancelled from outside.
        CoroutineScope(Job() + dispatcher).launch {
            val upToDate = isFileUpToDate(file)

            // Null means the HEAD check failed, so no download is attempted.
            if (upToDate == null) {
                callback.onFailure()
                return@launch
            }

            if (upToDate) {
                callback.onUpToDate()
                return@launch
            }

            getFile()
        }
    }
}
