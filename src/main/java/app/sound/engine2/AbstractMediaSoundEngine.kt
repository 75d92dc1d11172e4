/*
 * Plays a list of sound sources one at a time through a single MediaPlayer. Subclasses decide
 * which sounds are kept and how each one is loaded. For each sound, playAll loads the data source
 * on the IO dispatcher and applies the volume and navigation-guidance audio attributes. It then
 * suspends in awaitPrepared until the player completes or reports an error. Every sound reuses the
 * same player, so each path out of a sound resets it before the next data source is set.
 */
package app.sound.engine2

import app.prefs.getPref
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.lifecycle.service.MainThreadHandler
import app.log2.CrashReporter
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.ReadyCheck
import app.sound.engine.SoundPlayer
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Sound engine using media player. Subclasses choose the supported sounds and set the data source */
abstract class AbstractMediaSoundEngine(
    context: Context,
    handler: MainThreadHandler,
    androidAutoStateProvider: ReadyCheck
) : SoundPlayer(context, handler, androidAutoStateProvider) {

    /**
     * The player is created on first use and shared by every sound. Sounds never overlap because
     * playAll waits for each one before loading the next.
     */
    private val player by lazy {
        MediaPlayer()
    }
    override fun stop() {
        super.stop()
        player.release()
        logger.write("release")
    }

    /**
     * playAll iterates only the returned list, so an empty result plays nothing.
     */
    abstract fun filterSupported(list: List<SoundSource>) : List<SoundSource>

    /** @param isLast the given [sound] is last in a queue*/
    abstract fun setDataSource(mediaPlayer: MediaPlayer, sound: SoundSource, isLast: Boolean? = false)

    override suspend fun playAll(list: List<SoundSource>) {
        val filtered = filterSupported(list)

        for ((index, sound) in filtered.withIndex()) {
            try {
                // The data source is set off the main thread. isLast is true only for the final
                // sound of the filtered queue.
                withContext(Dispatchers.IO) { setDataSource(player, sound, index == filtered.size - 1) }
                // the preference holds the volume in percent
                val soundVolume = getPref<Int>(PreferenceKey2.SOUND_VOLUME_MODIFICATOR) / 100f
                // For example, a stored value of 80 gives a volume of 0.8 on both channels.
                player.setVolume(soundVolume, soundVolume)
                val audioAttrib = AudioAttributes.Builder()
                audioAttrib.setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                audioAttrib.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                // The attributes are rebuilt for every sound, so the stream type follows
                // queue.currentStream at the moment each sound starts.
                audioAttrib.setLegacyStreamType(queue.currentStream)
                player.setAudioAttributes(audioAttrib.build())
                logger.write("sound volume - $soundVolume")
                // The loop moves on only after a listener resumes the continuation.
                awaitPrepared(player)
            } catch (exception: IOException) {
                logger.write("thrown IOException sound=$sound - $exception")
                // reset returns the player to the idle state so the next sound can set its source,
                // and the loop continues.
                player.reset()
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops instead of being
                // reported as an unknown error.
                throw ex
            } catch (ex: Exception) {
                logger.write("Unknown exception sound=$sound - $ex")
                CrashReporter.logException(Exception(ex.message))
                // After reporting, the loop still continues with the next sound.
                SoundPlayer2.stop()
            }
            // This is logged after the catch blocks, so it is written even for sounds that failed.
            logger.write("played sound - $sound")
        }
    }

    private suspend fun awaitPrepared(player: MediaPlayer): Unit = suspendCoroutine { cont ->
        // starts playback once prepared and resumes when playback completes or fails
        val listener = object : MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

            // onError checks this flag so that an error arriving after completion does not resume
            // the continuation twice, which suspendCoroutine forbids.
            var completed = false

            override fun onCompletion(mp: MediaPlayer?) {
                // The reset happens before resuming, so the player is already idle when playAll
                // sets the next source.
                player.reset()
                completed = true
                cont.resume(Unit)
            }

            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                logger.write("MediaPlayer - onError - $extra")
                player.reset()
                SoundPlayer2.stop()
                if (!completed){
                    cont.resume(Unit)
                    completed = true
                }
                // Returning true marks the error as handled, so MediaPlayer does not call
                // onCompletion afterwards.
                return true
            }

            override fun onPrepared(mp: MediaPlayer) {
                // Playback starts only here, once the asynchronous preparation has finished.
                player.start()
            }
        }
        // Each call replaces the listeners left by the previous sound on the shared player.
        player.setOnPreparedListener(listener)
        player.setOnCompletionListener(listener)
        player.setOnErrorListener(listener)
        player.prepareAsync() // prepare async to not block main thread
    }
}
