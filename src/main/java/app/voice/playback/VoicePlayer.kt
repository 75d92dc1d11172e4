/*
 * Plays one audio file at a time with MediaPlayer on a dedicated handler thread and reports
 * progress to a PlaybackListener on the thread that created it. startThread must run before play,
 * seekTo or stopPlayback, and stopThread runs last. play, seekTo and the release step of
 * stopPlayback run on the worker thread, while pause runs on the caller's thread. The playing and
 * path fields record which file is loaded, so a repeated play of the same file resumes instead of
 * reloading. Listener callbacks and the one-second progress loop run on mainHandler, and removing
 * its callbacks is how progress reporting stops.
 */
package app.voice.playback

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.device.Initializable
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class VoicePlayer(val view: PlaybackListener) : Initializable {
    var mediaPlayer: MediaPlayer? = null

    lateinit var handlerThread: HandlerThread
    lateinit var looper: Looper
    lateinit var handler: Handler

    /**
     * True from loading a file until a stop; pause leaves it set, which is how play tells a resume
     * from a new start.
     */
    var playing = false

    /**
     * Bound to the looper of the constructing thread; the fragment constructs this in onCreate, so
     * callbacks run on the main thread.
     */
    val mainHandler = Handler()
    var path = ""
    var position: Int? = 0

    fun startThread() {
        handlerThread = HandlerThread("PlayingThread")

        handlerThread.start()
        looper = handlerThread.looper
        handler = Handler(looper)
    }

    fun stopThread() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            // quitSafely lets messages that are already due, such as a pending release, run before
            // the looper ends; older platforms only have quit, which drops them.
            looper.quitSafely()
        else
            looper.quit()
    }

    fun pause() {
        // Stops the progress loop; the position read next is kept in position.
        mainHandler.removeCallbacksAndMessages(null)

        position = mediaPlayer?.currentPosition

        mediaPlayer?.pause()
    }

    fun play(file: File) {
        handler.post {
            var fileInputStream: FileInputStream? = null

            // When a different file is requested while one is loaded, the old player is stopped
            // and released and its progress loop is cancelled before the new file loads.
            if (file.absolutePath != path && playing) {
                mediaPlayer?.stop()
                mediaPlayer?.release()

                playing = false

                mainHandler.removeCallbacksAndMessages(null)
            }

            if (!playing) {
                path = file.absolutePath

                playing = true

                mediaPlayer = MediaPlayer().apply {
                    try {
                        fileInputStream = FileInputStream(file.absolutePath)

                        setDataSource(fileInputStream?.fd)

                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                    } catch (e: IOException) {
                        // an unreadable file leaves the player without a data source
                    } finally {
                        fileInputStream?.close()
                    }

                    // prepare blocks until the file is ready, which is why loading happens on the
                    // worker thread.
                    prepare()
                    start()
                }

                // Duration is read after prepare, so the started callback gets the real length.
                mainHandler.post {
                    view.onPlaybackStarted(file, mediaPlayer!!.duration)
                }

                // Progress loop: reports position and duration, then reposts itself every 1000 ms
                // until mainHandler's callbacks are removed.
                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        view.onProgressUpdated(file, mediaPlayer!!.currentPosition, mediaPlayer!!.duration)

                        mainHandler.postDelayed(this, 1000)
                    }
                }, 1000)
            } else {
                // The same file is still loaded, so this resumes from where pause left it and
                // restarts the progress loop.
                mediaPlayer?.start()

                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        view.onProgressUpdated(file, mediaPlayer!!.currentPosition, mediaPlayer!!.duration)

                        mainHandler.postDelayed(this, 1000)
                    }
                }, 1000)
            }
        }
    }

    fun stopPlayback() {
        // Callbacks are cleared before the stop notice is posted, so the notice itself is not
        // removed.
        mainHandler.removeCallbacksAndMessages(null)

        mainHandler.post {
            view.onPlaybackStopped()
        }

        // The release is queued behind any pending play on the worker thread, so a play posted
        // earlier loads first and is then stopped.
        handler.post {
            if (playing) {
                playing = false

                mediaPlayer?.stop()
                mediaPlayer?.release()
            }
        }
    }

    fun seekTo(progress: Int) {
        handler.post {
            mediaPlayer?.seekTo(progress)
        }
    }

    override fun initialize() {
    }

    /**
     * Lets the fragment's onStop end playback through this call.
     */
    override fun uninitialize() {
        stopPlayback()
    }
}
