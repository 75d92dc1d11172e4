/*
 * Abstract, cancellable source of a file that reports success or error to an optional listener.
 */
package app.feedback.files

import java.io.File

abstract class FileSource() {
    abstract val file: File

    var listener: Listener? = null

    abstract fun cancel()

    interface Listener {
        fun onSuccess()
        fun onError()
    }
}
