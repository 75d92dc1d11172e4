/*
 * Callbacks for playback start, progress reported as current position and total duration, and
 * stop.
 */
package app.voice.playback

import java.io.File

interface PlaybackListener {
    fun onPlaybackStarted(file: File, maxDuration: Int)
    fun onProgressUpdated(file: File, currentDuration: Int, duration: Int)
    fun onPlaybackStopped()
}
