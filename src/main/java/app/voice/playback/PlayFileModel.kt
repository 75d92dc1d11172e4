/*
 * Mutable state for one list row: play flag, seek position and maximum.
 */
package app.voice.playback

import java.io.File

data class PlayFileModel(var isPlaying: Boolean = false, var progress: Int = 0, var maxProgress: Int = 0, val file: File)
