/*
 * Plays FileSound items from their file paths through AbstractMediaSoundEngine's shared
 * MediaPlayer; canPlay rejects other source types and filterSupported drops them.
 */
package app.sound.engine2

import android.content.Context
import android.media.MediaPlayer
import app.lifecycle.service.MainThreadHandler
import app.service2.ReadyCheck
import app.sound.engine.FileSound
import app.sound.engine.SoundSource

private const val TAG = "PathSoundEngine"

/** Implementation of [SoundPlayer] playing sound files from their paths */
class PathSoundEngine(
    context: Context,
    handler: MainThreadHandler,
    androidAutoStateProvider: ReadyCheck
) : AbstractMediaSoundEngine(context, handler, androidAutoStateProvider) {
    override val logTag = TAG

    override fun setDataSource(mediaPlayer: MediaPlayer, sound: SoundSource, isLast: Boolean?) {
        // The cast relies on filterSupported having removed every non-FileSound entry; isLast is
        // not used here.
        mediaPlayer.setDataSource((sound as FileSound).path)
    }

    /**
     * Every sound must be a FileSound, whereas filterSupported keeps the file sounds from a mixed
     * list.
     */
    override fun canPlay(sounds: List<SoundSource>): Boolean = sounds.all { it is FileSound }

    override fun filterSupported(list: List<SoundSource>): List<SoundSource> = list.filter { it is FileSound }

}
