/*
 * Callback that receives the file the user confirmed for deletion.
 */
package app.voice.playback

import java.io.File

interface DeleteListener {
    fun onDelete(file: File)
}
