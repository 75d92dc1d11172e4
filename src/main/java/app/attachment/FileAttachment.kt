/*
 * Exposes a local file as an image source, reading its bytes from the stored path on every call.
 */
package app.attachment

import android.net.Uri
import java.io.File
import java.io.IOException

class FileAttachment : ImageSource2 {


    private val fileName: String
    private val filePath: String
    /**
     * Transient, so it is left out of serialization and getUri then falls back to a file URI built
     * from filePath.
     */
    @Transient
    private var uri: Uri? = null

    @Throws(IOException::class)
    override fun getBytes(): ByteArray {
        return File(filePath).readBytes()
    }

    override fun getName(): String {
        return fileName
    }

    constructor(fileName: String, filePath: String) {
        this.fileName = fileName
        this.filePath = filePath
    }

    constructor(uri: Uri) : this(uri.lastPathSegment!!, uri.path!!) {
        this.uri = uri
    }


    override fun getUri(): Uri {
        return this.uri ?: Uri.parse("file://$filePath")
    }
}
