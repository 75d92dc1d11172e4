/*
 * Receives row actions and user-dragged seek positions from VoiceFilesAdapter.
 */
package app.voice.playback

import java.io.File

interface FileActionListener {
    fun onFileAction(file: File, action: PlaybackAction)
    fun onSeek(progress: Int)
}
